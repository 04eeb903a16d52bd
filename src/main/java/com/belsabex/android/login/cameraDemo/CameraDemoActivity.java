/*
 * Captures document photos with an auto-scanning camera view, lets the user crop each shot, and
 * saves the crops as JPEG files whose paths go back to the caller. A tap on the button group takes
 * a picture, and the camera callback crops it and opens the crop dialog. Confirming returns one
 * file at once when the intent carried a photoPosition, or else appends to photoPaths. photoPaths
 * goes to the review screen under request code 1105 and back to the caller under result code 1104.
 * The auto-scan switch is persisted in UserPrefsStore and restored in onCreate.
 */
package com.belsabex.android.login.cameraDemo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.cameraview.CameraView;
import com.belsabex.android.login.model.CorpToCameraView;
import com.belsabex.android.login.model.ImageToPdfActivity;
import com.belsabex.android.user.activity.ReviewAuditMaterialActivity;
import com.belsabex.android.utils.BitmapUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import me.pqpo.smartcameralib.MaskView;
import me.pqpo.smartcameralib.SmartCameraView;

import app.session.UserPrefsStore;

public class CameraDemoActivity extends AppCompatActivity {

    private SmartCameraView cameraView;
    private TextView toggleText;
    private Dialog dialog;
    private CorpToCameraView cropView;
    private LoadingDialog loadingDialog;
    private ImageView previewImage;
    private TextView photoCountText;
    /**
     * Paths of saved crops in capture order: seeded from the intent's photoList extra, replaced
     * wholesale on return from review, and its last entry drives the thumbnail.
     */
    private List<String> photoPaths;
    /**
     * -1, the default when the extra is missing, selects multi-photo mode; any other value makes a
     * confirmed crop finish the activity with that single file.
     */
    public int photoPosition;

    /**
     * Must run before any takePhoto call, because takePhoto shows loadingDialog and the camera
     * callback dismisses it.
     */
    private void createConvertingDialog() {
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("转换中...");
        loadingDialog.setCancelable(true);
    }

    /**
     * Sizes the mask to 90% of the view width with a 3:4 or 4:3 shape depending on orientation. A
     * 1000x1600 portrait view gives width 900 and height 900/0.75 = 1200; a 2000x1000 landscape
     * view gives 1800 and 1800*0.75 = 1350. Only the portrait branch resets the offset.
     */
    private void setupMaskSize(MaskView maskView) {
        int viewWidth = cameraView.getWidth();
        int viewHeight = cameraView.getHeight();
        if (viewWidth < viewHeight) {
            float maskWidth = viewWidth * 0.9f;
            int maskHeight = (int) (maskWidth / 0.75);
            maskView.setMaskSize((int) maskWidth, maskHeight);
            maskView.setMaskOffset(0, 0);
        } else {
            float maskWidth = viewWidth * 0.9f;
            int maskHeight = (int) (maskWidth * 0.75);
            maskView.setMaskSize((int) maskWidth, maskHeight);
        }
    }

    /**
     * Does nothing with an empty list. Otherwise it joins the paths with "、", so [a, b, c] gives
     * "a、b、c", and opens the review screen at the last index, 2; the edited list comes back
     * through onActivityResult under 1105.
     */
    private void openPhotoReview(View view) {
        if (photoPaths.size() > 0) {
            Intent intent = new Intent(this, ReviewAuditMaterialActivity.class);
            StringBuilder photoData = new StringBuilder();
            for (int i = 0; i < photoPaths.size(); i++) {
                if (i == (photoPaths.size() - 1)) {
                    photoData.append(photoPaths.get(i));
                } else {
                    photoData.append(photoPaths.get(i)).append("、");
                }
            }
            intent.putExtra("pic", photoData.toString());
            intent.putExtra("title", "查看图片");
            intent.putExtra("position", photoPaths.size() - 1);
            intent.putExtra("isPdf", true);
            intent.putExtra("isEdit", true);
            startActivityForResult(intent, 1105);
        }
    }

    /**
     * Hands the whole list back under result code 1104; the cast relies on photoPaths being an
     * ArrayList, which both branches in onCreate provide.
     */
    private void returnPhotoList(View view) {
        Intent intent = new Intent(this, ImageToPdfActivity.class);
        intent.putStringArrayListExtra("photoByte", (ArrayList<String>) photoPaths);
        setResult(1104, intent);
        finish();
    }

    /**
     * Scanning stops while the capture is processed; it resumes when the crop dialog is dismissed
     * or in onResume, and the waiting dialog is closed by the camera callback.
     */
    private void takePhoto(View view) {
        loadingDialog.show();
        cameraView.takePicture();
        cameraView.stopScan();
    }

    /**
     * Flips the auto-scan flag, mirrors it in the label and in the mask's scan line, and saves it
     * so onCreate restores the same state on the next launch.
     */
    private void toggleAutoScan(View view) {
        cameraView.setCloseOrOpen(!cameraView.getCloseOrOpen());
        if (cameraView.getCloseOrOpen()) {
            toggleText.setText("开");
            ToastUtils.showToast(this, "已开启自动识别拍照功能");
            ((MaskView) cameraView.getMaskView()).setShowScanLine(true);
        } else {
            toggleText.setText("关");
            ToastUtils.showToast(this, "已关闭自动识别拍照功能");
            ((MaskView) cameraView.getMaskView()).setShowScanLine(false);
        }
        UserPrefsStore.getInstance(this).setCloseOrOpen(cameraView.getCloseOrOpen());
    }

    private void dismissCropDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Without a selected region nothing is saved. The crop is scaled to the captured bitmap's
     * width and height, then written under a millisecond timestamp name ending in .pdf.jpg.
     */
    private void confirmCrop(Bitmap bitmap, View view) {
        if (cropView.getClipRectImage() == null) {
            ToastUtils.showToast(CameraDemoActivity.this, "您请先截取区域");
        } else {
            Bitmap croppedBitmap = scaleBitmap(cropView.getClipRectImage(), bitmap.getWidth(), bitmap.getHeight());
            //直接返回保存路径
            if (photoPosition != -1) {
                // Single-photo mode: only this one path is returned, as a String extra, and the
                // activity closes.
                String fileName = String.valueOf(new Date().getTime());
                File file = new File(FileUtils.getPhotoDir(this) + File.separator + fileName + ".pdf.jpg");
                BitmapUtils.saveToFile(croppedBitmap, file);
                Intent intent = new Intent(this, ImageToPdfActivity.class);
                intent.putExtra("photoByte", file.toString());
                setResult(1104, intent);
                previewImage.setVisibility(View.GONE);
                photoCountText.setVisibility(View.GONE);
                dialog.dismiss();
                finish();
            } else {
                // Multi-photo mode: the crop joins the list and becomes the thumbnail, the count
                // shows the new size, and the activity stays open for more shots.
                String fileName = String.valueOf(new Date().getTime());
                File file = new File(FileUtils.getPhotoDir(this) + File.separator + fileName + ".pdf.jpg");
                BitmapUtils.saveToFile(croppedBitmap, file);
                photoPaths.add(file.toString());
                previewImage.setImageBitmap(croppedBitmap);
                previewImage.setVisibility(View.VISIBLE);
                dialog.dismiss();
                photoCountText.setVisibility(View.VISIBLE);
                photoCountText.setText(String.valueOf(photoPaths.size()));
            }
        }
    }

    /**
     * Registered as the dismiss listener, so scanning resumes after cancel, confirm, an outside
     * touch or the dismissal in onPause.
     */
    private void onCropDialogDismissed(DialogInterface dialog) {
        cameraView.startScan();
    }

    /**
     * Builds a fresh full-screen transparent dialog per capture and overwrites the dialog and
     * cropView fields, so confirmCrop, onPause and onDestroy act on the latest one. The confirm
     * lambda captures the original bitmap so that confirmCrop can scale the crop to its size.
     */
    private void showCropDialog(Bitmap bitmap) {
        dialog = new Dialog(this);
        View view = View.inflate(this, R.layout.dialog_crop_image, null);

        cropView = view.findViewById(R.id.crop_view);
        ImageView cancelButton = view.findViewById(R.id.crop_cancel_button);
        TextView confirmButton = view.findViewById(R.id.crop_confirm_button);

        cancelButton.setOnClickListener(view1 -> dismissCropDialog(view1));
        confirmButton.setOnClickListener(view1 -> confirmCrop(bitmap, view1));

        cropView.setBitmap(bitmap);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setOnDismissListener(dialog1 -> onCropDialogDismissed(dialog1));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Returns null for null input. Otherwise it scales by newWidth/width and newHeight/height with
     * filtering, so a 400x300 crop taken to 1600x1200 uses factors 4 and 4. The aspect ratio
     * changes when the two factors differ.
     */
    @Nullable
    public static Bitmap scaleBitmap(@Nullable Bitmap bitmap, int newWidth, int newHeight) {
        Bitmap scaledBitmap = null;
        if (bitmap != null) {
            float width = (float) bitmap.getWidth();
            float height = (float) bitmap.getHeight();
            Matrix matrix = new Matrix();
            float scaleWidth = (float) newWidth / width;
            float scaleHeight = (float) newHeight / height;
            matrix.postScale(scaleWidth, scaleHeight);
            scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
            return scaledBitmap;
        } else {
            return scaledBitmap;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode != 1105) {
            return;
        }
        Objects.requireNonNull(data);

        List<String> bundle = data.getStringArrayListExtra("photoList");
        photoPaths.clear();
        if (bundle != null && bundle.size() > 0) {
            photoPaths.addAll(bundle);
            previewImage.setImageBitmap(BitmapFactory.decodeFile(photoPaths.get(photoPaths.size() - 1)));
            photoCountText.setText(String.valueOf(photoPaths.size()));
        } else {
            previewImage.setVisibility(View.GONE);
            photoCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (dialog != null && dialog.isShowing()) {
            onResume();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_demo);

        createConvertingDialog();

        cameraView = findViewById(R.id.camera_view);
        LinearLayout btnGroup = findViewById(R.id.btn_group);
        toggleText = findViewById(R.id.toggle_text);
        previewImage = findViewById(R.id.image);
        TextView confirmText = findViewById(R.id.select_confirm_button);
        photoCountText = findViewById(R.id.photo_count_text);

        // A null extra starts an empty list, so photoPaths is non-null from here on.
        if (getIntent().getStringArrayListExtra("photoList") == null) {
            photoPaths = new ArrayList<>();
        } else {
            photoPaths = getIntent().getStringArrayListExtra("photoList");
        }
        photoPosition = getIntent().getIntExtra("photoPosition", -1);
        // The confirm button is offered only in multi-photo mode, because single mode returns
        // straight from confirmCrop.
        if (photoPosition == -1) {
            confirmText.setVisibility(View.VISIBLE);
        } else {
            confirmText.setVisibility(View.GONE);
        }
        toggleText.getPaint().setFakeBoldText(true);

        // A preloaded list shows its last photo and its count; single mode always hides both.
        if (photoPosition == -1 && photoPaths != null && photoPaths.size() > 0) {
            previewImage.setImageBitmap(BitmapFactory.decodeFile(photoPaths.get(photoPaths.size() - 1)));
            previewImage.setVisibility(View.VISIBLE);
            photoCountText.setVisibility(View.VISIBLE);
            photoCountText.setText(String.valueOf(photoPaths.size()));
        } else {
            photoCountText.setVisibility(View.GONE);
            previewImage.setVisibility(View.GONE);
        }

        cameraView.setCloseOrOpen(UserPrefsStore.getInstance(this).isCloseOrOpen());

        MaskView maskView = (MaskView) cameraView.getMaskView();

        maskView.setMaskLineColor(0xFF00ADB5);
        maskView.setShowScanLine(cameraView.getCloseOrOpen());
        toggleText.setText(cameraView.getCloseOrOpen() ? "开" : "关");
        maskView.setScanLineGradient(0xFF00ADB5, 0x0000ADB5);
        maskView.setMaskLineWidth(10);
        maskView.setMaskRadius(20);
        maskView.setScanSpeed(10);
        maskView.setScanGradientSpread(80);
        // Posted so that the view's width and height are read after layout, since before layout
        // they are 0.
        cameraView.post(() -> setupMaskSize(maskView));
        cameraView.setMaskView(maskView);

        cameraView.getSmartScanner().setPreview(true);

        // Capture path: onPictureTaken receives the JPEG bytes, and cropJpegImage delivers a
        // bitmap to handleCroppedBitmap. That method opens the crop dialog or shows a failure
        // toast, and in both cases it dismisses the waiting dialog opened by takePhoto.
        cameraView.addCallback(new CameraView.Callback() {

            private void handleCroppedBitmap(Bitmap bitmap) {
                if (bitmap != null) {
                    openCropDialog(CameraDemoActivity.this, bitmap);
                } else {
                    ToastUtils.showToast(CameraDemoActivity.this, "转换失败,请重新拍照");
                }
                getLoadingDialog(CameraDemoActivity.this).dismiss();
            }

            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                super.onPictureTaken(cameraView, data);

                CameraDemoActivity.getCameraView(CameraDemoActivity.this).cropJpegImage(data, bitmap -> handleCroppedBitmap(bitmap));
            }
        });

        previewImage.setOnClickListener(v -> openPhotoReview(v));
        confirmText.setOnClickListener(v -> returnPhotoList(v));
        btnGroup.setOnClickListener(v -> takePhoto(v));
        toggleText.setOnClickListener(v -> toggleAutoScan(v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraView != null) {
            cameraView.onViewDestroy();
        }
        if (cropView != null) {
            cropView.recycleBitmap();
        }
    }

    @Override
    protected void onPause() {
        cameraView.stop();
        super.onPause();
        if (dialog != null) {
            dialog.dismiss();
        }
        cameraView.stopScan();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.start();
        cameraView.startScan();
    }

    /**
     * Static bridges through which the camera callback reaches the activity's crop dialog, camera
     * view and waiting dialog.
     */
    static void openCropDialog(CameraDemoActivity activity, Bitmap bitmap) {
        activity.showCropDialog(bitmap);
    }

    static SmartCameraView getCameraView(CameraDemoActivity activity) {
        return activity.cameraView;
    }

    static LoadingDialog getLoadingDialog(CameraDemoActivity activity) {
        return activity.loadingDialog;
    }
}
