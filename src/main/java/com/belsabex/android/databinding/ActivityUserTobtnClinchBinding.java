/*
 * Binds the activity_user_tobtn_clinch layout, a LinearLayout root containing two icons, a toolbar
 * RelativeLayout, an EnhanceTabLayout and a ViewPager2, each exposed as a public final field.
 * inflate builds the tree and passes its root to bind. bind looks up the five views in a fixed
 * order and throws if one is absent, and the private constructor just keeps them.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belsabex.android.R;
import com.belsabex.android.common.EnhanceTabLayout;

public final class ActivityUserTobtnClinchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityUserTobtnClinchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView shareIcon,
      @NonNull RelativeLayout toolbarLayout, @NonNull EnhanceTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.toolbarLayout = toolbarLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTobtnClinchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTobtnClinchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so that bind gets the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_user_tobtn_clinch, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTobtnClinchBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the first missing view's id; for
    // example, it holds tabLayout when back_icon, share_icon and toolbar_layout were all found.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityUserTobtnClinchBinding((LinearLayout) rootView, backIcon, shareIcon,
          toolbarLayout, tabLayout, viewPager);
    }
    // Reports the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
