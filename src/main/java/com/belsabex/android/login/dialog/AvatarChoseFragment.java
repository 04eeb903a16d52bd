/*
 * Bottom-anchored picker with camera, album and cancel buttons that hands the choice to openCamera
 * or openGallery, both inherited from AbsSelectPicDialogFragment. newInstance stores photoNum in
 * the arguments bundle, onCreate reads it back, and the album button passes it to openGallery.
 * onStart sizes the window to the full screen width and a third of its height at the bottom edge.
 * Each click is dropped when ClickUtils.isFastClick reports a repeat tap.
 */
package com.belsabex.android.login.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.belsabex.android.R;
import com.belsabex.android.login.utils.AbsSelectPicDialogFragment;
import com.belsabex.android.utils.ClickUtils;

import java.util.Objects;

public class AvatarChoseFragment extends AbsSelectPicDialogFragment {

    private int photoNum;

    /**
     * Keeping photoNum in the arguments rather than a field set by the caller lets it survive the
     * system recreating the fragment through its no-arg constructor.
     */
    public static AvatarChoseFragment newInstance(int photoNum) {
        AvatarChoseFragment fragment = new AvatarChoseFragment();
        Bundle args = new Bundle();
        args.putInt("photoNum", photoNum);
        fragment.setArguments(args);
        return fragment;
    }

    private void onDismissClick(View view) {
        if (!ClickUtils.isFastClick()) {
            dismiss();
        }
    }

    private void onCameraClick(View view) {
        if (!ClickUtils.isFastClick()) {
            openCamera();
        }
    }

    private void onAlbumClick(View view) {
        if (!ClickUtils.isFastClick()) {
            openGallery(photoNum);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes are not applied and the
        // window size set in onStart governs the dialog.
        View view = inflater.inflate(R.layout.fragment_avatar_chose, null);
        Button mCamera = (Button) view.findViewById(R.id.avatar_camera_button);
        Button mAlbum = (Button) view.findViewById(R.id.avatar_album_button);
        Button mCancel = (Button) view.findViewById(R.id.avatar_cancel_button);
        mCancel.setOnClickListener(this::onDismissClick);
        mCamera.setOnClickListener(this::onCameraClick);
        mAlbum.setOnClickListener(this::onAlbumClick);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A bundle without the key falls back to 0, and that value is what openGallery then
            // receives.
            photoNum = getArguments().getInt("photoNum", 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = this.requireActivity().getResources().getDisplayMetrics();
        Objects.requireNonNull(getDialog());
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        int width = dm.widthPixels;
        // Integer division: for example, a 2400-pixel-high display gives an 800-pixel dialog, and
        // any remainder is dropped.
        int height = dm.heightPixels / 3;
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
