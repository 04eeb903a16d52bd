/*
 * Holds typed references to six child views of R.layout.activity_competitive_negotiation. The ids
 * are the same as those in the buy negotiation binding. inflate builds the layout and hands its
 * root to bind. bind resolves each view by id in declaration order and either returns a complete
 * instance or throws naming the first id it could not find. titleText comes from
 * R.id.header_title_text, tabLayout from R.id.enhance_tab_layout and viewPager from
 * R.id.tab_view_pager.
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

public final class ActivityCompetitiveNegotiationBinding implements ViewBinding {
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

  private ActivityCompetitiveNegotiationBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCompetitiveNegotiationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // When a lookup comes back null, control breaks out of this labeled block to the throw,
    // skipping the remaining lookups and the return.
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

      id = R.id.enhance_tab_layout;
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This view must be a ViewPager2, because the result is assigned to that type.
      id = R.id.tab_view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All six views were found by this point; the root must itself be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ActivityCompetitiveNegotiationBinding((LinearLayout) rootView, backButton,
          titleText, helpButton, headerLayout, tabLayout, viewPager);
    }
    // getResourceName turns the id of the failed lookup into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityCompetitiveNegotiationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the new root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetitiveNegotiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(..., true) would return the parent rather than the new root, so the root is inflated
    // detached and added by hand; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_competitive_negotiation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
