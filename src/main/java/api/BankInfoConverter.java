package api;

import com.zalbelia.retrofit_http_library.models.contract.BankInfoResult;
import com.belsabex.android.data.BankInfoData;

/**
 * Wraps the bank branches of a BankInfoResult in BankInfoData.
 */
public class BankInfoConverter {

    private BankInfoResult result;

    public BankInfoConverter(BankInfoResult result) {
        this.result = result;
    }

    /**
     * Returns null when the result or its data is absent.
     */
    public BankInfoData toData() {
        if (result == null || result.getData() == null) {
            return null;
        }
        BankInfoData data = new BankInfoData();
        data.setDataBean(result.getData());
        return data;
    }
}
