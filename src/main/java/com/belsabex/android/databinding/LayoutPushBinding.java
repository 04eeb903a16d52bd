/*
 * Binds a LinearLayout root that holds action, title and subtitle TextViews and an ImageView icon.
 * bind looks up each child by resource id in a fixed order and stops at the first one that is
 * absent, naming it in the exception. When every child is found, bind builds the binding, and
 * getRoot returns the root cast there.
 */
package com.belsabex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class LayoutPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order is action, subtitle, icon, title, which differs from the field order, and
   * bind passes its arguments in this parameter order.
   */
  private LayoutPushBinding(@NonNull LinearLayout rootView, @NonNull TextView actionText,
      @NonNull TextView subtitleText, @NonNull ImageView icon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in the order action_text, push_subtitle_text, push_icon, push_title_text. For
   * example, if only push_icon is absent, the first two succeed and the title is never searched
   * for.
   */
  @NonNull
  public static LayoutPushBinding bind(@NonNull View rootView) {
    // Each break leaves id set to the required child view that was not found.
    int id;
    missingId: {
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.push_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.push_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.push_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all four children are found, so a root of another
      // type gives ClassCastException, not the missing-view error.
      return new LayoutPushBinding((LinearLayout) rootView, actionText, subtitleText, icon,
          titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout entry instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
