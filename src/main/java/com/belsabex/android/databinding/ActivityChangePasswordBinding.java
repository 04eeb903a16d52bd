/*
 * Binds the activity_change_password layout to typed references for two buttons, four text inputs
 * and four icons. inflate inflates the layout and passes the root to bind. bind looks up ten ids
 * in order and throws NullPointerException naming the first one that is absent. Several fields are
 * filled from ids whose names differ from their own, so bind is the place to check which view each
 * field really holds.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from R.id.action_button; the pairing of each field with its id is in bind.
   */
  @NonNull
  public final Button actionButton;

  /**
   * Filled from R.id.code_input, not from a differently named input id.
   */
  @NonNull
  public final EditText oldPasswordInput;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final EditText confirmPasswordInput;

  /**
   * Filled from R.id.confirm_input.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final Button submitButton;

  /**
   * Filled from R.id.hint_icon.
   */
  @NonNull
  public final ImageView showOldIcon;

  /**
   * Filled from R.id.status_icon.
   */
  @NonNull
  public final ImageView showNewIcon;

  @NonNull
  public final ImageView showConfirmIcon;

  @NonNull
  public final ImageView showCodeIcon;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull EditText oldPasswordInput,
      @NonNull EditText newPasswordInput, @NonNull EditText confirmPasswordInput,
      @NonNull EditText codeInput, @NonNull Button submitButton, @NonNull ImageView showOldIcon,
      @NonNull ImageView showNewIcon, @NonNull ImageView showConfirmIcon,
      @NonNull ImageView showCodeIcon) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.oldPasswordInput = oldPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.codeInput = codeInput;
    this.submitButton = submitButton;
    this.showOldIcon = showOldIcon;
    this.showNewIcon = showNewIcon;
    this.showConfirmIcon = showConfirmIcon;
    this.showCodeIcon = showCodeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error below.
    int id;
    // id holds the last id tried, so the break reports that view. For example, if
    // new_password_input is absent, action_button and code_input pass, and the message names
    // new_password_input.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The EditText found under code_input is stored as oldPasswordInput.
      id = R.id.code_input;
      EditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      EditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      // The EditText found under confirm_input is stored as codeInput.
      id = R.id.confirm_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // hint_icon and status_icon fill showOldIcon and showNewIcon, in that order.
      id = R.id.hint_icon;
      ImageView showOldIcon = ViewBindings.findChildViewById(rootView, id);
      if (showOldIcon == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView showNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (showNewIcon == null) {
        break missingId;
      }

      id = R.id.show_confirm_icon;
      ImageView showConfirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (showConfirmIcon == null) {
        break missingId;
      }

      id = R.id.show_code_icon;
      ImageView showCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (showCodeIcon == null) {
        break missingId;
      }

      // Reached only after all ten lookups return views; the cast needs the root to be a
      // LinearLayout.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, actionButton,
          oldPasswordInput, newPasswordInput, confirmPasswordInput, codeInput, submitButton,
          showOldIcon, showNewIcon, showConfirmIcon, showCodeIcon);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
