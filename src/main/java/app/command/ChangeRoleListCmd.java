/*
 * Creates the user/changeRoleList call through getChangeRoleList. The parent params are sent
 * together with a signature under module user, version V1 and the current timestamp.
 */
package app.command;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取平台角色列表: user/changeRoleList.
 */
public class ChangeRoleListCmd extends BaseHttpCmdJava {

    public ChangeRoleListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // A single seconds value is used for both the signature and the request, so the two stay
        // in step.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getChangeRoleList(getParams().getParentParams(),
                RequestSigner.sign("user", "changeRoleList", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
