package com.belsabex.android.login.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.popup.ImageUtils;

import com.belsabex.android.R;
import com.belsabex.android.utils.ActivityUtils;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.PathResolver;
import com.belsabex.android.utils.ToastUtils;

import java.io.File;
import java.util.Objects;

import app.util2.PermissionConstants;

/**
 * 一个对话框片段，允许用户通过照片库或相机选择图片。
 * 在 Android API 级别 23 及以上版本会请求运行时权限。
 */
public abstract class AbsSelectPicDialogFragment extends DialogFragment {
    private OnImagePickedListener imagePickedListener;  // 监听器，用于处理图片选择事件
    /**
     * Set in onActivityResult and passed to onImageSelected. A result with code 3000 reports
     * whatever value it already holds.
     */
    String imagePath = "";  // 选择的图片路径
    private final String filePrefix = "tmpfile";  // 临时图片文件前缀
    File photoFile;  // 摄像头拍摄的图片文件
    /**
     * Set to "1" for a gallery result and "2" for a camera result in onActivityResult.
     */
    String sourceType = "";  // 图片来源类型（例如摄像头或相册）
    private OnOcrListener ocrListener;  // OCR 功能的监听器
    private ActivityResultLauncher<Intent> multiPickLauncher;  // 用于多图选择的结果启动器
    private ActivityResultLauncher<Intent> singlePickLauncher;  // 用于单图选择的结果启动器
    /**
     * Both permission requests use request code 1, so this value tells onRequestPermissionsResult
     * what to start: 1 launches the camera and 2 opens the gallery.
     */
    private int pendingPermission;  // 请求权限时的标识符

    /**
     * 抽象方法，由子类实现以创建内容视图。
     */
    protected abstract View createContentView(LayoutInflater inflater);

    /**
     * 启动相机拍摄新照片，并将其保存到临时文件中。
     */
    private void launchCamera() {
        // The file is created before the intent starts so that onActivityResult, which receives
        // request code 1000, knows where the camera wrote the photo.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            photoFile = createPhotoFile(generateFileName());
            // On Android 7.0 and above the camera gets a content URI from the FileProvider with
            // the authority package name plus ".provider". The read-grant flag is set on the
            // intent just before. onActivityResult must build the URI with the same authority.
            Uri uri = FileProvider.getUriForFile(requireFragmentActivity(),
                    requireFragmentActivity().getApplicationContext().getPackageName() + ".provider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            photoFile = createPhotoFile(generateFileName());
            // Older versions pass a plain file URI for the same file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        startActivityForResult(intent, 1000);  // 启动相机活动
    }

    /**
     * 创建指向存储拍摄照片的文件对象。
     * @param fileName 文件名，不包含路径。
     * @return 对应的 {@link File} 对象。
     */
    private File createPhotoFile(String fileName) {
        // The directory comes from FileUtils.getImageDir, and only the name is varied between
        // captures.
        return new File(FileUtils.getImageDir(getActivity()) + File.separator + fileName);  // 返回完整路径的文件
    }

    /**
     * 生成一个独特的文件名，用于保存拍摄的照片。
     * @return 带有时间戳的唯一文件名。
     */
    private String generateFileName() {
        // The name is unique only if no two captures start in the same millisecond. A repeat would
        // overwrite the earlier file.
        return filePrefix + "." + System.currentTimeMillis() + ".jpg";  // 返回文件名，例如 "tmpfile.123456.jpg"
    }

    /**
     * 注册用于处理多图和单图选择结果的活动启动器。
     */
    private void registerLaunchers() {
        // Each launcher is bound to its own handler. openGallery picks between them by the maximum
        // count, and only calls them on API 33 and above, which is where onViewCreated registers
        // them.
        multiPickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (result) -> handleMultiResult(result));
        singlePickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (result) -> handleSingleResult(result));
    }

    /**
     * 处理从多图选择结果中返回的多张图片。
     * @param result 从活动中返回的数据。
     */
    private void handleMultiResult(ActivityResult result) {
        if (result != null && result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
            Intent resultData = result.getData();
            // Every picked item is resolved to a path and reported on its own, so the listener is
            // called once per image, in pick order.
            for (int index = 0; index < resultData.getClipData().getItemCount(); index++) {
                Uri uri = resultData.getClipData().getItemAt(index).getUri();
                onImageSelected(FileUtils.getPathFromUri(requireFragmentActivity(), uri));  // 处理每个选中的图片
            }
        }
    }

    /**
     * 处理从单图选择结果中返回的单张图片。
     * @param result 从活动中返回的数据。
     */
    private void handleSingleResult(ActivityResult result) {
        if (result != null && result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
            Intent resultData = result.getData();
            // The single-pick picker returns its one image in getData rather than in clip data.
            onImageSelected(FileUtils.getPathFromUri(requireFragmentActivity(), resultData.getData()));  // 处理选中的图片
        }
    }

    /**
     * 当用户拒绝相机权限时，显示提示信息。
     * @param dialog 拒绝权限请求的对话框。
     * @param view 被点击的视图。
     */
    private void onCameraDenyClick(Dialog dialog, View view) {
        ToastUtils.show(requireActivity(), "您已拒绝授予相机权限,将无法正常的拍照上传图片");
        dialog.dismiss();  // 关闭对话框
    }

    /**
     * 请求相机权限，权限授予后会打开相机。
     * @param dialog 授予权限请求的对话框。
     * @param view 被点击的视图。
     */
    private void onCameraAllowClick(Dialog dialog, View view) {
        // The request code 1 is shared with the storage request. Setting pendingPermission to 1 is
        // what makes the callback launch the camera.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        pendingPermission = 1;
        dialog.dismiss();  // 关闭对话框
    }

    /**
     * 当用户拒绝外部存储权限时，显示提示信息。
     * @param dialog 拒绝权限请求的对话框。
     * @param view 被点击的视图。
     */
    private void onStorageDenyClick(Dialog dialog, View view) {
        ToastUtils.show(requireActivity(), "您已拒绝授予外部存储权限,将无法选取相册图片");
        dialog.dismiss();  // 关闭对话框
    }

    /**
     * 请求外部存储权限，权限授予后会打开相册。
     * @param dialog 授予权限请求的对话框。
     * @param view 被点击的视图。
     */
    private void onStorageAllowClick(Dialog dialog, View view) {
        // Uses the same request code 1 as the camera request. pendingPermission 2 makes the
        // callback open the gallery instead.
        requestPermissions(PermissionConstants.STORAGE, 1);
        pendingPermission = 2;
        dialog.dismiss();  // 关闭对话框
    }

    /**
     * 当从相册或相机中选择图片时，处理该图片。
     * @param imagePath 图片的文件路径。
     */
    private void onImageSelected(String imagePath) {
        if (imagePickedListener != null) {
            imagePickedListener.onImagePicked(this, imagePath, "file://" + imagePath);  // 将选中的图片路径传递给监听器
        }
    }

    /**
     * 获取附属的活动。
     * @return 附属的 {@link FragmentActivity} 实例。
     */
    protected FragmentActivity requireFragmentActivity() {
        // Fails at once with a RuntimeException when the fragment is detached, so callers never
        // receive a null activity.
        if (super.getActivity() == null) {
            throw new RuntimeException("null returned from getActivity()");  // 如果活动为空则抛出异常
        } else {
            return super.getActivity();
        }
    }

    /**
     * 通知 OCR 监听器。
     */
    protected void notifyOcrListener() {
        if (ocrListener != null) {
            ocrListener.onOcr();
        }
    }

    /**
     * 打开相机进行拍照。
     */
    protected void openCamera() {
        // Runtime permission checks apply only from API 23. Below that the camera permission is
        // granted at install time, and the method goes straight to launchCamera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(requireFragmentActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Dialog dialog = new Dialog(getActivity(), R.style.dialog);
            View rootView = View.inflate(getActivity(), R.layout.dialog_phone_or_email, null);
            TextView text = rootView.findViewById(R.id.id_phone_or_email_text);
            View cancelView = rootView.findViewById(R.id.phone_or_email_cancel);
            View confirmView = rootView.findViewById(R.id.phone_or_email_send);
            cancelView.setOnClickListener(v -> onCameraDenyClick(dialog, v));
            confirmView.setOnClickListener(v -> onCameraAllowClick(dialog, v));
            dialog.setCanceledOnTouchOutside(true);
            text.setText("选取相机拍照,需要用到您的相机权限,请允许权限后点击相机拍照");  // 显示请求权限的提示信息
            dialog.setContentView(rootView);
            dialog.show();
            // The camera is not started here. It opens only after the user taps allow and the
            // permission result comes back granted.
            return;
        }
        launchCamera();  // 如果权限已经授予，则启动相机
    }

    /**
     * 打开相册选择照片。
     * @param maxCount 可选择的最大图片数量。
     */
    protected void openGallery(int maxCount) {
        // The API 33 photo picker needs no storage permission, so this branch skips the permission
        // dialog entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
            // A maximum of exactly 1 uses the single picker and reads getData. Any other value is
            // passed as EXTRA_PICK_IMAGES_MAX, and the result is read from clip data.
            if (maxCount == 1) {
                singlePickLauncher.launch(intent);
            } else {
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxCount);
                multiPickLauncher.launch(intent);
            }
        } else if (!ActivityUtils.hasStoragePermission(requireFragmentActivity())) {
            Dialog dialog = new Dialog(getActivity(), R.style.dialog);
            View rootView = View.inflate(getActivity(), R.layout.dialog_phone_or_email, null);
            TextView text = rootView.findViewById(R.id.id_phone_or_email_text);
            View cancelView = rootView.findViewById(R.id.phone_or_email_cancel);
            View confirmView = rootView.findViewById(R.id.phone_or_email_send);
            cancelView.setOnClickListener(v -> onStorageDenyClick(dialog, v));
            confirmView.setOnClickListener(v -> onStorageAllowClick(dialog, v));
            dialog.setCanceledOnTouchOutside(true);
            text.setText("选取相册图片,需要用到您的存储权限,请允许权限后点击选取相册图片");  // 显示请求权限的提示信息
            dialog.setContentView(rootView);
            dialog.show();
        } else {
            // Request code 2000 tells onActivityResult that the result came from the gallery, and
            // the path is resolved with PathResolver.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2000);  // 启动相册
        }
    }

    /**
     * 设置图片选择后的回调监听器。
     * @param onImagePickedListener 图片选择后调用的监听器。
     */
    public void setOnImagePickedListener(OnImagePickedListener onImagePickedListener) {
        this.imagePickedListener = onImagePickedListener;
    }

    /**
     * 设置 OCR 监听器。
     * @param onOcrListener OCR 监听器。
     */
    public void setOnOcrListener(OnOcrListener onOcrListener) {
        this.ocrListener = onOcrListener;
    }

    /**
     * 处理相册和相机返回的结果。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or gallery intent closes the dialog and reports nothing.
        if (resultCode == Activity.RESULT_CANCELED) {
            dismiss();  // 如果操作被取消，则关闭对话框
        } else {
            if (requestCode == 2000) {
                imagePath = PathResolver.resolvePath(getActivity(), data);
                sourceType = "1";  // 来源类型为相册
            } else if (requestCode == 1000) {
                // 根据不同版本的 Android 处理拍摄的照片
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri imageUri = FileProvider.getUriForFile(requireFragmentActivity(),
                            requireFragmentActivity().getApplicationContext().getPackageName() + ".provider", photoFile);
                    // The image is decoded from the provider URI and written back over the same
                    // file. photoFile is kept in the saved instance state, so it is still the one set by
                    // launchCamera when this result arrives.
                    ImageUtils.saveBitmap(ImageUtils.decodeBitmap(requireFragmentActivity(), imageUri), photoFile);
                } else {
                    // Before Android 7.0 the same file is read back through a plain file URI
                    // instead of the provider.
                    ImageUtils.saveBitmap(ImageUtils.decodeBitmap(requireFragmentActivity(), Uri.fromFile(photoFile)), photoFile);
                }
                imagePath = photoFile.getAbsolutePath();
                sourceType = "2";  // 来源类型为相机
            } else if (requestCode != 3000) {
                // Any code other than 1000, 2000 or 3000 dismisses the dialog. Every result that
                // was not cancelled, including these, then reaches onImageSelected with the
                // current imagePath.
                dismiss();  // 其他请求码则关闭对话框
            }

            onImageSelected(imagePath);  // 处理选中的图片
        }
    }

    /**
     * Fragment 创建时调用，传递保存的实例状态。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key "photoFile" must match the one written in onSaveInstanceState. Without this
        // restore, a camera result that arrives after recreation would find photoFile null.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    /**
     * 创建对话框的内容视图，设置对话框窗口特征。
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = Objects.requireNonNull(getDialog());

        // The title feature is requested here, before the returned view is attached as the
        // dialog's content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  // 设置对话框无标题
        getDialog().setCanceledOnTouchOutside(true);  // 触摸对话框外部可取消

        return createContentView(inflater);  // 调用抽象方法，获取内容视图
    }

    /**
     * 请求权限后的回调方法。
     * @param requestCode 请求权限时的标识符。
     * @param permissions 请求的权限数组。
     * @param grantResults 用户的授权结果。
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked, which matches the single camera permission. A
        // denial or an empty result starts nothing.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (pendingPermission == 1) {
                    launchCamera();  // 权限允许后启动相机
                } else {
                    // Any pendingPermission other than 1, meaning the storage request, opens the
                    // pre-API 33 gallery pick with code 2000.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2000);  // 启动相册
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 当 Fragment 开始显示时，设置对话框的大小和位置。
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = requireActivity().getResources().getDisplayMetrics();
        Objects.requireNonNull(getDialog());

        // Runs on every start, so the full-screen size and bottom gravity are applied again each
        // time the dialog becomes visible.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = metrics.widthPixels;  // 设置对话框宽度为屏幕宽度
        params.height = metrics.heightPixels;  // 设置对话框高度为屏幕高度
        params.gravity = Gravity.BOTTOM;  // 设置对话框位置为底部

        getDialog().getWindow().setAttributes(params);
    }

    /**
     * 当 Fragment 的视图创建完成后，注册活动启动器。
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The launchers are only registered where openGallery uses them, which is API 33 and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerLaunchers();  // 注册活动启动器
        }
    }

    /**
     * 图片选择后的回调接口。
     */
    public interface OnImagePickedListener {
        void onImagePicked(DialogFragment fragment, String imagePath, String imageUri);
    }

    /**
     * OCR 回调接口。
     */
    public interface OnOcrListener {
        void onOcr();
    }
}
