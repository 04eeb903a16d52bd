/*
 * Wraps the data of a SignContractInfoResult in a new SignContractInfoData without changing its
 * fields, and returns null when the result or its data is null.
 */
package app.contract.api;

import com.zalbelia.retrofit_http_library.models.contract.SignContractInfoResult;
import com.belsabex.android.data.contract.SignContractInfoData;

public class SignContractInfoConverter {

    private SignContractInfoResult result;

    public SignContractInfoConverter(SignContractInfoResult result) {
        this.result = result;
    }


    public SignContractInfoData toData() {

        if (result == null || result.getData() == null) {
            return null;
        }

        SignContractInfoData data = new SignContractInfoData();
        data.setDataBean(result.getData());
        return data;

    }
}
