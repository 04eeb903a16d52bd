/*
 * Converts an application list response into a list of ApplyListData, one per server item, copying
 * thirteen fields across by name.
 */
package app.request3;

import com.zalbelia.retrofit_http_library.models.ztbiao.ApplyListResult;
import com.belsabex.android.data.ztbiao.ApplyListData;

import java.util.ArrayList;
import java.util.List;

public class ApplyListMapper
{
    private ApplyListResult result;

    public ApplyListMapper(ApplyListResult result) {
        this.result = result;
    }

    public List<ApplyListData> toData() {
        // Null is returned when the response, its outer data or the inner list is missing, so
        // callers must tell null apart from an empty list.
        if(result==null||result.getData()==null||result.getData().getData()==null){
            return null;
        }
        // A present but empty inner list yields an empty list here, not null.
        List<ApplyListData> dataList = new ArrayList<>();
        // The output keeps the server's item order; for example, three beans give three
        // ApplyListData objects at the same positions.
        for (ApplyListResult.DataBeanX.DataBean bean : result.getData().getData()) {
            ApplyListData applyListData = new ApplyListData();
            applyListData.setBuyer_name(bean.getBuyer_name());
            applyListData.setBid_add_time(bean.getBid_add_time());
            applyListData.setStatus(bean.getStatus());
            applyListData.setStatus_name(bean.getStatus_name());
            applyListData.setCollect_type(bean.getCollect_type());
            applyListData.setTender_name(bean.getTender_name());
            applyListData.setCollect_type_name(bean.getCollect_type_name());
            applyListData.setPackage_code(bean.getPackage_code());
            applyListData.setEnroll_end_time_left(bean.getEnroll_end_time_left());
            applyListData.setTender_class_name(bean.getTender_class_name());
            applyListData.setTender_id(bean.getTender_id());
            applyListData.setApply_id(bean.getApply_id());
            applyListData.setPackage_id(bean.getPackage_id());
            dataList.add(applyListData);
        }
        return dataList;
    }
}
