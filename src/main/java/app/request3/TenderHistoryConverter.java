/*
 * Copies each entry of a TenderHistoryResult body into a TenderHistoryData in server order,
 * carrying buyer company, collect type name, formatted creation time, tender name and id.
 * TenderHistoryRequest calls it on success.
 */
package app.request3;

import com.zalbelia.retrofit_http_library.models.ztbiao.TenderHistoryResult;
import com.belsabex.android.data.ztbiao.TenderHistoryData;

import java.util.ArrayList;
import java.util.List;

public class TenderHistoryConverter {
    private TenderHistoryResult result;

    public TenderHistoryConverter(TenderHistoryResult result) {
        this.result = result;
    }

    public List<TenderHistoryData> toTenderHistoryList(){
        List<TenderHistoryData> list =new ArrayList<>();
        // A null body, null data or null inner list returns null instead of the empty list created
        // above. An empty inner list returns an empty list.
        if (null==result||null==result.getData()||null==result.getData().getData())return null;
        for (TenderHistoryResult.DataBeanX.DataBean data:result.getData().getData())
        {
            TenderHistoryData tenderHistoryData=new TenderHistoryData();
            tenderHistoryData.setBuyer_company(data.getBuyer_company());
            tenderHistoryData.setCollect_type_name(data.getCollect_type_name());
            tenderHistoryData.setCreate_time_format(data.getCreate_time_format());
            tenderHistoryData.setTender_name(data.getTender_name());
            tenderHistoryData.setId(data.getId());
            list.add(tenderHistoryData);
        }
        return list;
    }

}
