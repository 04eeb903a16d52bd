/*
 * Inflates or wraps the activity_privacy_permission layout and holds typed references to its root
 * LinearLayout, five nested LinearLayouts and seven TextViews. Both inflate overloads pass their
 * result to bind, which looks up each child by resource id in a fixed order. bind builds the
 * binding only when all twelve children are found, and otherwise throws a NullPointerException
 * naming the first missing id. The private constructor only stores what bind found, so bind is the
 * one path to an instance, and every public field is final once built.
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

public final class ActivityPrivacyPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Only bind calls this, after it has checked that every argument is non-null, so the NonNull
   * annotations hold for each field.
   */
  private ActivityPrivacyPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView1, @NonNull LinearLayout linearLayout3, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView1 = textView1;
    this.linearLayout3 = linearLayout3;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false while still receiving parent, so parent supplies layout parameters
    // without attaching the root. Attaching is done separately below, so the same root reaches
    // bind either way.
    View root = inflater.inflate(R.layout.activity_privacy_permission, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPermissionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the labeled block is left by break it still holds
    // the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.privacy_linear_layout_1;
      // findChildViewById searches below rootView and returns null when no child has the id, and
      // the result is typed by the variable it is assigned to.
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, R.id.privacy_linear_layout_1);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.privacy_linear_layout_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.privacy_linear_layout_2);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.privacy_text_view_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.privacy_text_view_1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.privacy_linear_layout_3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, R.id.privacy_linear_layout_3);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.privacy_text_view_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.privacy_text_view_2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.privacy_text_view_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.privacy_text_view_3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.privacy_linear_layout_4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, R.id.privacy_linear_layout_4);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.privacy_linear_layout_5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, R.id.privacy_linear_layout_5);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.privacy_text_view_4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.privacy_text_view_4);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.privacy_text_view_5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.privacy_text_view_5);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.privacy_text_view_6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.privacy_text_view_6);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.privacy_text_view_7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.privacy_text_view_7);
      if (textView7 == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeeded. The cast assumes the layout root
      // is itself a LinearLayout and throws ClassCastException if it is not.
      return new ActivityPrivacyPermissionBinding((LinearLayout) rootView, linearLayout1,
          linearLayout2, textView1, linearLayout3, textView2, textView3, linearLayout4, linearLayout5,
          textView4, textView5, textView6, textView7);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if
    // privacy_text_view_3 is the first missing view, the five earlier lookups pass, the sixth
    // breaks out, and the message ends in id/privacy_text_view_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
