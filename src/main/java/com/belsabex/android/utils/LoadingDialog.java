/*
 * Dialog for progress screens: setMessage reveals and fills the message view, and each change of
 * window focus starts the spinner's frame animation.
 */
package com.belsabex.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsabex.android.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setMessage(CharSequence message) {
        // Null or empty leaves the message view as it was, so an earlier message or hidden state
        // remains.
        if (message != null && message.length() > 0) {
            findViewById(R.id.message).setVisibility(View.VISIBLE);
            TextView txt = findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on both gaining and losing focus. It needs a content view already set that has a
        // spinner ImageView whose background is an AnimationDrawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) findViewById(R.id.spinner)).getBackground();
        animationDrawable.start();
    }
}
