/*
 * Requests a banner list for a given source and device type and delivers it as GetBannerListData.
 * Each request call builds new params and a new BannerListCommand, so one instance can be reused.
 * The callback converts the response body with GetBannerListConverter, or forwards a failure as it
 * came.
 */
package app.request2;

import android.content.Context;

import app.command.BannerListCommand;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.GetBannerListResult;
import com.belsabex.android.data.user.GetBannerListData;

import retrofit2.Response;

public class BannerListRequest extends BaseHttpRequest<GetBannerListData> {
    private Context context;

    public BannerListRequest(Context context) {
        this.context = context;
    }
    /**
     * These parameters are set with putParams rather than the add calls used by other requests
     * here. num is fixed at the string "5", so every call asks for the same count.
     */
    private RequestParams createParams(String source,String deviceType){
        RequestParams params = new RequestParams();
        params.putParams("source", source);
        params.putParams("deviceType",deviceType);
        params.putParams("num", "5");
        return params;

    }
    private HttpCommand createCommand(String source,String deviceType){
        HttpCommand httpCommand = new BannerListCommand(context,createParams(source,deviceType));
        httpCommand.setCallback(new BaseCallback<GetBannerListResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null)
                    mListener.onFailed(errorMsg, errorCode);
            }

            @Override
            public void onSuccess(Response<GetBannerListResult> response) {
                // When no listener is set, the converted result is never built.
                if (mListener != null) {
                    mListener.onSuccess(new GetBannerListConverter(response.body()).toData());
                }
            }
        });
        return httpCommand;
    }
    public void request(String source,String deviceType){
        createCommand(source,deviceType).execute();
    }
}
