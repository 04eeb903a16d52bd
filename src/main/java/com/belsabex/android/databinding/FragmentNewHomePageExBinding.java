/*
 * ViewBinding with a RelativeLayout root; getRoot returns the rootView field so callers get that
 * type directly.
 */
package com.belsabex.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentNewHomePageExBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
