/*
 * Binds the fragment_management_friend_tab layout: a FrameLayout root with a BGARefreshLayout, a
 * LinearLayout and a RecyclerView under it. inflate creates the tree and passes it to bind, which
 * checks the three ids in order and returns a binding only when every one resolves; otherwise it
 * throws naming the first missing id. All fields are final and set once by the private
 * constructor.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public final class FragmentManagementFriendTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentManagementFriendTabBinding(@NonNull FrameLayout rootView,
      @NonNull BGARefreshLayout refreshLayout, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagementFriendTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the inflated root, not the parent, is returned to bind; the root is
    // added afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_management_friend_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagementFriendTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message below.
    int id;
    missingId: {
      // Lookups stay inside this root, so sharing bga_refresh_layout, refresh_content_layout and
      // list_view with other bindings here causes no clash.
      id = R.id.bga_refresh_layout;
      BGARefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The view given to bind must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentManagementFriendTabBinding((FrameLayout) rootView, refreshLayout,
          contentLayout, recyclerView);
    }
    // If list_view is the one absent, the first two lookups succeed and the message names
    // list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
