/*
 * Binds a LinearLayout root with action, title and subtitle TextViews and an ImageView icon. It
 * uses the same lookup scheme as the plain push binding but different title and subtitle ids. bind
 * looks children up in a fixed order and throws on the first one that is missing, and getRoot
 * returns the root cast in bind.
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

public final class LayoutPushWinBinding implements ViewBinding {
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
   * The parameters arrive as action, subtitle, icon, title, not in field order, and bind supplies
   * them in exactly this order.
   */
  private LayoutPushWinBinding(@NonNull LinearLayout rootView, @NonNull TextView actionText,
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
   * The action_text and push_icon ids are the ones the plain push binding also uses, while the
   * subtitle and title use the push_win_ ids. The order of the checks decides which id is reported
   * when several are absent.
   */
  @NonNull
  public static LayoutPushWinBinding bind(@NonNull View rootView) {
    // Each break leaves id set to the required child view that was not found.
    int id;
    missingId: {
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.push_win_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.push_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.push_win_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a root of the
      // wrong type throws ClassCastException here.
      return new LayoutPushWinBinding((LinearLayout) rootView, actionText, subtitleText, icon,
          titleText);
    }
    // Converts the failing numeric id into its resource name, so the thrown message reads like the
    // id written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
