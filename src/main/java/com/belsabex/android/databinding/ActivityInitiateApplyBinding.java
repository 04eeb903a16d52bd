/*
 * Gives typed access to the views of the initiate-apply screen, whose layout root is a ScrollView.
 * Both inflate overloads inflate the layout without attaching it, attach it to the parent only
 * when asked, and pass the root to bind. bind looks up each required child by id in a fixed order.
 * It then builds the binding, or throws an exception naming the first id it could not find. Every
 * field is final and set once, so a binding always refers to the views of a single inflated tree.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belsabex.android.common.FriendExpandableTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

/**
 * Binding for activity_initiate_apply: the buyer, its requirement and files, the group check list, the file groups to upload and submit.
 */
public final class ActivityInitiateApplyBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as the ScrollView that bind casts the root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvLinkPhone;

  @NonNull
  public final TextView tvFullAddress;

  @NonNull
  public final TextView tvSupplyCategory;

  @NonNull
  public final FriendExpandableTextView tvRequirement;

  @NonNull
  public final RecyclerView rvDownFile;

  @NonNull
  public final RecyclerView rvApplyCheck;

  @NonNull
  public final RecyclerView rvAllFile;

  @NonNull
  public final Button btnSubmit;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field of a built binding
   * is ever null.
   */
  private ActivityInitiateApplyBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBack, @NonNull TextView tvBuyerName, @NonNull TextView tvLinkPhone, @NonNull TextView tvFullAddress, @NonNull TextView tvSupplyCategory, @NonNull FriendExpandableTextView tvRequirement, @NonNull RecyclerView rvDownFile, @NonNull RecyclerView rvApplyCheck, @NonNull RecyclerView rvAllFile, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvBuyerName = tvBuyerName;
    this.tvLinkPhone = tvLinkPhone;
    this.tvFullAddress = tvFullAddress;
    this.tvSupplyCategory = tvSupplyCategory;
    this.tvRequirement = tvRequirement;
    this.rvDownFile = rvDownFile;
    this.rvApplyCheck = rvApplyCheck;
    this.rvAllFile = rvAllFile;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitiateApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so adding the view happens only through the
    // explicit addView below. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_initiate_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateApplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first id
    // that was not found. When all views are found, the block returns from inside and never falls
    // through.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_buyer_name;
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tv_link_phone;
      TextView tvLinkPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPhone == null) {
        break missingId;
      }

      id = R.id.tv_full_address;
      TextView tvFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFullAddress == null) {
        break missingId;
      }

      id = R.id.tv_supply_category;
      TextView tvSupplyCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyCategory == null) {
        break missingId;
      }

      id = R.id.tv_requirement;
      FriendExpandableTextView tvRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirement == null) {
        break missingId;
      }

      id = R.id.rv_down_file;
      RecyclerView rvDownFile = ViewBindings.findChildViewById(rootView, id);
      if (rvDownFile == null) {
        break missingId;
      }

      id = R.id.rv_apply_check;
      RecyclerView rvApplyCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvApplyCheck == null) {
        break missingId;
      }

      id = R.id.rv_all_file;
      RecyclerView rvAllFile = ViewBindings.findChildViewById(rootView, id);
      if (rvAllFile == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a ScrollView, even
      // if every child was found.
      return new ActivityInitiateApplyBinding((ScrollView) rootView, ivBack, tvBuyerName, tvLinkPhone, tvFullAddress, tvSupplyCategory, tvRequirement, rvDownFile, rvApplyCheck, rvAllFile, btnSubmit);
    }
    // Reached only through a break. For example, if iv_back and tv_buyer_name are found but
    // tv_link_phone is not, id still holds tv_link_phone. Its resource name then appears in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
