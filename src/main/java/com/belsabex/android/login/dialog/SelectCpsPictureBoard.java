/*
 * Bottom, full-width dialog with take-photo, gallery and cancel buttons. Both photo paths start
 * activities on the host activity, so results return to that activity under request codes 1000 and
 * 2000, not to this fragment. Taking a photo needs camera permission: if it is missing, a separate
 * plain Dialog either requests CAMERA_PERMISSIONS from the activity or shows a refusal toast.
 * onCreateView replaces the base window setup to add bottom gravity and match-parent width.
 */
package com.belsabex.android.login.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belsabex.android.R;
import com.belsabex.android.utils.ToastUtils;

import java.util.Objects;

import app.util2.PermissionConstants;

public class SelectCpsPictureBoard extends AbsDialogFragment implements View.OnClickListener {

    private String fileName;

    /**
     * Decline button of the permission prompt: shows a toast and closes the prompt without asking
     * the system for the permission.
     */
    private void onCameraPermissionDenied(Dialog pDialog, View v) {
        ToastUtils.showToast(requireActivity(), "您已拒绝授予相机权限,将无法正常的拍照上传图片");
        pDialog.dismiss();
    }

    private void onCameraPermissionRequest(Dialog pDialog, View v) {
        int REQUEST_TAKE_PHOTO_PERMISSION = 1;
        // The permission result goes to the activity's onRequestPermissionsResult under code 1; no
        // code here starts the capture afterwards.
        ActivityCompat.requestPermissions(requireActivity(), PermissionConstants.CAMERA_PERMISSIONS, REQUEST_TAKE_PHOTO_PERMISSION);
        pDialog.dismiss();
    }

    @Override
    protected View createDialogView(LayoutInflater inflater) {
        View mView = View.inflate(this.getActivity(), R.layout.dialog_select_picture, null);
        mView.findViewById(R.id.take_photo_button).setOnClickListener(this);
        mView.findViewById(R.id.gallery_button).setOnClickListener(this);
        mView.findViewById(R.id.picture_cancel_button).setOnClickListener(this);
        return mView;
    }

    public void takePhoto() {
        // checkSelfPermission returns either PERMISSION_GRANTED or PERMISSION_DENIED, so the
        // default branch is the denied case.
        switch (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)) {
            case PackageManager.PERMISSION_GRANTED:
                // No output Uri is given, so the camera app returns only a small thumbnail in the
                // result intent's extras.
                requireActivity().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1000);
                break;
            // The prompt is a plain Dialog on the activity context, so it stays up after onClick
            // dismisses this fragment right after takePhoto returns.
            default:
                // 自定义dialog
                Dialog mDialog = new Dialog(requireActivity(), R.style.dialog);
                // 获取dialog布局
                View mView = View.inflate(requireActivity(), R.layout.dialog_phone_or_email, null);
                TextView mContent = mView.findViewById(R.id.id_phone_or_email_text);
                Button mDenied = mView.findViewById(R.id.phone_or_email_cancel);
                Button mRequest = mView.findViewById(R.id.phone_or_email_send);
                // 设置点击后的事件
                mDenied.setOnClickListener(v -> onCameraPermissionDenied(mDialog, v));
                mRequest.setOnClickListener(v -> onCameraPermissionRequest(mDialog, v));
                mDialog.setCanceledOnTouchOutside(true);
                mContent.setText("选取相机拍照,需要用到您的相机权限,请允许权限后点击相机拍照");
                mDialog.setContentView(mView);
                mDialog.show();
                break;
        }
    }

    public void pickFromGallery() {
        // The picked image comes back as a content Uri in the activity's result data under code
        // 2000.
        requireActivity().startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gallery_button:
                pickFromGallery();
                dismiss();
                break;
            case R.id.take_photo_button:
                takePhoto();
                dismiss();
                break;
            case R.id.picture_cancel_button:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle, because getArguments() is used without a null check; a
        // bundle without file_name leaves fileName null.
        this.fileName = this.getArguments().getString("file_name");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Replaces AbsDialogFragment.onCreateView without calling super, so changes to the base
        // setup do not reach this class.
        Objects.requireNonNull(getDialog());
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // A window feature has to be requested before the dialog gets its content, and the dialog
        // receives the view only after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
        // MATCH_PARENT width and WRAP_CONTENT height make the window span the screen and fit the
        // layout; the edited attributes take effect only once setAttributes writes them back.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.horizontalMargin = 0;
        getDialog().getWindow().setAttributes(layoutParams);
        return createDialogView(inflater);
    }
}
