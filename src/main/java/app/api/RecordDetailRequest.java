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

/**
 * Loads one record detail. Results reach mListener through RecordDetailConverter.
 */
public class RecordDetailRequest extends BaseHttpRequest<RecordDetailData> {

    /**
     * The first argument is sent as nId and the second as tId.
     */
    private RequestParams buildParams(String str, String str2) {
        RequestParams params = new RequestParams();
        params.add("tId", str2);
        params.add("nId", str);

        return params;
    }


    private Context context;

    public RecordDetailRequest(Context context) {
        this.context = context;
    }


    /**
     * recordId therefore goes out as nId and noticeId as tId.
     */
    private HttpCommand buildCommand(String recordId, String noticeId) {
        HttpCommand httpCommand = new RecordNoticeCmd(context, buildParams(recordId, noticeId));
        httpCommand.setCallback(new BaseCallback<RecordDetailResult>() {
            @Override
            public void onSuccess(Response<RecordDetailResult> response) {
                if (mListener != null) {
                    // Receives null when the body or its data is missing.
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

    public void loadRecordDetail(String str, String str2) {
        buildCommand(str, str2).execute();
    }


}
