/*
 * Binds an inflated LinearLayout row that holds a code label and value, a name label and value, an
 * extra text view, and the root again as contentLayout. The constructor is private, so bind is the
 * entry point. bind resolves the children by ID in a fixed order and throws on the first absent
 * one; otherwise it returns a binding whose final fields never change.
 */
package com.belsabex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class ViewCompanyInfoCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView codeValue;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView extraText;

  private ViewCompanyInfoCodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codeLabel, @NonNull TextView codeValue,
      @NonNull LinearLayout contentLayout, @NonNull TextView nameLabel,
      @NonNull TextView nameValue, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.codeLabel = codeLabel;
    this.codeValue = codeValue;
    this.contentLayout = contentLayout;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Fails with a NullPointerException that names the first missing child. The root must be a
   * LinearLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static ViewCompanyInfoCodeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.code_label;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.code_value;
      TextView codeValue = ViewBindings.findChildViewById(rootView, id);
      if (codeValue == null) {
        break missingId;
      }

      // contentLayout is the root cast, not a found child, so it cannot be missing and points to
      // the same view that getRoot returns.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      return new ViewCompanyInfoCodeItemBinding((LinearLayout) rootView, codeLabel, codeValue,
          contentLayout, nameLabel, nameValue, extraText);
    }
    // id still holds the lookup that failed, such as R.id.name_value when only that view is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
