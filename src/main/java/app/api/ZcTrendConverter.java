/*
 * Wraps the data of a ZcTrendResult in a new ZcTrendData. convert returns null only when the
 * result or its data is null and checks no deeper level.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.user.ZcTrendResult;
import com.belsabex.android.data.user.ZcTrendData;

public class ZcTrendConverter {
    private ZcTrendResult result;

    public ZcTrendConverter(ZcTrendResult result) {
        this.result = result;
    }

    public ZcTrendData convert() {
        if (result != null && result.getData() != null) {
            ZcTrendData zcTrendData =  new ZcTrendData();
            zcTrendData.setData(result.getData());
            return zcTrendData;
        }
        return null;
    }
}
