/*
 * Maps each entry of a catalog search result to a CatalogData, copying the entry's path into the
 * name and its codeX into the id, and keeps the server's order.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.CatalogSearchResult;
import com.belsabex.android.data.CatalogData;

import java.util.ArrayList;
import java.util.List;

public class CatalogConverter {

    private CatalogSearchResult result;

    public CatalogConverter(CatalogSearchResult result) {
        this.result = result;
    }

    public List<CatalogData> toData() {
        // A missing result or data list yields null, while an empty list yields an empty
        // ArrayList, so callers must handle both.
        if (result == null || result.getData() == null) {
            return null;
        }
        List<CatalogData> catalogDataList = new ArrayList<>();
        for (CatalogSearchResult.DataBean bean : result.getData()) {
            CatalogData catalogData = new CatalogData();
            catalogData.setName(bean.getPath());
            catalogData.setId(bean.getCodeX());
            catalogDataList.add(catalogData);
        }
        return catalogDataList;
    }
}
