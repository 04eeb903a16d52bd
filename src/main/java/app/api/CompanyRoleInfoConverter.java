/*
 * Reads a user's company role details out of the response data. convert parses the text form of
 * the data as a JSON object and treats each value as a nested object. It copies company_id,
 * role_id and is_buyer from each nested object into one result bean.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.common.CompanyRoleInfoByUidResult;
import com.belsabex.android.data.CompanyRoleInfoByUidData;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyRoleInfoConverter {

    private CompanyRoleInfoByUidResult result;

    public CompanyRoleInfoConverter(CompanyRoleInfoByUidResult result) {
        this.result = result;
    }


    public CompanyRoleInfoByUidData convert() {

        // A missing response or data part gives null, but data that fails to parse still gives an
        // empty bean.
        if (result == null || result.getData() == null) {
            return null;
        }

        CompanyRoleInfoByUidData data = new CompanyRoleInfoByUidData();
        try {
            JSONObject jsonObject = new JSONObject(result.getData().toString());
            // 取得JSONObject中的所有key
            Iterator iter = jsonObject.keys();
            // 循环遍历
            while (iter.hasNext()) {
                // Every entry writes into the same bean, so with several entries a field ends up
                // with the value from the last entry that contains it.
                String key = String.valueOf(iter.next());
                try {
                    JSONObject roleInfo = new JSONObject(jsonObject.getString(key));
                    if (roleInfo.has("company_id"))
                        data.setCompany_id(roleInfo.getString("company_id"));
                    if (roleInfo.has("role_id"))
                        data.setRole_id(roleInfo.getString("role_id"));
                    if (roleInfo.has("is_buyer"))
                        data.setIs_buyer(roleInfo.getString("is_buyer"));
                } catch (JSONException e) {
                    // An entry whose value is not a JSON object is skipped, and the other entries
                    // are still read.
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return data;
    }
}
