/*
 * Wraps a user's contract status response data into ContractStatusByUserData. It returns null when
 * the response or its data part is missing, so callers must check for null.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.ztbiao.ContractStatusByUserResult;
import com.belsabex.android.data.ztbiao.ContractStatusByUserData;

public class ContractStatusConverter {

    private ContractStatusByUserResult result;

    public ContractStatusConverter(ContractStatusByUserResult result) {
        this.result = result;
    }

    public ContractStatusByUserData convert() {

        if (result == null || result.getData() == null) {
            return null;
        }

        ContractStatusByUserData data = new ContractStatusByUserData();
        data.setDataBean(result.getData());

        return data;
    }
}
