/*
 * ViewPager whose touch interception catches IllegalArgumentException and
 * ArrayIndexOutOfBoundsException from the base class. It prints the stack trace and returns false,
 * so the pager does not claim the gesture and it goes on to the children.
 */
package com.belsabex.android.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 拦截触摸事件时捕获异常的ViewPager
 */
public class MyPhotoViewPager extends ViewPager {
    public MyPhotoViewPager(Context context) {
        super(context);
    }

    public MyPhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return false;
    }

}
