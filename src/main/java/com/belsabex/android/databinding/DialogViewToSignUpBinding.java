/*
 * Holds typed references to the root LinearLayout and eight child views of the
 * dialog_view_to_sign_up layout. Both inflate overloads create the view tree and pass it to bind,
 * which looks each child up by id in a fixed order and builds the object only once all are found.
 * The fields are final and set once in the private constructor, so a binding keeps pointing at the
 * views it was built from.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class DialogViewToSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id phone_or_email_cancel; secondaryButton comes from right_button
   * and messageText from id_phone_or_email_text.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  private DialogViewToSignUpBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
      @NonNull Button secondaryButton, @NonNull TextView messageText, @NonNull TextView hintText,
      @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewToSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from the XML go unused and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewToSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because with true it would return the parent rather than
    // the new root, which bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_view_to_sign_up, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewToSignUpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.phone_or_email_cancel;
      // findChildViewById searches below rootView, so ids resolve within this tree only; the first
      // null result ends the search, and later views are never looked up.
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.sign_up_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.id_phone_or_email_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.sign_up_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.sign_up_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.sign_up_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The view given to bind must be a LinearLayout, or this cast throws ClassCastException
      // after all eight children were found.
      return new DialogViewToSignUpBinding((LinearLayout) rootView, primaryButton, contentLayout,
          titleText, secondaryButton, messageText, hintText, subtitleText, footerText);
    }
    // id still holds the failed lookup, so only the first missing view is reported. For example,
    // with sign_up_title_text absent the message ends in its full resource name, of the form
    // package:id/sign_up_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
