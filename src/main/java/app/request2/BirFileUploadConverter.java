/*
 * Copies a BigFileUploadResult's url and path onto a new BirFileUploadData. A null result gives
 * null rather than an empty bean, so callers must check for it.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.BigFileUploadResult;
import com.belsabex.android.data.BirFileUploadData;

public class BirFileUploadConverter {
    private BigFileUploadResult result;

    public BirFileUploadConverter(BigFileUploadResult result) {
        this.result = result;
    }
    public BirFileUploadData toData() {
        if (result == null) {
            return null;
        }
        BirFileUploadData birFileUploadData = new BirFileUploadData();
        birFileUploadData.setUrl(result.getUrl());
        birFileUploadData.setPath(result.getPath());
        return birFileUploadData;
    }
}
