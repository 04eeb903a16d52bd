/*
 * Binds the activity_invoice_reimbursement layout to typed fields. inflate creates the views and
 * calls bind, which checks eleven ids in a fixed order and stops at the first one missing with a
 * NullPointerException naming it. One of these ids marks an included layout: the view found for it
 * is wrapped by LayoutBlueTitleBinding.bind, and that nested binding, not the raw view, goes into
 * the layoutBlueTitle field. All views, with the root cast to LinearLayout, are then passed to the
 * private constructor and kept in final fields.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;
import com.belsabex.android.common.EnhanceTabLayout;

public final class ActivityInvoiceReimbursementBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; formLayout, llBottom and totalLayout are separate
   * LinearLayouts found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final RecyclerView formList;

  @NonNull
  public final CheckBox hidden;

  /**
   * Holds a nested binding built from the view with id layout_blue_title rather than the view
   * itself.
   */
  @NonNull
  public final LayoutBlueTitleBinding layoutBlueTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final EnhanceTabLayout titleLabel;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView totalText;

  /**
   * Several parameters share a type (three LinearLayouts besides the root, three TextViews), so a
   * swapped argument would still compile; the call in bind must keep this order.
   */
  private ActivityInvoiceReimbursementBinding(@NonNull LinearLayout rootView,
      @NonNull Button button, @NonNull LinearLayout formLayout, @NonNull RecyclerView formList,
      @NonNull CheckBox hidden, @NonNull LayoutBlueTitleBinding layoutBlueTitle,
      @NonNull LinearLayout llBottom, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull EnhanceTabLayout titleLabel,
      @NonNull LinearLayout totalLayout, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.button = button;
    this.formLayout = formLayout;
    this.formList = formList;
    this.hidden = hidden;
    this.layoutBlueTitle = layoutBlueTitle;
    this.llBottom = llBottom;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.titleLabel = titleLabel;
    this.totalLayout = totalLayout;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceReimbursementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceReimbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; the check below attaches it to parent only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_invoice_reimbursement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceReimbursementBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that was not found.
    int id;
    missingId: {
      // The ids are checked in this fixed order; the first one absent decides the message, so if
      // button and hidden are both missing it names button.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.form_list;
      RecyclerView formList = ViewBindings.findChildViewById(rootView, id);
      if (formList == null) {
        break missingId;
      }

      id = R.id.hidden;
      CheckBox hidden = ViewBindings.findChildViewById(rootView, id);
      if (hidden == null) {
        break missingId;
      }

      id = R.id.layout_blue_title;
      // Looked up as a plain View because only the nested binding created next gives typed access
      // to it.
      View layoutBlueTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlueTitle == null) {
        break missingId;
      }
      // Built right after the null check, so bind never receives a null view; the result is what
      // the constructor stores in layoutBlueTitle.
      LayoutBlueTitleBinding binding_layoutBlueTitle = LayoutBlueTitleBinding.bind(layoutBlueTitle);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.title_label;
      EnhanceTabLayout titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      // Last lookup: total_text can name the error only when all ten earlier views exist.
      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Runs only when nothing was missing; the LinearLayout cast throws ClassCastException if the
      // layout has a different root type.
      return new ActivityInvoiceReimbursementBinding((LinearLayout) rootView, button, formLayout,
          formList, hidden, binding_layoutBlueTitle, llBottom, primaryText, secondaryText,
          titleLabel, totalLayout, totalText);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
