package com.belsabex.android.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.contract.SignedRoleResultActivity;
import com.belsabex.android.data.FaceLoginData;
import com.belsabex.android.data.user.LoginPostData;
import com.belsabex.android.databinding.DialogLoginArgenmentViewBinding;
import com.belsabex.android.databinding.ViewLoginBinding;
import com.belsabex.android.user.face.FaceTrackerActivity;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.PasswordUtils;
import com.belsabex.android.utils.RegexUtils;
import com.belsabex.android.utils.ToastUtils;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.retrofit_http_library.models.user.LoginPostResult;

import app.api.LoginPostConverter;
import app.api.LoginRequest;
import app.request2.FaceLoginRequest;
import app.session.UserPrefsStore;
import app.util2.AgreementUrls;

/**
 * Logs in with phone and password, or by face once face login is on. Opened by the screens that need a login, and
 * with "key_tab_no" after a log-out or an expired token: then a successful login goes on to MainActivity, otherwise
 * back to the screen it came from. A company still under review shows its registration status, a rejected one the
 * audit failure, an approved one whose agreement is not signed its contract's signing status. Leads to registration
 * and to the forgotten-password reset.
 */
public class LoginActivity extends BaseActivity {

    private ViewLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String mobile = UserPrefsStore.getInstance(this).getUserMobile();
        if (!TextUtils.isEmpty(mobile)) {
            binding.phoneInput.setText(mobile);
        }
        binding.loginButton.setOnClickListener(this::onLoginClick);
        binding.agreementText.setOnClickListener(v -> openAgreement());
        binding.registerText.setOnClickListener(v -> startActivity(new Intent(this, RegisteredInfoNewActivity.class)));
        binding.forgetPasswordText.setOnClickListener(v -> startActivity(new Intent(this, ForgetPasswordActivity.class)));
        if (UserPrefsStore.getInstance(this).isFaceLogin()) {
            binding.faceLoginButton.setVisibility(View.VISIBLE);
            binding.faceLoginButton.setOnClickListener(this::onFaceLoginClick);
        }
    }

    /** Captures the face (FaceTrackerActivity in its login mode answers with "face_pic"), then logs in with it. */
    private void onFaceLoginClick(View view) {
        String phone = binding.phoneInput.getText().toString().trim();
        if (!RegexUtils.isMobile(phone)) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }
        startActivityForResult(new Intent(this, FaceTrackerActivity.class).putExtra("face_login", true), 1212);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1212 || resultCode != RESULT_OK || data == null) {
            return;
        }
        String phone = binding.phoneInput.getText().toString().trim();
        FaceLoginRequest request = new FaceLoginRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<FaceLoginData>() {
            @Override
            public void onSuccess(FaceLoginData face) {
                LoginPostResult result = new LoginPostResult();
                result.setData(face == null ? null : face.getData());
                onLoggedIn(phone, result.getData() == null ? null : new LoginPostConverter(result).convert());
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(LoginActivity.this, msg);
            }
        });
        request.faceLogin(data.getStringExtra("face_pic"), phone);
    }

    private void openAgreement() {
        Intent intent = new Intent(this, BaseWebViewActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", AgreementUrls.getAgreementUrl(this));
        startActivity(intent);
    }

    private void onLoginClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        String phone = binding.phoneInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString().trim();
        if (!RegexUtils.isMobile(phone)) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, "密码不能为空");
        } else if (!binding.agreementCheck.isChecked()) {
            showAgreementDialog(phone, password);
        } else {
            login(phone, password);
        }
    }

    /** Asks to accept the agreement; accepting ticks the box and logs in. */
    private void showAgreementDialog(String phone, String password) {
        Dialog dialog = new Dialog(this, R.style.dialog);
        DialogLoginArgenmentViewBinding dialogBinding = DialogLoginArgenmentViewBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.contentText.setOnClickListener(v -> openAgreement());
        dialogBinding.disagreeButton.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.agreeButton.setOnClickListener(v -> {
            dialog.dismiss();
            binding.agreementCheck.setChecked(true);
            login(phone, password);
        });
        dialog.show();
    }

    private void login(String phone, String password) {
        LoginRequest request = new LoginRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<LoginPostData>() {
            @Override
            public void onSuccess(LoginPostData data) {
                onLoggedIn(phone, data);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(LoginActivity.this, msg);
            }
        });
        // LoginRequest.sendRequest drops its second argument: the hashed password goes third, as its other
        // callers pass it.
        request.sendRequest(phone, "", PasswordUtils.encrypt(password, "PASSWORD_KEY_PLACEHOLDER"),
                UserPrefsStore.getInstance(this).getDeviceId());
    }

    /** Stores the session where the app reads it, then goes where the company's audit state leads. */
    private void onLoggedIn(String phone, LoginPostData data) {
        if (data == null) {
            ToastUtils.showToast(this, "登录失败");
            return;
        }
        UserPrefsStore store = UserPrefsStore.getInstance(this);
        store.setUserName(data.getReal_name());
        store.setUserMobile(phone);
        store.setUid(data.getUser_id());
        store.setRole(data.getRole_type());
        store.setRoleId(data.getRole_id());
        store.setCompanyId(data.getCompany_id());
        store.setCompanyName(data.getCompany_name());
        store.setBuyerGrade(data.getBuyer_grade());
        store.setLogin(true);
        HttpConfig.getInstance(this).setAccessToken(data.getToken());
        HttpConfig.getInstance(this).setContractToken(data.getToken());
        if ("1".equals(data.getUser_status())) {
            // the company is under review
            startActivity(new Intent(this, RegisteredActivity.class).putExtra("companyid", data.getCompany_id()));
        } else if ("3".equals(data.getUser_status())) {
            // the company was rejected
            startActivity(new Intent(this, AuditFailureActivity.class).putExtra("type1", data.getRole_type())
                    .putExtra("uid", data.getUser_id()).putExtra("companyid", data.getCompany_id())
                    .putExtra("is_show_change", "1".equals(data.getShow_change())));
        } else if ("2".equals(data.getUser_status()) && "1".equals(data.getContract_status())) {
            // the company passed audit but has not signed its agreement: on to its role's signing
            startActivity(new Intent(this, SignedRoleResultActivity.class).putExtra("from_home", data.getCompany_id()));
        } else if (getIntent().getBooleanExtra("key_tab_no", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }
}
