/*
 * Wraps the tender times response's data object in TenderTimesData without copying its fields; a
 * null response or null data gives null.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.ztbiao.TenderTimesResult;
import com.belsabex.android.data.ztbiao.TenderTimesData;

public class TenderTimesMapper {
    private TenderTimesResult result;

    public TenderTimesMapper(TenderTimesResult result) {
        this.result = result;
    }

    public TenderTimesData convert() {
        if ( result == null || result.getData() == null) {
            return null;
        }

        TenderTimesData data = new TenderTimesData();
        data.setDataBean(result.getData());
        return data;
    }
}
