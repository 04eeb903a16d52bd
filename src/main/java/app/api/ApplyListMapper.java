/*
 * Puts the list from the apply-list response's inner data into the app's data object, passing the
 * list on as it is; a null response or null data gives null.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.ztbiao.ApplyListVResult;
import com.belsabex.android.data.ztbiao.ApplyListVData;

public class ApplyListMapper {
    private ApplyListVResult result;

    public ApplyListMapper(ApplyListVResult result) {
        this.result = result;
    }

    public ApplyListVData convert() {
        if ( result == null || result.getData() == null ) {
            return null;
        }

        ApplyListVData data = new ApplyListVData();
        data.setDataBeanXES(result.getData().getData());
        return data;
    }
}
