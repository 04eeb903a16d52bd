/*
 * Wraps a SwipeMenuLayout root view for ViewBinding; getRoot hands back the stored rootView field
 * without any lookup or check.
 */
package com.belsabex.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belsabex.android.main.upload_demo.SwipeMenuLayout;

public final class AdminUploadFileBinding implements ViewBinding {
  @NonNull
  private SwipeMenuLayout rootView;

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }
}
