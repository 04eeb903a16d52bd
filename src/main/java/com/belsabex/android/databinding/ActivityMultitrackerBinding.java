/*
 * Implements ViewBinding with a RelativeLayout root, and getRoot returns the rootView field typed
 * as RelativeLayout rather than as a plain View.
 */
package com.belsabex.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMultitrackerBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
