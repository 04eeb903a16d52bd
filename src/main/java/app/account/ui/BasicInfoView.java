/*
 * Drives the company basic-info form inside a supplied window. findViews looks up the widgets and
 * prefills them from stored preferences. initListeners then installs click handlers and text
 * watchers that keep the name and registeredCapital fields in step with the inputs. Each edit
 * recomputes whether the next button is enabled, which needs both name and registered capital but
 * not scale. Avatar taps, scale taps and next taps all go to one BasicInfoListener, and loadAvatar
 * and setScale push results back into the view.
 */
package app.account.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.utils.ImageLoaderHolder;
import com.nostra13.universalimageloader.core.assist.FailReason;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import app.session.CompanyPreferences;
import app.session.UserPrefsStore;

/**
 * Company basic-info step. It prefills name, registered capital, scale and logo from stored preferences, and
 * enables next only when name and registered capital are non-empty.
 */
public class BasicInfoView {
    /**
     * Mirrors of the inputs, read on next and by the getters. registeredCapital and scale stay
     * null until prefilled, typed or set, while name is always assigned during findViews.
     */
    private String name, registeredCapital, scale;
    private EditText nameInput, registeredCapitalInput;
    private ImageView avatarImage;
    private Button nextButton;
    private LinearLayout avatarLayout;
    private TextView scaleText;
    private BasicInfoListener listener;
    private final Context context;
    /**
     * Read once from UserPrefsStore at construction; when non-empty it wins over the stored
     * company name when prefilling the name input.
     */
    private String savedName;

    public BasicInfoView(Context context, Window window) {
        this.context = context;
        if (!TextUtils.isEmpty(UserPrefsStore.getInstance(context).getTessInfo())) {
            savedName = UserPrefsStore.getInstance(context).getTessInfo();
        }
        // findViews has to run before initListeners, because initListeners dereferences the view
        // fields that findViews assigns.
        findViews(window);
        initListeners();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a field that was never set keeps the button
     * disabled.
     */
    private void updateNextButton() {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(registeredCapital)) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    private void initNextButton() {
        updateNextButton();
        // Whatever the fields hold at tap time is sent, with scale possibly null, and the upload
        // flag is always true; with no listener set the tap does nothing.
        nextButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onNextSubmitted(name, registeredCapital, scale, true);
            }
        });
    }

    private void initListeners() {
        // The listener receives the ImageView itself; loadAvatar is the method here that loads an
        // image into it with a default-avatar fallback.
        avatarLayout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onAvatarSelect(avatarImage);
            }
        });
        scaleText.setOnClickListener(view -> {
            if (listener != null) {
                listener.onShowPopupwindowCompanyScale(view);
            }
        });
        // Watchers are added after findViews, so its prefilling setText calls never reach them.
        // That is why findViews assigns name and registeredCapital itself, and why initNextButton sets the
        // first button state.
        addTextWatchers();
        initNextButton();
    }

    private void addTextWatchers() {
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                name = s.toString();
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        registeredCapitalInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                registeredCapital = s.toString();
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts the cursor at the end after each change; setSelection does not edit the
                // text, so this does not fire the watcher again.
                registeredCapitalInput.setSelection(registeredCapitalInput.getText().toString().length());
            }
        });
    }

    private void findViews(Window window) {
        avatarLayout = window.findViewById(R.id.ll_avatar);
        avatarImage = window.findViewById(R.id.iv_avatar);
        nameInput = window.findViewById(R.id.et_company_name);
        scaleText = window.findViewById(R.id.tv_company_scale);
        registeredCapitalInput = window.findViewById(R.id.et_registered_captial);
        nextButton = window.findViewById(R.id.btn_next);
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getRegisteredCapital())) {
            registeredCapitalInput.setText(CompanyPreferences.getInstance(context).getRegisteredCapital());
            registeredCapital = CompanyPreferences.getInstance(context).getRegisteredCapital();
        }
        // The prefilled name resolves in order savedName, then stored company name, then "". For
        // example, an empty savedName and a stored name "Acme" give "Acme", while a non-empty
        // savedName is used whether or not a stored name exists.
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getCompanyName())) {
            if (!TextUtils.isEmpty(savedName)) {
                nameInput.setText(savedName);
                name = savedName;
            } else {
                nameInput.setText(CompanyPreferences.getInstance(context).getCompanyName());
                name = CompanyPreferences.getInstance(context).getCompanyName();
            }
        } else {
            if (!TextUtils.isEmpty(savedName)) {
                nameInput.setText(savedName);
                name = savedName;
            } else {
                nameInput.setText("");
                name = "";
            }
        }
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getCompanyScale())) {
            scaleText.setText(CompanyPreferences.getInstance(context).getCompanyScale());
            scale = CompanyPreferences.getInstance(context).getCompanyScale();
        }
        // Only displays the stored logo; unlike loadAvatar it passes no loading listener, so no
        // default image replaces it on failure.
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getImageLogoUri())) {
            ImageLoaderHolder.getImageLoader().displayImage(CompanyPreferences.getInstance(context).getImageLogoUri(), avatarImage);
        }
    }

    public String getName() {
        return name;
    }

    public String getScale() {
        return scale;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setOnBasicInfoViewListener(BasicInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the image at path in the avatar view without storing the path. An empty URI on
     * completion, or any load failure, falls back to the default avatar; starts and cancellations
     * change nothing.
     */
    public void loadAvatar(String path) {
        ImageLoaderHolder.getImageLoader().displayImage(path, avatarImage, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (TextUtils.isEmpty(imageUri)) {
                    avatarImage.setImageResource(R.drawable.icon_default_avatar);
                } else {
                    avatarImage.setImageBitmap(loadedImage);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                avatarImage.setImageResource(R.drawable.icon_default_avatar);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Updates both the label and the scale field, so the next submission carries the value; the
     * next button is not recomputed because scale is not required.
     */
    public void setScale(String companyScale) {
        scaleText.setText(companyScale);
        this.scale = companyScale;
    }

    public interface BasicInfoListener {
        void onAvatarSelect(ImageView avatarImage);

        void onShowPopupwindowCompanyScale(View view);

        void onNextSubmitted(String name, String registeredCapital, String scale, boolean upload);
    }
}
