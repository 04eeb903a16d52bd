/*
 * Unwraps the value nested two levels inside a BidListVResult into a new BidListVData. Only the
 * outer data is null-checked, and a null result or null outer data yields null.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.ztbiao.BidListVResult;
import com.belsabex.android.data.ztbiao.BidListVData;

public class BidListConverter {
    private BidListVResult result;

    public BidListConverter(BidListVResult result){
        this.result = result;
    }

    public BidListVData convert (){
        if(result == null || result.getData() == null){
            return null;
        }
        BidListVData data = new BidListVData();
        data.setDataBeanXES(result.getData().getData());
        return data;
    }
}
