/*
 * Builds the app's user data from the combined user response. Role, user and member info are
 * copied as whole objects, but only the buyer grade is taken from company info.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.user.AllInFoByUserIdResult;
import com.belsabex.android.data.user.AllInFoByUserIdData;

public class UserInfoMapper {
    private AllInFoByUserIdResult result;

    public UserInfoMapper(AllInFoByUserIdResult result) {
        this.result = result;
    }

    public AllInFoByUserIdData convert() {
        // A null response or null data gives null. Otherwise an object is always returned, even
        // when every section below is missing.
        if ( result == null || result.getData() == null ) {
            return null;
        }

        AllInFoByUserIdData data = new AllInFoByUserIdData();
        // Each section is copied only when it is present, so missing sections are left unset
        // rather than set explicitly.
        if ( result.getData().getCompany_info() != null )  {
            // The buyer grade is the only company field kept; all other company info is dropped.
            data.setBuyer_grade(result.getData().getCompany_info().getBuyer_grade());
        }
        if ( result.getData().getRole_info() != null )  {
            data.setRole_info(result.getData().getRole_info());
        }
        if ( result.getData().getUser_info() != null )  {
            data.setUser_info(result.getData().getUser_info());
        }
        if ( result.getData().getMember_info() != null )  {
            data.setMember_info(result.getData().getMember_info());
        }

        return data;
    }
}
