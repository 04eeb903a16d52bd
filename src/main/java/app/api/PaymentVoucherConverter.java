/*
 * Copies the image and viewImage values from a PaymentVoucherResult's data into a new
 * PaymentVoucherData. convert returns null when the result or its data is null, and
 * PaymentVoucherRequest passes that null to its listener unchanged.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.ztbiao.PaymentVoucherResult;
import com.belsabex.android.data.ztbiao.PaymentVoucherData;

public class PaymentVoucherConverter {

    private PaymentVoucherResult result;

    public PaymentVoucherConverter(PaymentVoucherResult result) {
        this.result = result;
    }

    public PaymentVoucherData convert() {
        if (result != null && result.getData() != null) {
            PaymentVoucherData paymentVoucherData = new PaymentVoucherData();
            paymentVoucherData.setImage(result.getData().getImage());
            paymentVoucherData.setViewImage(result.getData().getViewImage());
            return  paymentVoucherData;
        }
        return null;
    }
}
