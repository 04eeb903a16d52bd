/*
 * Wraps the data section of a TenderDetailsNewResult body in a TenderDetailsNewData for
 * TenderDetailsRequest's success callback.
 */
package app.request3;

import android.content.Context;

import com.zalbelia.retrofit_http_library.models.ztbiao.TenderDetailsNewResult;
import com.belsabex.android.data.ztbiao.TenderDetailsNewData;

public class TenderDetailsConverter {
    private TenderDetailsNewResult result;

    public TenderDetailsConverter(Context context, TenderDetailsNewResult result) {
        this.result = result;
    }
    public TenderDetailsNewData toTenderDetails(){
        TenderDetailsNewData tenderDetailsNewData = new TenderDetailsNewData();
        // A null body or null data returns null. Otherwise the data object is handed whole to
        // setDataBean.
        if (null == result || null == result.getData())
            return null;

        tenderDetailsNewData.setDataBean(result.getData());
        return tenderDetailsNewData;
    }
}
