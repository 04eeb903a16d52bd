/*
 * Turns a NewTenderListResult body into a NewTenderListData holding the response's whole data
 * section, for NewTenderRequest's success callback.
 */
package app.request3;

import com.zalbelia.retrofit_http_library.models.ztbiao.NewTenderListResult;
import com.belsabex.android.data.ztbiao.NewTenderListData;

public class NewTenderConverter {

    private NewTenderListResult result;

    public NewTenderConverter(NewTenderListResult result) {
        this.result = result;
    }

    public NewTenderListData toNewTenderData() {
        NewTenderListData newTenderListData=new NewTenderListData();
        // A null body, null data, null tender list or empty tender list all return null, so a
        // success with zero tenders reaches the listener as null.
        if (null == result || null == result.getData() ||null==result.getData().getTender()||result.getData().getTender().size()==0)
            return null;

        newTenderListData.setDataBean(result.getData());
        return newTenderListData;
    }
}
