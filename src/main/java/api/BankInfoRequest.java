/*
 * Sends a bank-branch keyword search and hands the listener either the error or the converted
 * result. Each call to request builds new params, a new BankInfoCmd and a new callback, so one
 * BankInfoRequest can run several searches. Results reach the listener only if mListener, which
 * comes from BaseHttpRequest, is set when the response arrives.
 */
package api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.contract.BankInfoResult;
import com.belsabex.android.data.BankInfoData;

import app.api.cmd.BankInfoCmd;

import retrofit2.Response;

/**
 * Searches the bank branches matching a keyword (contract/getBankInfo) and gives the listener the
 * converted BankInfoData.
 */
public class BankInfoRequest extends BaseHttpRequest<BankInfoData> {
    private Context context;

    public BankInfoRequest(Context context) {
        this.context = context;
    }

    /**
     * Along with the keyword, the same fixed string is sent as both the name and the value of a
     * second parameter.
     */
    private RequestParams buildParams(String keyword) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("keyword", keyword);
        requestParams.add("internal_use_token_texdf", "internal_use_token_texdf");
        return requestParams;
    }

    private HttpCommand buildCommand(String keyword) {
        HttpCommand command = new BankInfoCmd(context, buildParams(keyword));
        command.setCallback(new BaseCallback<BankInfoResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // With no listener set, failures and results are dropped without notice.
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<BankInfoResult> response) {
                if (mListener != null) {
                    // When the response body or its data is null, BankInfoConverter.toData returns
                    // null, so the listener can get onSuccess(null).
                    mListener.onSuccess(new BankInfoConverter(response.body()).toData());
                }
            }
        });
        return command;
    }

    /**
     * Each call runs a command built from scratch, so nothing carries over from an earlier search.
     */
    public void request(String keyword) {
        buildCommand(keyword).execute();
    }
}
