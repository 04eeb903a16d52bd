/*
 * Satisfies ViewBinding for a ConstraintLayout-rooted view: getRoot returns the rootView field
 * with its ConstraintLayout type, so callers need no cast.
 */
package com.belsabex.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditItemDataDownFileBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
