/*
 * Holds a single LinearLayout in rootView and returns it from getRoot; no child views are exposed
 * here.
 */
package com.belsabex.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSupoInfoItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
