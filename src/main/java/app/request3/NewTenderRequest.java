/*
 * Fetches the newest tenders, five at a time, with the current access token from HttpConfig.
 * requestNewTender builds a NewTenderCmd whose callback passes failures to the inherited listener
 * unchanged. The callback converts successful bodies through NewTenderConverter, so the listener
 * gets null when no tenders come back.
 */
package app.request3;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.NewTenderListResult;
import com.belsabex.android.data.ztbiao.NewTenderListData;
import tender.request.NewTenderCmd;

import retrofit2.Response;

public class NewTenderRequest extends BaseHttpRequest<NewTenderListData> {
    private Context context;

    public NewTenderRequest(Context context){
        this.context=context;
    }

    private RequestParams buildNewTenderParams() {
        RequestParams params = new RequestParams();
        // limit is the only parameter and is fixed at five.
        params.add("limit","5");
        return params;
    }
    private HttpCommand buildNewTenderCommand() {
        HttpCommand command = new NewTenderCmd(context, buildNewTenderParams(), HttpConfig.getInstance(context).getAccessToken());
        command.setCallback(new BaseCallback<NewTenderListResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, code);
                }
            }

            @Override
            public void onSuccess(Response<NewTenderListResult> response) {

                if (mListener != null) {
                    mListener.onSuccess(new NewTenderConverter(response.body()).toNewTenderData());
                }
            }
        });
        return command;
    }

    public void requestNewTender() {
        // Each call builds and executes a new command, reading the access token again.
        this.buildNewTenderCommand().execute();
    }
}
