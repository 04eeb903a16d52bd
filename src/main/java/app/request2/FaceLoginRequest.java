/*
 * Logs in by face. faceLogin sends the face picture data and mobile number, together with a fixed
 * appKey and the stored device id, through a FaceLoginCmd. On success it converts the response
 * body with FaceLoginConverter before passing it to the inherited listener.
 */
package app.request2;

import android.content.Context;

import app.command.FaceLoginCmd;
import app.session.UserPrefsStore;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.FaceLoginResult;
import com.belsabex.android.data.FaceLoginData;

import retrofit2.Response;

/**
 * 人脸识别登录
 */
public class FaceLoginRequest extends BaseHttpRequest<FaceLoginData> {

    private Context context;

    public FaceLoginRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String faceData, String mobile) {
        RequestParams params = new RequestParams();
        params.add("appKey", "YOUR_APP_KEY");
        // The device id comes from UserPrefsStore at call time. faceData is sent under face_pic
        // exactly as given, in whatever encoding the caller produced.
        params.add("device_id", UserPrefsStore.getInstance(context).getDeviceId());
        params.add("face_pic", faceData);
        params.add("user_mobile", mobile);
        return params;
    }

    private HttpCommand buildCommand(String faceData, String mobile) {
        HttpCommand command = new FaceLoginCmd(context, buildParams(faceData, mobile));
        command.setCallback(new BaseCallback<FaceLoginResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<FaceLoginResult> response) {
                if (mListener != null) {
                    // The converter returns null when the body or its data is null, so the
                    // listener can get onSuccess with a null FaceLoginData.
                    mListener.onSuccess(new FaceLoginConverter(response.body()).toData());
                }
            }
        });
        return command;
    }

    public void faceLogin(String faceData, String mobile) {
        buildCommand(faceData, mobile).execute();
    }
}
