/*
 * Wraps an ItemListResult's data in a new ItemListData; a null result or null data gives null
 * instead of an empty ItemListData.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.user.ItemListResult;
import com.belsabex.android.data.user.ItemListData;

public class ItemListConverter {
    private ItemListResult result;

    public ItemListConverter(ItemListResult result){
        this.result = result;
    }

    public ItemListData convert (){
        if(result == null || result.getData() == null ){
            return null;
        }
        ItemListData data = new ItemListData();
        data.setData(result.getData());
        return data;
    }
}
