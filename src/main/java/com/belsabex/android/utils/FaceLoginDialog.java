package com.belsabex.android.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The sign-up prompt of a tender package. An invited company ("1") accepts or rejects the
 * invitation; any other company confirms its own sign-up.
 */
public class FaceLoginDialog {

    private final Context context;
    private FaceLoginDialogListener listener;

    public FaceLoginDialog(Context context) {
        this.context = context;
    }

    public void setFaceLoginDialogListener(FaceLoginDialogListener listener) {
        this.listener = listener;
    }

    public void showInviteDialog(String projectName, String sectionName, String packageId, String packageCode,
                                 String isInvite, String tenderId) {
        String message = "项目名称：" + projectName + "\n标段名称：" + sectionName + "\n包件编号：" + packageCode;
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if ("1".equals(isInvite)) {
            builder.setTitle("邀请报名")
                    .setPositiveButton("接受", (dialog, which) -> {
                        if (listener != null) listener.onAccept(packageId, tenderId);
                    })
                    .setNegativeButton("拒绝", (dialog, which) -> {
                        if (listener != null) listener.onReject(packageId, tenderId);
                    })
                    .setNeutralButton("取消", null);
        } else {
            builder.setTitle("确认报名")
                    .setPositiveButton("报名", (dialog, which) -> {
                        if (listener != null) listener.onSignUp(packageId);
                    })
                    .setNegativeButton("取消", null);
        }
        builder.show();
    }

    /**
     * onAccept and onReject answer an invitation with the package and tender id; onSignUp signs
     * up for the package with its id.
     */
    public interface FaceLoginDialogListener {
        void onAccept(String packageId, String tenderId);

        void onReject(String packageId, String tenderId);

        void onSignUp(String packageId);
    }
}
