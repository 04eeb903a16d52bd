/*
 * Lets the user pick one image as a payment credential, shows a preview of it, and submits it in
 * two chained requests. Tapping the picture area opens a chooser dialog. Its callback stores the
 * local path in picPath and loads the image URI into the preview. On submit, the code checks
 * picPath and uploads the file with UploadFileRequest. On success it passes the returned server
 * path, the log_id intent extra and the file name to FileLogUploadRequest, and only that second
 * success closes the screen. Either failure shows the server message as a toast and leaves the
 * screen open.
 */
package com.belsabex.android.quick_bidding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import app.request2.FileLogUploadRequest;
import app.request2.UploadFileRequest;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.data.UpLoadFileData;
import com.belsabex.android.login.dialog.AvatarChoseFragment;
import com.belsabex.android.login.utils.AbsSelectPicDialogFragment;
import com.belsabex.android.user.activity.ForExActivity;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.ImageLoaderHolder;
import com.belsabex.android.utils.ToastUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class UploadPayCredentialsActivity extends BlueTitleActivity {

    private RelativeLayout picLayout;
    private Button submitButton;
    private ImageView picView;
    private LinearLayout placeholderLayout;

    /**
     * Local path of the most recently picked image. It stays null until the chooser reports one,
     * which blocks submission, and each new pick replaces it.
     */
    private String picPath;


    /**
     * Must run after initView, because it dereferences the views found there; onCreate keeps that
     * order.
     */
    private void bindListeners() {
        picLayout.setOnClickListener(this::onPicClicked);
        submitButton.setOnClickListener(this::onSubmitClicked);
    }

    private void onPicClicked(View view) {
        showPicChooser();
    }

    private void onSubmitClicked(View view) {
        submitCredentials();
    }

    /**
     * Opens ForExActivity with the integer extra filePic set to 3. It is attached in initView to
     * the button found there.
     */
    private void openForExActivity(View view) {
        Intent intent = new Intent(this, ForExActivity.class);
        intent.putExtra("filePic", 3);
        startActivity(intent);
    }

    /**
     * The preview is drawn from the image URI, but the upload later uses picPath, so both values
     * from the chooser are needed.
     */
    private void onPicSelected(AbsSelectPicDialogFragment fragment, DialogFragment dialog, String imagePath, String imageUri) {
        fragment.dismiss();
        loadPicture(imageUri);
        this.picPath = imagePath;
    }

    private void initView() {
        picLayout = (RelativeLayout) findViewById(R.id.rl_pic);
        // The button is kept as a local variable because only its click listener is needed after
        // lookup.
        Button forExButton = (Button) findViewById(R.id.btn_fortyex);
        submitButton = (Button) findViewById(R.id.btn_submit);
        picView = (ImageView) findViewById(R.id.iv_pic);
        placeholderLayout = (LinearLayout) findViewById(R.id.ll_placeholder);
        forExButton.setOnClickListener(this::openForExActivity);
    }

    private void showPicChooser() {
        AbsSelectPicDialogFragment fragment = AvatarChoseFragment.newInstance(1);
        fragment.show(getSupportFragmentManager(), "avatar");

        // The callback captures this fragment instance so that onPicSelected can dismiss it after
        // a pick.
        fragment.setOnImagePickedListener((dialog, imagePath, imageUri) -> onPicSelected(fragment, dialog, imagePath, imageUri));
    }

    @Override
    protected void onInitViews() {
        setTitle2("上传支付凭证");
    }

    public void submitCredentials() {
        // TextUtils.isEmpty treats both null (nothing picked yet) and an empty path as missing;
        // either case only shows a toast and sends no request.
        if (TextUtils.isEmpty(picPath)) {
            ToastUtils.showToast(this, "图片为空");
            return;
        }
        // The picked file is uploaded first, so that the log records the stored path.
        UploadFileRequest uploadRequest = new UploadFileRequest(this);
        uploadRequest.setListener(new BaseHttpRequest.IRequestListener<UpLoadFileData>() {
            @Override
            public void onSuccess(UpLoadFileData data) {
                // The log request starts only here, and it receives the storage path returned by
                // the server, not the local path.
                sendCredentials(data.getPath());
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showToast(UploadPayCredentialsActivity.this, message);
            }
        });
        // The local picPath is what gets uploaded; the result is delivered only through the
        // listener set above.
        uploadRequest.request(picPath);
    }

    private void sendCredentials(String fileUrl) {
        FileLogUploadRequest fileLogUploadRequest = new FileLogUploadRequest(this);//这里是请求对象
        fileLogUploadRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(UploadPayCredentialsActivity.this, msg);
            }

            @Override
            public void onSuccess(Object o) {
                ToastUtils.showToast(UploadPayCredentialsActivity.this, "上传成功");
                // The screen closes only after both requests succeed. On either failure picPath is
                // kept, so the user can tap submit again without picking the image again.
                UploadPayCredentialsActivity.this.finish();
            }
        });
        // The log id comes from the launching intent, and the file name is derived from the picked
        // picPath.
        fileLogUploadRequest.request(getIntent().getStringExtra("log_id"), FileUtils.getFileName(picPath), fileUrl);
    }

    public void loadPicture(String imgUrl) {
        // The callback set here does the swap from placeholder to image.
        ImageLoaderHolder.getImageLoader().displayImage(imgUrl, picView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view2) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view2, Bitmap loadedImage) {
                // The placeholder is hidden and the image shown only when loading completes with a
                // non-empty URI. The other callbacks are empty, so a failed or cancelled load
                // leaves the placeholder visible.
                if (!TextUtils.isEmpty(imageUri)) {
                    if (placeholderLayout.getVisibility() != View.GONE) {
                        placeholderLayout.setVisibility(View.GONE);
                    }
                    if (picView.getVisibility() != View.VISIBLE) {
                        picView.setVisibility(View.VISIBLE);
                    }
                    picView.setImageBitmap(loadedImage);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view2, FailReason failReason) {
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view2) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class inflates the given layout here; the views must exist before initView
        // looks them up, and initView must run before bindListeners.
        super.setupContent(savedInstanceState, R.layout.activity_upload_pay_credentials);
        initView();
        bindListeners();
    }

}
