/*
 * Wraps a parsed evaluate-list response into a new EvaluateListData by passing the response's data
 * object straight through.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.EvaluateListResult;

public class EvaluateListMapper {
    private EvaluateListResult result;


    public EvaluateListMapper(EvaluateListResult result) {
        this.result = result;

    }

    public com.belsabex.android.data.EvaluateListData convert() {
        // A null body or null data yields null, and EvaluateListRequest hands that null to its
        // listener as a success.
        if (this.result == null || this.result.getData() == null) {
            return null;
        }
        com.belsabex.android.data.EvaluateListData data = new com.belsabex.android.data.EvaluateListData();
        data.setDataBean(this.result.getData());
        return data;
    }
}
