/*
 * Copies each list entry of a ThirdbidlistResult body into a ThirdbidListData, keeping server
 * order, carrying bid company, id, name, project, province name, formatted release time and type
 * name.
 */
package app.request3;

import com.zalbelia.retrofit_http_library.models.ztbiao.ThirdbidlistResult;
import com.belsabex.android.data.ztbiao.ThirdbidListData;

import java.util.ArrayList;
import java.util.List;

public class ThirdbidListConverter {
    private ThirdbidlistResult result;

    public ThirdbidListConverter(ThirdbidlistResult result) {
        this.result = result;
    }

    public List<ThirdbidListData> toThirdbidList(){
        List<ThirdbidListData> list =new ArrayList<>();
        // A null body or null data returns null. Unlike the other list converters here, a null
        // inner list returns an empty list, so callers can tell a missing data section from one
        // with no entries.
        if (null==result||null==result.getData())return null;
        if (null==result.getData().getList())return list;
        for (ThirdbidlistResult.DataBean.ListBean listBean:result.getData().getList()){
            ThirdbidListData listData=new ThirdbidListData();

            listData.setBid_company(listBean.getBid_company());
            listData.setId(listBean.getId());
            listData.setName(listBean.getName());
            listData.setProject(listBean.getProject());
            listData.setProvince_name(listBean.getProvince_name());
            listData.setRelease_time_format(listBean.getRelease_time_format());
            listData.setType_name(listBean.getType_name());
            list.add(listData);
        }
        return list;
    }

}
