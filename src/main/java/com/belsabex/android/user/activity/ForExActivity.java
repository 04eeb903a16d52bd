/*
 * Shows one sample image in a PhotoView. A non-empty filePicLocal extra loads a fixed remote
 * image; otherwise the integer filePic extra picks one of three bundled drawables.
 */
package com.belsabex.android.user.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.utils.ActivityUtils;
import com.belsabex.android.utils.ImageLoaderHolder;
import com.belsabex.android.utils.TimeUtils;

import uk.co.senab.photoview.PhotoView;

/**
 * 类说明：查看范例
 */
public class ForExActivity extends BlueTitleActivity {

    @Override
    protected void onInitViews() {
        setTitle2("查看示例");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout goes in through the base class's setupContent, so findViewById below only
        // works after this call.
        super.setupContent(savedInstanceState, R.layout.activity_for_ex);

        PhotoView iv = findViewById(R.id.iv_photo_view);

        String filePicLocal = getIntent().getStringExtra("filePicLocal");
        // Only whether filePicLocal is empty matters here; the image address is the same whatever
        // text the extra holds.
        if (!TextUtils.isEmpty(filePicLocal)) {
            // Glide cannot load into a destroyed activity, so fall back to the app's own loader
            if (!ActivityUtils.isActivityDestroyed(this)) {
                Glide
                        .with(this)
                        .load("https://static.files.example/file/授权委托书-app.jpg")
                        .placeholder(R.drawable.empty_pic)
                        .into(iv);
            } else {
                ImageLoaderHolder.getImageLoader().displayImage("https://static.files.example/file/授权委托书-app.jpg", iv);
            }
        } else {
            // The default 0 matches no case, so a missing or unknown filePic leaves the view
            // without an image. For example, filePic=2 shows the wtd drawable.
            int filePic = getIntent().getIntExtra("filePic", 0);
            switch (filePic) {
                case 1:
                    iv.setImageDrawable(TimeUtils.getDrawable(getResources(), R.mipmap.bank_account_permit_example));
                    break;
                case 2:
                    iv.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.wtd));
                    break;
                case 3:
                    iv.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.zfcgzb));
                    break;
            }
        }
    }
}
