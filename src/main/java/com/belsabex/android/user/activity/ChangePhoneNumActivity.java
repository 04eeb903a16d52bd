/*
 * Runs a screen for replacing the account's phone number, confirmed by an SMS code sent to the new
 * number. Three text watchers copy the inputs into string fields and call refreshButtonState. That
 * method enables the action button only when number, password and code are all non-empty and a
 * code has been sent. sendVerifyCode checks the typed number and requests a code for it. A
 * successful send starts a countdown on the submit button, and a failed one resets the button.
 * changePhone checks the password locally, then sends one request carrying number, password, code
 * and stored ids, and closes the screen on success.
 */
package com.belsabex.android.user.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.databinding.ActivityChangePhoneNumBinding;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.RegexUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.VerifyCodeTimer;

import app.api.MobileCodeRequest;
import app.api.RegisterBySmsRequest;
import app.session.UserPrefsStore;

public class ChangePhoneNumActivity extends BindingBlueTitleActivity {

    private ActivityChangePhoneNumBinding binding;
    private VerifyCodeTimer countDownTimer;
    /**
     * These strings mirror the inputs and stay null until first edited; password is filled from
     * codeInput and verifyCode from confirmInput.
     */
    private String verifyCode;
    private String phoneNumber;
    private String password;
    private LoadingDialog loadingDialog;
    // Set once a verification code has been sent successfully
    private boolean codeSent;

    private void initListener() {

        // Besides storing the number, this watcher enables submitButton only while the phone field
        // has text, and swaps the clear icon to match.
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(s.toString())) {
                    binding.clearIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_clear_input_text));
                    binding.submitButton.setEnabled(true);
                } else {
                    binding.clearIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.img_unable_clean));
                    binding.submitButton.setEnabled(false);
                }
                phoneNumber = s.toString();
                refreshButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // codeInput holds the password here: its text goes into password and toggles statusIcon.
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(s.toString())) {
                    binding.statusIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_eye_open));
                } else {
                    binding.statusIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_eye_close));
                }
                password = s.toString();
                refreshButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // confirmInput holds the SMS code; initView gives it a password input type.
        binding.confirmInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                verifyCode = s.toString();
                refreshButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.actionButton.setOnClickListener(this::changePhone);
        binding.submitButton.setOnClickListener(this::sendVerifyCode);
    }

    /**
     * Example: with number and password typed but the code field empty, the button stays disabled
     * even after codeSent becomes true.
     */
    private void refreshButtonState() {

        boolean enable = !TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(verifyCode) && codeSent;
        binding.actionButton.setEnabled(enable);
    }

    private void changePhone(View view) {

        if (ClickUtils.isFastClick()) {
            return;
        }
        hideKeyboard();
        // password is non-null here because refreshButtonState only enables the button while it is
        // non-empty. A 7-character entry after trimming stops here; 8 or more must still pass
        // RegexUtils.
        if (password.trim().length() < 8) {
            ToastUtils.showToast(this, "请输入8-20位数字及字母的组合");
            return;
        }
        if (!RegexUtils.isValidPassword(password.trim())) {
            ToastUtils.showToast(this, "请输入8-20位数字及字母的组合");
            return;
        }
        // Both callbacks dismiss loadingDialog; on success the screen is closed.
        RegisterBySmsRequest registerRequest = new RegisterBySmsRequest(this);
        registerRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {

                loadingDialog.dismiss();
                ToastUtils.showToast(ChangePhoneNumActivity.this, errorMsg);
            }

            @Override
            public void onSuccess(Object data) {

                loadingDialog.dismiss();
                ToastUtils.showToast(ChangePhoneNumActivity.this, "修改手机号成功");
                finish();
            }
        });
        // The password is sent as typed, without trimming, together with the typed number, the
        // code and the uid and company id from UserPrefsStore.
        registerRequest.load(password, phoneNumber, UserPrefsStore.getInstance(this).getUid(), verifyCode, UserPrefsStore.getInstance(this).getCompanyId());
    }

    private void sendVerifyCode(View view) {

        if (ClickUtils.isFastClick()) {
            return;
        }
        hideKeyboard();
        // Empty input is rejected before the regex is reached; the regex sees the trimmed number.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(this, "手机号码不能为空");
            return;
        }
        if (!RegexUtils.isValidPhone(phoneNumber.trim())) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }
        MobileCodeRequest mobileCodeRequest = new MobileCodeRequest(this);
        mobileCodeRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {

                ToastUtils.showToast(ChangePhoneNumActivity.this, errorMsg);
                resetCountDownTimer();
            }

            @Override
            public void onSuccess(Object data) {

                // codeSent stays true from here on, so later failed sends do not disable the
                // action button.
                codeSent = true;
                startCountDownTimer();
                refreshButtonState();
                ToastUtils.showToast(ChangePhoneNumActivity.this, "发送成功");
            }
        });

        // The code is sent to the number being typed, not to the stored one, with scene DEFAULT;
        // the untrimmed text is what is sent.
        mobileCodeRequest.send(phoneNumber, "DEFAULT");
    }

    /**
     * One timer is reused for the activity's life and built on first use, with blue for counting,
     * grey for finished, and the change_verify_code label.
     */
    private void startCountDownTimer() {

        if (countDownTimer == null) {
            int waitingColor = TimeUtils.getColor(this, R.color.text_blue);
            int finishColor = TimeUtils.getColor(this, R.color.text_grey);
            countDownTimer = new VerifyCodeTimer(binding.submitButton, getString(R.string.change_verify_code), waitingColor, finishColor);
        }
        countDownTimer.start();
    }

    // Stops the countdown and restores the send button
    private void resetCountDownTimer() {

        // Built here too, because a send can fail before any countdown has started.
        if (countDownTimer == null) {
            int waitingColor = TimeUtils.getColor(this, R.color.text_blue);
            int finishColor = TimeUtils.getColor(this, R.color.text_grey);
            countDownTimer = new VerifyCodeTimer(binding.submitButton, getString(R.string.change_verify_code), waitingColor, finishColor);
        }
        countDownTimer.cancel();
        // onFinish() is invoked directly so the button shows its finished state at once.
        countDownTimer.onFinish();
    }

    private void initView() {

        loadingDialog = DialogUtils.createLoadingDialog(this);
        loadingDialog.setCancelable(true);
        // Masks the SMS code field the same way as a password.
        binding.confirmInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // binding must exist before initView and initListener touch its views; initView creates
        // loadingDialog, which the request callbacks dismiss.
        binding = ActivityChangePhoneNumBinding.inflate(getLayoutInflater());
        setupContent(savedInstanceState, binding.getRoot(), "更换手机号");
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Cancelled so that no further ticks update submitButton after the screen is gone, and
        // nulled so the timer is not reused.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
