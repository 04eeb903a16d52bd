/*
 * Binds the activity_business_friends layout, rooted in a ConstraintLayout, to typed fields for
 * its search box, list, refresh wrapper, title bar and two LinearLayouts. inflate inflates the
 * layout unattached, optionally adds it to a parent, and then calls bind. bind looks up each id in
 * order and breaks out at the first one missing, throwing a NullPointerException with that
 * resource name. The title bar is stored as its own ViewBindingActivityTitleBinding built from the
 * included view.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Instances come only from bind through the private constructor, so all fields are set once to
 * views from one inflated tree.
 */
public final class ActivityBusinessFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView friendsList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ViewBindingActivityTitleBinding titleBar;

  /**
   * BGARefreshLayout comes from the bga_refresh_layout id, and the RecyclerView above is read from
   * the separate refresh_recycler_view id.
   */
  @NonNull
  public final BGARefreshLayout refreshLayout;

  /**
   * This field is filled from the refresh_content_layout id.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * This field is filled from the list_bottom_layout id.
   */
  @NonNull
  public final LinearLayout footerLayout;

  private ActivityBusinessFriendsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView friendsList,
      @NonNull EditText searchInput, @NonNull ViewBindingActivityTitleBinding titleBar,
      @NonNull BGARefreshLayout refreshLayout, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout footerLayout) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.friendsList = friendsList;
    this.searchInput = searchInput;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBusinessFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_business_friends, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here, and the root is
    // already added before bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessFriendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, so id always names the first lookup that found
    // nothing. For example, a missing search_edit_text reports that id even though
    // container_layout and refresh_recycler_view were found.
    missingId: {
      id = R.id.container_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.refresh_recycler_view;
      RecyclerView friendsList = ViewBindings.findChildViewById(rootView, id);
      if (friendsList == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.activity_title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the include's root is checked above, and its inner views are resolved by
      // ViewBindingActivityTitleBinding.bind.
      ViewBindingActivityTitleBinding binding_titleBar = ViewBindingActivityTitleBinding.bind(titleBar);

      id = R.id.bga_refresh_layout;
      BGARefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_content_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.list_bottom_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, and the argument order must
      // match the constructor's.
      return new ActivityBusinessFriendsBinding((ConstraintLayout) rootView, contentLayout,
          friendsList, searchInput, binding_titleBar, refreshLayout, emptyLayout, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
