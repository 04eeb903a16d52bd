/*
 * Wraps the data bean of an InvoiceListResult unchanged in an InvoiceListData, returning null when
 * the result or its data is null, so callers check for null before use.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.InvoiceListResult;
import com.belsabex.android.data.InvoiceListData;

public class InvoiceListConverter {

    private InvoiceListResult result;

    public InvoiceListConverter(InvoiceListResult result) {
        this.result = result;
    }


    public InvoiceListData toData() {
        if (result == null || result.getData() == null)
            return null;
        InvoiceListData data = new InvoiceListData();
        data.setDataBean(result.getData());
        return data;
    }

}
