/*
 * Wraps a buyer tender list response in BuyerTenderListData, handing over the inner list without
 * converting its items.
 */
package app.request3;

import com.zalbelia.retrofit_http_library.models.ztbiao.BuyerTenderListResult;
import com.belsabex.android.data.ztbiao.BuyerTenderListData;

public class BuyerTenderListMapper
{
    private BuyerTenderListResult result;

    public BuyerTenderListMapper(BuyerTenderListResult result) {
        this.result = result;
    }

    public BuyerTenderListData toData() {
        // Returns null if the response, its data or the inner list is missing.
        if(result==null||result.getData()==null||result.getData().getData()==null){
            return null;
        }
        BuyerTenderListData buyerTenderListData=new BuyerTenderListData();
        buyerTenderListData.setDataBeans(result.getData().getData());
        return buyerTenderListData;
    }
}
