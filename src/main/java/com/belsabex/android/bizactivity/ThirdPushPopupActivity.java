/*
 * Posts a local notification whenever the push SDK reports that a message marked as a system
 * notice was opened, and uses that message's title and summary as the text. The builder is set up
 * first. On Android 8.0 and later, a channel is then registered and assigned before build(),
 * because the built object is what gets passed to notify.
 */
package com.belsabex.android.bizactivity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseApplication;

import java.util.Map;

public class ThirdPushPopupActivity extends AndroidPopupActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * "系统通知"在通知栏展示如何处理标记为"系统通知"的通知
     */
    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        int version = Build.VERSION.SDK_INT;
        NotificationManager mNotificationManager = (NotificationManager) BaseApplication.getAppContext().getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(BaseApplication.getAppContext());
        builder.setContentTitle(title);
        builder.setContentText(summary);
        builder.setSmallIcon(R.drawable.app_icons);
        builder.setDefaults(Notification.DEFAULT_ALL);

        // Request code 1 with an empty Intent. FLAG_IMMUTABLE is required for PendingIntents
        // created by apps targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(BaseApplication.getAppContext(), 1, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        builder.setFullScreenIntent(pendingIntent, true);
        builder.setPriority(Notification.PRIORITY_MAX);

        //8.0以上必须设置channel
        if (version >= Build.VERSION_CODES.O) {
            String channelId = "1002";
            String channelName = "my_third_push";
            // Id "1002" is re-registered on every call, and the system keeps any settings the user
            // already changed for an existing channel.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            //设置呼吸灯颜色需开启呼吸灯
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setShowBadge(true);
            mNotificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelId);
        }
        Notification notification = builder.build();
        // Assigning rather than OR-ing makes auto-cancel the only flag, so the notification is
        // dismissed when tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The fixed id 1 makes each new notice replace the previous one instead of stacking.
        mNotificationManager.notify(1, notification);
    }
}
