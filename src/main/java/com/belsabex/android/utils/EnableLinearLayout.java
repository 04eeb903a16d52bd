package com.belsabex.android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that can be made read-only: with setNoClick(true) it takes every touch, so
 * the inputs and pickers inside cannot be used (a renewal shows approved data unchanged).
 */
public class EnableLinearLayout extends LinearLayout {

    private boolean noClick;

    public EnableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoClick(boolean noClick) {
        this.noClick = noClick;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return noClick || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return noClick || super.onTouchEvent(event);
    }
}
