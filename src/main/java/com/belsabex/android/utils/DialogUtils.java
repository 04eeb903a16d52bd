/*
 * Static helpers for opening files and showing dialogs. openFile sends image file names to a
 * picture preview screen and all other names to a general file viewer. The two factories build a
 * LoadingDialog from one of two progress layouts; it cannot be cancelled, sits in the centre and
 * dims the screen lightly. showConfirmDialog shows a two-button dialog whose click handlers,
 * attached after show(), dismiss it and may dial a number through PhoneUtils.
 */
package com.belsabex.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.common.FileDisplayActivity;
import com.belsabex.android.exclusive.PicPreviewActivity;

public class DialogUtils {
    public static void openFile(Context context, String filename, String fileUrl, Activity activity) {
        // The test is case-sensitive and looks only at the ending, so "photo.JPG" and "clip.gif"
        // both go to FileDisplayActivity rather than the preview.
        if (filename.endsWith(".png") || filename.endsWith(".jpg") || filename.endsWith(".jpeg")) {
            Intent intent = new Intent(context, PicPreviewActivity.class);
            intent.putExtra("filePic", fileUrl);
            intent.putExtra("fileName", filename);
            context.startActivity(intent);
        } else {
            FileDisplayActivity.start(context, fileUrl, filename, false);
        }
    }

    /**
     * Returns the dialog without showing it; the caller decides when to call show() and dismiss().
     */
    public static LoadingDialog createLoadingDialog(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context, R.style.FullScreenDialog);
        loadingDialog.setTitle("");
        loadingDialog.setContentView(R.layout.progress_dialog);
        // Back presses and outside taps cannot close it, so the code that shows it must also
        // dismiss it.
        loadingDialog.setCancelable(false);
        // Gravity is written into the window's live attributes. The same attributes object is then
        // fetched, given a dim of 0.2 (the content behind is darkened by 20%) and written back
        // with setAttributes so the window applies both changes.
        loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        loadingDialog.getWindow().setAttributes(lp);
        return loadingDialog;
    }

    /**
     * The name the user-centre service screen calls createLoadingDialog by.
     */
    public static LoadingDialog createLoaddingDialog(Context context) {
        return createLoadingDialog(context);
    }

    /**
     * Same window setup as createLoadingDialog but with the progress_dialog_waiting layout; keep
     * the two in step when changing dialog settings.
     */
    public static LoadingDialog createWaitingDialog(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context, R.style.FullScreenDialog);
        loadingDialog.setTitle("");
        loadingDialog.setContentView(R.layout.progress_dialog_waiting);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        loadingDialog.getWindow().setAttributes(lp);
        return loadingDialog;
    }

    /**
     * phoneNumber is the content text and also the value handed to PhoneUtils.dial. The button with id
     * dialog_button_cancel dials; dialog_button_confirm only dismisses.
     */
    public static void showConfirmDialog(Context context, String dismissText, String callText, String phoneNumber) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        View view = View.inflate(context, R.layout.confirm_cancel_dialog, null);
        Button dismissButton = view.findViewById(R.id.dialog_button_confirm);
        Button callButton = view.findViewById(R.id.dialog_button_cancel);
        TextView contentView = view.findViewById(R.id.text_content);
        // Unlike the loading dialogs, a tap outside closes this one without running either
        // button's action.
        dialog.setCanceledOnTouchOutside(true);
        dismissButton.setText(dismissText);
        callButton.setText(callText);
        contentView.setText(phoneNumber);
        dialog.setContentView(view);
        dialog.show();

        dismissButton.setOnClickListener(view1 -> DialogUtils.dismissDialog(dialog, view1));
        callButton.setOnClickListener(view1 -> DialogUtils.onCallClicked(dialog, context, phoneNumber, view1));
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Dismisses first, then dials with the same string that the dialog showed as its text.
     */
    private static void onCallClicked(Dialog dialog, Context context, String phoneNumber, View view) {
        dialog.dismiss();
        PhoneUtils.dial(context, phoneNumber);
    }
}
