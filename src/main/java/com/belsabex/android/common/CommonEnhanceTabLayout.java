package com.belsabex.android.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

/**
 * An EnhanceTabLayout whose tabs fill the width while they fit on the screen and scroll when they
 * do not.
 */
public class CommonEnhanceTabLayout extends EnhanceTabLayout {

    public CommonEnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call after the tabs are added: a tab needs about 80dp.
     */
    public void setMode(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        getTabLayout().setTabMode(getTabLayout().getTabCount() * 80 * density > screenWidth
                ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
    }
}
