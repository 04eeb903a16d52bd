/*
 * Shows the image named by the "filePic" intent extra in a zoomable PhotoView, with the title
 * taken from the "fileName" extra in onInitViews. onCreate loads the image with Glide and a
 * placeholder while the activity is alive, and with ImageLoaderHolder's loader otherwise. A long
 * press opens a one-item dialog. Picking that item reads the view's drawing cache and passes the
 * bitmap to SaveImageTask.
 */
package com.belsabex.android.exclusive;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.utils.ActivityUtils;
import com.belsabex.android.utils.ImageLoaderHolder;
import com.belsabex.android.utils.SaveImageTask;

import uk.co.senab.photoview.PhotoView;

public class PicPreviewActivity extends BlueTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState, R.layout.activity_pic_preview);
        PhotoView photoView = (PhotoView)findViewById(R.id.pv);
        findViewById(R.id.vi_add).setVisibility(View.GONE);
        // When the extra is missing or empty, nothing is loaded, but the long-press save option is
        // still attached.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("filePic")))
        {
            // Glide refuses to start a load for a destroyed activity, so that case goes through
            // the other image loader.
            if (!ActivityUtils.isActivityDestroyed(this))
            {
                Glide.with(this).load(getIntent().getStringExtra("filePic")).placeholder(R.drawable.watermark2).into(photoView);
            }
            else
            {
                ImageLoaderHolder.getImageLoader().displayImage(getIntent().getStringExtra("filePic"), photoView);
            }
        }

        photoView.setOnLongClickListener(v -> showSaveDialog(photoView, v));
    }

    @Override
    protected void onInitViews() {
        setTitle2(getIntent().getStringExtra("fileName"));
    }

    /**
     * Returning true consumes the long press, so a normal click does not also fire.
     */
    private boolean showSaveDialog(PhotoView photoView, View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PicPreviewActivity.this);
        // The dialog has a single item, so any selection saves and the index is not checked.
        builder.setItems(new String[]{getResources().getString(R.string.save_picture)}, (dialog, which) -> saveImage(photoView, dialog, which));
        builder.show();
        return true;
    }

    private void saveImage(PhotoView photoView, DialogInterface dialog, int which) {
        // The drawing cache must be enabled before getDrawingCache can return a bitmap. If none
        // can be produced, the selection does nothing.
        photoView.setDrawingCacheEnabled(true);
        Bitmap bitmap = photoView.getDrawingCache();
        if (null != bitmap) {
            new SaveImageTask(PicPreviewActivity.this, photoView).execute(bitmap);
            return;
        }

    }

}
