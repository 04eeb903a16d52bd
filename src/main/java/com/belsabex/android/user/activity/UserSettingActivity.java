/*
 * Builds the user settings screen, which links to account, privacy and feedback pages and also
 * handles logout, cache clearing and in-app updates. onCreate runs four setup steps in order:
 * register the network broadcast receivers and build the progress dialog, build the cache popup,
 * wire the row clicks, then ask the server for its version. When the server version is newer, a
 * badge appears and the update row opens a dialog whose download button starts a FileDownloader.
 * The downloader reports back through onProgress and onFailed, and the APK is installed once
 * progress reaches 100. While the progress dialog is showing, the lifecycle callbacks and the two
 * receivers pause and resume the download.
 */
package com.belsabex.android.user.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.data.GetVersionData;
import com.belsabex.android.databinding.ActivityUserSettingActiityBinding;
import com.belsabex.android.databinding.UpdateDialogHomepageBinding;
import com.belsabex.android.login.LoginActivity;
import com.belsabex.android.main.upload_demo.FileAdminActivity;
import com.belsabex.android.user.PrivacyWebViewActivity;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.ToastUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.request2.AppUserRequest;
import app.request2.GetVersionRequest;
import app.session.UserPrefsStore;

import download.FileDirs;
import download.FileDownloader;
import download.ProgressListener;

import app.util2.AgreementUrls;

public class UserSettingActivity extends BindingBlueTitleActivity
        implements ProgressListener {

    /**
     * Built once in setupPopupWindow and reused for every show and dismiss of the cache-clearing
     * sheet.
     */
    private PopupWindow popupWindow;
    /**
     * Stays null until startApkDownload runs, which is why both receivers check it before use.
     */
    private FileDownloader downloader;
    /**
     * Created in setupDownload during onCreate, so onStart and onStop can call isShowing on it.
     * Whether it is showing is the only sign that a download is in progress.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityUserSettingActiityBinding binding =
                ActivityUserSettingActiityBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "设置");

        // Must run first because it creates progressDialog, which later steps and the lifecycle
        // callbacks use.
        setupDownload(binding);
        setupPopupWindow(binding);
        bindClickListeners(binding);
        checkForUpdate(binding);
    }

    /**
     * Clears the cache before reading its size, so the footer shows the size left after clearing
     * rather than the old value.
     */
    private void refreshCacheInfo(ActivityUserSettingActiityBinding binding) {
        FileUtils.clearCache(this);
        String size = FileUtils.getCacheSize(this);
        binding.footerText.setText(String.format("当前缓存: %s", size));
        ToastUtils.showCleared(this);
    }

    private void bindClickListeners(ActivityUserSettingActiityBinding binding) {
        binding.rowFourth.setOnClickListener(this::openChangePassword);
        binding.rowFifth.setOnClickListener(this::openChangePhone);
        binding.rowThird.setOnClickListener(this::openChangeEmail);
        // The title text acts as the logout trigger and goes through the confirmation dialog.
        binding.titleText.setOnClickListener(this::onLogoutClick);
        binding.rowFirst.setOnClickListener(this::openAboutUs);
        binding.rowSecond.setOnClickListener(this::openChangeCompany);
        binding.rowSixth.setOnClickListener(this::openFaceSettings);
        // This row does not clear anything directly. It opens the popup, and the popup's button
        // does the clearing.
        binding.rowEighth.setOnClickListener(this::showPopupWindow);
        binding.rowSeventh.setOnClickListener(this::openFileAdmin);
        binding.labelText.setOnClickListener(this::openPrivacyPolicy);
        binding.detailText.setOnClickListener(this::openUserAgreement);
        binding.valueText.setOnClickListener(this::openFeedback);
        binding.subtitleText.setOnClickListener(this::openPermissionSettings);
    }

    /**
     * Also fills the cache footer at startup. The update row gets its click listener only inside
     * onSuccess, so until the version request succeeds, tapping that row does nothing here.
     */
    private void checkForUpdate(ActivityUserSettingActiityBinding binding) {
        binding.footerText.setText(String.format("当前缓存: %s", FileUtils.getCacheSize(this)));

        GetVersionRequest request = new GetVersionRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<GetVersionData>() {
            @Override
            public void onSuccess(GetVersionData data) {
                // Both version strings go through the same normalize and toInt steps so they can
                // be compared as integers. For example, if local parses to 120 and remote to 121,
                // the badge is shown.
                int remoteVersionId =
                        NumberUtils.toInt(TextFormatUtils.normalize(data.getVersion()));
                int localVersionId =
                        NumberUtils.toInt(TextFormatUtils.normalize(HttpConfig.getInstance(UserSettingActivity.this).getVersion()));

                if (localVersionId < remoteVersionId) {
                    binding.iconImage.setVisibility(View.VISIBLE);
                } else {
                    binding.iconImage.setVisibility(View.GONE);
                }

                binding.rowNinth.setOnClickListener(
                        view -> showUpdateOrLatest(binding, data, view));
            }

            // The badge's visibility, set in onSuccess, is the only record of whether an update
            // exists. A hidden badge means the app is current, and a visible one opens the update
            // dialog.
            private void showUpdateOrLatest(ActivityUserSettingActiityBinding binding, GetVersionData data, View view) {
                if (binding.iconImage.getVisibility() == View.GONE) {
                    ToastUtils.show(
                            UserSettingActivity.this,"当前是最新版本");
                } else {
                    showUpdateDialog(data);
                }
            }

            // On failure the badge keeps its layout state and the update row stays without a
            // listener.
            @Override
            public void onFailed(String message, int errorCode) {}
        });
        request.request();
    }

    /**
     * Handles the app's "network available" broadcast. It restarts the download only while the
     * progress dialog is showing, so a broadcast that arrives when no update is running does not
     * start one. It also resets the dialog message in case the no-network text was shown.
     */
    BroadcastReceiver downloadReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (downloader != null && progressDialog != null && progressDialog.isShowing()) {
                        downloader.start();
                    }
                    if (progressDialog != null) {
                        progressDialog.setMessage("示例网正在下载更新，请稍候");
                    }
                }
            };

    /**
     * Handles the "no network" broadcast by cancelling the download and adding a no-network hint
     * to the progress message. downloadReceiver restarts the download when the network comes back.
     */
    BroadcastReceiver noNetworkReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (downloader != null) {
                        downloader.cancel();
                    }
                    if (progressDialog != null) {
                        progressDialog.setMessage("示例网正在下载更新，请稍候\n(无网络，请检查您的网络环境)");
                    }
                }
            };

    /**
     * Called when a download starts so the screen does not sleep while the APK is being fetched.
     * The flag is never cleared in this activity.
     */
    private void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @SuppressLint("InflateParams")
    private void setupPopupWindow(ActivityUserSettingActiityBinding binding) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.user_setting_dialog_cancel_order, null);
        // Passing true makes the popup focusable. Together with the transparent background and
        // setOutsideTouchable, this lets a tap outside or the back key dismiss it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        Button btnClearCache = popupView.findViewById(R.id.b3);
        Button btnCancel = popupView.findViewById(R.id.b2);
        LinearLayout layout = popupView.findViewById(R.id.l1);
        // The root layout fills the screen behind the buttons, so tapping that backdrop closes the
        // popup.
        layout.setOnClickListener(this::dismissPopupWindow);
        // The binding is captured here so the clear button can refresh the footer text after
        // clearing.
        btnClearCache.setOnClickListener(v -> onPopupClearCache(binding, v));
        btnCancel.setOnClickListener(this::onPopupCancel);
    }

    private void showVersion(ActivityUserSettingActiityBinding binding) {
        binding.hintText.setText("版本号: " + HttpConfig.getInstance(this).getVersion());
    }

    private void setupDownload(ActivityUserSettingActiityBinding binding) {
        showVersion(binding);

        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction("com.belsabex.network");
        // From Android 13 (TIRAMISU), dynamically registered receivers must declare whether they
        // are exported. RECEIVER_NOT_EXPORTED limits them to broadcasts sent from inside the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadReceiver, networkFilter,RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, networkFilter);
        }

        IntentFilter noNetworkFilter = new IntentFilter();
        noNetworkFilter.addAction("com.belsabex.nonetwork");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(noNetworkReceiver, noNetworkFilter,RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(noNetworkReceiver, noNetworkFilter);
        }

        // A horizontal style shows the percentage bar that onProgress fills. The dialog cannot be
        // cancelled or dismissed by an outside tap, so it stays up until the download finishes or
        // fails.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("示例网正在下载更新，请稍候");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void openChangeCompany(View ignored) {
        // Each navigation handler returns early on a rapid repeat tap, so double taps do not open
        // two copies of the screen.
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent =
                new Intent(
                        UserSettingActivity.this,
                        ChangeCompanyActivity.class);
        startActivity(intent);
    }

    private void openFaceSettings(View ignored) {
        // 打开面容设置
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent =
                new Intent(UserSettingActivity.this, SettingFaceActivity.class);
        startActivity(intent);
    }

    private void showPopupWindow(View v) {
        // Anchored at the bottom of the window. The popup's slide animation comes from
        // popwin_anim_style.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    private void openFileAdmin(View ignored) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent =
                new Intent(
                        UserSettingActivity.this,
                        FileAdminActivity.class);
        startActivity(intent);
    }

    private void openPrivacyPolicy(View ignored) {
        // 隐私协议
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(UserSettingActivity.this, PrivacyWebViewActivity.class);
        intent.putExtra("title", "用户隐私政策");
        // The privacy URL comes from AgreementUrls, while the user agreement and about pages use
        // fixed URLs.
        intent.putExtra("url", AgreementUrls.getAgreementUrl(UserSettingActivity.this));
        startActivity(intent);
    }

    private void openUserAgreement(View ignored) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(UserSettingActivity.this, BaseWebViewActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", "https://www.site.example/agreement/userNoticeWap.html");
        startActivity(intent);
    }

    private void openFeedback(View ignored) {
        // 意见反馈
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(UserSettingActivity.this, UserFeedBackActivity.class);
        // Passes a boolean flag under the key "between" for the feedback screen to read.
        intent.putExtra("between", true);
        startActivity(intent);
    }

    private void openPermissionSettings(View ignored) {
        // 权限与隐私设置
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(UserSettingActivity.this, PrivacyPermissionActivity.class);
        startActivity(intent);
    }

    private void openChangePassword(View ignored) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(UserSettingActivity.this, ChangePasswordActivity.class);
        startActivity(intent);
    }

    private void openChangePhone(View ignored) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(UserSettingActivity.this, ChangePhoneNumActivity.class);
        startActivity(intent);
    }

    private void openChangeEmail(View ignored) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(UserSettingActivity.this, ChangeEmailActivity.class);
        startActivity(intent);
    }

    private void onLogoutClick(View ignored) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        showLogoutDialog();
    }

    private void openAboutUs(View ignored) {
        // 关于我们
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(UserSettingActivity.this, BaseWebViewActivity.class);
        intent.putExtra("title", "关于我们");
        intent.putExtra("url", "https://www.site.example/about/us.html?agent=wap");
        startActivity(intent);
    }

    private void dismissPopupWindow(View v) {
        popupWindow.dismiss();
    }

    private void onPopupClearCache(ActivityUserSettingActiityBinding binding, View v) {
        // Dismisses the popup before clearing, so the toast from refreshCacheInfo shows over the
        // settings screen.
        popupWindow.dismiss();
        // 清除缓存,并更新display
        refreshCacheInfo(binding);
    }

    private void onPopupCancel(View v) {
        popupWindow.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers were registered in setupDownload during onCreate, so each is unregistered
        // once here.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        if (noNetworkReceiver != null) {
            unregisterReceiver(noNetworkReceiver);
        }
    }

    /**
     * progress is a percentage used directly by the bar. The byte counts become the
     * "downloaded/total" label next to it.
     */
    @Override
    public void onProgress(int progress, long downloaded, long total) {
        // 设置进度条
        progressDialog.setProgress(progress);

        // Integer division truncates the total. For example, 20,000,000 bytes gives 19 (not
        // 19.07), so the label reads "19M".
        String totalSize = total / (1024 * 1024) + "M";

        // The downloaded amount is kept as a double and rounded by NumberUtils.round. For example,
        // 5,242,880 bytes gives 5.0 before rounding.
        double downloadedSize = (double) downloaded / (1024 * 1024);
        downloadedSize = NumberUtils.round(downloadedSize);

        String size = downloadedSize + "M" + "/" + totalSize;
        progressDialog.setProgressNumberFormat(size);

        // Reaching exactly 100 ends the download. The dialog closes and the file name matches the
        // one startApkDownload cleared, so that file is handed to the installer.
        if (progress == 100) {
            progressDialog.dismiss();

            File targetDir = FileDirs.getTempDir(this);
            File targetFile =
                    new File(targetDir, "app-example-release.apk");
            installApk(targetFile);
        }
    }

    @Override
    public void onFailed(String message) {
        // Any download failure closes the progress dialog. The update row can be tapped again to
        // retry.
        progressDialog.dismiss();
        ToastUtils.show(this, "下载失败");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A download counts as in progress only while the progress dialog is showing. Returning to
        // the screen restarts it, matching the cancel in onStop.
        if (progressDialog.isShowing()) {
            downloader.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels a running download when the activity leaves the foreground. onStart restarts it.
        if (progressDialog.isShowing()) {
            downloader.cancel();
        }
    }

    private static void dismissLogoutDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Sends the remote logout request. Local sign-out happens only on success. On failure the
     * server message is shown and the user stays logged in.
     */
    private void logout(Dialog dialog, View ignored) {
        // 退出登录
        AppUserRequest request = new AppUserRequest(UserSettingActivity.this);
        request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object t) {
                // After backLogin, the message count is reset to 0 so the next session does not
                // show a stale badge. The login screen is opened with its two flags before this
                // activity finishes.
                backLogin();
                UserPrefsStore.getInstance(UserSettingActivity.this).setMessageCount(0);
                Intent intent = new Intent(UserSettingActivity.this, LoginActivity.class);
                intent.putExtra("key_tab_no", true);
                intent.putExtra("is_set", true);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }

            @Override
            public void onFailed(String message, int errorCode) {
                ToastUtils.show(UserSettingActivity.this, message);
                dialog.dismiss();
            }
        });
        request.remoteExit();
    }

    /**
     * Order matters: the screen is kept on, the update dialog is closed, and any old APK with the
     * target name is deleted. Only then is the progress dialog shown, which also marks a download
     * as in progress for onStart and onStop. Finally a new downloader starts, with this activity
     * as context and progress listener.
     */
    private void startApkDownload(Dialog dialog, GetVersionData data, View view) {
        keepScreenOn();
        dialog.dismiss();
        File targetFile = new File(FileDirs.getTempDir(this), "app-example-release.apk");
        if (targetFile.exists()) {
            targetFile.delete();
        }
        progressDialog.show();
        downloader = new FileDownloader(data.getUrl(), this, this);
        downloader.start();
    }

    private static void dismissUpdateDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void showLogoutDialog() {
        Dialog dialog = new Dialog(this, R.style.MyDialogTheme);
        View dialogView = View.inflate(this, R.layout.my_dialog, null);

        Button mButtonCancel = dialogView.findViewById(R.id.cancel);
        Button mButtonConfirm = dialogView.findViewById(R.id.confirm);
        TextView mTitle = dialogView.findViewById(R.id.title);

        // The dialog can be closed only through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        mButtonCancel.setText("取消");
        mButtonConfirm.setText("确认");
        mTitle.setText("确定要退出登录么?");
        dialog.setContentView(dialogView);
        dialog.show();
        mButtonCancel.setOnClickListener(v -> dismissLogoutDialog(dialog, v));
        mButtonConfirm.setOnClickListener(v -> logout(dialog, v));
    }

    private void showUpdateDialog(GetVersionData data) {
        UpdateDialogHomepageBinding dialogBinding =
                UpdateDialogHomepageBinding.inflate(getLayoutInflater());
        dialogBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        String updateContent = data.getDesc();
        // The description is split on the full-width semicolon and capped at three items. For
        // example, "A；B；C；D" shows A, B and C.
        List<String> contents = Arrays.asList(updateContent.split("；"));
        if (contents.size() > 3) {
            contents = contents.subList(0, 3);
        }
        // Only an empty list is skipped here, in which case no dialog is shown.
        if (contents.size() == 0) {
            return;
        }
        switch (contents.size()) {
            case 1:
                dialogBinding.firstText.setText(String.format("1. %s", contents.get(0)));
                dialogBinding.secondText.setVisibility(View.GONE);
                dialogBinding.thirdText.setVisibility(View.GONE);
                break;
            case 2:
                dialogBinding.firstText.setText(String.format("1. %s", contents.get(0)));
                dialogBinding.secondText.setText(String.format("2. %s", contents.get(1)));
                dialogBinding.thirdText.setVisibility(View.GONE);
                break;
            // With three items, the third line is limited to two lines with an end ellipsis. It
            // then falls through to default, which fills all three lines.
            case 3:
                dialogBinding.thirdText.setEllipsize(TextUtils.TruncateAt.END);
                dialogBinding.thirdText.setMaxLines(2);
            default:
                dialogBinding.firstText.setText(String.format("1. %s", contents.get(0)));
                dialogBinding.secondText.setText(String.format("2. %s", contents.get(1)));
                dialogBinding.thirdText.setText(String.format("3. %s", contents.get(2)));
                break;
        }
        // An update value of 1 hides the dismiss button. Since the dialog cannot be cancelled
        // either, the user's only option is to download.
        if (data.getUpdate() == 1) {
            dialogBinding.positiveButton.setVisibility(View.GONE);
        }
        Dialog dialog = new Dialog(this, R.style.MyDialogTheme);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The negative button starts the download and the positive button only closes the dialog.
        dialogBinding.negativeButton.setOnClickListener(v -> startApkDownload(dialog, data, v));
        dialogBinding.positiveButton.setOnClickListener(v -> dismissUpdateDialog(dialog, v));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the package installer open as its own task.
     */
    protected void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri data =
                    FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }
}
