/*
 * Gives typed access to the blue title bar's back button and title text. Both inflate methods
 * inflate layout_blue_title and pass its root to bind. bind looks up title_back_button and then
 * title_text, throws naming the first one absent, and otherwise returns a binding over both.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

/**
 * Binding for layout_blue_title, the blue title bar that screens include. rootView is the view
 * bind was given, which for an include is the bar's own root.
 */
public final class LayoutBlueTitleBinding implements ViewBinding {
  /**
   * Not cast, so bind works whatever view type the root is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout titleBackButton;

  @NonNull
  public final TextView titleText;

  private LayoutBlueTitleBinding(@NonNull View rootView, @NonNull FrameLayout titleBackButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleBackButton = titleBackButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the bar's root gets no layout parameters from a parent until it is
   * added to one.
   */
  @NonNull
  public static LayoutBlueTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the bar's own root, which bind needs; parent, if given, only supplies
    // layout parameters until addView below.
    View root = inflater.inflate(R.layout.layout_blue_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs both views below rootView; if title_back_button is absent, title_text is never looked
   * up.
   */
  @NonNull
  public static LayoutBlueTitleBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error below names the first missing view.
    int id;
    missingId: {
      id = R.id.title_back_button;
      FrameLayout titleBackButton = ViewBindings.findChildViewById(rootView, id);
      if (titleBackButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutBlueTitleBinding(rootView, titleBackButton, titleText);
    }
    // Turns the numeric id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
