/*
 * Binds the activity_change_phone_num layout to typed references for its two buttons, three text
 * inputs and three icons. inflate inflates the layout and delegates to bind. bind resolves eight
 * ids in order and builds the instance only after all of them are found. Otherwise it throws
 * NullPointerException with the name of the first id that was absent.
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

public final class ActivityChangePhoneNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from R.id.action_button; each field below takes the view found under the id it is paired
   * with in bind.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText confirmInput;

  @NonNull
  public final Button submitButton;

  /**
   * Comes from R.id.clear_icon.
   */
  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final ImageView statusIcon;

  private ActivityChangePhoneNumBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull EditText phoneInput, @NonNull EditText codeInput,
      @NonNull EditText confirmInput, @NonNull Button submitButton, @NonNull ImageView clearIcon,
      @NonNull ImageView hintIcon, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.confirmInput = confirmInput;
    this.submitButton = submitButton;
    this.clearIcon = clearIcon;
    this.hintIcon = hintIcon;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give no parent layout params and leave the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so a parent only shapes the layout params; addView attaches the root
    // separately.
    View root = inflater.inflate(R.layout.activity_change_phone_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneNumBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error below.
    int id;
    // id keeps the last id tried. If phone_input is missing, action_button passes, id stays
    // phone_input, and no later lookup runs.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.confirm_input;
      EditText confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This binding uses clear_icon, whereas the email binding uses email_clear_icon for its
      // clearIcon.
      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.hint_icon;
      ImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new ActivityChangePhoneNumBinding((LinearLayout) rootView, actionButton, phoneInput,
          codeInput, confirmInput, submitButton, clearIcon, hintIcon, statusIcon);
    }
    // The failed id's resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
