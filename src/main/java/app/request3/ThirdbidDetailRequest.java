/*
 * Fetches one Thirdbid record by id. requestThirdbidDetail builds a single id parameter, wraps it
 * in a ThirdbidDetailCmd with a callback, and executes it. Failures reach the inherited listener
 * unchanged. Successful bodies are converted by ThirdbidDetailConverter, which gives null when the
 * data section is absent.
 */
package app.request3;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.ThirdbiddetailResult;
import com.belsabex.android.data.ztbiao.ThirdbidDetailData;
import tender.request.ThirdbidDetailCmd;

import retrofit2.Response;

public class ThirdbidDetailRequest extends BaseHttpRequest<ThirdbidDetailData> {
    private Context context;

    public ThirdbidDetailRequest(Context context){
        this.context=context;
    }

    private RequestParams buildThirdbidDetailParams(String id) {
        RequestParams params = new RequestParams();
        params.add("id",id);
        return params;
    }

    private HttpCommand buildThirdbidDetailCommand(String id) {
        HttpCommand command = new ThirdbidDetailCmd(context, buildThirdbidDetailParams(id));
        command.setCallback(new BaseCallback<ThirdbiddetailResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, code);
                }
            }

            @Override
            public void onSuccess(Response<ThirdbiddetailResult> response) {

                if (mListener != null) {
                    // The listener may receive null when the body or its data is missing.
                    mListener.onSuccess(new ThirdbidDetailConverter(context,response.body()).toThirdbidDetail());
                }
            }
        });
        return command;
    }

    public void requestThirdbidDetail(String id) {
        // Each call builds and executes a new command.
        this.buildThirdbidDetailCommand(id).execute();
    }
}
