/*
 * Wraps an InquiryBackIndexInfoResult's data in a new InquiryBackIndexInfoData. toData returns
 * null when the result or its data is null, so callers get either a filled bean or null, never an
 * empty bean.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.InquiryBackIndexInfoResult;
import com.belsabex.android.data.user.InquiryBackIndexInfoData;

public class InquiryBackIndexInfoConverter {
    private InquiryBackIndexInfoResult result;

    public InquiryBackIndexInfoConverter(InquiryBackIndexInfoResult result) {
        this.result = result;
    }
    public InquiryBackIndexInfoData toData() {
        if (result != null&&result.getData() != null){
            InquiryBackIndexInfoData inquiryBackIndexInfoData = new InquiryBackIndexInfoData();
            inquiryBackIndexInfoData.setData(result.getData());
            return inquiryBackIndexInfoData;
        }
        return null;
    }
}
