package app.command;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdApply;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Map;

import retrofit2.Call;

/**
 * 大文件上传: group1/upload on the upload host, with the md5, auth_token and output params.
 */
public class ApplyCmd extends BaseHttpCmdApply {

    public ApplyCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        Map<String, String> params = getParams().getParentParams();
        return getApiService().uploadBigFile(params.get("md5"), params.get("auth_token"), params.get("output"));
    }
}
