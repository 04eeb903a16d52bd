/*
 * Drives a forgot-password screen inside a given Window. As the user types, it copies each of the
 * four fields' text (phone, code, new password, confirm) into fields and enables the submit button
 * only when all four are filled and a code request has succeeded. Sending a code checks the phone,
 * calls MobileCodeRequest with the phone, and on success runs a VerifyCodeTimer countdown on the
 * send button; a failure resets that timer instead. Submitting checks the phone and passwords
 * locally, then hands the values to the ForgetPasswordListener, which performs the reset.
 */
package app.account.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.RegexUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.VerifyCodeTimer;

import app.api.MobileCodeRequest;
import app.session.UserPrefsStore;

/**
 * 忘记密码
 */
public class ForgetPasswordView {
    private final Context context;
    /**
     * Optional; while null, submitReset does its checks and shows its toasts but forwards nothing
     * and hides no keyboard.
     */
    private ForgetPasswordListener listener;
    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private Button submitButton;
    /**
     * These four mirror the fields' text, written by the watchers; each stays null until its field
     * first changes.
     */
    private String phoneText;
    private String codeText;
    private String newPasswordText;
    private String confirmText;
    /**
     * Set only to true, in sendCode's success callback, so one successful request satisfies this
     * submit condition for the rest of this view's life.
     */
    private boolean codeSent;
    private Button sendCodeButton;
    /**
     * Created lazily by startCountdown or resetCountdown and reused afterwards; cancelCountdown
     * drops it so a later call builds a new one.
     */
    private VerifyCodeTimer countdownTimer;
    /**
     * Counts phone text changes since the field was last empty, so the send button is re-enabled
     * only on the change that takes the field from empty to non-empty (count 1), not on every
     * keystroke.
     */
    private int phoneChangeCount = 1;
    private ImageView phoneClearIcon, codeClearIcon, newPasswordClearIcon, confirmPasswordClearIcon;

    public  ForgetPasswordView(Context context, Window window) {
        this.context = context;
        // Views must be bound before init, because init attaches watchers and click handlers to
        // those fields.
        bindViews(window);
        init();
    }

    private void init() {
        bindTextWatchers();
        bindClickListeners();
    }

    private void bindClickListeners() {
        submitButton.setOnClickListener(this::submitReset);
        sendCodeButton.setOnClickListener(this::sendCode);
    }

    private void bindTextWatchers() {
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refreshes the stored phone text before the empty check and the
                // submit-button update read it.
                phoneText = s.toString();
                if (!TextUtils.isEmpty(phoneText)) {
                    phoneClearIcon.setImageDrawable(TimeUtils.getDrawable(context.getResources(), R.mipmap.ic_edit_clear_selected));
                    // Example: typing "1" when the count is 1 enables the send button and raises
                    // the count to 2, so typing "3" next leaves the button's state alone.
                    if (phoneChangeCount == 1) {
                        sendCodeButton.setEnabled(true);
                    }
                    phoneChangeCount++;
                    updateSubmitButton();
                }
                else {
                    // Clearing the field resets the counter, so the next typed character enables
                    // the send button again.
                    phoneChangeCount = 1;
                    phoneClearIcon.setImageDrawable(TimeUtils.getDrawable(context.getResources(), R.mipmap.ic_edit_clear_disabled));
                    submitButton.setEnabled(false);
                    sendCodeButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty code disables submit directly; a non-empty one defers to
                // updateSubmitButton, which also checks the other fields and codeSent.
                codeText = s.toString();
                if (!TextUtils.isEmpty(codeText)) {
                    codeClearIcon.setImageDrawable(TimeUtils.getDrawable(context.getResources(), R.mipmap.ic_edit_password_look));
                    updateSubmitButton();

                } else {
                    codeClearIcon.setImageDrawable(TimeUtils.getDrawable(context.getResources(), R.mipmap.ic_edit_password_look_selected));
                    submitButton.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        newPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                newPasswordText = s.toString();
                if (!TextUtils.isEmpty(newPasswordText)) {
                    newPasswordClearIcon.setImageDrawable(TimeUtils.getDrawable(context.getResources(), R.mipmap.ic_no_password_look));
                            updateSubmitButton();
                }
                else {
                    newPasswordClearIcon.setImageDrawable(TimeUtils.getDrawable(context.getResources(), R.mipmap.ic_password_look));
                    submitButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                confirmText = s.toString();
                if (!TextUtils.isEmpty(confirmText)) {
                    confirmPasswordClearIcon.setImageDrawable(TimeUtils.getDrawable(context.getResources(), R.mipmap.ic_no_password_look));
                    updateSubmitButton();
                } else {
                    confirmPasswordClearIcon.setImageDrawable(TimeUtils.getDrawable(context.getResources(), R.mipmap.ic_password_look));
                    submitButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void bindViews(Window window) {
        TextView servicePhone = window.findViewById(R.id.login_service_phone);
        // The support-phone label is only written when a number is stored; otherwise the layout's
        // own text stays.
        if (!TextUtils.isEmpty(UserPrefsStore.getInstance(context).getServicePhone()))
            servicePhone.setText("联系客服: " + UserPrefsStore.getInstance(context).getServicePhone());
        bindEditTexts(window);
        bindButtons(window);
        bindIcons(window);
    }
    private void bindIcons(Window window) {
        phoneClearIcon = window.findViewById(R.id.forget_password_phone_clear_icon);
        codeClearIcon = window.findViewById(R.id.forget_password_code_clear_icon);
        newPasswordClearIcon = window.findViewById(R.id.forget_password_new_clear_icon);
        confirmPasswordClearIcon = window.findViewById(R.id.forget_password_confirm_clear_icon);

    }
    private void bindEditTexts(Window window) {
        phoneEdit = window.findViewById(R.id.forget_password_phone);
        codeEdit = window.findViewById(R.id.forget_password_code);
        newPasswordEdit = window.findViewById(R.id.forget_password_new);
        confirmPasswordEdit = window.findViewById(R.id.forget_password_confirm);
        // Masks the verification code as typed, like a password.
        codeEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

    }

    private void bindButtons(Window window) {
        submitButton = window.findViewById(R.id.forget_password_reset);
        sendCodeButton = window.findViewById(R.id.forget_password_send_code);
    }

    /**
     * Public so the owner can stop the countdown; nulling the timer means the next start builds a
     * fresh one.
     */
    public void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    private void sendCode(View v) {
        // Repeated taps within ClickUtils' fast-click window are dropped, so one tap sends one
        // request.
        if (ClickUtils.isFastClick()) return;
        // The phone checks run before the request is sent, so only a valid mobile number is sent.
        if (TextUtils.isEmpty(phoneText)) {
            ToastUtils.showToast(context, ("手机号码不能为空"));
            return;
        }
        if (!RegexUtils.isMobile(phoneText)) {
            ToastUtils.showToast(context, ("请输入正确的手机号码"));
            return;
        }
        MobileCodeRequest request = new MobileCodeRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String err, int code) {
                ToastUtils.showToast(context, err);
                // A failed request resets the countdown, as if it had run out.
                resetCountdown();
            }

            @Override
            public void onSuccess(Object data) {
                // The countdown starts and codeSent is set once the request succeeds.
                codeSent = true;
                startCountdown();
                updateSubmitButton();
                ToastUtils.showToast(context, "发送成功");

            }
        });
        // "FIND_PWD" is passed along with the phone number to MobileCodeRequest.
        request.send(phoneText, "FIND_PWD");
    }

    /**
     * Checks run in order and stop at the first failure with a toast; only if all pass are the
     * phone, code and trimmed passwords forwarded.
     */
    private void submitReset(View v) {
        if (listener != null) {
            listener.hideKeyboard();
        }
        if (!RegexUtils.isMobile(phoneText)) {
            ToastUtils.showToast(context, ("请输入正确的手机号码"));
        } else if (!newPasswordText.trim().equals(confirmText.trim())) {
            ToastUtils.showToast(context, ("两次密码不一致"));
        } else if (newPasswordText.trim().length() < 8) {
            ToastUtils.showToast(context, ("请输入8-20位数字及字母的组合"));
        } else if (!RegexUtils.isPassword(newPasswordText.trim())) {
            ToastUtils.showToast(context, ("请输入8-20位数字及字母的组合"));
        } else if (listener != null) {
            listener.resetPassword(phoneText, codeText, newPasswordText.trim(), confirmText.trim());
        }
    }

    /**
     * Called by every watcher on non-empty input and after a code is sent, so the button reflects
     * all four texts plus codeSent together.
     */
    private void updateSubmitButton() {
        if (!TextUtils.isEmpty(phoneText) && !TextUtils.isEmpty(codeText) &&  !TextUtils.isEmpty(newPasswordText) &&
                !TextUtils.isEmpty(confirmText) && codeSent) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    private void startCountdown() {
        // Reuses an existing timer, so a second successful send restarts the same countdown rather
        // than adding another.
        if (countdownTimer == null) {
            int enableColor = TimeUtils.getColor(context, R.color.basic_color);
            int disableColor = TimeUtils.getColor(context, R.color.gray_text_ccc);
            countdownTimer = new VerifyCodeTimer(
                    sendCodeButton, context.getString(R.string.send_code), enableColor, disableColor);
        }
        countdownTimer.start();
    }


    /**
     * Builds the timer the same way as startCountdown if none exists yet, so there is always a
     * timer to reset.
     */
    private void resetCountdown() {
        if (countdownTimer == null) {
            int checkedColor = TimeUtils.getColor(context, R.color.basic_color);
            int unCheckedColor = TimeUtils.getColor(context, R.color.gray_text_ccc);
            countdownTimer = new VerifyCodeTimer(
                    sendCodeButton, context.getString(R.string.send_code), checkedColor, unCheckedColor);
        }
        countdownTimer.cancel();
        // Cancels the running countdown, then calls onFinish directly, so the timer's
        // end-of-countdown handling runs now instead of when the time would run out.
        countdownTimer.onFinish();
    }

    public void setOnForgetPasswordViewListener(ForgetPasswordListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the owner: resetPassword receives validated inputs with trimmed passwords,
     * and hideKeyboard is called at the start of each submit.
     */
    public interface ForgetPasswordListener {
        void resetPassword(String phone, String code, String newValue,String confirmValue);

        void hideKeyboard();
    }
}
