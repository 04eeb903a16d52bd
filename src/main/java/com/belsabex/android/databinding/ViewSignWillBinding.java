/*
 * Exposes a RelativeLayout as this binding's root through getRoot, which returns the private
 * rootView field unchanged.
 */
package com.belsabex.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSignWillBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
