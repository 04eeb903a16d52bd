/*
 * Form for changing the account email with three inputs: email, a field stored as password, and a
 * code. Text watchers copy each input into a field and re-check whether submit may be enabled,
 * which also needs a successful code send. Sending a code validates the email, requests a code and
 * starts a countdown on the secondary button. Submitting checks the password length and pattern,
 * shows a loading dialog, and sends email, code, password, uid and company id, closing the screen
 * on success. One lazily created timer is shared by startCountdown, cancelCountdown and onDestroy.
 */
package com.belsabex.android.user.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.databinding.ActivityChangeEmailBinding;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.RegexUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.VerifyCodeTimer;

import app.api.RegisterByEmailRequest;
import app.api.UserEmailRequest;
import app.session.UserPrefsStore;

public class ChangeEmailActivity extends BindingBlueTitleActivity {

    /**
     * Null until first needed; cancelCountdown nulls it, so the next startCountdown builds a fresh
     * timer.
     */
    private VerifyCodeTimer countDownTimer;
    /**
     * Set only when a code send succeeds and never reset, so after that the submit button depends
     * only on the three fields.
     */
    private boolean codeSent;

    /**
     * Each of these fields is null until its input is first edited: email comes from emailInput,
     * password from codeInput, code from confirmInput.
     */
    private String email;
    private String password;
    private String code;

    private void updateSubmitButton() {
        // TextUtils.isEmpty treats null as empty, so a never-edited field keeps submit disabled.
        if (TextUtils.isEmpty(email)  || TextUtils.isEmpty(password)
                || TextUtils.isEmpty(code) || !codeSent) {
            binding.actionButton.setEnabled(false);
        } else {
            binding.actionButton.setEnabled(true);
        }
    }

    private LoadingDialog loadingDialog;
    private void cancelCountdown() {
        if (countDownTimer == null) {
            // With no timer yet, one is built only so cancel can run on it; the reference is
            // cleared afterwards either way.
            countDownTimer = new VerifyCodeTimer(binding.secondaryButton, getString(R.string.register_form_email_get_code),
                    TimeUtils.getColor(this, R.color.ui_button_blue_disabled),
                    TimeUtils.getColor(this, R.color.ui_button_blue_nrml));
        }

        countDownTimer.cancel();

        countDownTimer = null;
    }

    private void onSubmitClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        hideKeyboard();

        // Submit is only enabled once password is non-empty, so trim is not called on null here; a
        // short value and a pattern failure show the same message.
        if (password.trim().length() < 8) {
            ToastUtils.show(ChangeEmailActivity.this, "请输入8-20位数字及字母的组合");
            return;
        }
        if (!RegexUtils.isPasswordValid(password.trim())) {
            ToastUtils.show(ChangeEmailActivity.this, "请输入8-20位数字及字母的组合");
            return;
        }

        // Both callbacks dismiss the dialog, so it closes on success and on failure.
        loadingDialog.show();
        RegisterByEmailRequest request = new RegisterByEmailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
               ToastUtils.show(ChangeEmailActivity.this, "修改邮箱成功");
                finish();
            }

            @Override
            public void onFailed(String message, int code) {
                loadingDialog.dismiss();
                ToastUtils.show(ChangeEmailActivity.this, message);
            }
        });
        // Uid and company id come from the stored session, not from the form.
        request.load(email, code, password, UserPrefsStore.getInstance(this).getUid(), UserPrefsStore.getInstance(this).getCompanyId());
    }

    private void onSendCodeClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        hideKeyboard();
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.show(this, "邮箱格式有误");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(this, "邮箱不能为空");
            return;
        }

        UserEmailRequest userEmailRequest = new UserEmailRequest(this);
        userEmailRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The flag is set before updateSubmitButton so submit can enable within this same
                // callback.
                codeSent = true;
                startCountdown();
                updateSubmitButton();
                ToastUtils.show(ChangeEmailActivity.this, "发送成功");
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(ChangeEmailActivity.this, msg);
                // A failed send leaves no timer reference, so a later success builds a new one.
                cancelCountdown();
            }
        });

        userEmailRequest.send(email);
    }

    private void startCountdown() {
        // An existing timer is reused; a new one gets the disabled colour while counting and the
        // normal colour when finished.
        if (countDownTimer == null) {
            int workColor = TimeUtils.getColor(this, R.color.ui_button_blue_disabled);
            int finishColor = TimeUtils.getColor(this, R.color.ui_button_blue_nrml);
            countDownTimer = new VerifyCodeTimer(binding.secondaryButton,
                    getString(R.string.register_form_email_get_code), workColor, finishColor);
        }
        countDownTimer.start();
    }

    private void bindListeners() {
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    binding.clearIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.shap_register_clear_icon_blue));
                    // Getting a code is possible only while the email input holds text.
                    binding.secondaryButton.setEnabled(true);
                } else {
                    binding.clearIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.shap_register_clear_icon_gray));
                    binding.secondaryButton.setEnabled(false);
                }
                email = charSequence.toString();
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    binding.statusIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.pw_img_hoverx));
                } else {
                    binding.statusIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.shape_register_blue_point));
                }
                password = charSequence.toString();
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.confirmInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text typed in confirmInput, which initView masks as a password, becomes the
                // verification code sent on submit.
                code = charSequence.toString();
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.actionButton.setOnClickListener(this::onSubmitClick);

        binding.secondaryButton.setOnClickListener(this::onSendCodeClick);
    }

    private ActivityChangeEmailBinding binding;

    private void initView() {
        loadingDialog = DialogUtils.createLoadingDialog(this);
        // The loading dialog can be dismissed by the user while a request is still running.
        loadingDialog.setCancelable(true);

        binding.confirmInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = ActivityChangeEmailBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "更换邮箱");

        initView();

        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel and onFinish run back to back, so onFinish's effect takes place even though the
        // countdown stopped early.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }
}
