/*
 * Copies the data of a BaseDataResult into a new BaseDataData, or returns null when the result or
 * its data is null, without saying which was missing.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.user.BaseDataResult;
import com.belsabex.android.data.user.BaseDataData;

public class BaseDataConverter {
    private BaseDataResult result;

    public BaseDataConverter(BaseDataResult result){
        this.result = result;
    }

    public BaseDataData convert (){
        if(result == null || result.getData() == null ){
            return null;
        }
        BaseDataData data = new BaseDataData();
        data.setData(result.getData());
        return data;
    }
}
