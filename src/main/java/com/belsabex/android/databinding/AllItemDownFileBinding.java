/*
 * Implements ViewBinding with a ConstraintLayout root; getRoot returns the rootView field as
 * stored, with no view lookups.
 */
package com.belsabex.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AllItemDownFileBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
