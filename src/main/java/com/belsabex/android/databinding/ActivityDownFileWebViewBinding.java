/*
 * Implements ViewBinding with a RelativeLayout root, which getRoot returns exactly as held in the
 * rootView field.
 */
package com.belsabex.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDownFileWebViewBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
