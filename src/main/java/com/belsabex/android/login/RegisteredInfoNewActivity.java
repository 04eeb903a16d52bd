/*
 * Registers a new user through the form in RegisterView, then logs in with the same phone and
 * password and opens EnterpriseCertificationActivity. RegisterView collects the input and calls
 * submitRegister; a successful AddUserPostRequest starts LoginRequest, and a successful login
 * stores the contract token, passes type, uid and companyid on, and finishes this screen. Two
 * other callbacks open web pages in BaseWebViewActivity, and onDestroy stops the view's code
 * countdown.
 */
package com.belsabex.android.login;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseApplication;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.data.user.AddUserPostData;
import com.belsabex.android.data.user.LoginPostData;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.PasswordUtils;
import com.belsabex.android.utils.ToastUtils;

import app.account.ui.RegisterView;

import app.api.LoginRequest;

import app.request3.AddUserPostRequest;

public class RegisteredInfoNewActivity extends TitleActivity implements RegisterView.RegisterViewListener {
    private RegisterView registerPresenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void initContent() {
        setTitleRes(R.string.common_register);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupPage(savedInstanceState, R.layout.activity_registered_info_new);
        initView();
    }

    private void initView() {
        loadingDialog = DialogUtils.createLoadingDialog(this);
        loadingDialog.setCancelable(true);
        registerPresenter = new RegisterView(this, getWindow());
        registerPresenter.setOnRegisterViewListener(this);
    }

    /**
     * type is sent as a string to registration and reused for login and for the next screen.
     * Requests are chained, so login starts only inside the registration success callback.
     */
    @Override
    public void submitRegister(String telPhone, String inviteCode, String password,
                               String countdownCode, String msgCode, String employeesCount, final int type, String identity) {

        loadingDialog.show();
        AddUserPostRequest request = new AddUserPostRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<AddUserPostData>() {
            @Override
            public void onSuccess(AddUserPostData data) {
                // The loading dialog covers only registration; the login request that follows runs
                // without it.
                loadingDialog.dismiss();
                // The analytics registration event is sent only in release builds.
                if(BaseApplication.isRelease) {
                    MANServiceProvider.getService().getMANAnalytics().userRegister(data.getUser_id());
                }
                LoginRequest loginRequest = new LoginRequest(RegisteredInfoNewActivity.this);
                loginRequest.setListener(new BaseHttpRequest.IRequestListener<LoginPostData>() {
                    @Override
                    public void onSuccess(LoginPostData loginPostData) {
                        // The token is saved before the next activity starts, so requests made
                        // there can use it.
                        HttpConfig.getInstance(RegisteredInfoNewActivity.this).setContractToken(loginPostData.getToken());
                        Intent intent = new Intent(RegisteredInfoNewActivity.this, EnterpriseCertificationActivity.class);
                        // The next screen receives the original type as a string, even when login
                        // mapped it to another value.
                        intent.putExtra("type", "" + type);
                        intent.putExtra("uid", loginPostData.getUser_id());
                        intent.putExtra("companyid", loginPostData.getCompany_id());
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailed(String err, int errorcode) {
                        ToastUtils.showToast(RegisteredInfoNewActivity.this, err);
                    }
                });
                // Type 4 logs in as type 2, and every other type is sent unchanged. The password
                // is sent in the form returned by PasswordUtils.encrypt.
                loginRequest.sendRequest(telPhone, (type == 4 ? 2 : type) + "", PasswordUtils.encrypt(password, "PASSWORD_KEY_PLACEHOLDER"), "");
            }

            @Override
            public void onFailed(String err, int errorcode) {
                // Registration failed: the dialog is closed and the server message is shown, and
                // no login is tried.
                loadingDialog.dismiss();
                ToastUtils.showToast(RegisteredInfoNewActivity.this, err);
            }
        });
        request.register(telPhone, employeesCount, password, countdownCode, inviteCode, type + "", msgCode, identity);
    }

    @Override
    public void onContactRequested() {
        // Opens the page given by the title and url extras in BaseWebViewActivity.
        Intent intent = new Intent(RegisteredInfoNewActivity.this, BaseWebViewActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", "https://www.company.example/agreement/userNoticeWap.html");
        startActivity(intent);
    }

    @Override
    public void onServiceRequested() {
        Intent intent = new Intent(RegisteredInfoNewActivity.this, BaseWebViewActivity.class);
        intent.putExtra("title", "联系方式");
        intent.putExtra("url", "https://www.company.example/contacts.html");
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initView ran; cancelling stops the countdown
        // after the screen is gone.
        if (registerPresenter != null) {
            registerPresenter.cancelCodeTimer();
        }
    }
}
