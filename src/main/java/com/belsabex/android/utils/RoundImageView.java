package com.belsabex.android.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.belsabex.android.common.AllRoundedImageView;

/**
 * The name the company-logo and new-user layouts use for {@link AllRoundedImageView}.
 */
public class RoundImageView extends AllRoundedImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
