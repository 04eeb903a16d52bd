/*
 * Launch screen that either hands a file opened from another app to FileAdminActivity or runs the
 * normal splash flow. For an ACTION_VIEW intent it resolves the URI to a path and rejects .apk,
 * empty and over-20 MiB files. It records the path and name in SearchConfigStore as
 * separator-joined lists through saveFileToList. The splash flow refreshes the access token once
 * the stored timestamp is over 20 hours old. It then either posts a delayed message that opens
 * MainActivity or, until the user agrees, shows a privacy dialog whose agree button posts the same
 * message.
 */
package com.belsabex.android.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.data.user.ReFlushTokenData;
import com.belsabex.android.main.upload_demo.FileAdminActivity;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import app.api.ReFlushTokenRequest;
import app.session.SearchConfigStore;
import app.session.UserPrefsStore;
import app.util2.AgreementUrls;
import uripath.UriPathResolver;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WelcomeActivity extends Activity {

    private Dialog dialog;
    /**
     * Delay in milliseconds before message 1 opens MainActivity, used both for a direct start and
     * after agreeing.
     */
    Integer delayMillis = 2000;

    private final WelcomeHandler handler = new WelcomeHandler(this);

    /**
     * The handler is static and holds a WeakReference, so a pending delayed message does not keep
     * the activity alive; if the activity has been collected, the message is ignored.
     */
    private static class WelcomeHandler extends Handler {

        private final WeakReference<WelcomeActivity> activityRef;

        public WelcomeHandler(WelcomeActivity activity) {
            // Bound to the main looper so handleMessage runs on the UI thread.
            super(Looper.getMainLooper());
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WelcomeActivity activity = activityRef.get();
            if (activity == null) return;
            // Only what == 1 is handled: it opens MainActivity and closes this screen.
            if (msg.what == 1) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
    }

    /**
     * 退出按钮点击事件
     */
    private void onExitClick(View view) {
        // Exit never posts message 1, so MainActivity is not opened.
        dialog.dismiss();
        finish();

    }

    /**
     * 同意按钮点击事件
     */
    private void onAgreeClick(View view) {

        // The flag stored below is what onCreate reads through isFacePrompt, so later launches
        // skip this dialog.
        dialog.dismiss();
        //同意不再弹框提示标记
        UserPrefsStore.getInstance(this).setFacePrompt(true);
        handler.sendEmptyMessageDelayed(1, delayMillis);

    }

    /**
     * Set by saveFileToList when the opened file's name is already listed; onCreate then passes
     * this listed name instead of the new one.
     */
    private String savedFileName;

    /**
     * The two stored strings are parallel lists joined by the separator 、、], with name i belonging
     * to path i. For example, paths a/x.pdf、、]b/y.doc with names x.pdf、、]y.doc split into two
     * entries each, and opening c/z.txt appends to both lists, giving three.
     */
    private void saveFileToList(String fileUpload, String fileUploadName, String defaultFilePath) {
        List<String> fileUpList = new ArrayList<>(Arrays.asList(fileUpload.split("、、]")));
        List<String> fileUpNameList = new ArrayList<>(Arrays.asList(fileUploadName.split("、、]")));
        // Counts that differ mean the pair is inconsistent, so both values are cleared and the new
        // file is not recorded; onCreate still opens FileAdminActivity afterwards.
        if (fileUpNameList.size() != fileUpList.size()) {
            SearchConfigStore.getInstance(this).setMainFileUpload(null);
            SearchConfigStore.getInstance(this).setMainFileUploadName(null);
            return;
        }
        boolean hasExist = false;
        // Duplicates are matched by file name only, so a different path with the same name counts
        // as present and nothing is appended.
        for (int i = 0; i < fileUpList.size(); i++) {
            if (FileUtils.getFileName(defaultFilePath).equals(fileUpNameList.get(i))) {
                hasExist = true;
                ToastUtils.showCustomToast(this, "该文件已存在     名称为" + fileUpNameList.get(i));
                savedFileName = fileUpNameList.get(i);
                break;
            }
        }
        if (!hasExist) {
            fileUpList.add(defaultFilePath);
            StringBuilder fileBuilder = new StringBuilder();
            // Joins with the separator between elements and none after the last, matching the
            // split format above.
            for (int i = 0; i < fileUpList.size(); i++) {
                if (i == fileUpList.size() - 1) {
                    fileBuilder.append(fileUpList.get(i));
                } else {
                    fileBuilder.append(fileUpList.get(i)).append("、、]");
                }
            }
            fileUpNameList.add(FileUtils.getFileName(defaultFilePath));
            StringBuilder fileNameBuilder = new StringBuilder();
            for (int i = 0; i < fileUpNameList.size(); i++) {
                if (i == fileUpNameList.size() - 1) {
                    fileNameBuilder.append(fileUpNameList.get(i));
                } else {
                    fileNameBuilder.append(fileUpNameList.get(i)).append("、、]");
                }
            }
            SearchConfigStore.getInstance(this).setMainFileUpload(fileBuilder.toString());
            SearchConfigStore.getInstance(this).setMainFileUploadName(fileNameBuilder.toString());
            ToastUtils.showCustomToast(this, FileUtils.getFileName(defaultFilePath) + "已拷贝到文件管理");
        }
    }


    /**
     * The context argument only supplies the agreement URL; everything else uses this activity.
     */
    private void showPrivacyDialog(Context context) {
        //加载布局
        View dialogView = View.inflate(this, R.layout.view_privacy, null);
        //获取控件
        Button exitBtn = dialogView.findViewById(R.id.exit_btn);
        Button agreeBtn = dialogView.findViewById(R.id.agree_btn);

        TextView privacyText = dialogView.findViewById(R.id.privacy_text_tv);
        //自定义文本
        SpannableString spannableString = new SpannableString("  尊敬的用户：欢迎访问示例站平台！\n我们依据最新的监管要求更新了示例站<<隐私政策>>。特向您说明如下:\n1、为了给您提供更加安全的服务，示例站平台承诺将按照本隐私政策收集、使用和披露用户信息\n2、不会在未经您许可的情况下向第三方或公众披露您的信息\n3、基于您的明示授权,我们会获取您的设备信息(设备标识信息、网络信息、设备状态信息、应用使用信息等),主要用于更好的推送信息及崩溃日志检测\n");
        SpannableString spannableString2 = new SpannableString("4、保障示例站的稳定运行或实现相关功能，我们可能会接入由第三方提供的软件开发包（SDK）实现前述目的。示例站接入的第三方SDK详见此链接\n5、您可以查询、删除您的个人信息,我们也提供了联系我们及注销的渠道\n\n");

        // The offsets 36 to 44 below are character positions in this first text, so editing the
        // text moves the clickable range.
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // Opens the shared web view screen, which reads its title and url extras.
                Intent intent = new Intent(WelcomeActivity.this, BaseWebViewActivity.class);
                intent.putExtra("title", "用户隐私政策");
                intent.putExtra("url", AgreementUrls.getAgreementUrl(context));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(TimeUtils.getColor(WelcomeActivity.this, R.color.color_4895b5));
                //设置下划线
                ds.setUnderlineText(true);
            }
        }, 36, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The offsets 63 to 68 below count from the start of spannableString2, not from the
        // combined text.
        spannableString2.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                //第三方的页面
                Intent intent = new Intent(WelcomeActivity.this, BaseWebViewActivity.class);
                intent.putExtra("title", "第三方隐私政策");
                intent.putExtra("url", "https://www.shop.example/agreement/thirdSdk.html?agent=wap");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(TimeUtils.getColor(WelcomeActivity.this, R.color.color_4895b5));
                //设置下划线
                ds.setUnderlineText(true);
            }
        }, 63, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Each string keeps its own spans when appended, and the LinkMovementMethod set below is
        // what lets the ClickableSpans receive taps.
        privacyText.append(spannableString);
        privacyText.append(spannableString2);
        //添加点击事件
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());

        //创建dialog
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //将自定义布局加载到dialog
        dialog.setContentView(dialogView);
        //获取dialog的窗口
        Window dialogWindow = dialog.getWindow();
        //获取窗体属性
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        //设置属性
        attributes.gravity = Gravity.CENTER;
        dialog.show();

        // Neither an outside tap nor back closes the dialog, so only the two buttons dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // The handlers use the dialog field assigned above, so it must be set before either button
        // can be pressed.
        exitBtn.setOnClickListener(this::onExitClick);
        agreeBtn.setOnClickListener(this::onAgreeClick);
    }


    /**
     * 刷新Token
     */
    private void refreshToken() {
        ReFlushTokenRequest reFlushTokenRequest = new ReFlushTokenRequest(WelcomeActivity.this);
        reFlushTokenRequest.setListener(new BaseHttpRequest.IRequestListener<ReFlushTokenData>() {
            @Override
            public void onSuccess(ReFlushTokenData response) {
                // A response without a token leaves the current access token unchanged, and
                // failures are ignored, so the old token stays in use.
                if (response != null && !TextUtils.isEmpty(response.getToken())) {
                    HttpConfig.getInstance(WelcomeActivity.this).setAccessToken(response.getToken());
                }
            }

            @Override
            public void onFailed(String reason, int errorCode) {
            }
        });
        // A null or empty role id is sent as an empty string.
        reFlushTokenRequest.refreshToken(TextUtils.isEmpty(UserPrefsStore.getInstance(this).getRoleId()) ? "" : UserPrefsStore.getInstance(this).getRoleId());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent.getAction();
        try {
            // Only ACTION_VIEW intents that carry data are handled as files; any other launch goes
            // straight to the splash steps below.
            if (!TextUtils.isEmpty(action) && Intent.ACTION_VIEW.equals(action)) {
                if (intent.getData() != null) {
                    String filePath;
                    // Android N and later use FileUtils.getPathFromUri, and older releases use
                    // UriPathResolver.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        filePath = FileUtils.getPathFromUri(this, intent.getData());
                    } else {
                        filePath = UriPathResolver.resolve(this, intent.getData());
                    }
                    if (filePath != null && !TextUtils.isEmpty(filePath)) {
                        String fileName = FileUtils.getFileName(filePath);
                        File defaultFile = new File(filePath);
                        // An .apk file is refused with a toast, after which the normal splash flow
                        // continues.
                        if (filePath.endsWith(".apk")) {
                            ToastUtils.showCustomToast(this, "该文件无法识别");
                        } else {
                            if (defaultFile.length() == 0) {
                                ToastUtils.showCustomToast(this, "该文件为空");
                                // Closes the screen and returns from onCreate here, so no layout is
                                // set and neither the timer nor the privacy dialog starts.
                                finish();
                                return;
                            }
                            // 20 * 1024 * 1024
                            if (defaultFile.length() > 20971520) {
                                // An over-limit file gets a toast and then continues into the
                                // splash flow rather than finishing.
                                ToastUtils.showCustomToast(this, "该文件大于20M");
                            } else {
                                // When a list already exists, the file is merged by
                                // saveFileToList; otherwise a new list of one path and one name is
                                // started.
                                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getMainFileUpload()) && !TextUtils.isEmpty(SearchConfigStore.getInstance(this).getMainFileUploadName())) {
                                    saveFileToList(SearchConfigStore.getInstance(this).getMainFileUpload(), SearchConfigStore.getInstance(this).getMainFileUploadName(), filePath);
                                    Intent toAdminActivity = new Intent(this, FileAdminActivity.class);
                                    toAdminActivity.putExtra("file_style", true);
                                    // savedFileName is non-empty only when the opened name was
                                    // already in the list.
                                    toAdminActivity.putExtra("file_name", TextUtils.isEmpty(savedFileName) ? fileName : savedFileName);
                                    startActivity(toAdminActivity);
                                } else {
                                    SearchConfigStore.getInstance(this).setMainFileUpload(filePath);
                                    SearchConfigStore.getInstance(this).setMainFileUploadName(fileName);
                                    Intent toAdminActivity = new Intent(this, FileAdminActivity.class);
                                    toAdminActivity.putExtra("file_name", fileName);
                                    toAdminActivity.putExtra("file_style", true);
                                    startActivity(toAdminActivity);
                                }
                                // finish() does not end onCreate, so the token check, layout and
                                // timer or dialog below still run for this instance.
                                finish();
                            }
                        }
                    } else {
                        ToastUtils.showToast(this, "提取文件失败");
                    }
                }
            }
        } catch (Exception exception) {
            // Any failure during extraction only shows a toast, and startup proceeds.
            exception.printStackTrace();
            ToastUtils.showToast(this, "提取文件失败");
        }

        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance closes at once and
        // none of the splash steps run.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // These steps lay the content under a transparent status bar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (UserPrefsStore.getInstance(this).isLogin() && !TextUtils.isEmpty(HttpConfig.getInstance(this).getAccessToken())) {
            // A stored time of 0 means no refresh has been recorded yet, so one runs immediately.
            if (UserPrefsStore.getInstance(this).getTokenDataLong() == 0) {
                UserPrefsStore.getInstance(this).setTokenDataLong(System.currentTimeMillis());
                refreshToken();
            } else {
                // 20 * 60 * 60 * 1000 = 72,000,000 ms (20 hours), which fits in an int. The
                // timestamp is written before the request, so a failed refresh is not retried
                // until another 20 hours pass.
                if (System.currentTimeMillis() - UserPrefsStore.getInstance(this).getTokenDataLong() > 20 * 60 * 60 * 1000) {
                    UserPrefsStore.getInstance(this).setTokenDataLong(System.currentTimeMillis());
                    refreshToken();

                }
            }
        }
        setContentView(R.layout.activity_welcome);
        // Once the user has agreed, isFacePrompt is true and the timer starts directly; otherwise
        // the dialog's agree button starts it.
        if (UserPrefsStore.getInstance(this).isFacePrompt()) {
            handler.sendEmptyMessageDelayed(1, delayMillis);
        } else {
            showPrivacyDialog(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing message 1 stops a pending timer from opening MainActivity after this screen
            // is gone.
            handler.removeMessages(1);
        }
        if (dialog != null && dialog.isShowing()) {
            // A dialog still showing is dismissed so its window does not outlive the activity.
            dialog.dismiss();
        }
    }
}
