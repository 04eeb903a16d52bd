/*
 * Builds a LoginPostData from a login reply by copying each field of its data part one by one,
 * plus the reply's message when there is one.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.user.LoginPostResult;
import com.belsabex.android.data.user.LoginPostData;

public class LoginPostConverter {
    private LoginPostResult result;

    public LoginPostConverter(LoginPostResult result){
        this.result = result;
    }

    public LoginPostData convert (){
        // Only a null result is screened here, and the data part is read without a check.
        // result.getData() must therefore be non-null, which LoginRequest makes sure of before
        // calling convert.
        if(result == null ){
            return null;
        }
        LoginPostData data = new LoginPostData();
        // Each getter call reads result.getData() again, and values are copied as returned, with
        // no defaults filled in for missing fields.
        data.setAccount_type(result.getData().getAccount_type());
        data.setCompany_id(result.getData().getCompany_id());
        data.setCompany_name(result.getData().getCompany_name());
        data.setId(result.getData().getId());
        data.setIs_manager(result.getData().getIs_manager());
        data.setReal_name(result.getData().getReal_name());
        data.setRole_count(result.getData().getRole_count());
        data.setTime(result.getData().getTime());
        data.setRole_type(result.getData().getRole_type());
        data.setToken(result.getData().getToken());
        data.setUser_email(result.getData().getUser_email());
        data.setUser_id(result.getData().getUser_id());
        data.setUser_mobile(result.getData().getUser_mobile());
        data.setUser_status(result.getData().getUser_status());
        data.setMember_status(result.getData().getMember_status());
        data.setShow_change(result.getData().getShow_change());
        data.setRole_id(result.getData().getRole_id());
        data.setFace(result.getData().getFace());
        data.setContract_status(result.getData().getContract_status());
        data.setPower_status(result.getData().getPower_status());
        data.setReason(result.getData().getReason());
        data.setExpire_days(result.getData().getExpire_days());
        data.setBuyer_grade(result.getData().getBuyer_grade());
        // A null message is skipped, leaving whatever LoginPostData holds by default.
        if(result.getMsg()!=null) {
            data.setMsg(result.getMsg());
        }
        return data;
    }
}
