/*
 * Turns a FaceLoginResult into FaceLoginData by copying its data payload. toData returns null when
 * the result or its data is null, so callers must handle null.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.FaceLoginResult;
import com.belsabex.android.data.FaceLoginData;

public class FaceLoginConverter {

    private FaceLoginResult result;

    public FaceLoginConverter(FaceLoginResult result) {
        this.result = result;
    }

    public FaceLoginData toData() {
        if (result == null || result.getData() == null) {
            return null;
        }
        FaceLoginData data = new FaceLoginData();
        data.setData(result.getData());
        return data;
    }
}
