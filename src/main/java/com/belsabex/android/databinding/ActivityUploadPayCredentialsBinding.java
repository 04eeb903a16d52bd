/*
 * Implements ViewBinding by keeping one LinearLayout root field and returning it from getRoot as
 * is.
 */
package com.belsabex.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityUploadPayCredentialsBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
