/*
 * A compound input field that inflates its own layout into itself and shows a title, an EditText
 * and a toggle icon. The two-argument constructor inflates the layout and reads the title, hint
 * and show-clear attributes. onFinishInflate then finds the views, applies the attributes and
 * attaches the text watcher and the icon click handler. Each text change is trimmed and forwarded
 * to OnInputChangedListener. The icon, when show-clear is on, appears only while there is
 * non-blank text, and a click on it switches the field between hidden and visible password input.
 * The setters act on inputField, so they can only be used once onFinishInflate has bound the
 * views.
 */
package com.belsabex.android.login.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.utils.TimeUtils;

/**
 * RegisterInputLayout 是一个自定义的 UI 组件，用于处理用户输入字段并支持字符限制、长度限制和密码显示切换。
 * 它扩展了 LinearLayout，以显示一个带标题的 EditText 和一个密码显示切换图标。
 */
public class RegisterInputLayout extends LinearLayout {
    private String titleText;  // 显示在输入框上方的标题文本
    private String hintText;  // 输入框中的提示文本
    /**
     * Starts as false. The first click on the icon therefore makes the password visible.
     */
    private boolean passwordVisible;  // 密码的可见性状态
    /**
     * Read from the input_showClear attribute, which defaults to false. When it is false, the text
     * watcher never changes the icon's visibility.
     */
    private boolean showClearIcon;  // 是否根据输入内容显示或隐藏图标
    private EditText inputField;  // 用户输入字段
    private ImageView toggleIcon;  // 切换密码可见性的图标
    private OnInputChangedListener listener;  // 监听器，用于通知输入变化事件
    /**
     * Used only by setKeyListener. Input is limited to these characters only after that method is
     * called.
     */
    String allowedChars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ";  // 允许的输入字符集

    /**
     * 构造函数，初始化 RegisterInputLayout。
     * @param context 上下文
     */
    public RegisterInputLayout(Context context) {
        // This constructor neither inflates the layout nor reads attributes. The views and
        // attribute fields stay unset unless a layout is added and bound some other way.
        super(context);
    }

    /**
     * 构造函数，初始化 RegisterInputLayout 并从 XML 布局中填充视图。
     * @param context 上下文
     * @param attrs 自定义 XML 属性的属性集
     */
    public RegisterInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_register_input, this);
        // Must follow the inflate so that onFinishInflate, which runs after the XML children are
        // added, finds both the views and the attribute values.
        readAttributes(context, attrs);
    }

    /**
     * 通知输入变化事件到监听器。
     * @param input 输入的内容
     */
    private void notifyInput(String input) {
        if (listener != null) {
            listener.onInputChanged(input);
        }
    }

    /**
     * 从 XML 属性中读取自定义属性。
     * @param context 上下文
     * @param attrs 自定义属性的属性集
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RegisterInputLayout);
        titleText = typedArray.getString(R.styleable.RegisterInputLayout_input_title);
        hintText = typedArray.getString(R.styleable.RegisterInputLayout_input_hint);
        // A missing title or hint attribute gives null, which setText and setHint display as
        // empty.
        showClearIcon = typedArray.getBoolean(R.styleable.RegisterInputLayout_input_showClear, false);
        typedArray.recycle();
    }

    /**
     * 初始化视图并设置标题、提示和图标。
     */
    private void initViews() {
        TextView titleLabel = findViewById(R.id.title);
        inputField = findViewById(R.id.register_input);
        titleLabel.setVisibility(VISIBLE);
        titleLabel.setText(titleText);
        inputField.setHint(hintText);
        toggleIcon = findViewById(R.id.passwrod_toggle_icon);
        bindListeners();
    }

    /**
     * 处理密码可见性切换操作。
     * @param view 被点击的视图
     */
    private void onToggleVisibility(View view) {
        // Worked trace: starting from false, the first click takes the else branch and shows the
        // visible-password type and the visible icon, and then the flag becomes true. The second
        // click hides the text again.
        if (passwordVisible) {
            inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            toggleIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_invisiblex));
        } else {
            inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            toggleIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_visiblex));
        }
        // The selection is set after the input type change, so the cursor ends after the last
        // character.
        inputField.setSelection(inputField.getText().toString().length());  // 重新设置光标位置到末尾
        passwordVisible = !passwordVisible;
    }

    /**
     * 绑定输入字段的文本变化监听器和切换密码可见性的点击事件。
     */
    public void bindListeners() {
        // Each call adds another watcher. Calling this public method a second time, after
        // initViews has already called it, would forward every change twice.
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (showClearIcon) {
                    // Whitespace-only input counts as empty after trimming, so "   " hides the
                    // icon just as an empty field does.
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        if (toggleIcon.getVisibility() == VISIBLE) {
                            toggleIcon.setVisibility(GONE);
                        }
                    } else {
                        if (toggleIcon.getVisibility() == GONE) {
                            toggleIcon.setVisibility(VISIBLE);
                        }
                    }
                }
                // The listener always receives trimmed text. For example, typing " ab " reports
                // "ab", and blank input reports an empty string.
                notifyInput(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        toggleIcon.setOnClickListener(view -> onToggleVisibility(view));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views exist only after inflation finishes, so they are looked up here and not in the
        // constructor.
        initViews();  // 初始化视图
    }

    /**
     * 设置输入字段的输入类型。
     * @param inputType 输入类型
     */
    public void setInputType(int inputType) {
        // The field is switched to single-line before the new type is applied.
        inputField.setSingleLine();  // 确保输入字段为单行
        inputField.setInputType(inputType);
    }

    /**
     * 设置输入字段允许的字符集。
     */
    public void setKeyListener() {
        inputField.setKeyListener(DigitsKeyListener.getInstance(allowedChars));
    }

    /**
     * 设置一个监听器，用于监听输入变化事件。
     * @param listener 用于接收输入事件的监听器
     */
    public void setOnRegisterInputListener(OnInputChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置输入字段的最大长度限制。
     * @param length 允许的最大字符数
     */
    public void setMaxLength(int length) {
        // This sets a new filter array holding only the length filter, so it replaces any filters
        // set earlier. A length of 5, for example, rejects a sixth character.
        inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * OnInputChangedListener 接口用于通知输入变化事件。
     */
    public interface OnInputChangedListener {
        /**
         * 当输入内容变化时调用。
         * @param input 新的输入内容
         */
        void onInputChanged(String input);
    }
}
