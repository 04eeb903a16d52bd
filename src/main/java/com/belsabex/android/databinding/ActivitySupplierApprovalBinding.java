/*
 * Holds typed references to the twelve child views of the activity_supplier_approval layout under
 * a LinearLayout root. These include texts, images, two check boxes, an EditText, an
 * EnhanceTabLayout, a RelativeLayout and a ViewPager2. inflate builds the view tree and forwards
 * its root to bind, and bind can also be called directly on a root inflated elsewhere. bind looks
 * the ids up one by one and throws a NullPointerException naming the first missing id, so an
 * instance exists only when all twelve views were found.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belsabex.android.R;
import com.belsabex.android.common.EnhanceTabLayout;

public final class ActivitySupplierApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names do not always match the layout ids: bind fills logoImage from R.id.first_image and
   * tabLayout from R.id.approval_tab_layout, so renaming an id in the layout means changing the
   * lookup in bind.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final CheckBox confirmCheckBox;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that bind is the only way to build an instance, and bind calls this only once every
   * view has been found.
   */
  private ActivitySupplierApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText, @NonNull ImageView logoImage, @NonNull LinearLayout formLayout,
      @NonNull CheckBox agreeCheckBox, @NonNull TextView statusText, @NonNull ImageView closeImage,
      @NonNull EditText remarkEdit, @NonNull CheckBox confirmCheckBox,
      @NonNull TextView confirmText, @NonNull EnhanceTabLayout tabLayout,
      @NonNull RelativeLayout contentLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.logoImage = logoImage;
    this.formLayout = formLayout;
    this.agreeCheckBox = agreeCheckBox;
    this.statusText = statusText;
    this.closeImage = closeImage;
    this.remarkEdit = remarkEdit;
    this.confirmCheckBox = confirmCheckBox;
    this.confirmText = confirmText;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ActivitySupplierApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here because with true the inflater would return the parent, not the layout
    // root that bind expects. When attachToParent is true, the root is added below instead, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_supplier_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierApprovalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the view that was missing. For
    // example, if remark_edit is absent, the first six lookups succeed, id holds R.id.remark_edit,
    // and the thrown message names that resource.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // logoImage is looked up by the first_image id, so the layout must declare that id for this
      // binding to build.
      id = R.id.first_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.agree_check_box;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.remark_edit;
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.confirm_check_box;
      CheckBox confirmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckBox == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The tab layout comes from approval_tab_layout, not from a tab_layout id.
      id = R.id.approval_tab_layout;
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException here. The arguments follow the constructor's parameter order, so adding
      // a view means updating both.
      return new ActivitySupplierApprovalBinding((LinearLayout) rootView, nameText, logoImage,
          formLayout, agreeCheckBox, statusText, closeImage, remarkEdit, confirmCheckBox,
          confirmText, tabLayout, contentLayout, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It is
    // only reached through a break, so id is always the last one tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
