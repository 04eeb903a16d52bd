/*
 * Copies a WinDocListResult's data into a new WinDocListData; a null result or null data returns
 * null rather than an empty WinDocListData.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.user.WinDocListResult;
import com.belsabex.android.data.user.WinDocListData;

public class WinDocListConverter {
    private WinDocListResult result;

    public WinDocListConverter(WinDocListResult result){
        this.result = result;
    }

    public WinDocListData convert (){
        if(result == null || result.getData() == null ){
            return null;
        }
        WinDocListData data = new WinDocListData();
        data.setData(result.getData());
        return data;
    }
}
