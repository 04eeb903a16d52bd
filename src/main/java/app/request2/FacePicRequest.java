/*
 * Sends the given URL string as the face_pic parameter through SetFaceCmd. Each request call
 * builds a fresh command. On success the listener inherited from BaseHttpRequest gets the raw
 * Retrofit Response; on failure it gets the error message and code. Nothing is reported if no
 * listener is set.
 */
package app.request2;

import android.content.Context;

import app.command.SetFaceCmd;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import retrofit2.Response;

public class FacePicRequest extends BaseHttpRequest<Object> {
    private Context context;

    public FacePicRequest(Context context) {
        this.context = context;
    }
    private RequestParams createParams(String url){
        RequestParams params = new RequestParams();
        // The url is added exactly as given; nothing here checks for null or empty.
        params.add("face_pic", url);
        return params;

    }
    private HttpCommand createCommand(String url){
        HttpCommand httpCommand = new SetFaceCmd(context,createParams(url));
        httpCommand.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null)
                    mListener.onFailed(errorMsg, errorCode);
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    mListener.onSuccess(response);
                }
            }
        });
        return httpCommand;
    }
    public void request(String url){
        createCommand(url).execute();
    }
}
