/*
 * Fetches the detail of one notice within a tender. loadRecordDetail builds a new command from the
 * notice and tender ids and executes it. The callback passes the body converted by
 * RecordDetailConverter to the listener, or forwards the failure message and code.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.RecordDetailResult;
import com.belsabex.android.data.ztbiao.RecordDetailData;

import retrofit2.Response;

import tender.request.RecordNoticeCmd;

public class RecordDetailRequest extends BaseHttpRequest<RecordDetailData> {

    /**
     * The notice id is sent as nId and the tender id as tId.
     */
    private RequestParams buildParams(String noticeId, String tenderId) {
        RequestParams params = new RequestParams();
        params.add("tId", tenderId);
        params.add("nId", noticeId);

        return params;
    }


    /**
     * Context handed to each command; it is set once by the constructor.
     */
    private Context context;

    public RecordDetailRequest(Context context) {
        this.context = context;
    }


    private HttpCommand buildCommand(String noticeId, String tenderId) {
        HttpCommand httpCommand = new RecordNoticeCmd(context, buildParams(noticeId, tenderId));
        httpCommand.setCallback(new BaseCallback<RecordDetailResult>() {
            @Override
            public void onSuccess(Response<RecordDetailResult> response) {
                if (mListener != null) {
                    // On success the listener receives null when the body or its data part is
                    // missing.
                    mListener.onSuccess(new RecordDetailConverter(response.body()).convert());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });
        return httpCommand;
    }

    /**
     * The notice id comes first here and in buildParams, although tId is added to the parameters
     * before nId.
     */
    public void loadRecordDetail(String noticeId, String tenderId) {
        buildCommand(noticeId, tenderId).execute();
    }


}
