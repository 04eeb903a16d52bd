/*
 * Binds the activity_base_web_view layout, whose root must be a LinearLayout, to an object holding
 * its single FrameLayout child, web_view_container. inflate inflates without attaching, optionally
 * adds the root to the given parent, and then calls bind. bind finds the container and either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class ActivityBaseWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The container is resolved from the web_view_container id and is never null once bind has
   * returned.
   */
  @NonNull
  public final FrameLayout webViewContainer;

  private ActivityBaseWebViewBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout webViewContainer) {
    this.rootLayout = rootLayout;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBaseWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned View is the layout root, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_base_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leads straight to the throw, which uses the
    // web_view_container id.
    missingId: {
      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivityBaseWebViewBinding((LinearLayout) rootView, webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
