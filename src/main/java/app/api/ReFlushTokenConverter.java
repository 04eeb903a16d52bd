/*
 * Extracts the refreshed token from a token response into ReFlushTokenData, returning null when
 * the response or its data part is missing; no other field is copied.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.user.ReFlushTokenResult;
import com.belsabex.android.data.user.ReFlushTokenData;

public class ReFlushTokenConverter {

    private ReFlushTokenResult result;

    public ReFlushTokenConverter(ReFlushTokenResult result) {
        this.result = result;
    }

    public ReFlushTokenData convert() {

        if (result == null || result.getData() == null) {
            return null;
        }

        ReFlushTokenData data = new ReFlushTokenData();
        data.setToken(result.getData().getToken());

        return data;
    }
}
