/*
 * Binds the activity_user_feedb_back layout, giving typed access to a feedback input, a contact
 * input, two images, several labels and a divider. inflate builds the tree detached, optionally
 * adds it to a parent, then calls bind. bind looks up ten views in a fixed order and stops at the
 * first ID not found, throwing a NullPointerException that names it. On success every field is
 * final and non-null, so callers can use them without checks.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class ActivityUserFeedbBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * Only bind calls this private constructor, after checking each view for null.
   */
  private ActivityUserFeedbBackBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView titleText, @NonNull View dividerView, @NonNull TextView contactText,
      @NonNull TextView contentText, @NonNull EditText feedbackInput, @NonNull TextView hintText,
      @NonNull EditText contactInput, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull RelativeLayout imageLayout) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.contactText = contactText;
    this.contentText = contentText;
    this.feedbackInput = feedbackInput;
    this.hintText = hintText;
    this.contactInput = contactInput;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.imageLayout = imageLayout;
  }

  /**
   * Returns the exact view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityUserFeedbBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedbBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent; the
    // only attaching is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_feedb_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFeedbBackBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup. A null result breaks out with id still naming that
    // view, skipping the return.
    missingId: {
      id = R.id.header_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.contact_text;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.feedback_content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.feedback_input;
      // The lookup's type comes from the variable, so a view with this ID that isn't an EditText
      // throws ClassCastException here.
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.note_text;
      // hintText is bound from note_text, and contactText comes from contact_text while
      // contactInput comes from contact_input. Match fields to the layout by ID.
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.contact_input;
      EditText contactInput = ViewBindings.findChildViewById(rootView, id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.feedback_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.feedback_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // imageLayout is the RelativeLayout whose ID is header_layout. It is the last lookup, so it
      // is checked only after the other nine views were found.
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups, so a root of another type throws
      // ClassCastException at this point.
      return new ActivityUserFeedbBackBinding((LinearLayout) rootView, titleText, dividerView,
          contactText, contentText, feedbackInput, hintText, contactInput, firstImage, secondImage,
          imageLayout);
    }
    // For example, if feedback_second_image is absent, id holds that ID and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
