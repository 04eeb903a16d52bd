package request;

import com.zalbelia.retrofit_http_library.models.contract.AffirmFeeResult;
import com.belsabex.android.data.contract.AffirmFeeData;

/**
 * Wraps the fee details of an AffirmFeeResult in AffirmFeeData.
 */
public class AffirmFeeConverter {

    private AffirmFeeResult result;

    public AffirmFeeConverter(AffirmFeeResult result) {
        this.result = result;
    }

    /**
     * Returns null when the result or its data is absent.
     */
    public AffirmFeeData toData() {
        if (result == null || result.getData() == null) {
            return null;
        }
        AffirmFeeData data = new AffirmFeeData();
        data.setData(result.getData());
        return data;
    }
}
