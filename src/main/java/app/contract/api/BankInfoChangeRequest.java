/*
 * Turns a ChangeBankInfoData into request parameters and wraps them in a ChangeBankInfoCmd, then
 * executes it. The command's callback forwards to the listener inherited from BaseHttpRequest.
 * Each request call builds a fresh command, so no command state carries over between calls.
 */
package app.contract.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.belsabex.android.data.contract.ChangeBankInfoData;

import app.api.cmd.ChangeBankInfoCmd;
import retrofit2.Response;

/**
 * Sends the changed bank account of a company (contract/changeBankInfo); the listener gets the raw
 * Response on success.
 */
public class BankInfoChangeRequest extends BaseHttpRequest<Object> {
    /**
     * Kept from construction and handed to every command this request builds.
     */
    private Context context;

    public BankInfoChangeRequest(Context context) {
        this.context = context;
    }

    /**
     * Copies seven fields of bankInfo, from company_id to cnaps_code, under snake_case keys, then
     * adds the fixed internal_use_token_texdf entry.
     */
    private RequestParams buildParams(ChangeBankInfoData bankInfo) {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams("company_id", bankInfo.getCompanyId());
        requestParams.putParams("bank_account", bankInfo.getBankAccount());
        requestParams.putParams("bank_branch", bankInfo.getBankBranch());
        requestParams.putParams("sub_branch", bankInfo.getSubBranch());
        requestParams.putParams("bank_province", bankInfo.getBankProvince());
        requestParams.putParams("bank_city", bankInfo.getBankCity());
        requestParams.putParams("cnaps_code", bankInfo.getCnapsCode());
        requestParams.putParams("internal_use_token_texdf", "internal_use_token_texdf");
        return requestParams;
    }

    private HttpCommand buildCommand(ChangeBankInfoData bankInfo) {
        HttpCommand command = new ChangeBankInfoCmd(context, buildParams(bankInfo));
        // Both callbacks read mListener when the result arrives, so a listener set after request
        // but before the reply still receives it; with none set, the result is dropped.
        command.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    mListener.onSuccess(response);
                }
            }
        });
        return command;
    }

    /**
     * Can be called repeatedly; each call executes its own newly built command.
     */
    public void request(ChangeBankInfoData bankInfo) {
        buildCommand(bankInfo).execute();
    }
}
