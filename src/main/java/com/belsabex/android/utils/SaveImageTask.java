package com.belsabex.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;

import uk.co.senab.photoview.PhotoView;

/**
 * Saves the picture shown in a PhotoView into the gallery off the main thread, then says whether
 * it worked.
 */
public class SaveImageTask extends AsyncTask<Bitmap, Void, Boolean> {

    private final Context context;

    /**
     * @param photoView the view the bitmap was taken from
     */
    public SaveImageTask(Context context, PhotoView photoView) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(Bitmap... bitmaps) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmaps[0],
                "image_" + System.currentTimeMillis(), null) != null;
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        ToastUtils.showToast(context, saved ? "图片已保存到相册" : "图片保存失败");
    }
}
