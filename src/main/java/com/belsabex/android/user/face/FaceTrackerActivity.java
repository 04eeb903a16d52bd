/*
 * Captures a face picture and turns it into this activity's result. A FaceOverlapFragment is added
 * with this activity as its listener, reports hints through showHint and clearHint, and hands the
 * picture to onFaceCaptured. With the "face_login" extra, the picture is returned at once.
 * Otherwise it is written to the cache and uploaded, and the returned path is registered through
 * FacePicRequest. Only that second request's success sets the result and finishes; any failure
 * shows a toast and leaves the activity open.
 */
package com.belsabex.android.user.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.data.UpLoadFileData;
import com.belsabex.android.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.request2.FacePicRequest;
import app.request2.UploadFileRequest;

/**
 * Records the user's face for face login: FaceOverlapFragment tracks the camera preview and hands
 * over a face picture, which is uploaded and set as the face (common/setFace). Returns RESULT_OK
 * with "faceStauts" true once the server has it; with "face_login", returns the picture, Base64 JPEG, as "face_pic".
 */
public class FaceTrackerActivity extends BaseActivity implements FaceOverlapFragment.FaceListener {
    /** The tracker's hint over the preview, e.g. "检测不到人脸". */
    private TextView hintView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_tracker);
        hintView = findViewById(R.id.face_hint);
        FaceOverlapFragment fragment = new FaceOverlapFragment();
        fragment.setListener(this);
        // The fragment goes into the view with id android.R.id.custom, which activity_face_tracker
        // must contain.
        getFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commit();
    }

    @Override
    public void onFaceCaptured(boolean success, Bitmap bitmap) {
        // All of the work, including reading the intent and touching the bitmap, is posted to the
        // main thread, so results, toasts and finish run there whatever thread the fragment calls
        // from.
        runOnUiThread(() -> {
            if (getIntent().getBooleanExtra("face_login", false)) {
                // face login (LoginActivity) has no session to upload with: it sends the picture itself
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                // NO_WRAP keeps the Base64 text on one line; the caller reads it from "face_pic".
                setResult(RESULT_OK, new Intent().putExtra("face_pic", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP)));
                finish();
                return;
            }
            // The same cache file name is reused, so each capture overwrites the previous picture.
            File file = new File(getCacheDir(), "face.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // When the write fails, no upload starts and no result is set.
                onFailed("图片上传失败");
                return;
            }
            UploadFileRequest upload = new UploadFileRequest(this);
            upload.setListener(new BaseHttpRequest.IRequestListener<UpLoadFileData>() {
                @Override
                public void onSuccess(UpLoadFileData data) {
                    // This chains the second request: the uploaded file's server path becomes the
                    // face picture.
                    setFace(data.getPath());
                }

                @Override
                public void onFailed(String msg, int code) {
                    FaceTrackerActivity.this.onFailed(msg);
                }
            });
            upload.request(file.getAbsolutePath());
        });
    }

    private void setFace(String url) {
        FacePicRequest request = new FacePicRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                // This is the only place the upload path sets RESULT_OK; a failure in either
                // request leaves the result unset.
                setResult(RESULT_OK, new Intent().putExtra("faceStauts", true));
                finish();
            }

            @Override
            public void onFailed(String msg, int code) {
                FaceTrackerActivity.this.onFailed(msg);
            }
        });
        request.request(url);
    }

    private void onFailed(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showHint(String text) {
        runOnUiThread(() -> {
            hintView.setText(text);
            hintView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void clearHint() {
        runOnUiThread(() -> hintView.setVisibility(View.GONE));
    }
}
