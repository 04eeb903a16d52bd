/*
 * Requests one page of the exclusive tender list, using seven caller-supplied filters plus a fixed
 * stype of 1, with the access token held by HttpConfig. requestExclusiveList builds the
 * parameters, wraps them and the token in an ExclusiveListCmd with a callback, and executes it.
 * Failures go straight to the inherited listener. Successful bodies are converted by
 * ExclusiveListConverter first.
 */
package app.request3;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.ExclusiveListResult;
import com.belsabex.android.data.ztbiao.TenderListData;
import tender.request.ExclusiveListCmd;

import java.util.List;

import retrofit2.Response;

public class ExclusiveListRequest extends BaseHttpRequest<List<TenderListData>> {

    private Context context;

    public ExclusiveListRequest(Context context){
        this.context=context;
    }

    /**
     * Every caller value is forwarded as given. stype is the only fixed entry, always "1".
     */
    private RequestParams buildExclusiveParams(String cgfs, String cgzt, String cglx, String sword, String p, String limit, String sort) {
        RequestParams params = new RequestParams();
        params.add("cgfs",cgfs);
        params.add("cgzt",cgzt);
        params.add("cglx",cglx);
        params.add("sword",sword);
        params.add("p",p);
        params.add("limit",limit);
        params.add("sort",sort);
        params.add("stype","1");
        return params;
    }
    private HttpCommand buildExclusiveCommand(String cgfs, String cgzt, String cglx, String sword, String p, String limit, String sort) {
        // The token is read from HttpConfig each time a command is built, so every request uses
        // whatever token is stored at that moment.
        HttpCommand command = new ExclusiveListCmd(context, buildExclusiveParams(cgfs,cgzt,cglx,sword,p,limit,sort), HttpConfig.getInstance(context).getAccessToken());
        command.setCallback(new BaseCallback<ExclusiveListResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, code);
                }
            }

            @Override
            public void onSuccess(Response<ExclusiveListResult> response) {

                if (mListener != null) {
                    // The listener receives null when the body or its nested list is missing.
                    mListener.onSuccess(new ExclusiveListConverter(response.body()).toExclusiveList());
                }
            }
        });
        return command;
    }

    public void requestExclusiveList(String cgfs, String cgzt, String cglx, String sword, String p, String limit, String sort) {
        this.buildExclusiveCommand(cgfs,cgzt,cglx,sword,p,limit,sort).execute();
    }
}
