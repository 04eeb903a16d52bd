/*
 * Drives the business-licence step. findViews looks up the widgets, prefills the licence number
 * and image from CompanyPreferences and sets the first next-button state, then initListeners adds
 * the text watcher and click handlers. Next is enabled only when licenseNumber is non-empty and
 * hasImage is true. Upload taps go to the listener, and loadLicenseImage is how a picked image
 * reaches the view. A next tap writes the licence number back to preferences as the credit code
 * before notifying the listener.
 */
package app.account.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belsabex.android.R;
import com.belsabex.android.utils.ImageLoaderHolder;
import com.nostra13.universalimageloader.core.assist.FailReason;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import app.session.CompanyPreferences;

public class BusinessLicenseView {
    private String licenseNumber;
    private EditText licenseInput;
    private Button nextButton;
    private RelativeLayout uploadLayout;
    private LinearLayout uploadHint;
    private ImageView licenseImage;
    private BusinessLicenseListener listener;
    private final Context context;
    private boolean readOnly; // 是否只读
    /**
     * Set when a stored picture exists or a load completes with a non-empty URI; nothing in this
     * class sets it back to false.
     */
    private boolean hasImage;

    public BusinessLicenseView(Context context, Window window, boolean readOnly) {
        this.context = context;
        this.readOnly = readOnly;
        findViews(window);
        initListeners();
    }

    private void updateNextButton() {
        // Both conditions must hold: text alone or an image alone leaves next disabled.
        if (!TextUtils.isEmpty(licenseNumber) && hasImage) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    private void initListeners() {
        addTextWatcher();
        uploadLayout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onUploadRequested();
            }
        });
        nextButton.setOnClickListener(view -> {
            // The number is saved before the listener runs, so a listener reading
            // CompanyPreferences sees the current value; it is saved even when no listener is set.
            CompanyPreferences.getInstance(context).setCreditCode(licenseNumber);
            if (listener != null) {
                listener.onLicenseSubmitted(true);
            }
        });
    }

    private void addTextWatcher() {
        licenseInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                licenseNumber = s.toString();
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void findViews(Window window) {
        licenseInput = window.findViewById(R.id.et_business_license_Name);
        uploadLayout = window.findViewById(R.id.rl_load_license);
        licenseImage = window.findViewById(R.id.iv_license);
        uploadHint = window.findViewById(R.id.ll_load_license);
        nextButton = window.findViewById(R.id.btn_next);



        // Read-only mode only locks the text input; the upload area stays clickable.
        licenseInput.setEnabled(!readOnly);
        licenseInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getCreditCode())) {
            licenseInput.setText(CompanyPreferences.getInstance(context).getCreditCode());
            licenseNumber = CompanyPreferences.getInstance(context).getCreditCode();
        }
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getPicBusinessLicense())) {
            // hasImage is set as soon as the stored path is non-empty, regardless of whether this
            // load later succeeds.
            ImageLoaderHolder.getImageLoader().displayImage(CompanyPreferences.getInstance(context).getPicBusinessLicense(), licenseImage);
            if (licenseImage.getVisibility() != View.VISIBLE) {
                licenseImage.setVisibility(View.VISIBLE);
            }
            if (uploadHint.getVisibility() != View.GONE) {
                uploadHint.setVisibility(View.GONE);
            }
            hasImage = true;
        }
        // Needed here because the prefilling setText runs before the watcher is added, so no
        // watcher callback computes the first state.
        updateNextButton();
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void loadLicenseImage(String path) {
        ImageLoaderHolder.getImageLoader().displayImage(path, licenseImage, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Only a non-empty URI flips hasImage and swaps the hint for the image; failures
                // and cancellations leave the previous image and button state as they were.
                if (!TextUtils.isEmpty(imageUri)) {
                    hasImage = true;
                    if (uploadHint.getVisibility() != View.GONE) {
                        uploadHint.setVisibility(View.GONE);
                    }
                    if (licenseImage.getVisibility() != View.VISIBLE) {
                        licenseImage.setVisibility(View.VISIBLE);
                    }
                    licenseImage.setImageBitmap(loadedImage);
                    updateNextButton();
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    public void setOnBusinessLicenseViewListener(BusinessLicenseListener listener) {
        this.listener = listener;
    }

    public interface BusinessLicenseListener {
        void onUploadRequested();

        void onLicenseSubmitted(boolean confirmed);
    }
}
