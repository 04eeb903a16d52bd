/*
 * Returns its RelativeLayout root from getRoot, the one ViewBinding method, and holds no
 * references to any child views.
 */
package com.belsabex.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSelectInvitationPupBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
