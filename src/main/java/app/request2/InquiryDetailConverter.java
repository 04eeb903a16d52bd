/*
 * Wraps the data bean of an InquiryDetailResult unchanged in an InquiryDetailData, or returns null
 * when the result or its data is null; no fields are copied or checked.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.InquiryDetailResult;
import com.belsabex.android.data.InquiryDetailData;

public class InquiryDetailConverter {

    private InquiryDetailResult result;

    public InquiryDetailConverter(InquiryDetailResult result) {
        this.result = result;
    }

    public InquiryDetailData toData() {
        if (result == null || result.getData() == null) {
            return null;
        }
        InquiryDetailData data = new InquiryDetailData();
        data.setDataBean(result.getData());
        return data;
    }
}
