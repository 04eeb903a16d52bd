/*
 * ViewBinding over a LinearLayout root, with getRoot returning the rootView field typed as
 * LinearLayout.
 */
package com.belsabex.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentResultPurchaserInfoBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
