/*
 * Wraps an evaluation result detail response's data in EvaluateResultDetailData.
 */
package app.request3;

import com.zalbelia.retrofit_http_library.models.ztbiao.EvaluateResultDetailResult;
import com.belsabex.android.data.ztbiao.EvaluateResultDetailData;

public class EvaluateResultDetailMapper
{
    private EvaluateResultDetailResult result;

    public EvaluateResultDetailMapper(EvaluateResultDetailResult result) {
        this.result = result;
    }

    public EvaluateResultDetailData toData() {
        // The object is created up front but only returned when both the response and its data
        // exist; otherwise null.
        EvaluateResultDetailData data = new EvaluateResultDetailData();
        if (result != null && result.getData() != null) {
            data.setDataBean(result.getData());
            return data;
        }
        return null;
    }
}
