/*
 * Sends an image for text recognition. recognize builds an AliOcrData holding the image string and
 * a fixed configuration, serializes it to JSON as one parameter, and runs OcrCmd. Successful
 * bodies go through OcrImgConverter's toData before they reach the inherited listener. Failures
 * are passed on with their message and code.
 */
package app.request2;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.StringCallback;
import com.zalbelia.retrofit_http_library.models.contract.ocrImgResult;
import com.belsabex.android.data.contract.OcrImgData;
import com.belsabex.android.data.user.AliOcrData;

import app.command.OcrCmd;

import retrofit2.Response;

public class OcrImgRequest extends BaseHttpRequest<OcrImgData> {

    private Context context;

    public OcrImgRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String imgBase64Curtailed) {
        RequestParams params = new RequestParams();
        AliOcrData aliOcrData = new AliOcrData();
        aliOcrData.setImage(imgBase64Curtailed);

        AliOcrData.ConfigureData configureData = new AliOcrData.ConfigureData();
        // These configuration values are constant, so every image is sent with the same settings
        // and only the image string changes between calls.
        configureData.setMin_size("16");
        configureData.setOutput_keypoints(true);
        configureData.setOutput_prob(false);
        configureData.setSkip_detection(false);
        configureData.setWithout_predicting_direction(false);

        aliOcrData.setConfigure(configureData);

        // The serialized JSON, image included, is sent under the spbill_create_ip key.
        params.add("spbill_create_ip", new Gson().toJson(aliOcrData));
        return params;
    }
    private HttpCommand buildCommand(String imgBase64Curtailed) {
        RequestParams params = buildParams(imgBase64Curtailed);
        HttpCommand command = new OcrCmd(this.context, params);
        command.setCallback(new StringCallback<ocrImgResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ocrImgResult> response) {
                if (mListener != null) {
                    // The context and raw body are handed to OcrImgConverter, and whatever toData
                    // returns goes straight to the listener.
                    mListener.onSuccess(new OcrImgConverter(context, response.body()).toData());
                }
            }
        });
        return command;
    }


    public void recognize(String imgBase64Curtailed) {
        buildCommand(imgBase64Curtailed).execute();
    }

}
