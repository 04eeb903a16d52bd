package com.belsabex.android.main.upload_demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.io.Serializable;

/**
 * A screen without a view that runs one Action for its caller: asks for runtime permissions
 * (type 1) or opens the system file chooser (type 2, request code 596), hands the outcome to the
 * static listener the caller set, and closes.
 */
public class ActionActivity extends Activity {
    public static final String KEY_ACTION = "KEY_ACTION";
    public static final String KEY_FROM_INTENTION = "KEY_FROM_INTENTION";
    public static final int REQUEST_CODE = 596;

    private static ActionCallback permissionListener;
    private static ActionHandler actionHandler;
    private Action action;

    /**
     * Receives the permission outcome, with the action's intention under KEY_FROM_INTENTION.
     */
    public interface ActionCallback {
        void onRequestPermissionsResult(String[] permissions, int[] grantResults, Bundle extras);
    }

    /**
     * Receives the file chooser's result.
     */
    public interface ActionHandler {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * What to do: type 1 asks for permissions, type 2 picks a file.
     */
    public static class Action implements Serializable {
        private int type;
        private String[] permissions;
        private int fromIntention;

        public static Action forPermissions(String[] permissions) {
            Action action = new Action();
            action.type = 1;
            action.permissions = permissions;
            return action;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * A number the caller gets back with the permission outcome, telling which request it was.
         */
        public void setFromIntention(int fromIntention) {
            this.fromIntention = fromIntention;
        }
    }

    public static void setPermissionListener(ActionCallback listener) {
        permissionListener = listener;
    }

    public static void setActionHandler(ActionHandler handler) {
        actionHandler = handler;
    }

    public static void start(Activity activity, Action action) {
        activity.startActivity(new Intent(activity, ActionActivity.class).putExtra(KEY_ACTION, action));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action = (Action) getIntent().getSerializableExtra(KEY_ACTION);
        if (action == null) {
            finish();
        } else if (action.type == 1) {
            ActivityCompat.requestPermissions(this, action.permissions, 1);
        } else {
            Intent chooser = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
            startActivityForResult(Intent.createChooser(chooser, "选择文件"), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Bundle extras = new Bundle();
        extras.putInt(KEY_FROM_INTENTION, action.fromIntention);
        ActionCallback listener = permissionListener;
        permissionListener = null;
        finish();
        if (listener != null) {
            listener.onRequestPermissionsResult(permissions, grantResults, extras);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActionHandler handler = actionHandler;
        actionHandler = null;
        finish();
        if (handler != null) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }
}
