/*
 * Implements ViewBinding with a FrameLayout root; getRoot returns the rootView field typed as
 * FrameLayout.
 */
package com.belsabex.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentInvitationTenderTabBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
