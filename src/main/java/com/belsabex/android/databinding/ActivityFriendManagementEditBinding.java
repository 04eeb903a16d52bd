/*
 * Binds the views of one layout to typed public fields so callers reach them without repeated
 * lookups. Callers get an instance from inflate, which builds the view tree and then calls bind,
 * or from bind on a tree they already have. bind finds each of twenty-two child views by id, in
 * the order the fields are declared, and passes them all to the private constructor. A missing
 * view stops the lookups at once and raises a NullPointerException naming its id, so every child
 * field of a returned binding is non-null. All fields are final and set once.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

/**
 * Binding for activity_friend_management_edit: one supplier of the circle, its evaluations, level, status, groups, remark and files.
 */
public final class ActivityFriendManagementEditBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, narrowed to ConstraintLayout; getRoot returns it, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvYoushangType;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvZb;

  @NonNull
  public final TextView tvTb;

  @NonNull
  public final TextView tvZbCs;

  @NonNull
  public final TextView tvTbCs;

  @NonNull
  public final TextView tvSupplierLevel;

  @NonNull
  public final TextView tvRelationStatus;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final TextView tvDescribeCount;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvEvaluateTitle;

  @NonNull
  public final LinearLayout layoutEvaluate;

  @NonNull
  public final RecyclerView rvEvaluate;

  @NonNull
  public final LinearLayout layoutExpand;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final Button btnSave;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after every lookup
   * succeeded. Many parameters share the TextView type, so passing two in swapped order still
   * compiles and silently binds the wrong views; keep the argument list in bind in step with this
   * order.
   */
  private ActivityFriendManagementEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSupplierName, @NonNull TextView tvContact, @NonNull TextView tvYoushangType, @NonNull TextView tvCreateTime, @NonNull TextView tvZb, @NonNull TextView tvTb, @NonNull TextView tvZbCs, @NonNull TextView tvTbCs, @NonNull TextView tvSupplierLevel, @NonNull TextView tvRelationStatus, @NonNull EditText etDescribe, @NonNull TextView tvDescribeCount, @NonNull TextView tvGroup, @NonNull EditText etRemark, @NonNull TextView tvRemarkCount, @NonNull TextView tvEvaluateTitle, @NonNull LinearLayout layoutEvaluate, @NonNull RecyclerView rvEvaluate, @NonNull LinearLayout layoutExpand, @NonNull ImageView ivExpand, @NonNull RecyclerView rvFile, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.tvSupplierName = tvSupplierName;
    this.tvContact = tvContact;
    this.tvYoushangType = tvYoushangType;
    this.tvCreateTime = tvCreateTime;
    this.tvZb = tvZb;
    this.tvTb = tvTb;
    this.tvZbCs = tvZbCs;
    this.tvTbCs = tvTbCs;
    this.tvSupplierLevel = tvSupplierLevel;
    this.tvRelationStatus = tvRelationStatus;
    this.etDescribe = etDescribe;
    this.tvDescribeCount = tvDescribeCount;
    this.tvGroup = tvGroup;
    this.etRemark = etRemark;
    this.tvRemarkCount = tvRemarkCount;
    this.tvEvaluateTitle = tvEvaluateTitle;
    this.layoutEvaluate = layoutEvaluate;
    this.rvEvaluate = rvEvaluate;
    this.layoutExpand = layoutExpand;
    this.ivExpand = ivExpand;
    this.rvFile = rvFile;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the new root gets no
   * LayoutParams generated from a parent.
   */
  @NonNull
  public static ActivityFriendManagementEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendManagementEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false but still passes parent, so the root's layout
    // attributes become LayoutParams for that parent without adding the view; the add happens
    // below only when asked.
    View root = inflater.inflate(R.layout.activity_friend_management_edit, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFriendManagementEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first view not found and
    // the code after the block reports it; reaching the return means all twenty-two views were
    // found.
    missingId: {
      id = R.id.tv_supplier_name;
      // A null result, meaning no view with this id was found under rootView, is the only signal
      // that a required view is missing.
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_youshang_type;
      TextView tvYoushangType = ViewBindings.findChildViewById(rootView, id);
      if (tvYoushangType == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_zb;
      TextView tvZb = ViewBindings.findChildViewById(rootView, id);
      if (tvZb == null) {
        break missingId;
      }

      id = R.id.tv_tb;
      TextView tvTb = ViewBindings.findChildViewById(rootView, id);
      if (tvTb == null) {
        break missingId;
      }

      id = R.id.tv_zb_cs;
      TextView tvZbCs = ViewBindings.findChildViewById(rootView, id);
      if (tvZbCs == null) {
        break missingId;
      }

      id = R.id.tv_tb_cs;
      TextView tvTbCs = ViewBindings.findChildViewById(rootView, id);
      if (tvTbCs == null) {
        break missingId;
      }

      id = R.id.tv_supplier_level;
      TextView tvSupplierLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierLevel == null) {
        break missingId;
      }

      id = R.id.tv_relation_status;
      TextView tvRelationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationStatus == null) {
        break missingId;
      }

      id = R.id.et_describe;
      EditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        break missingId;
      }

      id = R.id.tv_describe_count;
      TextView tvDescribeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeCount == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_title;
      TextView tvEvaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTitle == null) {
        break missingId;
      }

      id = R.id.layout_evaluate;
      LinearLayout layoutEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluate == null) {
        break missingId;
      }

      id = R.id.rv_evaluate;
      RecyclerView rvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluate == null) {
        break missingId;
      }

      id = R.id.layout_expand;
      LinearLayout layoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpand == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Runs only when every lookup passed. The cast requires the root to be a ConstraintLayout;
      // any other type throws ClassCastException here even though all children were found.
      return new ActivityFriendManagementEditBinding((ConstraintLayout) rootView, tvSupplierName, tvContact, tvYoushangType, tvCreateTime, tvZb, tvTb, tvZbCs, tvTbCs, tvSupplierLevel, tvRelationStatus, etDescribe, tvDescribeCount, tvGroup, etRemark, tvRemarkCount, tvEvaluateTitle, layoutEvaluate, rvEvaluate, layoutExpand, ivExpand, rvFile, btnSave);
    }
    // Only reached by a break. The String reuses the label's name, which Java allows because
    // labels and variables live in separate namespaces. getResourceName gives the full name, for
    // example one ending in id/tv_contact when that view was the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; views after it in the lookup order are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
