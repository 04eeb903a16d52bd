/*
 * Holds typed references to six child views of the layout
 * R.layout.activity_competitive_buy_negotiation. inflate builds that layout and passes its root to
 * bind. bind looks up each view by id in a fixed order and either returns a complete instance or
 * throws naming the first id it could not find. Some field names differ from their ids; for
 * example, titleText is found at R.id.header_title_text and tabLayout at R.id.enhance_tab_layout.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belsabex.android.R;
import com.belsabex.android.common.EnhanceTabLayout;

public final class ActivityCompetitiveBuyNegotiationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCompetitiveBuyNegotiationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull ImageView helpButton,
      @NonNull RelativeLayout headerLayout, @NonNull EnhanceTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.helpButton = helpButton;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetitiveBuyNegotiationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order of the fields. A null result jumps past the return to the throw, so
    // later ids are never checked and only the first absent one is named.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.help_button;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The view at this id must be an EnhanceTabLayout, since the result is assigned to that
      // type.
      id = R.id.enhance_tab_layout;
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root itself to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityCompetitiveBuyNegotiationBinding((LinearLayout) rootView, backButton,
          titleText, helpButton, headerLayout, tabLayout, viewPager);
    }
    // Converts the id of the failed lookup into its resource name, so the exception identifies
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityCompetitiveBuyNegotiationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetitiveBuyNegotiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so that the returned view is the layout root that bind
    // expects; when attachToParent is true, the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.activity_competitive_buy_negotiation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
