/*
 * Uploads a local file through UploadFileCmd, sending its path and a file name taken from that
 * path. UploadFileConverter turns the response body into UpLoadFileData for the listener. request
 * takes only the path and passes false as the single-file flag to createCommand, which hands it on
 * to createParams. Failures forward the message and code unchanged.
 */
package app.request2;

import android.content.Context;

import app.command.UploadFileCmd;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.UploadFileResult;
import com.belsabex.android.data.UpLoadFileData;
import com.belsabex.android.utils.FileUtils;

import retrofit2.Response;

public class UploadFileRequest extends BaseHttpRequest<UpLoadFileData> {
    private Context context;

    public UploadFileRequest(Context context) {
        this.context = context;
    }
    private RequestParams createParams(String filePath,boolean isSinglefile){
        RequestParams params = new RequestParams();
        // fileName is derived from the same filePath by FileUtils, so both parameters always refer to
        // one path.
        params.add("fileName", FileUtils.getFileName(filePath));
        // uploadFile receives the path string as passed in, not the file's bytes.
        params.add("uploadFile",filePath);
        return params;

    }
    private HttpCommand createCommand(String filePath,boolean isSingleFile){
        HttpCommand httpCommand = new UploadFileCmd(context,createParams(filePath,isSingleFile));
        httpCommand.setCallback(new BaseCallback<UploadFileResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null)
                    mListener.onFailed(errorMsg, errorCode);
            }

            @Override
            public void onSuccess(Response<UploadFileResult> response) {
                if (mListener != null) {
                    // Conversion runs only when a listener is set, so otherwise no UpLoadFileData
                    // is built.
                    mListener.onSuccess(new UploadFileConverter(response.body()).toData());
                }
            }
        });
        return httpCommand;
    }
    public void request(String filePath){
        createCommand(filePath,false).execute();
    }
}
