/*
 * Converts a winning bid list response into WinBidListData items, one per server bean, copying
 * seven fields.
 */
package app.request3;

import com.zalbelia.retrofit_http_library.models.ztbiao.WinBidListResult;
import com.belsabex.android.data.ztbiao.WinBidListData;

import java.util.ArrayList;
import java.util.List;

public class WinBidListMapper
{
    private WinBidListResult result;

    public WinBidListMapper(WinBidListResult result) {
        this.result = result;
    }

    public List<WinBidListData> toData() {
        // Allocated before the check, but only returned when the response, outer data and inner
        // list all exist.
        List<WinBidListData> dataList = new ArrayList<>();

        if (result != null && result.getData() != null && result.getData().getData() != null) {
            // Keeps the server's order; an empty inner list gives an empty list, not null.
            for (WinBidListResult.DataBeanX.DataBean bean : result.getData().getData()) {
                WinBidListData winBidListData = new WinBidListData();
                winBidListData.setCreate_time_str(bean.getCreate_time_str());
                winBidListData.setId(bean.getId());
                winBidListData.setNotice_type_name(bean.getNotice_type_name());
                winBidListData.setPackage_num(bean.getPackage_num());
                winBidListData.setTender_name_str(bean.getTender_name_str());
                winBidListData.setWin_seller_num(bean.getWin_seller_num());
                winBidListData.setWin_seller_str_all(bean.getWin_seller_str_all());
                dataList.add(winBidListData);
            }
            return dataList;
        }

        // Any missing level gives null, so callers must handle both null and empty.
        return null;
    }
}
