/*
 * Turns a registration response into AddUserPostData, copying only the user id.
 */
package app.request3;

import com.zalbelia.retrofit_http_library.models.user.addUserPostResult;
import com.belsabex.android.data.user.AddUserPostData;

public class AddUserPostMapper
{

    private addUserPostResult result;

    public AddUserPostMapper(addUserPostResult result) {
        this.result = result;
    }

    public AddUserPostData toData() {
        // A missing response gives null.
        if (result == null) {
            return null;
        }
        AddUserPostData data = new AddUserPostData();
        // A response without data still yields an empty AddUserPostData, not null.
        if (result.getData() != null) {
            data.setUser_id(result.getData().getUser_id());
        }
        return data;
    }
}
