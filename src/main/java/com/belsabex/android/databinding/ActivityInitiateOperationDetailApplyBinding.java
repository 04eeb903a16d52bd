/*
 * Gives typed access to the views of the activity_initiate_operation_detail_apply layout, whose
 * root is a ScrollView. The inflate overloads build the view tree from that layout and pass its
 * root to bind, which looks up eighteen child views by id in a fixed order. Only when every lookup
 * succeeds does bind call the private constructor, which stores each view once in a final field.
 * Otherwise the first missing id stops the search and is reported in a NullPointerException.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Binding for activity_initiate_operation_detail_apply: an invitation or an expired application, with accept/refuse, files and reason.
 */
public final class ActivityInitiateOperationDetailApplyBinding implements ViewBinding {
  /**
   * The view bind received, cast to ScrollView, and the value getRoot returns.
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
  public final TextView tvYoushangType;

  @NonNull
  public final FriendExpandableTextView tvRequirement;

  @NonNull
  public final RecyclerView rvDownloadFile;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RadioGroup rgStatus;

  @NonNull
  public final RadioButton rbAccept;

  @NonNull
  public final RadioButton rbRefuse;

  @NonNull
  public final TextView tvFileTitle;

  @NonNull
  public final LinearLayout llUploadFile;

  @NonNull
  public final RecyclerView rvUploadFile;

  @NonNull
  public final LinearLayout llRefuseReason;

  @NonNull
  public final EditText etRefuseReason;

  @NonNull
  public final TextView tvReasonCount;

  @NonNull
  public final Button btnSubmit;

  /**
   * Private so that instances come only from bind, after every view has been found; it only stores
   * its arguments and checks nothing.
   */
  private ActivityInitiateOperationDetailApplyBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBack, @NonNull TextView tvBuyerName, @NonNull TextView tvLinkPhone, @NonNull TextView tvFullAddress, @NonNull TextView tvYoushangType, @NonNull FriendExpandableTextView tvRequirement, @NonNull RecyclerView rvDownloadFile, @NonNull RecyclerView rvGroup, @NonNull RadioGroup rgStatus, @NonNull RadioButton rbAccept, @NonNull RadioButton rbRefuse, @NonNull TextView tvFileTitle, @NonNull LinearLayout llUploadFile, @NonNull RecyclerView rvUploadFile, @NonNull LinearLayout llRefuseReason, @NonNull EditText etRefuseReason, @NonNull TextView tvReasonCount, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvBuyerName = tvBuyerName;
    this.tvLinkPhone = tvLinkPhone;
    this.tvFullAddress = tvFullAddress;
    this.tvYoushangType = tvYoushangType;
    this.tvRequirement = tvRequirement;
    this.rvDownloadFile = rvDownloadFile;
    this.rvGroup = rvGroup;
    this.rgStatus = rgStatus;
    this.rbAccept = rbAccept;
    this.rbRefuse = rbRefuse;
    this.tvFileTitle = tvFileTitle;
    this.llUploadFile = llUploadFile;
    this.rvUploadFile = rvUploadFile;
    this.llRefuseReason = llRefuseReason;
    this.etRefuseReason = etRefuseReason;
    this.tvReasonCount = tvReasonCount;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitiateOperationDetailApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout_width and layout_height
    // are not applied as layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateOperationDetailApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is asked for: the parent, if
    // any, still supplies layout params built from the XML, and the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_initiate_operation_detail_apply, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateOperationDetailApplyBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor call. Lookups
    // run in a fixed order, so when several views are absent only the first is reported: with
    // tv_link_phone and btn_submit both missing, the message names tv_link_phone.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById returns null rather than throwing when no view under rootView has this
      // id.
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

      id = R.id.tv_youshang_type;
      TextView tvYoushangType = ViewBindings.findChildViewById(rootView, id);
      if (tvYoushangType == null) {
        break missingId;
      }

      id = R.id.tv_requirement;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException here instead of taking the missing-id path.
      FriendExpandableTextView tvRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirement == null) {
        break missingId;
      }

      id = R.id.rv_download_file;
      RecyclerView rvDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadFile == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.rg_status;
      RadioGroup rgStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgStatus == null) {
        break missingId;
      }

      id = R.id.rb_accept;
      RadioButton rbAccept = ViewBindings.findChildViewById(rootView, id);
      if (rbAccept == null) {
        break missingId;
      }

      id = R.id.rb_refuse;
      RadioButton rbRefuse = ViewBindings.findChildViewById(rootView, id);
      if (rbRefuse == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView tvFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTitle == null) {
        break missingId;
      }

      id = R.id.ll_upload_file;
      LinearLayout llUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (llUploadFile == null) {
        break missingId;
      }

      id = R.id.rv_upload_file;
      RecyclerView rvUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadFile == null) {
        break missingId;
      }

      id = R.id.ll_refuse_reason;
      LinearLayout llRefuseReason = ViewBindings.findChildViewById(rootView, id);
      if (llRefuseReason == null) {
        break missingId;
      }

      id = R.id.et_refuse_reason;
      EditText etRefuseReason = ViewBindings.findChildViewById(rootView, id);
      if (etRefuseReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_count;
      TextView tvReasonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonCount == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only now, after all eighteen lookups; a layout whose root
      // is another type fails here with ClassCastException.
      return new ActivityInitiateOperationDetailApplyBinding((ScrollView) rootView, ivBack, tvBuyerName, tvLinkPhone, tvFullAddress, tvYoushangType, tvRequirement, rvDownloadFile, rvGroup, rgStatus, rbAccept, rbRefuse, tvFileTitle, llUploadFile, rvUploadFile, llRefuseReason, etRefuseReason, tvReasonCount, btnSubmit);
    }
    // Converts the numeric id into its resource name, in the package:type/entry form, so the
    // message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException, so callers cannot tell a missing view from other null
    // failures by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
