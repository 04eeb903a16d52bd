/*
 * Returns its LinearLayout root from getRoot, the one ViewBinding method, and holds no references
 * to child views.
 */
package com.belsabex.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPublicBiddingItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
