/*
 * Wraps a WinDocDataResult's data in a new WinDocDataData, giving null when the result or its data
 * is null, so callers must check before use.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.user.WinDocDataResult;
import com.belsabex.android.data.user.WinDocDataData;

public class WinDocDataConverter {
    private WinDocDataResult result;

    public WinDocDataConverter(WinDocDataResult result){
        this.result = result;
    }

    public WinDocDataData convert (){
        if(result == null || result.getData() == null ){
            return null;
        }
        WinDocDataData data = new WinDocDataData();
        data.setData(result.getData());
        return data;
    }
}
