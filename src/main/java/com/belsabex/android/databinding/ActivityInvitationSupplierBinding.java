/*
 * Gives typed access to the views of the activity_invitation_supplier layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind. bind finds seven
 * children by id in order and wraps the title bar view in its own nested binding before it
 * constructs this object. Field names do not follow the resource ids, and contentLayout is the
 * root itself rather than a looked-up child. The first missing id ends the search with a
 * NullPointerException naming it.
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

public final class ActivityInvitationSupplierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field without any lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  /**
   * A nested binding object for the view found under activity_title_bar, not a View itself.
   */
  @NonNull
  public final ViewBindingActivityTitleBinding titleBar;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout refreshContent;

  @NonNull
  public final LinearLayout bottomBar;

  private ActivityInvitationSupplierBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout listLayout,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchInput,
      @NonNull ViewBindingActivityTitleBinding titleBar, @NonNull BGARefreshLayout refreshLayout,
      @NonNull LinearLayout refreshContent, @NonNull LinearLayout bottomBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.refreshContent = refreshContent;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invitation_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationSupplierBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any id is set, so a non-ConstraintLayout root fails here with
      // ClassCastException, not through the missing-id path.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The field is named listLayout but is found by container_layout; the later lookups likewise
      // use ids unlike their field names.
      id = R.id.container_layout;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.refresh_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.activity_title_bar;
      // Fetched as a plain View because it is passed to the nested binding's bind, not stored
      // directly.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before bga_refresh_layout is checked, and any exception it throws
      // propagates out of this method unchanged.
      ViewBindingActivityTitleBinding bindingActivityTitleBinding = ViewBindingActivityTitleBinding.bind(titleBar);

      id = R.id.bga_refresh_layout;
      BGARefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_content_layout;
      LinearLayout refreshContent = ViewBindings.findChildViewById(rootView, id);
      if (refreshContent == null) {
        break missingId;
      }

      id = R.id.list_bottom_layout;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same cast root object.
      return new ActivityInvitationSupplierBinding((ConstraintLayout) rootView, contentLayout,
          listLayout, recyclerView, searchInput, bindingActivityTitleBinding, refreshLayout,
          refreshContent, bottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
