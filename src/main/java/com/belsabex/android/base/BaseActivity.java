/*
 * Base activity that other screens extend. It shows and hides fragments, reacts to a
 * network-monitoring bound service and a token-expiry broadcast, and offers helpers for screen
 * size, keyboard, storage directory and opening files. onCreate registers the token receiver,
 * binds NetworkService and may gray the whole window; onDestroy unbinds and unregisters them. A
 * connectivity change goes from the service listener into the per-activity connectState field,
 * then as message 1 or 2 to a main-looper handler. That handler toasts, broadcasts, updates
 * HttpConfig and tells the static mCurrentFragment, which every instance of this class shares, to
 * show content or an error.
 */
package com.belsabex.android.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.popup.PickerPopup;

import app.session.UserPrefsStore;

import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.belsabex.android.common.FileDisplayActivity;
import com.belsabex.android.exclusive.PicPreviewActivity;
import com.belsabex.android.login.LoginActivity;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.NetworkUtils;
import com.belsabex.android.utils.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    // 不保存页面状态
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * This field is shared by every activity. It is set only when an already-added fragment is
     * shown, never when one is first added, and cleared when the activity that showed it is
     * destroyed.
     */
    public static Fragment mCurrentFragment;
    /**
     * Stays null until onServiceConnected runs; onDestroy checks it to decide whether there is a
     * binding to undo.
     */
    NetworkService networkService;
    /**
     * Starts as true, so the service's first "connected" report matches it and produces no toast
     * or broadcast.
     */
    private boolean connectState = true;
    /**
     * Reassigned in onCreate and onResume, and used as the context for toasts shown by this class
     * and its handler.
     */
    public Activity mCurrentActivity;
    /**
     * Assigned by subclasses; while it is null, showErrorView falls back to a toast and
     * hideErrorView does nothing.
     */
    protected LinearLayout mErrorView;

    /**
     * The tag is only used to look up an existing fragment; add() is called without it. Showing
     * does not hide other fragments, so callers hide the previous one themselves.
     */
    protected void addOrShowFragment(int id, Fragment contentFragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!contentFragment.isAdded() && fragmentManager.findFragmentByTag(tag) == null) {
            transaction.add(id, contentFragment);
        } else {
            transaction.show(contentFragment);
            mCurrentFragment = contentFragment;
        }
        // Committing with state loss allowed means this call does not throw if the activity state
        // has already been saved.
        transaction.commitAllowingStateLoss();
    }

    protected void hideFragment(Fragment fragment) {
        // A fragment that was never added is left alone, so calling this early is harmless.
        if (fragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    //获取字符串数组
    @NonNull
    protected List<String> getArray2String(int id) {
        // Copying into an ArrayList gives the caller a list it can add to or remove from; the
        // strings come through the overridden getResources.
        List<String> strings = new ArrayList<>();
        Collections.addAll(strings, getResources().getStringArray(id));
        return strings;
    }

    //显示时则隐藏
    protected void isShow2Hide(PickerPopup view) {
        // Hides the popup only while it is showing, so calling this on a closed popup does
        // nothing.
        if (view.isPopupShowing()) {
            view.hidePopup();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentActivity = this;
        IntentFilter intentFilter = new IntentFilter();
        // A sender must use this exact action string; on Android 13 and later,
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from inside this app.
        intentFilter.addAction("com.belsabex.token");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //android 13兼容，这里手动注册
            registerReceiver(mNetTokenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mNetTokenReceiver, intentFilter);
        }
        // networkService is set only in onServiceConnected, and onDestroy unbinds only when it
        // is set.
        bindService(new Intent(this, NetworkService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        // Graying applies only when the stored flag is exactly "1"; "0", null or an empty value
        // leaves colours unchanged.
        if (!TextUtils.isEmpty(UserPrefsStore.getInstance(this).getIsGray()) && "1".equals(UserPrefsStore.getInstance(this).getIsGray())) {
            // 初始化灰色效果,整个项目去除彩色
            initGrayView();
        }
    }

    protected void showErrorView(String msg) {
        // The error view appears only when it exists and the device is offline. Otherwise a
        // non-empty msg becomes a toast, and a null or empty msg shows nothing.
        if (mErrorView != null && !NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            mErrorView.setVisibility(View.VISIBLE);
        } else {
            if (null != msg && !msg.isEmpty()) {
                //设置toast显示文字
                ToastUtils.showToast(mCurrentActivity, msg);
            }
        }
    }

    protected void hideErrorView() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The shared fragment is forgotten with the activity that showed it, while it is still
        // attached to tell whose it is.
        if (mCurrentFragment != null && mCurrentFragment.getActivity() == this) {
            mCurrentFragment = null;
        }
        super.onDestroy();
        // Unbinding only when the service was delivered matches the point where networkService
        // gets set.
        if (networkService != null) {
            unbindService(serviceConnection);
        }
        // The receiver is registered unconditionally in onCreate, so this pairs with that
        // registration.
        if (mNetTokenReceiver != null) {
            unregisterReceiver(mNetTokenReceiver);
        }
    }

    /**
     * token失效的广播
     */
    BroadcastReceiver mNetTokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stored session data is cleared before LoginActivity starts, so the login screen
            // opens with no token or user info. This activity is not finished here.
            backLogin();
            Intent intent2 = new Intent(BaseActivity.this, LoginActivity.class);
            intent2.putExtra("key_tab_no", true);
            startActivity(intent2);
        }
    };

    //返回登录清空缓存数据
    public void backLogin() {
        // Wipes user, role, token, phone, gray flag, company, grade and end-date values from
        // UserPrefsStore, plus both access tokens held by HttpConfig, and marks the user logged
        // out.
        UserPrefsStore.getInstance(BaseActivity.this).clearUserInfo();
        UserPrefsStore.getInstance(BaseActivity.this).clearRoleId();
        UserPrefsStore.getInstance(BaseActivity.this).clearTokenData();
        HttpConfig.getInstance(BaseActivity.this).clearAccessToken();
        UserPrefsStore.getInstance(BaseActivity.this).clearTsTel();
        UserPrefsStore.getInstance(BaseActivity.this).clearIsGray();
        UserPrefsStore.getInstance(BaseActivity.this).clearReKetCompanyId();
        UserPrefsStore.getInstance(BaseActivity.this).clearBuyerGradeCache();
        //退出登录，合同登录状态值清空
        UserPrefsStore.getInstance(BaseActivity.this).setLogin(Boolean.FALSE);
        UserPrefsStore.getInstance(BaseActivity.this).clearEndDate();
        HttpConfig.getInstance(BaseActivity.this).clearContractAccessToken();
        UserPrefsStore.getInstance(BaseActivity.this).clearBuyerGrade();
    }

    @Override
    public void onBackPressed() {
        // With zero or one back-stack entries the activity finishes instead of popping, so the
        // last fragment is never removed to leave an empty container.
        int mBack = getSupportFragmentManager().getBackStackEntryCount();
        if (mBack == 1 || mBack == 0) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns true on API 24 and later; isAtLeastO does the same for API 26.
     */
    public boolean isAtLeastN() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isAtLeastO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pairs a file path with its display name; it has no setters, so values come only from the
     * constructor or same-package access.
     */
    public static class FileEntry {
        String path;
        String fileName;

        public FileEntry(String path, String fileName) {
            this.path = path;
            this.fileName = fileName;
        }

        public String getPath() {
            return path;
        }

        public String getFileName() {
            return fileName;
        }
    }

    public void hideKeyboard() {
        // Each early return covers a case with nothing to hide: no input service, no focused view,
        // or a focused view without a window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (imm.isActive()) {
            if (getCurrentFocus() == null) {
                return;
            }
            IBinder windowToken = getCurrentFocus().getWindowToken();
            if (windowToken == null) {
                return;
            }
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void dialogShow() {
        // Passes the labels "取消" and "呼叫" plus the stored ShTel value from UserPrefsStore to the
        // shared confirm dialog.
        DialogUtils.showConfirmDialog(BaseActivity.this, "取消", "呼叫", UserPrefsStore.getInstance(BaseActivity.this).getShTel());
    }

    public void initGrayView() {
        Paint mPaint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0); //饱和度为0，即灰度显示
        mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
        // Putting the decor view on a hardware layer drawn with this paint filters every child
        // view, so the whole window renders in grayscale.
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
    }

    /**
     * 获得屏幕宽度，单位为px。
     *
     * @return 宽度
     */
    public int getPhoneWidth() {
        // API 31 and later read the current window bounds from WindowMetrics; older versions fall
        // back to the resources' display metrics.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            WindowMetrics metrics = getWindowManager().getCurrentWindowMetrics();
            return metrics.getBounds().width();
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * 获得屏幕高度，单位为px。
     *
     * @return 高度
     */
    public int getPhoneHeight() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            WindowMetrics metrics = getWindowManager().getCurrentWindowMetrics();
            return metrics.getBounds().height();
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    // 使用默认配置，不随系统字体大小等设置变化
    @Override
    public Resources getResources() {
        // Each call resets the configuration to defaults and applies it, so font scale stays at
        // 1.0 whatever the system font size. getArray2String and every other resource lookup here
        // pass through this.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public File getFile() {
        // 判断是否可以对SDcard进行操作
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 获取SDcard的路径
            File file = getExternalFilesDir(null);
            if (file == null) {
                file = getFilesDir();
            }
            return file;
        } else {
            return getFilesDir();
        }
    }


    /**
     * 监听网络的service
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes NetworkService hands back its LocalBinder; any other binder would
            // throw ClassCastException.
            NetworkService.LocalBinder binder = (NetworkService.LocalBinder) service;
            networkService = binder.getService();
            // The lambda parameter connectState shadows the field. A report equal to the stored
            // state is dropped, and the stored state starts as true, so the first "connected"
            // report shows no toast. Only a real change, for example true to false, gets stored
            // and posted.
            networkService.setListener((connectState, netWorkType) -> {
                if (connectState == isConnected(BaseActivity.this)) {
                    return;
                }
                setConnectState(BaseActivity.this, connectState);
                if (isConnected(BaseActivity.this)) {
                    // Message 1 means connected and 2 means disconnected;
                    // NetworkStateHandler.handleMessage switches on these values.
                    getHandler(BaseActivity.this).sendEmptyMessage(1);
                } else {
                    getHandler(BaseActivity.this).sendEmptyMessage(2);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    /**
     * These static accessors reach the field from the lambda, where the parameter of the same name
     * hides it.
     */
    static boolean isConnected(BaseActivity context) {
        return context.connectState;
    }

    static NetworkStateHandler getHandler(BaseActivity context) {
        return context.handler;
    }


    static void setConnectState(BaseActivity context, boolean state) {
        context.connectState = state;
    }

    /**
     * One handler per activity, running on the main looper, so toasts and fragment calls happen on
     * the UI thread.
     */
    private final NetworkStateHandler handler = new NetworkStateHandler(this);

    private static class NetworkStateHandler extends Handler {
        /**
         * A weak reference keeps queued messages from holding a destroyed activity in memory;
         * handleMessage drops a message once it is gone.
         */
        private final WeakReference<BaseActivity> activityRef;

        public NetworkStateHandler(BaseActivity activity) {
            super(Looper.getMainLooper());
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            FragmentManager manager = activity.getSupportFragmentManager();
            // A count of 0 means no fragment was pushed on the back stack, the case where the tab
            // fragments are on screen.
            int mBack = manager.getBackStackEntryCount();
            String currentFragmentName;
            // The class name is matched with contains, so any class whose name includes one of the
            // four tab names qualifies.
            if (mCurrentFragment != null) {
                currentFragmentName = mCurrentFragment.getClass().getName();
            } else {
                currentFragmentName = "";
            }
            Intent intent = new Intent();
            switch (msg.what) {
                case 1:
                    ToastUtils.showCustomToast(activity.mCurrentActivity, "网络已连接");
                    intent.setAction("com.belsabex.network");
                    activity.sendBroadcast(intent);
                    // Records the online state in HttpConfig after the "com.belsabex.network"
                    // broadcast has been sent.
                    HttpConfig.getInstance(activity.getApplicationContext()).setNetStatus(true);
                    // With an empty back stack, only the four tab fragments get showContent;
                    // otherwise the activity hides its own error view. With a back stack, any
                    // non-null current fragment is cast to BaseFragment and told to show content.
                    if (mBack == 0) {
                        if (currentFragmentName.contains("HomePageFragment") || currentFragmentName.contains("ExclusiveFragment") || currentFragmentName.contains("UserFragment") || currentFragmentName.contains("MessageFragment")) {
                            ((BaseFragment) mCurrentFragment).showContent();
                        } else {
                            activity.hideErrorView();
                        }
                    } else {
                        if (mCurrentFragment != null) {
                            ((BaseFragment) mCurrentFragment).showContent();
                        }
                    }
                    break;
                case 2:
                    intent.setAction("com.belsabex.nonetwork");
                    activity.sendBroadcast(intent);
                    ToastUtils.showCustomToast(activity.mCurrentActivity, "网络未连接，请检查您的网络环境");
                    HttpConfig.getInstance(activity.getApplicationContext()).setNetStatus(false);
                    // Offline with an empty back stack, only a tab fragment gets showError; for
                    // other fragments nothing further happens, and the activity's error view is
                    // not shown here.
                    if (mBack == 0) {
                        if (currentFragmentName.contains("HomePageFragment") || currentFragmentName.contains("ExclusiveFragment") || currentFragmentName.contains("UserFragment") || currentFragmentName.contains("MessageFragment")) {
                            ((BaseFragment) mCurrentFragment).showError(null);
                        }
                    } else {
                        if (mCurrentFragment != null) {
                            ((BaseFragment) mCurrentFragment).showError(null);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reassigning here keeps toasts tied to the activity in the foreground after returning
        // from another screen.
        mCurrentActivity = this;
    }


    protected void onDown(String filePath, String Filename, Context mContext) {
        // The extension check is case-sensitive: "a.png" opens the picture preview, while "a.PNG"
        // or "a.pdf" goes to onJumpOffice. mContext is only the origin of the preview intent.
        if (Filename.endsWith(".png") || Filename.endsWith(".jpg") || Filename.endsWith(".jpeg")) {
            Intent picPreview = new Intent(mContext, PicPreviewActivity.class);
            picPreview.putExtra("filePic", filePath);
            picPreview.putExtra("fileName", Filename);
            startActivity(picPreview);
        } else {
            onJumpOffice(filePath, Filename);
        }
    }

    protected void onFriendDown(String id, String Filename, Context mContext) {
        // The id is treated as a path relative to the image URL.
        String filePath = id;
        // The image URL is prefixed unless it already appears anywhere in id. For example,
        // "doc/a.pdf" becomes getImageUrl() followed by "doc/a.pdf".
        if (!filePath.contains(ServerAddress.getImageUrl())) {
            filePath = ServerAddress.getImageUrl() + filePath;
        }
        // Uses the same case-sensitive extension routing as onDown, but with the prefixed path.
        if (Filename.endsWith(".png") || Filename.endsWith(".jpg") || Filename.endsWith(".jpeg")) {
            Intent picPreview = new Intent(mContext, PicPreviewActivity.class);
            picPreview.putExtra("filePic", filePath);
            picPreview.putExtra("fileName", Filename);
            startActivity(picPreview);
        } else {
            onJumpOffice(filePath, Filename);
        }
    }

    protected void onJumpOffice(String filePath, String fileName) {
        // Every non-image file from onDown and onFriendDown ends up here, so overriding this
        // changes how both open documents.
        FileDisplayActivity.start(this, filePath, fileName, false);
    }
}
