/*
 * Broadcast receiver that, on the "com.dsw.send" action, opens MainActivity with tabNo 2.
 * FLAG_ACTIVITY_NEW_TASK is set because the receiver's context is not an Activity.
 */
package com.belsabex.android.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belsabex.android.MainActivity;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if ("com.dsw.send".equals(action)) {
            startMainTab(context, intent.getExtras());
        }
    }

    private void startMainTab(Context context, Bundle extras) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tabNo", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
