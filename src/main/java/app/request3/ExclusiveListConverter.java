/*
 * Wraps each entry of an ExclusiveListResult body in its own TenderListData, in server order, for
 * ExclusiveListRequest's success callback.
 */
package app.request3;

import com.zalbelia.retrofit_http_library.models.ztbiao.ExclusiveListResult;
import com.belsabex.android.data.ztbiao.TenderListData;

import java.util.ArrayList;
import java.util.List;

public class ExclusiveListConverter {
    private ExclusiveListResult result;

    public ExclusiveListConverter(ExclusiveListResult result) {
        this.result = result;
    }

    public List<TenderListData> toExclusiveList(){
        List<TenderListData> list =new ArrayList<>();
        // A null body, null data or null inner list returns null, not an empty list. Each entry is
        // passed whole to setDataBean rather than copied field by field.
        if (null==result||null==result.getData()||null==result.getData().getData())return null;
        for (ExclusiveListResult.DataBeanX.DataBean data:result.getData().getData())
        {
            TenderListData tenderListData=new TenderListData();
            tenderListData.setDataBean(data);
            list.add(tenderListData);
        }
        return list;
    }
}
