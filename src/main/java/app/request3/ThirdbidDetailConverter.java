/*
 * Copies the data section of a ThirdbiddetailResult body into a new ThirdbidDetailData, one field
 * at a time, for ThirdbidDetailRequest's success callback.
 */
package app.request3;

import android.content.Context;

import com.zalbelia.retrofit_http_library.models.ztbiao.ThirdbiddetailResult;
import com.belsabex.android.data.ztbiao.ThirdbidDetailData;

public class ThirdbidDetailConverter {
    private ThirdbiddetailResult result;

    public ThirdbidDetailConverter(Context context, ThirdbiddetailResult result) {
        this.result = result;
    }

    public ThirdbidDetailData toThirdbidDetail(){
        ThirdbidDetailData thirdbidDetailData=new ThirdbidDetailData();
        // A null body or null data returns null, so a success without data reaches the listener as
        // null.
        if (null == result || null == result.getData())
            return null;

        // Nineteen fields are mapped one to one, each read through result.getData() again. A field
        // added to the response type reaches ThirdbidDetailData only if a matching line is added
        // here.
        thirdbidDetailData.setAdd_time(result.getData().getAdd_time());
        thirdbidDetailData.setAdd_user_id(result.getData().getAdd_user_id());
        thirdbidDetailData.setBid_company(result.getData().getBid_company());
        thirdbidDetailData.setContent_wap(result.getData().getContent_wap());
        thirdbidDetailData.setDelivery_place(result.getData().getDelivery_place());
        thirdbidDetailData.setDistrict(result.getData().getDistrict());
        thirdbidDetailData.setEnd_time(result.getData().getEnd_time());
        thirdbidDetailData.setId(result.getData().getId());
        thirdbidDetailData.setIs_hidden(result.getData().getIs_hidden());
        thirdbidDetailData.setName(result.getData().getName());
        thirdbidDetailData.setOrigin_site(result.getData().getOrigin_site());
        thirdbidDetailData.setOrigin_url(result.getData().getOrigin_url());
        thirdbidDetailData.setProject(result.getData().getProject());
        thirdbidDetailData.setProvince_code(result.getData().getProvince_code());
        thirdbidDetailData.setRelease_time(result.getData().getRelease_time());
        thirdbidDetailData.setStatus(result.getData().getStatus());
        thirdbidDetailData.setType(result.getData().getType());
        thirdbidDetailData.setUpdate_time(result.getData().getUpdate_time());
        thirdbidDetailData.setRelease_time_format(result.getData().getRelease_time_format());
        return thirdbidDetailData;
    }
}
