/*
 * Shows a settings screen that lists the app's photo/storage, all-files, camera and notification
 * permissions with their current state, and sends the user to the matching system settings page to
 * change them. onResume re-reads every state through refreshPermissionStates, so labels update
 * after the user comes back from system settings. The first tap on the album or camera row sets a
 * flag in UserPrefsStore and shows an explanation dialog. Later taps, or the dialog's second
 * button, open the system App info page. The notification and all-files rows open their own
 * dedicated settings pages.
 */
package com.belsabex.android.user.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.belsabex.android.R;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.databinding.ActivityPrivacyPermissionBinding;
import com.belsabex.android.utils.ActivityUtils;
import app.session.UserPrefsStore;

public class PrivacyPermissionActivity extends BindingBlueTitleActivity {
    /**
     * Inflated in onCreate before any listener is attached, and read by every handler and by
     * refreshPermissionStates.
     */
    private ActivityPrivacyPermissionBinding binding;
    private void refreshPermissionStates() {
        // 更新photo、video权限描述
        int sdk = Build.VERSION.SDK_INT;
        // On Android 13 (TIRAMISU) and later, the storage row's title and description are changed
        // to mention photos and videos. Older versions keep the layout's own text.
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            binding.textView3.setText("允许生材网使用访问照片、视频功能");
            binding.textView2.setText("当您在产品中使用选取相册图片服务功能时,我们需要获取您设备的访问照片、视频权限");
        }
        // Each row's status label follows the same pattern: "去设置" in the login_hint color when not
        // granted, and "已允许" in light_blue when granted.
        boolean permissionGranted = ActivityUtils.hasStoragePermission(this);
        if (!permissionGranted) {
            binding.textView7.setText("去设置");
            binding.textView7.setTextColor(ContextCompat.getColor(this,R.color.login_hint));
        } else {
            binding.textView7.setText("已允许");
            binding.textView7.setTextColor(ContextCompat.getColor(this,R.color.light_blue));
        }

        // 文件访问权限状态
        binding.linearLayout2.setVisibility(sdk >= Build.VERSION_CODES.R ? View.VISIBLE : View.GONE);
        binding.textView1.setVisibility(sdk >= Build.VERSION_CODES.R ? View.VISIBLE : View.GONE);

        // The guard is needed because Environment.isExternalStorageManager only exists from API
        // 30. Below that, textView4 keeps its layout text.
        if (sdk >= Build.VERSION_CODES.R) {
            boolean isExternal = Environment.isExternalStorageManager();
            if (!isExternal) {
                binding.textView4.setText("去设置");
                binding.textView4.setTextColor(ContextCompat.getColor(this,R.color.login_hint));
            } else {
                binding.textView4.setText("已允许");
                binding.textView4.setTextColor(ContextCompat.getColor(this,R.color.light_blue));
            }
        }

        // 相机权限状态
        if (sdk >= Build.VERSION_CODES.M
                &&  ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ) {
            // The compound condition is false below Android 6 (M), where runtime permissions do
            // not exist. In that case the camera row falls through to "已允许".
            binding.textView5.setText("去设置");
            binding.textView5.setTextColor(ContextCompat.getColor(this,R.color.login_hint));
        } else {
            binding.textView5.setText("已允许");
            binding.textView5.setTextColor(ContextCompat.getColor(this,R.color.light_blue));
        }

        // 通知权限状态
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // This reflects the app-level notification switch in system settings, not a runtime
        // permission check.
        boolean notifyPermission = notificationManagerCompat.areNotificationsEnabled();
        if (notifyPermission) {
            binding.textView6.setText("已允许");
            binding.textView6.setTextColor(ContextCompat.getColor(this,R.color.light_blue));
        } else {
            binding.textView6.setText("去设置");
            binding.textView6.setTextColor(ContextCompat.getColor(this,R.color.login_hint));
        }
    }

    /**
     * Tries the app's notification settings page first, with the package passed both as the
     * platform EXTRA_APP_PACKAGE and as the plain "app_package" and "app_uid" extras. If
     * startActivity throws, the catch opens the App info page instead.
     */
    private void openAppNotificationSettings(){
        ApplicationInfo applicationInfo = this.getApplicationInfo();
        try {
            Intent intent = new Intent();
            // NEW_TASK starts the settings screen in its own task rather than on top of this
            // activity's stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", applicationInfo.packageName);// 给 APP 传参，要设置哪个应用
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, applicationInfo.packageName);
            intent.putExtra("app_uid", applicationInfo.uid);
            this.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            // This fallback builds its package URI from getApplicationInfo().packageName.
            // openAppDetailsSettings uses getPackageName() for the same purpose.
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);    //应用详情设置
            Uri uri = Uri.fromParts("package", applicationInfo.packageName, null);
            intent.setData(uri);
            this.startActivity(intent);
        }
    }


    /**
     * Opens the system App info page for this package, where runtime permissions such as camera
     * and storage can be toggled. It is shared by both tap paths and by the dialog's second
     * button.
     */
    private void openAppDetailsSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);    //应用详情设置
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }


    private void initView() {
        // Each row container gets its own handler. The camera row is linearLayout3, album is
        // linearLayout5, notifications is linearLayout4 and all-files is linearLayout2.
        binding.linearLayout3.setOnClickListener(this::onCameraClick);
       binding.linearLayout5.setOnClickListener(this::onAlbumClick);
        binding.linearLayout4.setOnClickListener(this::onNotificationClick);
        binding.linearLayout2.setOnClickListener(this::onAllFilesClick);
    }

    private void onAllFilesClick(View view) {
        // 处理 “所有文件访问权限”（Android 11+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The "package:" URI opens the all-files toggle for this app directly. Below R the
            // method does nothing, and the row is hidden there anyway.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    private void onNotificationClick(View view) {
        openAppNotificationSettings();
    }

    private void onAlbumClick(View view) {
        // The flag is set to true before the dialog is shown, so the dialog appears only on the
        // first tap. Every later tap goes straight to App info.
        if (!UserPrefsStore.getInstance(this).isReadWrite()) {
            UserPrefsStore.getInstance(this).setReadWrite(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                showTipDialog("当您在产品中使用选取相册图片服务功能时,我们需要获取您设备的访问照片、视频权限");
            } else {
                showTipDialog("当您在产品中使用选取相册图片 下载预览office文件等服务功能时,我们需要获取您设备的存储权限,但不影响您使用产品其他服务");
            }
        } else {
            openAppDetailsSettings();
        }
    }

    private void onCameraClick(View view) {
        // Mirrors onAlbumClick, but uses the isFaceCamera flag and a single camera message for all
        // SDK levels.
        if (!UserPrefsStore.getInstance(this).isFaceCamera()) {
            UserPrefsStore.getInstance(this).setFaceCamera(true);
            showTipDialog("当您在产品中使用相机拍照功能时,我们需要获取您设备的相机权限");
        } else {
            openAppDetailsSettings();
        }
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }
    private void onDialogConfirm(Dialog dialog, View view) {
        dialog.dismiss();
        openAppDetailsSettings();
    }

    /**
     * Builds a custom dialog from dialog_update_detail_layout with the given message. The confirm
     * button only closes it, while confirm2 closes it and opens the App info page.
     */
    private void showTipDialog(String message) {
        View dialogView = View.inflate(this, R.layout.dialog_update_detail_layout, null);
        TextView mConfirm = dialogView.findViewById(R.id.confirm);
        TextView mConfirm2 = dialogView.findViewById(R.id.confirm2);
        TextView mContent = dialogView.findViewById(R.id.content);
        mContent.setText(message);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Sets center gravity on the dialog window's attributes object before the dialog is shown.
        attributes.gravity = Gravity.CENTER;
        dialog.show();
        // With both touch-outside and back cancelling turned off, the dialog can only be closed by
        // one of its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        mConfirm.setOnClickListener(v -> {
            dismissDialog(dialog, v);
        });
        mConfirm2.setOnClickListener(v -> {
            onDialogConfirm(dialog, v);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before setupContent, which receives its root view together with
        // the "权限设置" title.
        binding = ActivityPrivacyPermissionBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "权限设置");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // States are refreshed here rather than in onCreate, so returning from any settings page
        // shows the new state.
        refreshPermissionStates();
    }
}
