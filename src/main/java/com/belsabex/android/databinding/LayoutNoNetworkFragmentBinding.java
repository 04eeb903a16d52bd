/*
 * Wraps a LinearLayout root as a ViewBinding, and bind exposes that same root both through getRoot
 * and as the public content field.
 */
package com.belsabex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutNoNetworkFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  private LayoutNoNetworkFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetworkFragmentBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null argument is rejected here,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and rootView end up as the same object, and a root of any other type throws
    // ClassCastException at this cast.
    LinearLayout content = (LinearLayout) rootView;

    return new LayoutNoNetworkFragmentBinding((LinearLayout) rootView, content);
  }
}
