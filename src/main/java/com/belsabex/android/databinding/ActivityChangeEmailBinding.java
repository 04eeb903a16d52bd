/*
 * Binds the activity_change_email layout to typed references for its buttons, three text inputs
 * and three icons. inflate inflates the layout and hands the root to bind. bind looks up eight ids
 * in a fixed order and builds the binding only when every lookup succeeds. Otherwise it throws
 * NullPointerException naming the first id it could not find.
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

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from R.id.action_button. The fields below hold views found under the ids paired with them
   * in bind.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText confirmInput;

  /**
   * Comes from R.id.submit_button, despite the field's name.
   */
  @NonNull
  public final Button secondaryButton;

  /**
   * Comes from R.id.email_clear_icon.
   */
  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final ImageView statusIcon;

  private ActivityChangeEmailBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull EditText emailInput, @NonNull EditText codeInput, @NonNull EditText confirmInput,
      @NonNull Button secondaryButton, @NonNull ImageView clearIcon, @NonNull ImageView hintIcon,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.emailInput = emailInput;
    this.codeInput = codeInput;
    this.confirmInput = confirmInput;
    this.secondaryButton = secondaryButton;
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
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false give no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that a given parent only supplies layout params; addView attaches the
    // root separately.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error below.
    int id;
    // id holds whichever lookup was last tried. If code_input is absent, the two earlier ids pass,
    // id is left as code_input, and the five later lookups never run.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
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

      // The view stored as secondaryButton is looked up under submit_button.
      id = R.id.submit_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // This layout uses email_clear_icon, whereas the phone binding uses clear_icon.
      id = R.id.email_clear_icon;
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

      // Runs only after all eight views are found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityChangeEmailBinding((LinearLayout) rootView, actionButton, emailInput,
          codeInput, confirmInput, secondaryButton, clearIcon, hintIcon, statusIcon);
    }
    // The resource name of the failed id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
