/*
 * Turns the add-company response into the app's data object, copying only the new company id; a
 * null response gives null, so callers must check before use.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.user.AddCompanyPostResult;
import com.belsabex.android.data.ztbiao.AddCompanyData;

public class AddCompanyMapper {
    private AddCompanyPostResult result;

    public AddCompanyMapper(AddCompanyPostResult result) {
        this.result = result;
    }

    public AddCompanyData convert() {
        if (result == null) {
            return null;
        }

        AddCompanyData data = new AddCompanyData();
        data.setCompany_id(result.getData().getCompany_id());
        return data;
    }
}
