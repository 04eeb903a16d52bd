/*
 * Wraps the tender content response's data object directly in TenderContentData, without copying
 * its fields. It returns null when the response or its data is null.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.ztbiao.TenderContentResult;
import com.belsabex.android.data.ztbiao.TenderContentData;

public class TenderContentMapper {
    private TenderContentResult result;

    public TenderContentMapper(TenderContentResult result) {
        this.result = result;
    }

    public TenderContentData convert() {
        if ( result == null || result.getData() == null ) {
            return null;
        }

        TenderContentData data = new TenderContentData();
        data.setDataBean(result.getData());
        return data;
    }
}
