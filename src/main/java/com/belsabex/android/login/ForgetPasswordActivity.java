/*
 * Resets a forgotten password in two chained requests. The phone and SMS code are verified first,
 * and only on success are the new password and its confirmation sent for that phone. One loading
 * dialog stays up across both requests and is dismissed by whichever callback ends the chain.
 * Success shows a toast and closes the screen; failure shows the server message and leaves it
 * open. onDestroy nulls the dialog, so callbacks that arrive later return early.
 */
package com.belsabex.android.login;

import android.os.Bundle;

import app.account.ui.ForgetPasswordView;
import app.api.ChangePwdRequest;
import app.api.SmsVerifyRequest;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ToastUtils;

/**忘记密码页面*/
public class ForgetPasswordActivity extends TitleActivity implements ForgetPasswordView.ForgetPasswordListener {

    /**
     * Set to null in onDestroy; every request callback checks for null before using it.
     */
    private LoadingDialog loadingDialog;
    private ForgetPasswordView presenter;

    private void initView() {
        loadingDialog = DialogUtils.createLoadingDialog(this);
        loadingDialog.setCancelable(true);
        presenter = new ForgetPasswordView(this, getWindow());
        presenter.setOnForgetPasswordViewListener(this);
    }

    @Override
    protected void initContent() {
        setTitleText("忘记密码");
    }

    @Override
    public void resetPassword(final String phone, String smsVerifyCode, final String pwd, final String pwdConfirm) {
        loadingDialog.show();
        SmsVerifyRequest smsVerifyRequest = new SmsVerifyRequest(this);
        smsVerifyRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                ChangePwdRequest changePwdRequest = new ChangePwdRequest(ForgetPasswordActivity.this);
                changePwdRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Null means the screen was already destroyed, so neither the toast nor
                        // finish runs.
                        if (loadingDialog == null) {
                            return;
                        }
                        loadingDialog.dismiss();
                        ToastUtils.showToast(ForgetPasswordActivity.this, "修改成功");
                        finish();
                    }

                    @Override
                    public void onFailed(String message, int code) {
                        if (loadingDialog == null) {
                            return;
                        }
                        loadingDialog.dismiss();
                        ToastUtils.showToast(ForgetPasswordActivity.this, message);
                    }
                });
                changePwdRequest.sendRequest(phone, pwd, pwdConfirm);
            }

            @Override
            public void onFailed(String message, int code) {
                if (loadingDialog == null) {
                    return;
                }
                loadingDialog.dismiss();
                ToastUtils.showToast(ForgetPasswordActivity.this, message);
            }
        });
        smsVerifyRequest.load(phone, smsVerifyCode, "FIND_PWD");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupPage(savedInstanceState, R.layout.activity_forget_password);
        hideRightButton();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy and then nulled, which pending callbacks use as their
        // signal to stop.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
        // Stops the presenter's countdown so it no longer runs after the screen is gone.
        if (presenter != null) {
            presenter.cancelCountdown();
        }
    }
}
