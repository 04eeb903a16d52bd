/*
 * Wraps the inner data of a ZcScatterResult in a new ZcScatterData. convert returns null when the
 * result, its data or the inner data is null, so the request's listener can receive null.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.user.ZcScatterResult;
import com.belsabex.android.data.user.ZcScatterData;

public class ZcScatterConverter {
    private ZcScatterResult result;

    public ZcScatterConverter(ZcScatterResult result) {
        this.result = result;
    }

    public ZcScatterData convert() {
        if (result != null && result.getData() != null && result.getData().getData() != null) {
            ZcScatterData zcScatterData = new ZcScatterData();
            zcScatterData.setData(result.getData().getData());
            return zcScatterData;
        }
        return null;
    }
}
