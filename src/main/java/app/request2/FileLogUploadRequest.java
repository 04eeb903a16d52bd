/*
 * Sends a file's name and URL with a log id and the stored company id through
 * UploadPaymentVoucherCmd. Each request call builds params and a new command, then executes it at
 * once. On success the listener gets the raw Retrofit Response; on failure it gets the message and
 * code.
 */
package app.request2;

import android.content.Context;

import app.command.UploadPaymentVoucherCmd;
import app.session.UserPrefsStore;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import retrofit2.Response;

public class FileLogUploadRequest extends BaseHttpRequest<Object> {
    private Context context;

    public FileLogUploadRequest(Context context) {
        this.context = context;
    }
    /**
     * The arguments come in the order logId, name, url, but are stored under log_id, file_name and
     * file_url. All three are strings, so a caller who swaps them compiles fine and sends, for
     * example, a name as the log id.
     */
    private RequestParams createParams(String logId,String name,String url){
        RequestParams params = new RequestParams();
        params.add("company_id", UserPrefsStore.getInstance(context).getCompanyId());
        params.add("file_name",name);
        params.add("log_id",logId);
        params.add("file_url",url);

        return params;

    }
    private HttpCommand createCommand(String logId,String name,String url){
        HttpCommand httpCommand = new UploadPaymentVoucherCmd(context,createParams(logId,name,url));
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
    public void request(String logId,String name,String url){
        createCommand(logId,name,url).execute();
    }
}
