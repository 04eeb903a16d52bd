/*
 * Avatar picker with a fourth button that calls notifyOcrListener, while the camera and album
 * buttons go to openCamera and openGallery(1) from AbsSelectPicDialogFragment. It takes no
 * arguments, so newInstance only builds an instance. Unlike AvatarChoseFragment, clicks here are
 * not filtered by ClickUtils.isFastClick. onStart gives the same bottom-anchored, full-width
 * window that is a third of the screen height.
 */
package com.belsabex.android.login.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.belsabex.android.R;
import com.belsabex.android.login.utils.AbsSelectPicDialogFragment;

import java.util.Objects;

public class AvatarOcrChoseFragment extends AbsSelectPicDialogFragment {

    public static AvatarOcrChoseFragment newInstance() {
        return new AvatarOcrChoseFragment();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCameraClick(View view) {
        openCamera();
    }

    private void onAlbumClick(View view) {
        // Always passes 1, whereas AvatarChoseFragment passes the photoNum from its arguments.
        openGallery(1);
    }

    private void onOcrClick(View view) {
        notifyOcrListener();
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_avatar_ocr_chose, null);
        Button mCamera = (Button) view.findViewById(R.id.avatar_camera_button);
        Button mAlbum = (Button) view.findViewById(R.id.avatar_album_button);
        Button mOcr = (Button) view.findViewById(R.id.avatar_ocr_button);
        Button mClose = (Button) view.findViewById(R.id.avatar_cancel_button);
        mClose.setOnClickListener(this::onCloseClick);
        mCamera.setOnClickListener(this::onCameraClick);
        mAlbum.setOnClickListener(this::onAlbumClick);
        mOcr.setOnClickListener(this::onOcrClick);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = this.requireActivity().getResources().getDisplayMetrics();
        Objects.requireNonNull(getDialog());
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        int width = dm.widthPixels;
        // A third of the display height: 1920 pixels gives 640.
        int height = dm.heightPixels / 3;
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
