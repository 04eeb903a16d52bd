/*
 * Collects four identity document pictures in a given window, numbered as types 1 to 4, and
 * enables the next button only once all four are marked uploaded. At construction, image URLs
 * saved in CompanyPreferences are shown and their slots marked uploaded. Tapping a slot asks the
 * listener to pick an image of that type. The host then passes the result to displayImage, whose
 * loader callback marks the slot uploaded and re-runs checkEnable. The third and fourth slots also
 * have remove buttons that clear their flag, and next reports onSubmit unless ClickUtils flags a
 * fast repeated click.
 */
package app.account.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belsabex.android.R;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.ImageLoaderHolder;
import com.nostra13.universalimageloader.core.assist.FailReason;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import app.session.CompanyPreferences;

/**
 * 身份证资料信息
 */
public class IdCardInfoView {

    private final Context context;
    private Button removeHandheldButton;
    private IdCardInfoListener listener;
    private LinearLayout positivePlaceholderView;
    private ImageView positiveImageView;
    private RelativeLayout positiveContainer;

    private RelativeLayout backsideContainer;
    private LinearLayout backsidePlaceholderView;
    private ImageView backsideImageView;

    private RelativeLayout handheldContainer;
    private LinearLayout handheldPlaceholderView;
    private ImageView handheldImageView;

    private RelativeLayout authorizationContainer;
    private LinearLayout authorizationPlaceholderView;
    private ImageView authorizationImageView;
    /**
     * There is one flag per slot, and only checkEnable reads them. They start false, are set from
     * saved preferences or a completed load, and are cleared by a remove button.
     */
    private boolean positiveUploaded;
    private boolean backsideUploaded;
    private boolean handheldUploaded;
    private boolean authorizationUploaded;
    /**
     * This is the only control whose enabled state this class computes.
     */
    private Button nextButton;

    /**
     * initViews must run before addOnclickListener, because the click listeners attach to views it
     * finds. The listener is still null here, so slot, remove-free and next clicks before
     * setOnIdCardInfoViewListener reach nobody.
     */
    public IdCardInfoView(Context context, Window window) {
        this.context = context;
        initViews(window);
        addOnclickListener();
    }

    /**
     * Suppose front, back and handheld are loaded but the authorization was removed. Three flags
     * are true, so next is disabled, and loading the authorization image again re-enables it.
     */
    private void checkEnable() {
        if (positiveUploaded && backsideUploaded && handheldUploaded && authorizationUploaded) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    /**
     * Only the third and fourth slots get remove buttons. The first two can be replaced by picking
     * again but are never cleared.
     */
    private void addOnclickListener() {
        removeHandheldButton.setOnClickListener(v -> removeHandheld(v));
        removeAuthorizationButton.setOnClickListener(v -> removeAuthorization(v));
        positiveContainer.setOnClickListener(v -> pickPositive(v));
        backsideContainer.setOnClickListener(v -> pickBackside(v));
        handheldContainer.setOnClickListener(v -> pickHandheld(v));
        authorizationContainer.setOnClickListener(v -> pickAuthorization(v));
        nextButton.setOnClickListener(v -> submit(v));
    }


    /**
     * This is assigned in initViews like the other views, which happens before addOnclickListener
     * uses it.
     */
    private Button removeAuthorizationButton;

    /**
     * Every view is looked up before the saved images are restored, because restoring touches the
     * image views and the remove buttons.
     */
    private void initViews(Window window) {
        removeAuthorizationButton = window.findViewById(R.id.remove_btn_2);
        removeHandheldButton = window.findViewById(R.id.remove_btn);

        positiveContainer = window.findViewById(R.id.positive_container);
        positivePlaceholderView = window.findViewById(R.id.positive_placeholder_view);
        positiveImageView = window.findViewById(R.id.positive_image_view);


        backsideContainer = window.findViewById(R.id.backside_container);
        backsidePlaceholderView = window.findViewById(R.id.backside_placeholder_view);
        backsideImageView = window.findViewById(R.id.backside_image_view);


        handheldContainer = window.findViewById(R.id.handheld_container);
        handheldPlaceholderView = window.findViewById(R.id.handheld_placeholder_view);
        handheldImageView = window.findViewById(R.id.handheld_image_view);


        authorizationContainer = window.findViewById(R.id.authorization_container);
        authorizationPlaceholderView = window.findViewById(R.id.authorization_placeholder_view);
        authorizationImageView = window.findViewById(R.id.authorization_image_view);

        nextButton = window.findViewById(R.id.next_btn);

        // A saved URL is shown with the plain loader call, with no loading listener. The slot is
        // marked uploaded at once rather than when the load completes.
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getPicIdCardPositiveLicense())) {
            ImageLoaderHolder.getImageLoader().displayImage(CompanyPreferences.getInstance(context).getPicIdCardPositiveLicense(), positiveImageView);
            if (positiveImageView.getVisibility() != View.VISIBLE) {
                positiveImageView.setVisibility(View.VISIBLE);
            }
            positiveUploaded = true;
        }
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getPicIdCardBackLicense())) {
            ImageLoaderHolder.getImageLoader().displayImage(CompanyPreferences.getInstance(context).getPicIdCardBackLicense(), backsideImageView);
            if (backsideImageView.getVisibility() != View.VISIBLE) {
                backsideImageView.setVisibility(View.VISIBLE);
            }
            backsideUploaded = true;
        }
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getPicAgentIdCardPositiveLicense())) {
            ImageLoaderHolder.getImageLoader().displayImage(CompanyPreferences.getInstance(context).getPicAgentIdCardPositiveLicense(), handheldImageView);
            if (handheldImageView.getVisibility() != View.VISIBLE) {
                handheldImageView.setVisibility(View.VISIBLE);
            }
            handheldUploaded = true;
            // Restored third and fourth slots also show their remove button, so a saved picture
            // can be cleared the same way as a newly loaded one.
            removeHandheldButton.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getPicAgentIdCardBackLicense())) {
            ImageLoaderHolder.getImageLoader().displayImage(CompanyPreferences.getInstance(context).getPicAgentIdCardBackLicense(), authorizationImageView);
            if (authorizationImageView.getVisibility() != View.VISIBLE) {
                authorizationImageView.setVisibility(View.VISIBLE);
            }
            authorizationUploaded = true;
            removeAuthorizationButton.setVisibility(View.VISIBLE);
        }

        // This runs once after all four restores, so next is enabled at start only when all four
        // saved URLs are non-empty.
        checkEnable();
    }

    private void removeHandheld(View v) {
        // Puts the third slot back to its placeholder and clears its flag. The listener hears
        // onHandheldChanged(true), and the checkEnable call that follows disables next.
        handheldImageView.setVisibility(View.GONE);
        removeHandheldButton.setVisibility(View.GONE);
        handheldPlaceholderView.setVisibility(View.VISIBLE);
        handheldUploaded = false;
        if (listener != null) {
            listener.onHandheldChanged(true);
        }
        checkEnable();
    }

    private void removeAuthorization(View v) {
        // Mirrors removeHandheld for the fourth slot but reports onHandheldChanged(false), so the
        // boolean tells the listener which of the two slots was cleared.
        authorizationImageView.setVisibility(View.GONE);
        removeAuthorizationButton.setVisibility(View.GONE);
        authorizationPlaceholderView.setVisibility(View.VISIBLE);
        authorizationUploaded = false;
        if (listener != null) {
            listener.onHandheldChanged(false);
        }
        checkEnable();
    }

    public void setOnIdCardInfoViewListener(IdCardInfoListener listener) {
        // Replaces any earlier listener. All callbacks check for null first, so passing null
        // silences them.
        this.listener = listener;
    }

    public interface IdCardInfoListener {

        /**
         * The host implements this interface. onImagePick receives the slot type from 1 to 4, the
         * next button calls onSubmit, and the two remove buttons call onHandheldChanged.
         */
        void onSubmit(boolean enable);

        void onImagePick(int type);

        void onHandheldChanged(boolean show);
    }

    /**
     * 1 正面
     * 2 反面
     * 3手持身份证
     * 4 授权书
     */
    public void displayImage(String uri, int type) {
        // A type outside 1 to 4 matches no case, so nothing is loaded or changed.
        switch (type) {
            case 1: {
                positiveImageSetDisplay(uri, type);
                break;
            }
            case 2: {
                backSideImageSetDisplay(uri, type);
                break;
            }
            case 3: {
                handheldSetDisplay(uri, type);
                break;
            }
            case 4: {
                authorizationSetDisplay(uri, type);
                break;
            }
        }

    }

    /**
     * Only the callback uses the type argument, and displayImage always passes 1 here, so the
     * switch lands in case 1. The three loaders below have the same shape and differ only in the
     * image and placeholder views they touch.
     */
    private void positiveImageSetDisplay(String uri, int type) {
        ImageLoaderHolder.getImageLoader().displayImage(uri, positiveImageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // An empty imageUri leaves the views as they are, but the flag below is still set.
                if (!TextUtils.isEmpty(imageUri)) {
                    if (positivePlaceholderView.getVisibility() != View.GONE) {
                        positivePlaceholderView.setVisibility(View.GONE);
                    }
                    if (positiveImageView.getVisibility() != View.VISIBLE) {
                        positiveImageView.setVisibility(View.VISIBLE);
                    }
                    positiveImageView.setImageBitmap(loadedImage);
                }
                // The flag is chosen by the passed type, not by which image view was loaded. With
                // displayImage's routing, this is always the slot's own flag.
                switch (type) {
                    case 1: {
                        positiveUploaded = true;
                        break;
                    }
                    case 2: {
                        backsideUploaded = true;
                        break;
                    }
                    case 3: {
                        handheldUploaded = true;
                        removeHandheldButton.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 4: {
                        authorizationUploaded = true;
                        removeAuthorizationButton.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                // Only a completed load reaches this point. A failed or cancelled load leaves the
                // flag and the next button unchanged, and the placeholder stays visible.
                checkEnable();
            }


            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Loads the back side, type 2, with the same steps as positiveImageSetDisplay, applied to
     * backsideImageView and its placeholder.
     */
    private void backSideImageSetDisplay(String uri, int type) {
        ImageLoaderHolder.getImageLoader().displayImage(uri, backsideImageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (!TextUtils.isEmpty(imageUri)) {
                    if (backsidePlaceholderView.getVisibility() != View.GONE) {
                        backsidePlaceholderView.setVisibility(View.GONE);
                    }
                    if (backsideImageView.getVisibility() != View.VISIBLE) {
                        backsideImageView.setVisibility(View.VISIBLE);
                    }
                    backsideImageView.setImageBitmap(loadedImage);
                }
                switch (type) {
                    case 1: {
                        positiveUploaded = true;
                        break;
                    }
                    case 2: {
                        backsideUploaded = true;
                        break;
                    }
                    case 3: {
                        handheldUploaded = true;
                        removeHandheldButton.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 4: {
                        authorizationUploaded = true;
                        removeAuthorizationButton.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                checkEnable();
            }


            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Loads the handheld picture, type 3. After a completed load the flag is set and the remove
     * button shown, so the picture can be cleared right away. For example, displayImage(uri, 3)
     * lands here, and if the other three flags are already true, checkEnable then enables next.
     */
    private void handheldSetDisplay(String uri, int type) {
        ImageLoaderHolder.getImageLoader().displayImage(uri, handheldImageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (!TextUtils.isEmpty(imageUri)) {
                    if (handheldPlaceholderView.getVisibility() != View.GONE) {
                        handheldPlaceholderView.setVisibility(View.GONE);
                    }
                    if (handheldImageView.getVisibility() != View.VISIBLE) {
                        handheldImageView.setVisibility(View.VISIBLE);
                    }
                    handheldImageView.setImageBitmap(loadedImage);
                }
                switch (type) {
                    case 1: {
                        positiveUploaded = true;
                        break;
                    }
                    case 2: {
                        backsideUploaded = true;
                        break;
                    }
                    case 3: {
                        handheldUploaded = true;
                        removeHandheldButton.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 4: {
                        authorizationUploaded = true;
                        removeAuthorizationButton.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                checkEnable();
            }


            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Loads the authorization, type 4, with the same steps as the handheld loader, showing
     * removeAuthorizationButton after a completed load.
     */
    private void authorizationSetDisplay(String uri, int type) {
        ImageLoaderHolder.getImageLoader().displayImage(uri, authorizationImageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (!TextUtils.isEmpty(imageUri)) {
                    if (authorizationPlaceholderView.getVisibility() != View.GONE) {
                        authorizationPlaceholderView.setVisibility(View.GONE);
                    }
                    if (authorizationImageView.getVisibility() != View.VISIBLE) {
                        authorizationImageView.setVisibility(View.VISIBLE);
                    }
                    authorizationImageView.setImageBitmap(loadedImage);
                }
                switch (type) {
                    case 1: {
                        positiveUploaded = true;
                        break;
                    }
                    case 2: {
                        backsideUploaded = true;
                        break;
                    }
                    case 3: {
                        handheldUploaded = true;
                        removeHandheldButton.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 4: {
                        authorizationUploaded = true;
                        removeAuthorizationButton.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                checkEnable();
            }


            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Each slot click sends its type number, matching displayImage's cases, to the listener. With
     * no listener the click is ignored and nothing changes.
     */
    private void pickPositive(View v) {
        if (listener != null) {
            listener.onImagePick(1);
        }
    }

    private void pickBackside(View v) {
        if (listener != null) {
            listener.onImagePick(2);
        }
    }

    private void pickHandheld(View v) {
        if (listener != null) {
            listener.onImagePick(3);
        }
    }

    private void pickAuthorization(View v) {
        if (listener != null) {
            listener.onImagePick(4);
        }
    }

    /**
     * Always reports true. An Android button delivers no clicks while disabled, and checkEnable
     * enables next only when all four flags are set.
     */
    private void submit(View v) {
        // A tap for which ClickUtils.isFastClick returns true is dropped before it reaches the
        // listener.
        if (ClickUtils.isFastClick()) return;
        if (listener != null) {
            listener.onSubmit(true);
        }
    }


}
