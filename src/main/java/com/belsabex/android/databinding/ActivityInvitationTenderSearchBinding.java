/*
 * Binds the activity_invitation_tender_search layout: inflate creates the views and calls bind,
 * which finds six required children by id in a fixed order and stores them in final fields through
 * the private constructor. The root is cast to LinearLayout and returned by getRoot. The first
 * child that cannot be found ends bind with a NullPointerException carrying that id's resource
 * name.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belsabex.android.R;

public final class ActivityInvitationTenderSearchBinding implements ViewBinding {
  /**
   * Layout root; llBottom below is a different LinearLayout found by id, not this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitleCenterText;

  @NonNull
  public final ImageView mSearchButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final BGARefreshLayout mRefreshLayout;

  /**
   * The constructor only stores references; callers reach it only through bind, so every argument
   * has already been found.
   */
  private ActivityInvitationTenderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtTitleCenterText, @NonNull ImageView mSearchButton,
      @NonNull EditText editText, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout llBottom, @NonNull BGARefreshLayout mRefreshLayout) {
    this.rootView = rootView;
    this.txtTitleCenterText = txtTitleCenterText;
    this.mSearchButton = mSearchButton;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.llBottom = llBottom;
    this.mRefreshLayout = mRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationTenderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container's layout parameters are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationTenderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so attaching happens at most once, in the branch
    // below.
    View root = inflater.inflate(R.layout.activity_invitation_tender_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationTenderSearchBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that was not found.
    int id;
    missingId: {
      // Each failed lookup leaves id at its own value; for example, if editText and recyclerView
      // are both absent, the message names editText because it is checked first.
      id = R.id.txtTitleCenterText;
      TextView txtTitleCenterText = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCenterText == null) {
        break missingId;
      }

      id = R.id.mSearchButton;
      ImageView mSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (mSearchButton == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      BGARefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six views were found; the LinearLayout cast throws
      // ClassCastException if the layout's root has another type.
      return new ActivityInvitationTenderSearchBinding((LinearLayout) rootView,
          txtTitleCenterText, mSearchButton, editText, recyclerView, llBottom, mRefreshLayout);
    }
    // id holds the failing lookup, and getResourceName turns it into the full resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
