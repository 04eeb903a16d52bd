/*
 * Copies the nested data from the fee information response into FeeInformationData, taking it from
 * one level below the response's data field. It returns null when the response or that data field
 * is null.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.ztbiao.FeeInformationResult;
import com.belsabex.android.data.ztbiao.FeeInformationData;

public class FeeInformationMapper {
    private FeeInformationResult result;

    public FeeInformationMapper(FeeInformationResult result) {
        this.result = result;
    }

    public FeeInformationData convert() {
        if ( result == null || result.getData() == null ) {
            return null;
        }

        FeeInformationData data = new FeeInformationData();
        data.setDataBean(result.getData().getData());

        return data;
    }
}
