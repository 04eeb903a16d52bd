/*
 * Turns the inflated activity_apply_record_detail layout into one object whose final fields point
 * at its views by type, with the title bar wrapped in its own ViewBindingActivityTitleBinding.
 * Both inflate overloads inflate the layout without attaching it, optionally add the root to a
 * parent, and then hand it to bind. bind looks up every required child by resource id in a fixed
 * order and stops at the first one that is absent. It then throws a NullPointerException naming
 * that id, so callers get either a complete binding or no binding at all.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.belsabex.android.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances only come from bind, and every field refers to a view
 * already found in the same inflated tree.
 */
public final class ActivityApplyRecordDetailBinding implements ViewBinding {
  /**
   * This is the same view object passed to bind, cast to ConstraintLayout, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * This field is filled from the attach_file_list id, while attachmentList below comes from
   * record_detail_attachment_list, so keep the two apart when wiring adapters.
   */
  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The field holds the nested binding rather than the raw view, and that binding's root is the
   * view with id activity_title_bar.
   */
  @NonNull
  public final ViewBindingActivityTitleBinding titleBar;

  /**
   * This icon is looked up with the avatar_image id, which is a different id from the avatar_icon
   * id behind avatarIcon.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View divider;

  /**
   * This text view is looked up with the line1 id.
   */
  @NonNull
  public final TextView applyNoText;

  @NonNull
  public final TextView applyTimeText;

  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView pendingText;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final TextView nameValueText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  /**
   * This icon is looked up with the right_icon id, which is a different view from rightIcon, whose
   * id is record_right_icon.
   */
  @NonNull
  public final ImageView photoIcon;

  @NonNull
  public final ImageView licenseIcon;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView amountValueText;

  @NonNull
  public final TextView timeValueText;

  @NonNull
  public final TextView operatorText;

  @NonNull
  public final TextView resultText;

  /**
   * The constructor only stores its arguments, and bind's single call to it must pass them in
   * exactly this order.
   */
  private ActivityApplyRecordDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView statusText, @NonNull TextView nameText, @NonNull TextView dateText,
      @NonNull TextView amountText, @NonNull ConstraintLayout infoLayout,
      @NonNull RecyclerView detailList, @NonNull RecyclerView attachmentList,
      @NonNull TextView typeText, @NonNull TextView reasonText,
      @NonNull ConstraintLayout contentLayout, @NonNull ViewBindingActivityTitleBinding titleBar,
      @NonNull ImageView backIcon, @NonNull View divider, @NonNull TextView applyNoText,
      @NonNull TextView applyTimeText, @NonNull ConstraintLayout stepLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ImageView arrowIcon,
      @NonNull TextView pendingText, @NonNull ImageView avatarIcon, @NonNull TextView nameValueText,
      @NonNull TextView phoneText, @NonNull TextView addressText, @NonNull ImageView photoIcon,
      @NonNull ImageView licenseIcon, @NonNull TextView remarkText,
      @NonNull LinearLayout remarkLayout, @NonNull ImageView leftIcon, @NonNull TextView leftText,
      @NonNull LinearLayout secondLayout, @NonNull ImageView rightIcon,
      @NonNull TextView rightText, @NonNull LinearLayout thirdLayout,
      @NonNull TextView amountValueText, @NonNull TextView timeValueText,
      @NonNull TextView operatorText, @NonNull TextView resultText) {
    this.rootLayout = rootLayout;
    this.statusText = statusText;
    this.nameText = nameText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.infoLayout = infoLayout;
    this.detailList = detailList;
    this.attachmentList = attachmentList;
    this.typeText = typeText;
    this.reasonText = reasonText;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.backIcon = backIcon;
    this.divider = divider;
    this.applyNoText = applyNoText;
    this.applyTimeText = applyTimeText;
    this.stepLayout = stepLayout;
    this.footerLayout = footerLayout;
    this.arrowIcon = arrowIcon;
    this.pendingText = pendingText;
    this.avatarIcon = avatarIcon;
    this.nameValueText = nameValueText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.photoIcon = photoIcon;
    this.licenseIcon = licenseIcon;
    this.remarkText = remarkText;
    this.remarkLayout = remarkLayout;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.secondLayout = secondLayout;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.thirdLayout = thirdLayout;
    this.amountValueText = amountValueText;
    this.timeValueText = timeValueText;
    this.operatorText = operatorText;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the view that bind received, so its parent is whatever inflate or the caller
    // attached it to.
    return rootLayout;
  }

  @NonNull
  public static ActivityApplyRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is passed, the root stays detached and gets no layout params derived from
    // a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot set to false even when attaching, so that
    // LayoutInflater returns the layout's own root rather than the parent, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_apply_record_detail, parent, false);
    // If attachToParent is true while parent is null, this line throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root has been added, so a missing view still throws with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every listed id, otherwise the cast in the
   * return line throws ClassCastException or the lookup loop throws NullPointerException.
   */
  @NonNull
  public static ActivityApplyRecordDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this labeled block and skips the return, so control reaches the throw with id
    // still holding the failing lookup. For example, if date_text is absent after the two status
    // and name lookups succeed, id equals R.id.date_text and the message names that resource.
    missingId: {
      id = R.id.record_detail_status_text;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // no view carries the id, which is what the check below relies on.
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.record_detail_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.record_detail_info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // This RecyclerView is read from attach_file_list, not from any id with "detail" in its
      // name.
      id = R.id.attach_file_list;
      RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.record_detail_attachment_list;
      RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentList == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.reason_text;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.record_detail_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.activity_title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the included root is checked here, and its inner views are resolved by
      // ViewBindingActivityTitleBinding.bind, whose result is what gets stored.
      ViewBindingActivityTitleBinding binding_titleBar = ViewBindingActivityTitleBinding.bind(titleBar);

      id = R.id.avatar_image;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.apply_line_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView applyNoText = ViewBindings.findChildViewById(rootView, id);
      if (applyNoText == null) {
        break missingId;
      }

      id = R.id.apply_time_text;
      TextView applyTimeText = ViewBindings.findChildViewById(rootView, id);
      if (applyTimeText == null) {
        break missingId;
      }

      id = R.id.step_layout;
      ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.detail_footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.pending_text;
      TextView pendingText = ViewBindings.findChildViewById(rootView, id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.avatar_icon;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.name_value_text;
      TextView nameValueText = ViewBindings.findChildViewById(rootView, id);
      if (nameValueText == null) {
        break missingId;
      }

      id = R.id.record_detail_phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.record_detail_address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView photoIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoIcon == null) {
        break missingId;
      }

      id = R.id.license_icon;
      ImageView licenseIcon = ViewBindings.findChildViewById(rootView, id);
      if (licenseIcon == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.record_left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.record_detail_second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.record_right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.record_detail_third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.amount_value_text;
      TextView amountValueText = ViewBindings.findChildViewById(rootView, id);
      if (amountValueText == null) {
        break missingId;
      }

      id = R.id.time_value_text;
      TextView timeValueText = ViewBindings.findChildViewById(rootView, id);
      if (timeValueText == null) {
        break missingId;
      }

      id = R.id.operator_text;
      TextView operatorText = ViewBindings.findChildViewById(rootView, id);
      if (operatorText == null) {
        break missingId;
      }

      id = R.id.record_detail_result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // At this point every lookup has succeeded. Many neighbouring arguments share the TextView
      // type, so swapping two of them would still compile but would wire fields to the wrong
      // views.
      return new ActivityApplyRecordDetailBinding((ConstraintLayout) rootView, statusText,
          nameText, dateText, amountText, infoLayout, detailList, attachmentList, typeText,
          reasonText, contentLayout, binding_titleBar, backIcon, divider, applyNoText,
          applyTimeText, stepLayout, footerLayout, arrowIcon, pendingText, avatarIcon, nameValueText,
          phoneText, addressText, photoIcon, licenseIcon, remarkText, remarkLayout, leftIcon,
          leftText, secondLayout, rightIcon, rightText, thirdLayout, amountValueText, timeValueText,
          operatorText, resultText);
    }
    // Resources.getResourceName turns the numeric id into its full package, type and entry name so
    // that the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The method fails here instead of returning a partial binding, so callers never see null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
