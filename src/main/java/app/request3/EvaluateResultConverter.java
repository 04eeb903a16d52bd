/*
 * Copies each entry of an EvaluateResultListResult response body into a new
 * EvaluateResultListData, keeping the server's order. EvaluateResultRequest calls it from its
 * success callback and hands the resulting list to its listener.
 */
package app.request3;

import com.zalbelia.retrofit_http_library.models.ztbiao.EvaluateResultListResult;
import com.belsabex.android.data.ztbiao.EvaluateResultListData;

import java.util.ArrayList;
import java.util.List;

public class EvaluateResultConverter {
    /**
     * Response body held from construction. It may be null, which toEvaluateResultList treats the
     * same as a body with no data.
     */
    private EvaluateResultListResult result;

    public EvaluateResultConverter(EvaluateResultListResult result) {
        this.result = result;
    }

    public List<EvaluateResultListData> toEvaluateResultList(){
        List<EvaluateResultListData> list =new ArrayList<>();
        // A null at any link (result, its data, or the inner list) returns null rather than the
        // empty list built above. An empty inner list returns an empty list.
        if (null==result||null==result.getData()||null==result.getData().getData())return null;
        for (EvaluateResultListResult.DataBeanX.DataBean data:result.getData().getData())
        {
            EvaluateResultListData evaluateResultListData=new EvaluateResultListData();
            evaluateResultListData.setCreate_time_str(data.getCreate_time_str());
            evaluateResultListData.setId(data.getId());
            evaluateResultListData.setNotice_type_name(data.getNotice_type_name());
            evaluateResultListData.setPackage_num(data.getPackage_num());
            evaluateResultListData.setTender_name_str(data.getTender_name_str());
            evaluateResultListData.setCompany_name(data.getCompany_name());
            evaluateResultListData.setEnd_time_str(data.getEnd_time_str());
            list.add(evaluateResultListData);
        }
        return list;
    }
}
