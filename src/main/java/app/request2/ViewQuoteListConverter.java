/*
 * Wraps the data of a ViewQuoteListResult in a ViewQuoteListData, returning null when either the
 * result or its data is null, so a null return means there is no usable reply.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.ViewQuoteListResult;
import com.belsabex.android.data.ViewQuoteListData;

public class ViewQuoteListConverter {

    private ViewQuoteListResult result;

    public ViewQuoteListConverter(ViewQuoteListResult result) {
        this.result = result;
    }

    public ViewQuoteListData toData() {
        if (result == null || result.getData() == null) {
            return null;
        }
        ViewQuoteListData data = new ViewQuoteListData();
        data.setData(result.getData());
        return data;
    }
}
