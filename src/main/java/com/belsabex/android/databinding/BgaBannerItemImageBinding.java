/*
 * Implements ViewBinding whose root is an AllRoundedImageView; getRoot returns the rootView field
 * directly, performing no lookup or type check.
 */
package com.belsabex.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belsabex.android.common.AllRoundedImageView;

public final class BgaBannerItemImageBinding implements ViewBinding {
  @NonNull
  private AllRoundedImageView rootView;

  @Override
  @NonNull
  public AllRoundedImageView getRoot() {
    return rootView;
  }
}
