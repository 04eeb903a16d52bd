/*
 * Copies selected fields of a UserInfoResult's data into a new UserInfoData, returning null when
 * the result or its data is null.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.user.UserInfoResult;
import com.belsabex.android.data.user.UserInfoData;

public class UserInfoConverter {
    private UserInfoResult result;

    public UserInfoConverter(UserInfoResult result){
        this.result = result;
    }

    public UserInfoData convert (){
        UserInfoData data = new UserInfoData();
        if(result == null || result.getData() == null){
            return null;
        }
        // Only these seven fields are copied; everything else is left at UserInfoData's defaults.
        data.setId(result.getData().getId());
        data.setReal_name(result.getData().getReal_name());
        data.setTime(result.getData().getTime());
        data.setUser_email(result.getData().getUser_email());
        data.setUser_id(result.getData().getUser_id());
        data.setUser_mobile(result.getData().getUser_mobile());
        data.setUser_status(result.getData().getUser_status());
        return data;
    }
}
