/*
 * Drives the registration form in a supplied window: initViews builds the clickable service hint
 * and looks up widgets, then initListeners wires input callbacks and button clicks. Each input
 * callback stores its value and either disables register at once on an empty value or calls
 * updateRegisterButton. That check needs all seven text fields non-empty, a successful code
 * request and the agreement checked. Get-code sends a REGISTER code request and starts a countdown
 * on success. Register runs local checks and shows a phone warning dialog, and only that dialog's
 * confirm button hands the values to submitRegister.
 */
package app.account.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.login.utils.RegisterInputLayout;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.RegexUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.VerifyCodeTimer;

import app.api.MobileCodeRequest;
import app.session.UserPrefsStore;

public class RegisterView {
    private final Context context;
    private EditText recommendCodeInput;
    /**
     * Starts at 2; the click handlers only ever assign 1, 2 or 4, so the type check in
     * updateRegisterButton always passes.
     */
    private int accountType = 2;
    private String phone, name, password, confirmPassword, email, inviteCode, recommendCode;
    private Button getCodeButton, registerButton;
    /**
     * Counts non-empty phone changes since the field was last empty; the value 1 means the next
     * non-empty change is the first one.
     */
    private int phoneChangeCount = 1;
    private RadioButton radioType1, radioType2, radioType4;
    private RegisterInputLayout phoneInput, nameInput, passwordInput, confirmPasswordInput, emailInput, inviteCodeInput;
    private CheckBox agreementCheckBox;
    private TextView contactLink;
    private VerifyCodeTimer codeTimer;
    private RegisterViewListener listener;
    /**
     * Becomes true when a code request succeeds and is never reset in this class, so editing the
     * phone afterwards keeps it true.
     */
    private boolean codeVerified;

    public RegisterView(Context context, Window window) {
        this.context = context;
        // initViews must run first, since the listener setup dereferences every view field it
        // assigns.
        initViews(window);
        initListeners();
    }

    private void bindClickListeners() {
        // 类型选择
        radioType2.setOnClickListener(this::onType2Clicked);
        radioType1.setOnClickListener(this::onType1Clicked);
        radioType4.setOnClickListener(this::onType4Clicked);

        // 联系方式
        contactLink.setOnClickListener(this::onContactClicked);

        // 注册协议
        agreementCheckBox.setOnCheckedChangeListener(this::onAgreementChanged);

        // 获取验证码
        getCodeButton.setOnClickListener(this::onGetCodeClicked);

        // 注册
        registerButton.setOnClickListener(this::onRegisterClicked);
    }

    private void findSharedViews(Window window) {
        radioType2 = window.findViewById(R.id.rb_two);
        radioType1 = window.findViewById(R.id.rb_one);
        radioType4 = window.findViewById(R.id.rb_four);
        registerButton = window.findViewById(R.id.btn_register);
        contactLink = window.findViewById(R.id.tv_contact);
        agreementCheckBox = window.findViewById(R.id.cb_register_agreement);
    }

    private void bindInputListeners() {
        phoneInput.setOnRegisterInputListener(this::onPhoneChanged);
        nameInput.setOnRegisterInputListener(this::onNameChanged);
        // Uses a plain TextWatcher because recommendCodeInput is an EditText rather than a
        // RegisterInputLayout; empty text disables register directly, otherwise the full check
        // runs.
        recommendCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recommendCode = s.toString();
                if (TextUtils.isEmpty(recommendCode)) {
                    registerButton.setEnabled(false);
                } else {
                    updateRegisterButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        passwordInput.setOnRegisterInputListener(this::onPasswordChanged);
        confirmPasswordInput.setOnRegisterInputListener(this::onConfirmPasswordChanged);
        emailInput.setOnRegisterInputListener(this::onEmailChanged);
        inviteCodeInput.setOnRegisterInputListener(this::onInviteCodeChanged);
    }

    private void findInputViews(Window window) {
        phoneInput = window.findViewById(R.id.et_register_phone);
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the phone at 11 characters of number input; validity is still checked by
        // RegexUtils.isMobile when a code is requested.
        phoneInput.setMaxLength(11);
        nameInput = window.findViewById(R.id.et_register_name);
        passwordInput = window.findViewById(R.id.et_register_pwd);
        passwordInput.setInputType(
                InputType.TYPE_TEXT_VARIATION_PASSWORD
                        | InputType.TYPE_CLASS_TEXT);
        // The 20-character cap is the upper end of the 8-20 rule in onRegisterClicked, which
        // itself only checks the lower bound.
        passwordInput.setMaxLength(20);
        confirmPasswordInput = window.findViewById(R.id.et_register_repwd);
        confirmPasswordInput.setInputType(
                InputType.TYPE_TEXT_VARIATION_PASSWORD
                        | InputType.TYPE_CLASS_TEXT);
        confirmPasswordInput.setMaxLength(20);
        recommendCodeInput = window.findViewById(R.id.et_recommend_code);
        emailInput = window.findViewById(R.id.et_register_email);
        emailInput.setInputType(
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        | InputType.TYPE_CLASS_TEXT);
        inviteCodeInput = window.findViewById(R.id.et_register_invitation);
        inviteCodeInput.setInputType(
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        | InputType.TYPE_CLASS_TEXT);
        LinearLayout line = window.findViewById(R.id.line);
        String privacyEnabled = UserPrefsStore.getInstance(context).getIsPrivacy();
        // A null or empty privacy flag counts as false; only the exact value "1" hides the invite
        // input and its divider.
        if (TextUtils.isEmpty(privacyEnabled)
                ? false
                : "1".equals(UserPrefsStore.getInstance(context).getIsPrivacy())) {
            inviteCodeInput.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            // Prefilling inviteCode lets the non-empty invite check in updateRegisterButton pass
            // while the field is hidden; when the field is shown, inviteCode stays null until
            // typed.
            inviteCode = "KFCSHW";
        } else {
            inviteCodeInput.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    private void initListeners() {
        bindInputListeners();
        bindClickListeners();
    }

    private void initViews(Window window) {
        getCodeButton = window.findViewById(R.id.btn_getVerificationCode);

        TextView tvServiceStart = window.findViewById(R.id.tvServiceStart);
        String starhelp = "请联系工作人员获取推荐码  查看联系方式";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(starhelp);

        ClickableSpan clickableSpan = new ClickableSpan() {
            // Left empty so ClickableSpan's default link styling is not applied; the color comes
            // from the ForegroundColorSpan below.
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onServiceRequested();
                }
            }
        };
        // 设置部分文字点击事件
        builder.setSpan(clickableSpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same bounds 14 to 20 as the clickable span. They cover the six characters after the two
        // spaces, up to the end of the 20-character text, so only that trailing phrase is colored
        // and tappable. Editing the text means moving both bounds.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#1484FE"));
        builder.setSpan(foregroundColorSpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        tvServiceStart.setMovementMethod(LinkMovementMethod.getInstance());
        tvServiceStart.setText(builder);

        // Only widget lookup happens here; listeners are attached afterwards by initListeners.
        findInputViews(window);
        findSharedViews(window);
    }

    private void onType2Clicked(View view) {
        radioType2.setEnabled(false);
        radioType1.setEnabled(true);
        radioType4.setEnabled(true);
        TimeUtils.setBackgroundResource(radioType2,
                R.drawable.icon_radiobutton_press,
                context.getResources());
        TimeUtils.setBackgroundResource(radioType1,
                R.drawable.user_img_2x,
                context.getResources());
        TimeUtils.setBackgroundResource(radioType4,
                R.drawable.user_img_3x,
                context.getResources());
        accountType = 2;
        updateRegisterButton();
    }

    private void onType1Clicked(View view) {
        radioType2.setEnabled(true);
        radioType1.setEnabled(false);
        radioType4.setEnabled(true);
        TimeUtils.setBackgroundResource(radioType2,
                R.drawable.user_img_1x,
                context.getResources());
        TimeUtils.setBackgroundResource(radioType1,
                R.drawable.icon_radiobutton_press,
                context.getResources());
        TimeUtils.setBackgroundResource(radioType4,
                R.drawable.user_img_3x,
                context.getResources());
        accountType = 1;
        updateRegisterButton();
    }

    private void onType4Clicked(View view) {
        radioType2.setEnabled(true);
        radioType1.setEnabled(true);
        radioType4.setEnabled(false);
        TimeUtils.setBackgroundResource(radioType2,
                R.drawable.user_img_1x,
                context.getResources());
        TimeUtils.setBackgroundResource(radioType1,
                R.drawable.user_img_2x,
                context.getResources());
        TimeUtils.setBackgroundResource(radioType4,
                R.drawable.icon_radiobutton_press,
                context.getResources());
        accountType = 4;
        updateRegisterButton();
    }

    private void onContactClicked(View view) {
        if (listener != null) {
            listener.onContactRequested();
        }
    }

    private void onAgreementChanged(CompoundButton buttonView, boolean isChecked) {
        updateRegisterButton();
    }

    private void onGetCodeClicked(View view) {
        // Repeated quick taps are dropped before any validation or request.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!RegexUtils.isMobile(phone)) {
            ToastUtils.showToast(context, "请输入正确的手机号码");
            return;
        }
        // The request is sent for phone as typed; startCodeCountdown checks it again, trimmed,
        // before starting the timer.
        MobileCodeRequest mobileCodeRequest = new MobileCodeRequest(context);
        mobileCodeRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(context, msg);
                // On failure the countdown is stopped and finished at once through resetCodeTimer,
                // and codeVerified keeps its previous value.
                resetCodeTimer();
            }

            @Override
            public void onSuccess(Object response) {
                // Set before startCodeCountdown, so register can become enabled even if the
                // countdown's own phone check stops it.
                codeVerified = true;
                startCodeCountdown();
                updateRegisterButton();
                ToastUtils.showToast(context, "发送成功");
            }
        });
        mobileCodeRequest.send(phone, "REGISTER");
    }

    private void onRegisterClicked(View view) {
        // Passwords are compared after trimming, and the listener receives them trimmed. These
        // fields are non-null here because the button only enables when all of them are non-empty.
        if (!password.trim().equals(confirmPassword.trim())) {
            ToastUtils.showToast(context, "两次密码不一致");
            return;
        }
        // This length check and the pattern check show the same message; for example "abc12" stops
        // here at 5 characters.
        if (password.trim().length() < 8) {
            ToastUtils.showToast(context, "请输入8-20位数字及字母的组合");
            return;
        }
        if (!RegexUtils.isValidPassword(password.trim())) {
            ToastUtils.showToast(context, "请输入8-20位数字及字母的组合");
            return;
        }
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showToast(context, "邮箱格式有误");
            return;
        }
        if (!agreementCheckBox.isChecked()) {
            ToastUtils.showToast(context, "请先同意注册协议");
            return;
        }
        // Passing every check does not register yet; the dialog's confirm button is what calls the
        // listener.
        showPhoneWarningDialog();
    }

    private void onNameChanged(String value) {
        name = value;
        if (TextUtils.isEmpty(name)) {
            registerButton.setEnabled(false);
        } else {
            updateRegisterButton();
        }
    }

    private void onPasswordChanged(String value) {
        password = value;
        if (TextUtils.isEmpty(password)) {
            registerButton.setEnabled(false);
        } else {
            updateRegisterButton();
        }
    }

    private void onConfirmPasswordChanged(String value) {
        confirmPassword = value;
        if (TextUtils.isEmpty(confirmPassword)) {
            registerButton.setEnabled(false);
        } else {
            updateRegisterButton();
        }
    }

    private void onEmailChanged(String value) {
        email = value;
        if (TextUtils.isEmpty(email)) {
            registerButton.setEnabled(false);
        } else {
            updateRegisterButton();
        }
    }

    private void onInviteCodeChanged(String value) {
        inviteCode = value;
        if (TextUtils.isEmpty(inviteCode)) {
            registerButton.setEnabled(false);
        } else {
            updateRegisterButton();
        }
    }

    /**
     * Example: typing "1" into an empty field enables get-code and moves the count to 2. Typing
     * "13" next leaves get-code as it is, and clearing the field disables both buttons and resets
     * the count to 1. So get-code is enabled only on the first non-empty change after the field
     * was empty, and later edits do not undo a state set elsewhere.
     */
    private void onPhoneChanged(String value) {
        phone = value;
        if (TextUtils.isEmpty(phone)) {
            phoneChangeCount = 1;
            getCodeButton.setEnabled(false);
            registerButton.setEnabled(false);
        } else {
            if (phoneChangeCount == 1) {
                getCodeButton.setEnabled(true);
            }
            phoneChangeCount++;
            updateRegisterButton();
        }
    }

    /**
     * Cancel path of the warning dialog: closes it without submitting anything.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void onDialogConfirmed(Dialog dialog, View view) {
        dialog.dismiss();
        if (listener != null) {
            // Phone, name and passwords are trimmed; email and codes are passed as typed. With no
            // listener, the dialog closes and nothing is sent.
            listener.submitRegister(phone.trim(), name.trim(), password.trim(), confirmPassword.trim(), email, recommendCode,
                    accountType, inviteCode);
        }
    }

    /**
     * Runs only after a successful code request. It repeats the phone checks on the trimmed number
     * and lazily creates one VerifyCodeTimer bound to getCodeButton, reused on later requests
     * until cancelCodeTimer drops it.
     */
    private void startCodeCountdown() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(context, "手机号码不能为空");
            return;
        }
        if (!RegexUtils.isMobile(phone.trim())) {
            ToastUtils.showToast(context, "请输入正确的手机号码");
            return;
        }
        if (codeTimer == null) {
            int textColor = TimeUtils.getColor(context, R.color.time_text);
            int cursorColor = TimeUtils.getColor(context, R.color.time_cursor);
            codeTimer = new VerifyCodeTimer(getCodeButton, context.getString(R.string.mobile_code_time),
                    textColor, cursorColor);
        }
        codeTimer.start();
    }

    /**
     * 显示手机号提示
     */
    private void showPhoneWarningDialog() {
        View view = View.inflate(context, R.layout.dialog_confirm_cancel, null);
        Button cancelButton = (Button) view.findViewById(R.id.btnCancel);
        Button confirmButton = (Button) view.findViewById(R.id.btnOk);
        TextView messageText = (TextView) view.findViewById(R.id.tvContent);
        cancelButton.setText("取消");
        confirmButton.setText("我知道了");
        messageText.setText("手机号应是注册名字本人身份证办理，且没有携号转网过，如不是可能会导致之后签署电子合同失败");
        Dialog dialog = new Dialog(context, R.style.PopupDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        dialog.show();
        // Taps outside the dialog cannot dismiss it, so it closes through one of its two buttons.
        dialog.setCanceledOnTouchOutside(false);

        cancelButton.setOnClickListener(i -> dismissDialog(dialog, i));
        confirmButton.setOnClickListener(i -> onDialogConfirmed(dialog, i));
    }

    private void updateRegisterButton() {
        // All conditions must hold at once; for example, with every field filled and the box
        // checked, register stays disabled until a code request has succeeded.
        if (!TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(password)
                && !TextUtils.isEmpty(confirmPassword)
                && !TextUtils.isEmpty(email)
                && !TextUtils.isEmpty(recommendCode)
                && !TextUtils.isEmpty(inviteCode)
                && codeVerified
                && (accountType == 1 || accountType == 2 || accountType == 4)
                && agreementCheckBox.isChecked()) {
            registerButton.setEnabled(true);
        } else {
            registerButton.setEnabled(false);
        }
    }

    /**
     * Creates the timer if no request has started one yet. It then cancels it and calls onFinish
     * directly, so the timer's end-of-countdown handling runs immediately instead of after the
     * countdown.
     */
    private void resetCodeTimer() {
        if (codeTimer == null) {
            int textColor = TimeUtils.getColor(context, R.color.time_text);
            int cursorColor = TimeUtils.getColor(context, R.color.time_cursor);
            codeTimer = new VerifyCodeTimer(getCodeButton,
                    context.getString(R.string.mobile_code_time),
                    textColor,
                    cursorColor);
        }
        codeTimer.cancel();
        codeTimer.onFinish();
    }

    /**
     * Stops any running countdown and drops the timer, so the next successful code request builds
     * a fresh one; does nothing when no timer exists.
     */
    public void cancelCodeTimer() {
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }

    public void setOnRegisterViewListener(RegisterViewListener listener) {
        this.listener = listener;
    }

    /**
     * Contact and service requests are forwarded as they come; submitRegister is reached only
     * through the warning dialog's confirm button.
     */
    public interface RegisterViewListener {
        void submitRegister(String phone, String username, String password, String confirmPassword, String userEmail, String recommendCode, int accountType, String inviteCode);

        void onServiceRequested();

        void onContactRequested();
    }
}
