/*
 * Wraps the activity_public_bidding layout, giving typed access to two ImageViews, a TextView, a
 * RelativeLayout, an EnhanceTabLayout and a ViewPager2 found by id under a LinearLayout root.
 * inflate creates the view tree and passes its root to bind. bind checks the six ids in
 * declaration order and either constructs the binding or throws a NullPointerException naming the
 * first id it could not find.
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

public final class ActivityPublicBiddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout ralBar;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  private ActivityPublicBiddingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull TextView textView1, @NonNull ImageView imageView2,
      @NonNull RelativeLayout ralBar, @NonNull EnhanceTabLayout tabLayout,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.imageView2 = imageView2;
    this.ralBar = ralBar;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicBiddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicBiddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while parent still supplies layout
    // parameters, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.activity_public_bidding, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicBiddingBinding bind(@NonNull View rootView) {
    // Tracks which id is being resolved, so the failure path after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.back_button);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.header_title_text;
      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.header_title_text);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.help_button;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.help_button);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout ralBar = ViewBindings.findChildViewById(rootView, R.id.header_layout);
      if (ralBar == null) {
        break missingId;
      }

      id = R.id.enhance_tab_layout;
      // Because findChildViewById is generic, a view with this id that is not an EnhanceTabLayout
      // fails with ClassCastException here rather than returning null.
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.enhance_tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_view_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.tab_view_pager);
      if (pager == null) {
        break missingId;
      }

      // Runs only once all six lookups have returned views, and the root must itself be a
      // LinearLayout for the cast to succeed.
      return new ActivityPublicBiddingBinding((LinearLayout) rootView, imageView1, textView1,
          imageView2, ralBar, tabLayout, pager);
    }
    // If, say, help_button is missing, back_button and header_title_text are found, the third
    // lookup breaks out, and the message names help_button via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
