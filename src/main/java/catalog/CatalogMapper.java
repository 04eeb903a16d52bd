/*
 * Turns a category list response into CatalogData items, one per entry in response order, copying
 * the entry's code as the id along with its name and parent id.
 */
package catalog;

import com.zalbelia.retrofit_http_library.models.manage.CatlistResult;
import com.belsabex.android.data.CatalogData;

import java.util.ArrayList;
import java.util.List;

public class CatalogMapper {
    private CatlistResult result;

    public CatalogMapper(CatlistResult result) {
        this.result = result;
    }

    /**
     * Builds a new list on each call; an empty data list gives an empty result.
     */
    public List<CatalogData> toCatalogDataList(){
        List<CatalogData> catalogDataList = new ArrayList<>();
        for (CatlistResult.DataBean dataBean : result.getData()) {
            CatalogData catalogData = new CatalogData();
            catalogData.setId(dataBean.getCodeX());
            catalogData.setName(dataBean.getName());
            catalogData.setPid(dataBean.getPid());
            catalogDataList.add(catalogData);
        }
        return catalogDataList;
    }
}
