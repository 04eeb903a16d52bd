/*
 * Inflates and binds the update_dialog_homepage layout, whose LinearLayout root holds negative and
 * positive Buttons, a message TextView and three numbered TextViews. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order and throws on the first absent one. The
 * root is exposed both through getRoot and as the public container field.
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

public final class UpdateDialogHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * The parameters follow the order of the steps in bind: the two buttons, the message, the
   * container, then the three texts.
   */
  private UpdateDialogHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull TextView messageText, @NonNull LinearLayout container,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.container = container;
    this.firstText = firstText;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment, so the root gets no
   * layout params derived from a parent.
   */
  @NonNull
  public static UpdateDialogHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and attachment happens through
    // addView below. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.update_dialog_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order negative_button, positive_button, dialog_message_text, then the
   * first, second and third update texts. For example, if both positive_button and
   * update_third_text are absent, positive_button is reported because it comes earlier.
   */
  @NonNull
  public static UpdateDialogHomepageBinding bind(@NonNull View rootView) {
    // Each break leaves id set to the required child view that was not found.
    int id;
    missingId: {
      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // This cast sits between the message lookup and the first text lookup, so a root that is not
      // a LinearLayout fails here with ClassCastException before the three texts are searched for.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.update_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.update_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.update_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // container and rootView are passed as the same object, cast twice, so both public accessors
      // return one view.
      return new UpdateDialogHomepageBinding((LinearLayout) rootView, negativeButton,
          positiveButton, messageText, container, firstText, secondText, thirdText);
    }
    // Converts the id of the failed lookup into its resource name, so the message points to the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
