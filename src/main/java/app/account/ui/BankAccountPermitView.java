package app.account.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belsabex.android.R;
import com.belsabex.android.utils.ImageLoaderHolder;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import app.session.CompanyPreferences;

/**
 * Bank account permit step, laid out like the licence step: the stored or newly picked permit
 * picture, a tap on the picture area to pick one, and next, enabled once a picture is shown.
 */
public class BankAccountPermitView {
    private final ImageView permitImage;
    private final LinearLayout uploadHint;
    private final Button nextButton;
    private BankAccountPermitListener listener;

    public BankAccountPermitView(Activity activity, Window window) {
        permitImage = window.findViewById(R.id.iv_license);
        uploadHint = window.findViewById(R.id.ll_load_license);
        nextButton = window.findViewById(R.id.btn_next);
        window.findViewById(R.id.rl_load_license).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPickPicture();
            }
        });
        nextButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSubmit(true);
            }
        });
        String stored = CompanyPreferences.getInstance(activity).getBankPermitUri();
        nextButton.setEnabled(!TextUtils.isEmpty(stored));
        if (!TextUtils.isEmpty(stored)) {
            loadPicture(stored);
        }
    }

    /** Shows the picture at url in place of the upload hint. */
    public void loadPicture(String url) {
        ImageLoaderHolder.getImageLoader().displayImage(url, permitImage, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                uploadHint.setVisibility(View.GONE);
                permitImage.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
            }
        });
    }

    public void setOnBankAccountPermitViewListener(BankAccountPermitListener listener) {
        this.listener = listener;
    }

    public interface BankAccountPermitListener {
        void onPickPicture();

        void onSubmit(boolean confirm);
    }
}
