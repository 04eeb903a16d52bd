/*
 * Inflates and binds the operation_record layout, whose ConstraintLayout root holds a RecyclerView
 * list, a BGARefreshLayout, a content LinearLayout and an included title bar. Both inflate
 * overloads end in bind, which looks up the children by id in a fixed order and throws on the
 * first one that is missing. The title bar child is handed to
 * ViewBindingActivityTitleBinding.bind, so the field exposes a nested binding, not a raw View.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public final class OperationRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  /**
   * This field holds a nested binding built from the activity_title_bar child, not the child view
   * itself.
   */
  @NonNull
  public final ViewBindingActivityTitleBinding titleBar;

  private OperationRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull ViewBindingActivityTitleBinding titleBar,
      @NonNull BGARefreshLayout refreshLayout, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for inflating with no parent; the root then gets no layout params derived
   * from a parent.
   */
  @NonNull
  public static OperationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // defers attaching it. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.operation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationRecordBinding bind(@NonNull View rootView) {
    // Each break leaves id set to the required child view that was not found.
    int id;
    missingId: {
      // The list field comes from the refresh_recycler_view id, so the field names differ from the
      // resource ids throughout this method.
      id = R.id.refresh_recycler_view;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.activity_title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after activity_title_bar is found. Any exception from the nested bind propagates
      // at once, before bga_refresh_layout and refresh_content_layout are checked.
      ViewBindingActivityTitleBinding binding_titleBar = ViewBindingActivityTitleBinding.bind(titleBar);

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

      // The cast to ConstraintLayout runs last, after all four lookups, so a root of another type
      // throws ClassCastException only once every child exists.
      return new OperationRecordBinding((ConstraintLayout) rootView, list, binding_titleBar,
          refreshLayout, contentLayout);
    }
    // Resolves the id of the lookup that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
