/*
 * Shows a login confirmation dialog with a title, body text and an optional password field, and
 * reports the outcome through a FaceLoginCallback set with setFaceLoginDialogListener. The
 * listener is read when OK is clicked, not when the dialog is built, so it may be set before or
 * after showDialog. With no listener, OK still closes the dialog but reports nothing, and the
 * other button closes it without any callback.
 */
package com.belsabex.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belsabex.android.R;

public class FaceLoginDialog2 {

    /**
     * Optional; when null, onConfirm skips every callback but still applies its dismiss rules.
     */
    private FaceLoginCallback listener;
    /**
     * Each showDialog call uses this context to build and inflate a new Dialog.
     */
    private Context context;

    public FaceLoginDialog2(Context context) {
        this.context = context;
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * With needsPassword, an empty password triggers onWarning and keeps the dialog open; without it, ""
     * is reported and the dialog closes.
     */
    private void onConfirm(boolean needsPassword, EditText et, Dialog dialog, View view) {
        if (needsPassword) {
            // isEmpty checks only for length zero, so a password of spaces counts as entered and
            // is reported untrimmed.
            if (TextUtils.isEmpty((et.getText().toString()))) {
                if (listener != null) {
                    listener.onWarning("请先输入密码");
                }
                return;
            }
            if (listener != null) {
                listener.onPasswordEntered(et.getText().toString());
            }
            // Dismissed only after the listener has had the password, so the dialog stays up while
            // the callback runs.
            dialog.dismiss();
        } else {
            if (listener != null) {
                listener.onPasswordEntered("");
            }
            dialog.dismiss();
        }
    }

    /**
     * needsPassword controls whether the password field is shown and whether input is required.
     */
    public void showDialog(String titleText, String contentText, boolean needsPassword) {
        // Each call builds a new Dialog; earlier ones are not tracked or closed here.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        View view = View.inflate(context, R.layout.face_login_dialog, null);
        Button cancelButton = view.findViewById(R.id.dialog_button_confirm);
        Button okButton = view.findViewById(R.id.dialog_button_cancel);
        EditText et = view.findViewById(R.id.edit_password);
        if (needsPassword) {
            et.setVisibility(View.VISIBLE);
        } else {
            et.setVisibility(View.GONE);
        }
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.text_body);
        // Outside taps are ignored, so the user must choose a button; Back still closes it because
        // cancelable is left at the Dialog default.
        dialog.setCanceledOnTouchOutside(false);
        title.setText(titleText);
        content.setText(contentText);
        dialog.setContentView(view);
        dialog.show();

        // The button with id dialog_button_confirm acts as cancel and closes without a callback;
        // dialog_button_cancel is the confirm action.
        cancelButton.setOnClickListener(view1 -> FaceLoginDialog2.dismissDialog(dialog, view1));
        okButton.setOnClickListener(view1 -> FaceLoginDialog2.this.onConfirm(needsPassword, et, dialog, view1));
    }

    public void setFaceLoginDialogListener(FaceLoginCallback listener) {
        this.listener = listener;
    }

    public interface FaceLoginCallback {
        void onWarning(String message);

        void onPasswordEntered(String password);
    }
}
