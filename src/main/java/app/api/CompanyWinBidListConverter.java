/*
 * Wraps the list inside a win-bid response into CompanyWinBidListData, returning null when the
 * response or its data part is missing.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.ztbiao.CompanyWinBidListResult;
import com.belsabex.android.data.ztbiao.CompanyWinBidListData;

public class CompanyWinBidListConverter {

    private CompanyWinBidListResult result;

    public CompanyWinBidListConverter(CompanyWinBidListResult result) {
        this.result = result;
    }

    public CompanyWinBidListData convert() {

        if (result == null || result.getData() == null) {
            return null;
        }

        CompanyWinBidListData data = new CompanyWinBidListData();
        // Only the nested data list is carried over; other fields of the data part are not copied
        // into the bean.
        data.setDataBeanXES(result.getData().getData());

        return data;
    }
}
