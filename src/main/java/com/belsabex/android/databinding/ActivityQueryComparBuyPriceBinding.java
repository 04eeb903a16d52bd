/*
 * Wraps the activity_query_compar_buy_price layout, holding typed references to two ImageViews, a
 * TextView, a RelativeLayout, an EnhanceTabLayout and a ViewPager2 below a LinearLayout root.
 * inflate produces the view tree and hands it to bind. bind looks up back_button,
 * header_title_text, help_button, header_layout, enhance_tab_layout and tab_view_pager in that
 * order, stopping at the first one absent and throwing a NullPointerException that names it.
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

public final class ActivityQueryComparBuyPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * relativeLayout1 is filled from the header_layout id.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  private ActivityQueryComparBuyPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull TextView textView1, @NonNull ImageView imageView2,
      @NonNull RelativeLayout relativeLayout1, @NonNull EnhanceTabLayout tabLayout,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.imageView2 = imageView2;
    this.relativeLayout1 = relativeLayout1;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryComparBuyPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryComparBuyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters only, and attaching is left to the
    // attachToParent check, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_query_compar_buy_price, parent, false);
    // Calls addView on parent directly, so a true flag with a null parent throws before any lookup
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryComparBuyPriceBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it identifies the missing view for the error
    // message.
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
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, R.id.header_layout);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.enhance_tab_layout;
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.enhance_tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_view_pager;
      // This is the last required child, so if it is absent after the other five were found, id is
      // tab_view_pager when the block exits.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.tab_view_pager);
      if (pager == null) {
        break missingId;
      }

      // The constructor is called only with all six views present, and the cast requires the
      // layout root to be a LinearLayout.
      return new ActivityQueryComparBuyPriceBinding((LinearLayout) rootView, imageView1, textView1,
          imageView2, relativeLayout1, tabLayout, pager);
    }
    // getResourceName converts the stored id into its full name, which ends in id/tab_view_pager
    // when the pager is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
