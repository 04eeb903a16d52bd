/*
 * Binds activity_user_mine: a name text, profile and menu layouts, four menu texts and a title
 * section with its own binding class. bind resolves the seven plain views first. It then finds the
 * title section's root by ID and passes it to LayoutBlueTitleBinding.bind, so the nested binding
 * is built only after the direct views exist. Callers reach the title's views through titleBinding
 * rather than through fields here.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class ActivityUserMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView firstMenuText;

  @NonNull
  public final TextView secondMenuText;

  @NonNull
  public final TextView thirdMenuText;

  @NonNull
  public final TextView fourthMenuText;

  /**
   * A nested binding rather than a view; its own fields give access to the title section's
   * children.
   */
  @NonNull
  public final LayoutBlueTitleBinding titleBinding;

  private ActivityUserMineBinding(@NonNull LinearLayout rootLayout, @NonNull TextView nameText,
      @NonNull LinearLayout profileLayout, @NonNull LinearLayout menuLayout,
      @NonNull TextView firstMenuText, @NonNull TextView secondMenuText,
      @NonNull TextView thirdMenuText, @NonNull TextView fourthMenuText,
      @NonNull LayoutBlueTitleBinding titleBinding) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.profileLayout = profileLayout;
    this.menuLayout = menuLayout;
    this.firstMenuText = firstMenuText;
    this.secondMenuText = secondMenuText;
    this.thirdMenuText = thirdMenuText;
    this.fourthMenuText = fourthMenuText;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUserMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns this layout's root; attaching with attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_user_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMineBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was missing and
    // skips the return.
    missingId: {
      id = R.id.mine_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      // The four menu texts are looked up in order first through fourth, so if several are
      // missing, the error names the earliest one.
      id = R.id.mine_first_menu_text;
      TextView firstMenuText = ViewBindings.findChildViewById(rootView, id);
      if (firstMenuText == null) {
        break missingId;
      }

      id = R.id.mine_second_menu_text;
      TextView secondMenuText = ViewBindings.findChildViewById(rootView, id);
      if (secondMenuText == null) {
        break missingId;
      }

      id = R.id.mine_third_menu_text;
      TextView thirdMenuText = ViewBindings.findChildViewById(rootView, id);
      if (thirdMenuText == null) {
        break missingId;
      }

      id = R.id.mine_fourth_menu_text;
      TextView fourthMenuText = ViewBindings.findChildViewById(rootView, id);
      if (fourthMenuText == null) {
        break missingId;
      }

      id = R.id.title_binding;
      // Fetched as a plain View because only its presence is checked here; it becomes the root of
      // the nested binding.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only once titleLayout is known to be non-null. The resulting object is stored as
      // titleBinding, so this class's fields never point at the title's children directly.
      LayoutBlueTitleBinding titleBinding = LayoutBlueTitleBinding.bind(titleLayout);

      // rootView is cast to LinearLayout here, after every lookup; a root of another type throws
      // ClassCastException.
      return new ActivityUserMineBinding((LinearLayout) rootView, nameText, profileLayout, menuLayout, firstMenuText, secondMenuText, thirdMenuText, fourthMenuText, titleBinding);
    }
    // For example, if mine_third_menu_text is absent, id still holds it and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
