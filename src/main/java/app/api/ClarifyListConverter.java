/*
 * Turns a ClarifyListResult into a ClarifyListBean by copying each item's fields into a new
 * ClarifyListData and carrying over the access value. convert returns null when the result or its
 * data is null.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.ztbiao.ClarifyListResult;
import com.belsabex.android.data.ztbiao.ClarifyListBean;
import com.belsabex.android.data.ztbiao.ClarifyListData;

import java.util.ArrayList;
import java.util.List;

public class ClarifyListConverter {

    private ClarifyListResult result;

    public ClarifyListConverter(ClarifyListResult result) {
        this.result = result;
    }

    public ClarifyListBean convert() {
        if (result != null && result.getData() != null) {
            ClarifyListBean clarifyListBean = new ClarifyListBean();
            List<ClarifyListData> clarifyListDataList = new ArrayList<ClarifyListData>();
            // Walks the nested item list by index and re-reads result.getData().getData() for each
            // field; the output list keeps the input's order and count.
            for (int i = 0; i < result.getData().getData().size(); i++) {
                ClarifyListData clarifyListData = new ClarifyListData();
                clarifyListData.setAdd_time_i(result.getData().getData().get(i).getAdd_time_i());
                clarifyListData.setUpdate_time_i(result.getData().getData().get(i).getUpdate_time_i());
                // The source field add_role_id is stored as roleId; the other five copied fields
                // keep matching names.
                clarifyListData.setRoleId(result.getData().getData().get(i).getAdd_role_id());
                clarifyListData.setId(result.getData().getData().get(i).getId());
                clarifyListData.setContent(result.getData().getData().get(i).getContent());
                clarifyListData.setTitle(result.getData().getData().get(i).getTitle());
                clarifyListDataList.add(clarifyListData);
            }
            clarifyListBean.setClarifyListData(clarifyListDataList);
            // access comes from the outer data object, not from any item, so an empty item list
            // still yields a bean with access set.
            clarifyListBean.setAccess(result.getData().getAccess());
            return clarifyListBean;
        }
        return null;
    }

}
