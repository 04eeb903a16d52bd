/*
 * Exposes only getRoot, which returns the CoordinatorLayout held in rootView; nothing here
 * inflates or looks up views.
 */
package com.belsabex.android.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityKeywordSearchBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
