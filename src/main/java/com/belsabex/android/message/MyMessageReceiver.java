/*
 * Turns push-SDK callbacks into on-screen results: pass-through messages become a system
 * notification, and a tapped notification becomes one activity launch chosen from its JSON extras.
 * onNotificationOpened decodes the extras into MessageData and checks, in order, a stored-role
 * shortcut to MainActivity, whether the app is the top running package, and finally the nested
 * "ext" payload. That payload picks an in-app screen, a web page or a file viewer. Many in-app
 * routes first call redirectToLoginIfNeeded and stop when it opens the login screen. The other
 * callbacks only write log lines.
 */
package com.belsabex.android.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.common.EventListResult;
import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.base.BridgeWebViewActivity;
import com.belsabex.android.common.EventListData;
import com.belsabex.android.common.FileDisplayActivity;
import com.belsabex.android.contract.ReviewListActivity;
import com.belsabex.android.friend.apply.InitiateApplyOperationDetailActivity;
import com.belsabex.android.friend.apply_record.ApplyRecordDetailActivity;
import com.belsabex.android.friend.supplier_approval_progress.SupplierApprovalDetailActivity;
import com.belsabex.android.friend.supplier_approval_progress.SupplierApprovalProgressActivity;
import com.belsabex.android.homePage.EvaluationResultDetailActivity;
import com.belsabex.android.homePage.TobtnClinchActivity;
import com.belsabex.android.homePage.TobtnClinchDetailActivity;
import com.belsabex.android.homePage.view.SupplierInfoActivity;
import com.belsabex.android.jicai.AskQuestionInfoActivity;
import com.belsabex.android.jicai.ClearAnswerDetailNewActivity;
import com.belsabex.android.jicai.ExclusiveDetailActivity;
import com.belsabex.android.jicai.ExclusiveSignUpListActivity;
import com.belsabex.android.jicai.RegistrationInformationActivity;
import com.belsabex.android.jicai.TenderDocumentsActivity;
import com.belsabex.android.jicai.TenderInfoActivity;
import com.belsabex.android.jicai.TenderUploadFilesActivity;
import com.belsabex.android.jicai.WinningConfirmationActivity;
import com.belsabex.android.login.LoginActivity;
import com.belsabex.android.message.bean.MessageData;
import com.belsabex.android.user.activity.SupoliersDetailActivity;
import com.belsabex.android.utils.ActivityUtils;
import com.belsabex.android.utils.BadgeUtils;
import com.belsabex.android.utils.LogUtils;
import com.belsabex.android.utils.MimeTypeUtils;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.ToastUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.session.UserPrefsStore;

/**
 * Keeps no fields, so each callback works only from its arguments, the access token in HttpConfig
 * and the role stored in UserPrefsStore; nothing carries over between pushes.
 */
public class MyMessageReceiver extends MessageReceiver {

    /**
     * 检查用户登录状态，未登录时提示并跳转到登录页，返回是否已跳转
     */
    private boolean redirectToLoginIfNeeded(Context context) {
        // A null token and an empty token both count as logged out, because TextUtils.isEmpty
        // treats them the same.
        if (TextUtils.isEmpty(HttpConfig.getInstance(context).getAccessToken())) {
            ToastUtils.showToast(context, "请您先登录");
            // FLAG_ACTIVITY_NEW_TASK is required because this context is the receiver's, not an
            // activity, and the platform refuses to start an activity from it without a task flag.
            Intent toIntent = new Intent(context, LoginActivity.class);
            toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(toIntent);
            // Returning true tells every caller to return at once, so the login screen is the only
            // activity this tap opens and the requested target is dropped.
            return true;
        }
        return false;
    }

    /**
     * Builds a notification from the title and content of a pass-through message and posts it; any
     * extra data on the message is only logged, never attached to the notification.
     */
    @Override
    public void onMessage(Context context, CPushMessage message) {
        LogUtils.logInfo("MyMessageReceiver", "Receive notification, title: " + message.getTitle()
                + ", Content: " + message.getContent() + ", AppId: " + message.getAppId() + ", MessageId: " + message.getMessageId()
                + ", TraceInfo: " + message.getTraceInfo());

        // The builder takes its settings step by step, and the channel is attached only on Android
        // O and later, so every setter must run before build() is called.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle(message.getTitle());
        builder.setContentText(message.getContent());
        builder.setSmallIcon(R.drawable.notification_tab_bar_icon);
        // DEFAULT_ALL asks for the default sound, vibration and lights together.
        builder.setDefaults(Notification.DEFAULT_ALL);
        // From M on, the PendingIntent is created with FLAG_IMMUTABLE; older releases get
        // FLAG_UPDATE_CURRENT instead. Both wrap an empty Intent with request code 1, and passing
        // true marks the full-screen intent as high priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setFullScreenIntent(PendingIntent.getActivity(context, 1, new Intent(), PendingIntent.FLAG_IMMUTABLE),
                    true);
        } else {
            builder.setFullScreenIntent(PendingIntent.getActivity(context, 1, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT),
                    true);
        }
        // PRIORITY_MAX only affects releases before O; from O the channel's importance decides how
        // the notification is shown.
        builder.setPriority(Notification.PRIORITY_MAX);

        //在创建channel时设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on every notification must name a channel. Creating a channel whose id
            // already exists does not reset the importance the user may have changed, so doing it
            // on every message keeps the same channel.
            NotificationChannel channel = new NotificationChannel("1001", "my_channel", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
            // Must match the id passed to NotificationChannel above, or the notification is posted
            // to a channel that does not exist.
            builder.setChannelId("1001");
        }
        Notification notification = builder.build();
        // Plain assignment leaves FLAG_AUTO_CANCEL as the only flag, so the notification
        // disappears once it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The fixed id 1 makes each new message replace the previous one in the tray instead of
        // stacking a second entry.
        manager.notify(1, notification);
    }

    /**
     * Fires when the SDK shows a notification itself; it only logs, and extraMap.toString() is
     * called on the map it is given.
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        LogUtils.logInfo("MyMessageReceiver", "Receive notification, title: " + title + ", summary: " + summary
                + ", extraMap: " + extraMap.toString());
    }

    /**
     * A tap on a notification that carries no open action is only logged; no screen is opened.
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtils.logWarning("MyMessageReceiver", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary
                + ", extraMap:" + extraMap);
    }

    /**
     * Main router for a tapped notification. The checks run in a fixed order and the first one
     * that matches decides the single screen opened: role shortcut, app-not-on-top relaunch, empty
     * ext, then the route held inside ext.
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        LogUtils.logInfo("MyMessageReceiver", "onNotificationOpened, title: " + title + ", summary: " + summary
                + ", extraMap:" + extraMap);
            // extraMap arrives as a JSON string, not a map, and Gson fills MessageData from it;
            // its type and ext fields drive every branch below.
            MessageData messageData = new Gson().fromJson(extraMap, MessageData.class);
            LogUtils.logInfo("MyMessageReceiver", "messageData, messageData: " + messageData.toString());

        // The stored role is read again in each check below rather than kept in a local.
        LogUtils.logInfo("MyMessageReceiver", "UserConfig.getInstance(context).getRole() " + UserPrefsStore.getInstance(context).getRole());

        // When the stored role is "2" and the message type is "buyer", MainActivity opens on tab 0
        // and the method stops, so ext is never read for this pair.
        if (!TextUtils.isEmpty(UserPrefsStore.getInstance(context).getRole())&&"2".equals(UserPrefsStore.getInstance(context).getRole()) && "buyer".equals(messageData.getType())) {
            Intent toIntent = new Intent(context, MainActivity.class);
            toIntent.putExtra("tabNo", 0);
            // The type is non-empty here because it has just matched "buyer", so the "type" extra
            // is always added.
            if (!TextUtils.isEmpty(messageData.getType())) {
                toIntent.putExtra("type", messageData.getType());
            }
            toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(toIntent);
            return;
        }
        // Same shortcut for stored role "1" with message type "supplier"; any other role and type
        // pair falls through to the checks below.
        if (!TextUtils.isEmpty(UserPrefsStore.getInstance(context).getRole())&&"1".equals(UserPrefsStore.getInstance(context).getRole()) && "supplier".equals(messageData.getType())) {
            Intent toIntent = new Intent(context, MainActivity.class);
            toIntent.putExtra("tabNo", 0);
            if (!TextUtils.isEmpty(messageData.getType())) {
                toIntent.putExtra("type", messageData.getType());
            }
            toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(toIntent);
            return;
        }

        //判断当前app是否正在运行
        if (!BadgeUtils.isPackageRunningTop(context, ActivityUtils.getAppPackageName(context))) {
            PackageManager pm = context.getPackageManager();
            Intent mainIntent = pm.getLaunchIntentForPackage(ActivityUtils.getAppPackageName(context));
            // NEW_TASK together with RESET_TASK_IF_NEEDED brings an existing task to the front or
            // starts a fresh one, the same as a launcher tap.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(mainIntent);
        } else {
            // Without an ext payload there is no route to follow, so MainActivity opens on tab 0
            // and carries the message type when there is one.
            if (TextUtils.isEmpty(messageData.getExt())) {
                Intent toIntent = new Intent(context, MainActivity.class);
                toIntent.putExtra("tabNo", 0);
                if (!TextUtils.isEmpty(messageData.getType())) {
                    toIntent.putExtra("type", messageData.getType());
                }
                toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toIntent);
            } else {
                // ext is a second JSON string nested inside the extras. It is decoded into
                // EventListResult's fieldExt and then copied into EventListData's fieldExt, which
                // holds the type, the route string and the parsed route name.
                EventListData.fieldExt fieldExt = new EventListData.fieldExt();
                EventListResult.DataBean.fieldExt ext = new Gson().fromJson(messageData.getExt(), EventListResult.DataBean.fieldExt.class);
                fieldExt.setType(ext.getType());
                // An empty bid_type falls back to the url. For example, an ext with type "0", no
                // bid_type and url "tenderDetail,tender_id=5" gives the route string
                // "tenderDetail,tender_id=5".
                if (TextUtils.isEmpty(ext.getBid_type())) {
                    fieldExt.setBid_type(ext.getUrl());
                } else {
                    fieldExt.setBid_type(ext.getBid_type());
                }

                // With neither bid_type nor url there is no route, and the tap opens nothing at
                // all.
                if (TextUtils.isEmpty(fieldExt.getBid_type())) {
                    return;
                }
                // The ext type picks the kind of target: "0" is an in-app screen named by the
                // route string, "1" is a web page and "2" is a file; any other value opens
                // nothing.
                switch (fieldExt.getType()) {
                    case "0":
                        // The route is split on commas. The first element names the screen and
                        // later elements are key=value pairs read by position; the key text is
                        // never checked and only the part after '=' is used. For example,
                        // "signUpList,a=12,b=34,c=A1,d=2" gives five elements.
                        List<String> listExt = Arrays.asList(fieldExt.getBid_type().split(","));
                        // A route made only of commas splits into an empty array, and this size
                        // check then skips every route.
                        if (null != listExt && 0 != listExt.size()) {
                            fieldExt.setType_type(listExt.get(0));
                            // Switches on the screen name, the first element; a name with no case
                            // below opens nothing.
                            switch (fieldExt.getType_type()) {
                                case "signUpList":{//报名通道
                                    // The sign-up route needs a token; without one only the login
                                    // screen opens.
                                    if (redirectToLoginIfNeeded(context)) return;
                                    // Three or more elements open a registration or tender screen,
                                    // and two elements whose second has an '=' open the exclusive
                                    // sign-up list; a bare route name opens nothing.
                                    if (listExt.size() > 2) {
                                        Intent intent;
                                        // The value of the fifth element picks the screen: in
                                        // "signUpList,a=12,b=34,c=A1,d=2" the value 2 is at most
                                        // 3, so RegistrationInformationActivity opens; a value of
                                        // 4, or fewer than five elements, opens
                                        // TenderInfoActivity.
                                        if (listExt.size() > 4 && listExt.get(4).contains("=")
                                                && listExt.get(4).split("=").length > 1
                                                && NumberUtils.parseInt(listExt.get(4).split("=")[1]) <= 3) {
                                            intent = new Intent(context, RegistrationInformationActivity.class);
                                        } else {
                                            intent = new Intent(context, TenderInfoActivity.class);
                                        }
                                        // An element such as "tId=" splits into a single piece
                                        // because split drops trailing empty strings, so the
                                        // length check skips that extra rather than passing an
                                        // empty id.
                                        if (listExt.get(1).contains("=") && listExt.get(1).split("=").length > 1) {
                                            intent.putExtra("tId", listExt.get(1).split("=")[1]);
                                        }
                                        if (listExt.get(2).contains("=") && listExt.get(2).split("=").length > 1) {
                                            intent.putExtra("package_id", listExt.get(2).split("=")[1]);
                                        }
                                        // package_code is optional and read only when a fourth
                                        // element exists.
                                        if (listExt.size() > 3 && listExt.get(3).contains("=") && listExt.get(3).split("=").length > 1) {
                                            intent.putExtra("package_code", listExt.get(3).split("=")[1]);
                                        }
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    } else if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        Intent intent = new Intent(context, ExclusiveSignUpListActivity.class);
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            intent.putExtra("tender_id", listExt.get(1).split("=")[1]);
                                        }
                                        // Role "1" adds point "2"; other roles start the list
                                        // without that extra.
                                        if ("1".equals(UserPrefsStore.getInstance(context).getRole())){
                                            intent.putExtra("point", "2");
                                        }
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;
                                case "announceList":{//公告通道
                                    // Unlike most routes, the whole second element, key and '='
                                    // included, is passed as "filter"; for "announceList,status=1"
                                    // the filter is "status=1".
                                    if (listExt.size() > 1) {
                                        Intent intent = new Intent(context, TobtnClinchActivity.class);
                                        intent.putExtra("filter", listExt.get(1));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;
                                // Three route names share one detail screen and read its id from
                                // the value of the second element.
                                case "announceDetail":
                                case "winbidDetail":
                                case "2": {//公告详情
                                    if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        Intent intent = new Intent(context, TobtnClinchDetailActivity.class);
                                        // A second element of "id=" or "=" yields no value, and
                                        // the detail screen then opens without a "Tobtnid" extra.
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            intent.putExtra("Tobtnid", listExt.get(1).split("=")[1]);
                                        }
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;
                                case "tenderList":{//招标通道
                                    if (listExt.size() > 1) {
                                        // Only the element count is checked; the second element's
                                        // content is not used, and MainActivity opens on tab 1
                                        // with the message type.
                                        Intent intent = new Intent(context, MainActivity.class);
                                        intent.putExtra("tabNo", 1);
                                        intent.putExtra("type", messageData.getType());
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;
                                case "supplierList":{//找供应商
                                    if (listExt.size() > 1) {
                                        // Like announceList, the entire second element is handed
                                        // on as the filter string.
                                        Intent intent = new Intent(context, SupplierInfoActivity.class);
                                        intent.putExtra("filter", listExt.get(1));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;

                                // Route "1" and route "tenderDetail" open the same
                                // ExclusiveDetailActivity with tender_id; only tenderDetail first
                                // requires a token.
                                case "1": {//专享详情
                                    if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        Intent intent = new Intent(context, ExclusiveDetailActivity.class);
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            intent.putExtra("tender_id", listExt.get(1).split("=")[1]);
                                        }
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;
                                case "tenderDetail": {//招标详情
                                    if (redirectToLoginIfNeeded(context)) return;
                                    if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        Intent intent = new Intent(context, ExclusiveDetailActivity.class);
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            intent.putExtra("tender_id", listExt.get(1).split("=")[1]);
                                        }
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;
                                case "supplierDetail":{// 供应商详情
                                    if (redirectToLoginIfNeeded(context)) return;
                                    if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        // The value of the second element becomes "Company_id" for
                                        // the supplier detail screen.
                                        Intent intent = new Intent(context, SupoliersDetailActivity.class);
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            intent.putExtra("Company_id", listExt.get(1).split("=")[1]);
                                        }
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;

                                case "questionsList": {//澄清提问
                                    if (redirectToLoginIfNeeded(context)) return;
                                    if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        Intent intent = new Intent(context, AskQuestionInfoActivity.class);
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            // The value of the second element is passed as "tId"
                                            // to the question screen.
                                            intent.putExtra("tId", listExt.get(1).split("=")[1]);
                                        }
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;
                                case "explanationDetail": {//澄清提问
                                    if (redirectToLoginIfNeeded(context)) return;
                                    if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        Intent intent = new Intent(context, ClearAnswerDetailNewActivity.class);
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            // The value of the second element is passed as "cId"
                                            // and the value of the third, when present, as
                                            // tender_id.
                                            intent.putExtra("cId", listExt.get(1).split("=")[1]);
                                        }
                                        // The length check alone proves an '=' was present, since
                                        // a string without '=' splits into a single element.
                                        if (listExt.size() > 2 && listExt.get(2).split("=").length > 1) {
                                            intent.putExtra("tender_id", listExt.get(2).split("=")[1]);
                                        }
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;

                                // The evaluation result screen opens without a login check, and
                                // the value of the second element is passed as "EResult".
                                case "evaluateDetail": {//专享评审结果详情
                                    if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        Intent intent = new Intent(context, EvaluationResultDetailActivity.class);
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            intent.putExtra("EResult", listExt.get(1).split("=")[1]);
                                        }
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;
                                case "supplierApplyForm":{// 入库申请详情
                                    if (redirectToLoginIfNeeded(context)) return;
                                    if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        Intent intent = new Intent(context, InitiateApplyOperationDetailActivity.class);
                                        // Initiate_type is always "2" on this route; only the id
                                        // comes from the route string.
                                        intent.putExtra("Initiate_type", "2");
                                        if (listExt.get(1).split("=").length > 1) {
                                            intent.putExtra("Initiate_id", listExt.get(1).split("=")[1]);
                                        }
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;

                                case "addStatusDetail":{// 入库申请详情
                                    if (redirectToLoginIfNeeded(context)) return;
                                    if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        Intent intent = new Intent(context, ApplyRecordDetailActivity.class);
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            // The value of the second element is passed under the
                                            // plain key "id".
                                            intent.putExtra("id", listExt.get(1).split("=")[1]);
                                        }
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;
                                case "reviewSupplierCheck":{// 入库审批进度详情
                                    if (redirectToLoginIfNeeded(context)) return;
                                    if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        Intent intent = new Intent(context, SupplierApprovalProgressActivity.class);
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            // The value of the second element is passed as a
                                            // lower-case "company_id", a different key from
                                            // supplierDetail's "Company_id".
                                            intent.putExtra("company_id", listExt.get(1).split("=")[1]);
                                        }
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;
                                case "reviewSupplierEdit":{// 修改入库审批进度详情
                                    if (redirectToLoginIfNeeded(context)) return;
                                    if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        Intent intent = new Intent(context, SupplierApprovalDetailActivity.class);
                                        if (listExt.get(1).split("=").length > 1) {
                                            // The value of the second element is passed as
                                            // "audit_id" to the approval detail screen.
                                            intent.putExtra("audit_id", listExt.get(1).split("=")[1]);
                                        }
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;
                                case "supplierUploadList":{//上传文件
                                    if (redirectToLoginIfNeeded(context)) return;
                                    // Three or more elements, with an '=' in the second, fill
                                    // exclusive_type, exclusive_info and, when a fourth element
                                    // exists, tender_name; the strings go in through
                                    // putSerializable, so the screen must read them back as
                                    // serializables.
                                    if (listExt.size() > 2 && listExt.get(1).contains("=")) {
                                        Intent toIntent = new Intent(context, TenderUploadFilesActivity.class);
                                        Bundle mBundle = new Bundle();
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            mBundle.putSerializable("exclusive_type", listExt.get(1).split("=")[1]);
                                        }
                                        if (listExt.get(2).split("=").length > 1) {
                                            mBundle.putSerializable("exclusive_info", listExt.get(2).split("=")[1]);
                                        }

                                        if (listExt.size() > 3 && listExt.get(3).split("=").length > 1) {
                                            mBundle.putSerializable("tender_name", listExt.get(3).split("=")[1]);
                                        }
                                        toIntent.putExtras(mBundle);
                                        toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(toIntent);
                                    } else {
                                        // Any shorter route still opens the upload screen, with at
                                        // most exclusive_type; "supplierUploadList" alone opens it
                                        // with an empty bundle.
                                        Intent toIntent = new Intent(context, TenderUploadFilesActivity.class);
                                        Bundle mBundle = new Bundle();
                                        if (listExt.size() > 1 && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            mBundle.putSerializable("exclusive_type", listExt.get(1).split("=")[1]);
                                        }
                                        toIntent.putExtras(mBundle);
                                        toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(toIntent);
                                    }
                                }
                                    break;

                                case "tenderFileList":{//招标文件
                                    if (redirectToLoginIfNeeded(context)) return;
                                    if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        // Three routes share TenderDocumentsActivity and differ
                                        // only in the fixed exclusive_type: "2" here for tender
                                        // files, "1" for pre-trial files and "3" for deposit
                                        // credentials.
                                        Intent intent = new Intent(context, TenderDocumentsActivity.class);
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            intent.putExtra("exclusive_info", listExt.get(1).split("=")[1]);
                                        }
                                        intent.putExtra("exclusive_type", "2");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;
                                case "tenderPreTrialFileList":{//预审文件
                                    if (redirectToLoginIfNeeded(context)) return;
                                    if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        Intent intent = new Intent(context, TenderDocumentsActivity.class);
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            intent.putExtra("exclusive_info", listExt.get(1).split("=")[1]);
                                        }
                                        intent.putExtra("exclusive_type", "1");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;
                                case "tenderUploadCashDepositCredentialsList":{//上传保证金凭据
                                    if (redirectToLoginIfNeeded(context)) return;
                                    if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        Intent intent = new Intent(context, TenderDocumentsActivity.class);
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            intent.putExtra("exclusive_info", listExt.get(1).split("=")[1]);
                                        }
                                        intent.putExtra("exclusive_type", "3");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;
                                case "buyerReviewListView":{
                                    if (redirectToLoginIfNeeded(context)) return;
                                    // For a "supplier" message this route ignores its parameters
                                    // and opens MainActivity on tab 2, then returns.
                                    if ("supplier".equals(messageData.getType())) {
                                        Intent intent = new Intent(context, MainActivity.class);
                                        intent.putExtra("tabNo", 2);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                        return;
                                    }
                                    // Otherwise the review list gets tender_id, package_id and,
                                    // with a fourth element, package_code, read by position as in
                                    // the upload route.
                                    if (listExt.size() > 2 && listExt.get(1).contains("=")) {
                                        Intent toIntent = new Intent(context, ReviewListActivity.class);
                                        Bundle mBundle = new Bundle();
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            mBundle.putSerializable("tender_id", listExt.get(1).split("=")[1]);
                                        }
                                        if (listExt.get(2).split("=").length > 1) {
                                            mBundle.putSerializable("package_id", listExt.get(2).split("=")[1]);
                                        }

                                        if (listExt.size() > 3 && listExt.get(3).split("=").length > 1) {
                                            mBundle.putSerializable("package_code", listExt.get(3).split("=")[1]);
                                        }
                                        toIntent.putExtras(mBundle);
                                        toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(toIntent);
                                    } else {
                                        // A shorter route still opens the review list, with
                                        // tender_id only when the second element has a value.
                                        Intent toIntent = new Intent(context, ReviewListActivity.class);
                                        Bundle mBundle = new Bundle();
                                        if (listExt.size() > 1 && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            mBundle.putSerializable("tender_id", listExt.get(1).split("=")[1]);
                                        }
                                        toIntent.putExtras(mBundle);
                                        toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(toIntent);
                                    }
                                }
                                    break;
                                case "tenderResultNotice":{//中标通知
                                    if (redirectToLoginIfNeeded(context)) return;
                                    if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        // The value of the second element is passed as tender_id
                                        // to the winning confirmation screen.
                                        Intent intent = new Intent(context, WinningConfirmationActivity.class);
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            intent.putExtra("tender_id", listExt.get(1).split("=")[1]);
                                        }
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;
                                // Opens the message detail screen without a login check, passing
                                // the value of the second element as "msg.id".
                                case "messageDetail": {
                                    if (listExt.size() > 1 && listExt.get(1).contains("=")) {
                                        Intent intent = new Intent(context, MsgDetailActivity.class);
                                        if (null != Arrays.asList(listExt.get(1).split("=")) && Arrays.asList(listExt.get(1).split("=")).size() > 1) {
                                            intent.putExtra("msg.id", listExt.get(1).split("=")[1]);
                                        }
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                                    break;
                            }
                        }
                        // Ends the in-app routes; every case above has already started its own
                        // activity or returned.
                        break;
                    case "1":
                        // The url must be non-empty and contain "http" somewhere; otherwise this
                        // type opens nothing.
                        if (!TextUtils.isEmpty(ext.getUrl()) && ext.getUrl().contains("http")) {
                            // A url that contains "jc" anywhere opens BridgeWebViewActivity with
                            // the fixed address from ServerAddress.getJcUrl(), so the pushed url
                            // itself is not passed on; any other url is loaded as given in
                            // BaseWebViewActivity.
                            if (null != ext.getUrl() && ext.getUrl().contains("jc")) {
                                Intent intent = new Intent(context, BridgeWebViewActivity.class);
                                intent.putExtra("webUrl", ServerAddress.getJcUrl());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, BaseWebViewActivity.class);
                                intent.putExtra("url", ext.getUrl());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }

                        }
                        break;
                    case "2":
                        // A file route with no url opens nothing.
                        if (TextUtils.isEmpty(ext.getUrl())) {
                            return;
                        }
                        // The url is wrapped in a File only so MimeTypeUtils can look at its name;
                        // nothing is read from disk here.
                        File file = new File(ext.getUrl());
                        String mimeType = MimeTypeUtils.getMimeType(file);
                        if (ext.getUrl().endsWith(".html") || "*/*".equals(mimeType)) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ext.getUrl())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else {
                            FileDisplayActivity.startInNewTask(context, ext.getUrl(), ext.getUrl(), false);
                        }
                        break;
                }
            }
        }
    }

    /**
     * A notification that arrives while the app is in front is only logged here, together with its
     * open type, activity and url.
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        LogUtils.logWarning("MyMessageReceiver", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary
                + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    /**
     * Removal of a notification is only logged; the messageId is not used.
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        LogUtils.logWarning("MyMessageReceiver", "onNotificationRemoved");
    }
}
