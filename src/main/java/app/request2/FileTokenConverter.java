/*
 * Builds FileTokenData from a FileTokenResult. toData returns a new object and copies the token
 * only when the result's data is non-null; otherwise the token is left unset.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.FileTokenResult;
import com.belsabex.android.data.user.FileTokenData;

public class FileTokenConverter {
    private FileTokenResult result;

    public FileTokenConverter(FileTokenResult result) {
        this.result = result;
    }

    public FileTokenData toData() {
        FileTokenData data = new FileTokenData();
        if (result.getData() != null) {
            data.setToken(result.getData().getToken());
        }
        return data;
    }

}
