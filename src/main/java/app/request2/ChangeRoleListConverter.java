/*
 * Wraps the data of a ChangeRoleListResult unchanged in a ChangeRoleListData, returning null when
 * that data is null; the result itself must not be null, since getData is called on it directly.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.ChangeRoleListResult;
import com.belsabex.android.data.ChangeRoleListData;

public class ChangeRoleListConverter {

    private ChangeRoleListResult result;

    public ChangeRoleListConverter(ChangeRoleListResult result) {
        this.result = result;
    }

    public ChangeRoleListData toData() {
        if (result.getData() == null) {
            return null;
        }
        ChangeRoleListData data = new ChangeRoleListData();
        data.setData(result.getData());

        return data;
    }
}
