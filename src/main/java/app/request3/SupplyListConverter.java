/*
 * Copies each supplier entry of a SupplylistResult body into a SupplyListData, field by field and
 * in server order, for SupplyListRequest's success callback.
 */
package app.request3;

import com.zalbelia.retrofit_http_library.models.ztbiao.SupplylistResult;
import com.belsabex.android.data.ztbiao.SupplyListData;

import java.util.ArrayList;
import java.util.List;

public class SupplyListConverter {
    private SupplylistResult result;

    public SupplyListConverter(SupplylistResult result) {
        this.result = result;
    }

    public List<SupplyListData> toSupplyList(){
        List<SupplyListData> list =new ArrayList<>();
        // A null body, null data or null inner list returns null. An empty inner list returns an
        // empty list.
        if (null==result||null==result.getData()||null==result.getData().getData())return null;
        for (SupplylistResult.DataBeanX.DataBean data:result.getData().getData())
        {
            SupplyListData supplyListData=new SupplyListData();
            supplyListData.setAll_bid_count(data.getAll_bid_count());
            supplyListData.setArea(data.getArea());
            supplyListData.setCompany_name(data.getCompany_name());
            supplyListData.setCity(data.getCity());
            // The value read through getCodeX is stored with setCode, so the getter and setter
            // names differ here.
            supplyListData.setCode(data.getCodeX());
            supplyListData.setCompany_type(data.getCompany_type());
            supplyListData.setFunds(data.getFunds());
            supplyListData.setProvince(data.getProvince());
            supplyListData.setScope_product(data.getScope_product());
            supplyListData.setUser_mobile(data.getUser_mobile());
            supplyListData.setWin_bid_count(data.getWin_bid_count());
            supplyListData.setCompany_id(data.getCompany_id());
            list.add(supplyListData);

        }
        return list;
    }
}
