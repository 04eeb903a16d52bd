/*
 * Pulls the inquiry_list out of an InquiryListForAppResult's data and stores it in an
 * InquiryListForAppData; other fields of the data are not carried over.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.InquiryListForAppResult;
import com.belsabex.android.data.InquiryListForAppData;

public class InquiryListForAppConverter {

    private InquiryListForAppResult result;

    public InquiryListForAppConverter(InquiryListForAppResult result) {
        this.result = result;
    }

    public InquiryListForAppData toData() {
        // A null result or null data gives null.
        if (result == null || result.getData() == null) {
            return null;
        }
        InquiryListForAppData data = new InquiryListForAppData();
        data.setData(result.getData().getInquiry_list());
        return data;
    }
}
