/*
 * Implements ViewBinding over a plain View root; getRoot returns the rootView field exactly as it
 * is stored.
 */
package com.belsabex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonProgressDialogBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
