package app.contract.api;

import com.zalbelia.retrofit_http_library.models.contract.CompanyNeedSignResult;
import com.belsabex.android.data.contract.CompanyNeedSignData;

/**
 * Wraps the sign status of a CompanyNeedSignResult in CompanyNeedSignData.
 */
public class CompanyNeedSignConverter {

    private CompanyNeedSignResult result;

    public CompanyNeedSignConverter(CompanyNeedSignResult result) {
        this.result = result;
    }

    /**
     * Returns null when the result or its data is absent.
     */
    public CompanyNeedSignData toData() {
        if (result == null || result.getData() == null) {
            return null;
        }
        CompanyNeedSignData data = new CompanyNeedSignData();
        data.setDataBean(result.getData());
        return data;
    }
}
