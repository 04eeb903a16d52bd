/*
 * Wraps a winning bid detail response's data in WinBidDetailData.
 */
package app.request3;

import com.zalbelia.retrofit_http_library.models.ztbiao.WinBidDetailResult;
import com.belsabex.android.data.ztbiao.WinBidDetailData;

public class WinBidDetailMapper
{
    private WinBidDetailResult result;

    public WinBidDetailMapper(WinBidDetailResult result) {
        this.result = result;
    }

    public WinBidDetailData toData() {
        // Built before the check, but null is returned unless both the response and its data
        // exist.
        WinBidDetailData data = new WinBidDetailData();
        if (result != null && result.getData() != null) {
            data.setDataBean(result.getData());
            return data;
        }
        return null;
    }
}
