/*
 * Binds the activity_invitation_tender_buy layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which looks up six required child views by id and hands them with
 * the root to the private constructor. Each field is final and set once, so one binding always
 * refers to one view tree. A child that cannot be found stops bind with a NullPointerException
 * naming that view's resource.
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

public final class ActivityInvitationTenderBuyBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addressGo;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final ImageView menuFlow;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final EnhanceTabLayout titleLabel;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the references are
   * stored without further checks.
   */
  private ActivityInvitationTenderBuyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addressGo, @NonNull TextView mTitle, @NonNull ImageView menuFlow,
      @NonNull RelativeLayout title, @NonNull EnhanceTabLayout titleLabel,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addressGo = addressGo;
    this.mTitle = mTitle;
    this.menuFlow = menuFlow;
    this.title = title;
    this.titleLabel = titleLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationTenderBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationTenderBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters for the root,
    // while attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_invitation_tender_buy, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationTenderBuyBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both address_go and m_title are absent the
      // exception names address_go.
      id = R.id.address_go;
      ImageView addressGo = ViewBindings.findChildViewById(rootView, id);
      if (addressGo == null) {
        break missingId;
      }

      id = R.id.m_title;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.menu_flow;
      ImageView menuFlow = ViewBindings.findChildViewById(rootView, id);
      if (menuFlow == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_label;
      EnhanceTabLayout titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; another root type throws
      // ClassCastException here, only after all six lookups pass.
      return new ActivityInvitationTenderBuyBinding((LinearLayout) rootView, addressGo, mTitle,
          menuFlow, title, titleLabel, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
