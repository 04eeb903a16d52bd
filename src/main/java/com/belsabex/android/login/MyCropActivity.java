/*
 * Shows an image in a crop view, sends the selected region to an OCR request as base64, and
 * returns the recognized text to the caller. onCreate reads the "ocr_type" and "img_path" extras.
 * A path containing the server image address is downloaded on a background thread and handed to
 * the UI through imageHandler. Any other non-empty path is decoded as a local file. An empty path
 * shows the empty layout until the user picks a picture from the chooser dialog. On a usable OCR
 * response, the words are joined, a label is stripped from them, and the activity sets its result
 * and finishes.
 */
package com.belsabex.android.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.contract.ocrImgResult;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.contract.ContractPersonalInfoActivity;
import com.belsabex.android.data.contract.OcrImgData;
import com.belsabex.android.data.user.AliOcrData;
import com.belsabex.android.login.dialog.AvatarOcrChoseFragment;
import com.belsabex.android.login.model.CorpToView;
import com.belsabex.android.login.utils.AbsSelectPicDialogFragment;
import com.belsabex.android.utils.BitmapUtils;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import app.request2.OcrImgRequest;

public class MyCropActivity extends BaseActivity {
    private LinearLayout emptyLayout;

    private ImageView pickButton;

    private TextView recognizeButton;

    private CorpToView cropView;

    private LoadingDialog progressDialog;

    /**
     * Read from the "ocr_type" extra and returned as the "type" extra. It is null when the extra
     * is missing, which is harmless because every comparison puts the literal first, so a null
     * type takes the default branch.
     */
    private String ocrType;


    /**
     * Built once in onCreate and reused by every recognition. Because it is cancelable, the user
     * can hide it while a request is still running; the listener dismisses it again either way.
     */
    private void createProgressDialog() {
        progressDialog = DialogUtils.createWaitingDialog(this);
        progressDialog.setMessage("识别中...");
        progressDialog.setCancelable(true);
    }

    /**
     * 识别图片
     *
     * @param base64Image 图片的base64格式数据
     */
    private void recognizeImage(String base64Image) {
        AliOcrData params = new AliOcrData();
        params.setImage(base64Image);
        AliOcrData.ConfigureData config = new AliOcrData.ConfigureData();
        config.setMin_size("16");
        config.setOutput_keypoints(true);
        config.setOutput_prob(false);
        config.setSkip_detection(false);
        config.setWithout_predicting_direction(false);
        params.setConfigure(config);

        // Shown before the request starts; each of onSuccess and onFailed dismisses it.
        progressDialog.show();
        OcrImgRequest ocrRequest = new OcrImgRequest(this);
        BaseHttpRequest.IRequestListener<OcrImgData> ocrListener = new BaseHttpRequest.IRequestListener<OcrImgData>() {

            @Override
            public void onSuccess(OcrImgData response) {
                progressDialog.dismiss();
                // A response counts as a failure when it is null, its list is null or empty, or
                // its first entry has an empty word. Only the first word is checked; empty words
                // in later entries are skipped by the joins below.
                if (response == null || response.getRet() == null || response.getRet().size() <= 0 || TextUtils.isEmpty(response.getRet().get(0).getWord())) {
                    ToastUtils.showToast(MyCropActivity.this, "证件识别失败");
                } else {
                    Intent intent = new Intent(MyCropActivity.this, ContractPersonalInfoActivity.class);
                    if ("4".equals(ocrType)) {
                        //银行卡
                        if (response.getRet().size() > 1) {
                            // With several entries, every non-empty word is concatenated with no
                            // separator and the label is removed. For example, the words "开户银行"
                            // and "X" give "X". replaceAll takes a regex, but the label has no
                            // metacharacters, so each literal occurrence is removed.
                            StringBuilder builder = new StringBuilder();
                            for (ocrImgResult.RetBean retBean : response.getRet()) {
                                if (!TextUtils.isEmpty(retBean.getWord())) {
                                    builder.append(retBean.getWord());
                                }
                            }
                            intent.putExtra("confrimInfo", builder.toString().replaceAll("开户银行", ""));
                        } else {
                            intent.putExtra("confrimInfo", response.getRet().get(0).getWord().replaceAll("开户银行", ""));
                        }
                    } else if ("1".equals(ocrType)) {
                        if (response.getRet().size() > 1) {
                            // Same join as the branch above, but this type strips "账号" instead.
                            StringBuilder builder = new StringBuilder();
                            for (ocrImgResult.RetBean retBean : response.getRet()) {
                                if (!TextUtils.isEmpty(retBean.getWord())) {
                                    builder.append(retBean.getWord());
                                }
                            }
                            intent.putExtra("confrimInfo", builder.toString().replaceAll("账号", ""));
                        } else {
                            intent.putExtra("confrimInfo", response.getRet().get(0).getWord().replaceAll("账号", ""));
                        }
                    } else {
                        // Any other type returns only the first word unchanged; later entries are
                        // dropped.
                        intent.putExtra("confrimInfo", response.getRet().get(0).getWord());
                    }
                    intent.putExtra("type", ocrType);
                    // The caller must use result code 1101 and the exact keys "confrimInfo" and
                    // "type" to read the text back.
                    setResult(1101,intent);
                    finish();
                }
            }

            @Override
            public void onFailed(String errorInfo, int errorNo) {
                // Shows the error text supplied by the request and closes the waiting dialog; the
                // activity stays open so the user can retry.
                ToastUtils.showToast(MyCropActivity.this, errorInfo);
                progressDialog.dismiss();
            }
        };
        ocrRequest.setListener(ocrListener);
        ocrRequest.recognize(base64Image);
    }

    private void onEmptyLayoutClicked(View view) {
        showPicChooser();
    }

    private void onPickButtonClicked(View view) {
        showPicChooser();
    }

    /**
     * getClipRectImage is called twice, once for the null check and again for encoding.
     * IllegalArgumentException or NullPointerException from cropping or encoding, for example when
     * no bitmap has been set, is shown as a toast instead of crashing.
     */
    private void onRecognizeClicked(View view) {
        try {
            if (cropView.getClipRectImage() == null) {
                ToastUtils.showToast(this, "您请先获取识别区域");
            } else {
                recognizeImage(BitmapUtils.encodeToBase64(cropView.getClipRectImage()));
            }
        } catch (IllegalArgumentException | NullPointerException ex) {
            ToastUtils.showToast(this, "获取识别区域失败");
        }
    }

    private void onBackClicked(View view) {
        finish();
    }


    /**
     * 网络地址解析得到的Bitmap
     */
    Bitmap loadedBitmap;

    /**
     * 显示网络图片的Handler
     */
    private final ImageLoadHandler imageHandler = new ImageLoadHandler(this);

    /**
     * 会弱引用的handler 不会发生内存泄漏，不予处理
     */
    private static class ImageLoadHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep a destroyed activity alive; handleMessage
         * returns early once it has been collected.
         */
        private final WeakReference<MyCropActivity> activityRef;

        public ImageLoadHandler(MyCropActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * The handler is created during field initialisation with the no-argument Handler
         * constructor, so it runs on the looper of the thread that built the activity. That lets
         * it touch views posted from the download thread.
         */
        @Override
        public void handleMessage(Message msg) {
            MyCropActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // 加载网络图片
            if (msg.what == 1) {
                //设置到crop中
                activity.cropView.setBitmap(activity.loadedBitmap);
                // Message 1 reads loadedBitmap, which the download thread stores before sending
                // the message. The empty layout is not touched here because onCreate already hid
                // it for remote paths.
                activity.cropView.setVisibility(View.VISIBLE);
                activity.recognizeButton.setVisibility(View.VISIBLE);
                activity.pickButton.setVisibility(View.VISIBLE);
            } else if (msg.what == 2) {
                // 网络图片加载失败
                activity.cropView.setVisibility(View.GONE);
                // Message 2 reverts to the empty state, the same as an empty path in onCreate.
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.recognizeButton.setEnabled(false);
                ToastUtils.showToast(activity, "图片加载失败");
            }
        }
    }

    /**
     * 网络加载Bitmap
     *
     * @param url 图片地址
     * @return 获取到的Bitmap
     */
    public Bitmap loadRemoteBitmap(String url) {
        // Returns immediately with whatever loadedBitmap currently holds, without waiting for the
        // thread. The downloaded image reaches the crop view only through imageHandler, and
        // onCreate ignores the return value.
        new Thread(() -> downloadBitmap(url)).start();
        return loadedBitmap;
    }

    /**
     * 下载图片
     *
     * @param address 图片地址
     */
    private void downloadBitmap(String address) {
        InputStream is;
        URL url = null;
        try {
            url = new URL(address);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setDoInput(true);
            httpConn.connect();
            is = httpConn.getInputStream();
            // The field is assigned before message 1 is posted so the handler sees the new bitmap.
            loadedBitmap = BitmapFactory.decodeStream(is);
            imageHandler.sendEmptyMessage(1);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException from connecting or reading posts message 2, which shows the empty
            // layout and a toast.
            imageHandler.sendEmptyMessage(2);
        }
    }

    /**
     * 选择头像了
     *
     * @param dialogFragment 弹窗
     * @param imagePath         图片文件路径
     * @param imageUri           图片地址
     */
    private void onPicSelected(AbsSelectPicDialogFragment dialogFragment, DialogFragment dialog,
                               String imagePath, String imageUri) {
        // Closes the chooser first, then switches from the empty state to the crop state. This is
        // the reverse of the empty-path branch in onCreate.
        dialogFragment.dismiss();

        cropView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        recognizeButton.setEnabled(true);
        // The imagePath argument is a file path and is decoded here on the main thread.
        cropView.setBitmap(BitmapFactory.decodeFile(imagePath));
    }

    /**
     * 关闭弹窗，实现点击事件
     *
     * @param dialogFragment 弹窗
     */
    private static void dismissFragment(AbsSelectPicDialogFragment dialogFragment) {
        // Used as the chooser's OCR callback; it only closes the dialog and leaves the crop view
        // and buttons as they were.
        dialogFragment.dismiss();
    }

    private void showPicChooser() {
        // A new chooser is created on each click under the tag "avatar". Both listeners capture
        // this instance so the right one is dismissed.
        final AbsSelectPicDialogFragment dialogFragment = AvatarOcrChoseFragment.newInstance();
        dialogFragment.show(getSupportFragmentManager(), "avatar");
        dialogFragment.setOnImagePickedListener((DialogFragment dialog, String imagePath, String imageUri) -> onPicSelected(dialogFragment, dialog, imagePath, imageUri));
        dialogFragment.setOnOcrListener(() -> dismissFragment(dialogFragment));
    }

    /**
     * 活动创建时执行，做些初始化工作
     *
     * @param savedInstanceState 保存的活动状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setupWindow(this, getWindow());
        StatusBarUtils.setupStatusBar(this);
        setContentView(R.layout.activity_my_crop_layout);
        //创建识别时使用的等待框
        createProgressDialog();
        Intent intent = getIntent();
        // Both extras may be absent. A missing "img_path" leads to the empty-layout branch below.
        ocrType = intent.getStringExtra("ocr_type");
        String path = intent.getStringExtra("img_path");
        recognizeButton = findViewById(R.id.recognizeButton);
        pickButton = findViewById(R.id.pickButton);
        cropView = (CorpToView) findViewById(R.id.image);
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        ImageView back = findViewById(R.id.back);
        if (TextUtils.isEmpty(path)) {
            cropView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            recognizeButton.setEnabled(false);
        } else {
            // Paths containing the server image address are treated as remote. The crop view is
            // made visible right away, and its bitmap arrives later through imageHandler. Other
            // paths are decoded as local files on the main thread.
            if (path.contains(ServerAddress.getImageUrl())) {
                loadRemoteBitmap(path);
            } else {
                cropView.setBitmap(BitmapFactory.decodeFile(path));
            }
            cropView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            recognizeButton.setEnabled(true);
        }

        // The empty layout and the pick button both open the same chooser.
        emptyLayout.setOnClickListener(this::onEmptyLayoutClicked);
        pickButton.setOnClickListener(this::onPickButtonClicked);
        recognizeButton.setOnClickListener(this::onRecognizeClicked);
        back.setOnClickListener(this::onBackClicked);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (imageHandler != null) {
            // A null token removes every pending message, so a download finishing later cannot
            // update views of a destroyed activity. The download thread itself keeps running.
            imageHandler.removeCallbacksAndMessages(null);
        }

        // Frees the bitmap held by the crop view when the activity is destroyed.
        if (cropView != null) {
            //清除bitmap
            cropView.releaseBitmap();
        }
    }
}
