/*
 * Runs a change-password screen that checks an SMS code and then changes the password on the
 * server. Four text watchers copy each input into a string field and call refreshButtonState. That
 * method enables the action button once the three password strings are non-empty and a code has
 * been sent. sendVerifyCode sends a code to the stored phone number and starts a countdown on the
 * submit button. changePassword first checks the input on the device, then chains three requests:
 * verify the code, change the password, then call remoteExit, whose success opens LoginActivity.
 * The countdown timer is created lazily, and onDestroy cancels it.
 */
package com.belsabex.android.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.databinding.ActivityChangePasswordBinding;
import com.belsabex.android.login.LoginActivity;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.RegexUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.VerifyCodeTimer;

import app.api.ChangePasswordRequest;
import app.api.MobileCodeRequest;
import app.api.SmsVerifyRequest;
import app.request2.AppUserRequest;
import app.session.UserPrefsStore;

public class ChangePasswordActivity extends BindingBlueTitleActivity {

    private ActivityChangePasswordBinding binding;
    /**
     * Built lazily by startCountDownTimer or resetCountDownTimer and bound to submitButton;
     * onDestroy cancels it and clears it.
     */
    private VerifyCodeTimer countDownTimer;
    private LoadingDialog loadingDialog;

    /**
     * Each string mirrors one input as it is typed and stays null until that input first changes;
     * the watchers in initListener decide which input feeds which field.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;
    private String verifyCode;
    // Set once a verification code has been sent successfully
    private boolean codeSent;

    private void initListener() {
        // newPasswordInput feeds oldPassword and switches showConfirmIcon between the open and
        // closed eye, depending on whether the text is empty.
        binding.newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(s.toString())) {
                    binding.showConfirmIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_eye_open));
                } else {
                    binding.showConfirmIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_eye_close));
                }
                oldPassword = s.toString();
                refreshButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // confirmPasswordInput feeds newPassword and drives showCodeIcon.
        binding.confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(s.toString())) {
                    binding.showCodeIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_eye_open));
                } else {
                    binding.showCodeIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_eye_close));
                }
                newPassword = s.toString();
                refreshButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // oldPasswordInput feeds confirmPassword and drives showOldIcon.
        binding.oldPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(s.toString())) {
                    binding.showOldIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_eye_open));
                } else {
                    binding.showOldIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_eye_close));
                }
                confirmPassword = s.toString();
                refreshButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Stores the code for the SMS check; refreshButtonState is re-run so the button state
        // follows every edit.
        binding.codeInput.addTextChangedListener(new TextWatcher() {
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

        // actionButton runs the whole change flow; submitButton only asks for an SMS code.
        binding.actionButton.setOnClickListener(this::changePassword);
        binding.submitButton.setOnClickListener(this::sendVerifyCode);
    }

    /**
     * Example: with all three password strings typed but no code sent yet, codeSent is false and
     * the button stays disabled; a successful send sets it and enables the button without further
     * typing.
     */
    private void refreshButtonState() {

        boolean enable = !TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword) && codeSent;
        binding.actionButton.setEnabled(enable);
    }

    private void changePassword(View view) {

        // Taps that ClickUtils counts as too fast return here, before any dialog or request
        // starts.
        if (ClickUtils.isFastClick()) {
            return;
        }
        hideKeyboard();
        // trim() needs these strings to be non-null, which refreshButtonState requires before it
        // enables this button. They are compared after trimming, so "abc12345 " and "abc12345"
        // count as equal.
        if (!confirmPassword.trim().equals(newPassword.trim())) {
            ToastUtils.showToast(this, "两次密码不一致");
            return;
        }
        // Length is checked before the regex: "abc1234" (7 characters) fails here and RegexUtils
        // is never called for it; both checks show the same message.
        if (newPassword.trim().length() < 8) {
            ToastUtils.showToast(this, "请输入8-20位数字及字母的组合");
            return;
        }
        if (!RegexUtils.isValidPassword(newPassword.trim())) {
            ToastUtils.showToast(this, "请输入8-20位数字及字母的组合");
            return;
        }
        // The dialog stays up across the first two requests, and each of their failure branches
        // dismisses it.
        loadingDialog.show();

        // Verify the SMS code first, then change the password, then refresh the user
        SmsVerifyRequest smsVerifyRequest = new SmsVerifyRequest(this);
        smsVerifyRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {

                loadingDialog.dismiss();
                ToastUtils.showToast(ChangePasswordActivity.this, errorMsg);
            }

            // The change request is built only inside this callback, so it cannot start before the
            // code has been verified.
            @Override
            public void onSuccess(Object data) {

                ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(ChangePasswordActivity.this);
                changePasswordRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                    @Override
                    public void onFailed(String errorMsg, int errorCode) {

                        loadingDialog.dismiss();
                        ToastUtils.showToast(ChangePasswordActivity.this, errorMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {

                        // Dismissed here, before the user request starts.
                        loadingDialog.dismiss();
                        AppUserRequest appUserRequest = new AppUserRequest(ChangePasswordActivity.this);
                        appUserRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                            @Override
                            public void onFailed(String errorMsg, int errorCode) {

                                loadingDialog.dismiss();
                                ToastUtils.showToast(ChangePasswordActivity.this, errorMsg);
                            }

                            @Override
                            public void onSuccess(Object data) {

                                // On success backLogin() runs, the stored message count is reset
                                // to 0, and LoginActivity opens with key_tab_no set to true.
                                ToastUtils.showToast(ChangePasswordActivity.this, "修改密码成功");
                                backLogin();
                                UserPrefsStore.getInstance(ChangePasswordActivity.this).setMessageCount(0);
                                Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                                intent.putExtra("key_tab_no", true);
                                startActivity(intent);
                            }
                        });
                        // finish() is called as soon as remoteExit() has been issued, so the login
                        // screen is opened from the callback of an activity that is already
                        // finishing.
                        appUserRequest.remoteExit();
                        finish();
                    }
                });
                // Sends uid and company id from UserPrefsStore; the second and third password
                // values are sent trimmed, while oldPassword is sent as typed.
                changePasswordRequest.load(UserPrefsStore.getInstance(ChangePasswordActivity.this).getUid(), oldPassword,
                        newPassword.trim(), confirmPassword.trim(), UserPrefsStore.getInstance(ChangePasswordActivity.this).getCompanyId());
            }
        });

        // The code is checked against the stored phone number with scene CHANGE_PWD, the same
        // scene used when it was sent.
        smsVerifyRequest.load(UserPrefsStore.getInstance(this).getPhoneNum(), verifyCode, "CHANGE_PWD");
    }

    /**
     * The code goes to the phone number saved in UserPrefsStore, so nothing needs to be typed on
     * this screen before sending.
     */
    private void sendVerifyCode(View view) {

        if (ClickUtils.isFastClick()) {
            return;
        }
        hideKeyboard();
        MobileCodeRequest mobileCodeRequest = new MobileCodeRequest(this);
        mobileCodeRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {

                ToastUtils.showToast(ChangePasswordActivity.this, errorMsg);
                // A failed send resets the button at once instead of leaving a countdown running.
                resetCountDownTimer();
            }

            @Override
            public void onSuccess(Object data) {

                // codeSent is never cleared, so after one successful send a later failed send does
                // not disable the action button.
                codeSent = true;
                startCountDownTimer();
                refreshButtonState();
                ToastUtils.showToast(ChangePasswordActivity.this, "发送成功");
            }
        });

        mobileCodeRequest.send(UserPrefsStore.getInstance(this).getPhoneNum(), "CHANGE_PWD");
    }

    /**
     * One timer is reused for the activity's life; the first call builds it with blue for the
     * counting state, grey for the finished state, and the change_verify_code label.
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

        // Built here as well, because a send can fail before any countdown has started.
        if (countDownTimer == null) {
            int waitingColor = TimeUtils.getColor(this, R.color.text_blue);
            int finishColor = TimeUtils.getColor(this, R.color.text_grey);
            countDownTimer = new VerifyCodeTimer(binding.submitButton, getString(R.string.change_verify_code), waitingColor, finishColor);
        }
        countDownTimer.cancel();
        // onFinish() is invoked directly so the button takes its finished state at once.
        countDownTimer.onFinish();
    }

    private void initView() {

        loadingDialog = DialogUtils.createLoadingDialog(this);
        // Cancelable, so the user can close the dialog with back while requests are still running.
        loadingDialog.setCancelable(true);
        // The password input type masks the verification code the same way as the password fields.
        binding.codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // binding must exist before initView and initListener touch its views, and initView must
        // create loadingDialog before changePassword can show it.
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setupContent(savedInstanceState, binding.getRoot(), "修改密码");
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
