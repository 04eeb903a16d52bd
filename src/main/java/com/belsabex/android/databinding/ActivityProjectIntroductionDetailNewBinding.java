/*
 * Builds a typed view holder for the activity_project_introduction_detail_new layout. The inflate
 * overloads inflate the layout and hand the root to bind, which resolves each child by id in order
 * and passes them all to the private constructor. If any lookup fails, bind stops there and throws
 * a NullPointerException naming that id, so a returned binding always has every field set.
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

/**
 * Binds eight required TextViews under a LinearLayout root.
 */
public final class ActivityProjectIntroductionDetailNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView scale;

  private ActivityProjectIntroductionDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView scale) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.scale = scale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectIntroductionDetailNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectIntroductionDetailNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and false for attaching, leaving the
    // attach decision to the check below.
    View root = inflater.inflate(R.layout.activity_project_introduction_detail_new, parent, false);
    // addView is called directly on parent, so attachToParent true with a null parent fails here
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectIntroductionDetailNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view,
    // which the code after the block reports.
    int id;
    missingId: {
      id = R.id.intro_text_view_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.intro_text_view_1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.intro_text_view_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.intro_text_view_2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.intro_text_view_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.intro_text_view_3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.intro_text_view_4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.intro_text_view_4);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.intro_text_view_5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.intro_text_view_5);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.intro_text_view_6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.intro_text_view_6);
      if (textView6 == null) {
        break missingId;
      }

      // The seventh TextView comes from tv_record_tender_name, not an intro_text_view_ id, so the
      // field name textView7 does not show which view it holds.
      id = R.id.tv_record_tender_name;
      TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.tv_record_tender_name);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.scale;
      TextView scale = ViewBindings.findChildViewById(rootView, R.id.scale);
      if (scale == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type, and a layout with another
      // root type throws ClassCastException here.
      return new ActivityProjectIntroductionDetailNewBinding((LinearLayout) rootView, textView1,
          textView2, textView3, textView4, textView5, textView6, textView7, scale);
    }
    // For example, if intro_text_view_4 is absent, three lookups succeed, the fourth breaks out
    // with id set to it, and the exception message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
