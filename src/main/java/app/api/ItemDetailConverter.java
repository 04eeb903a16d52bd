/*
 * Copies the data of an ItemDetailResult into a new ItemDetailData, returning null when either the
 * result or its data is null, so callers must expect null.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.user.ItemDetailResult;
import com.belsabex.android.data.user.ItemDetailData;

public class ItemDetailConverter {
    private ItemDetailResult result;

    public ItemDetailConverter(ItemDetailResult result){
        this.result = result;
    }

    public ItemDetailData convert (){
        if(result == null || result.getData() == null ){
            return null;
        }
        ItemDetailData data = new ItemDetailData();
        data.setData(result.getData());
        return data;
    }
}
