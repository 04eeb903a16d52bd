/*
 * Holds typed references to a tab bar: four RadioButton and RelativeLayout pairs, one ImageView
 * and one LinearLayout, all found under a root kept as a plain View. The static bind looks them up
 * by id in a fixed order, throws on the first one missing, and otherwise passes every reference to
 * the private constructor. Nothing is stored beyond these final fields, and callers reach the
 * views only through them and getRoot.
 */
package com.belsabex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class ViewMainTabGoodsBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind passes the root through without a cast and
   * any root view type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton firstTabButton;

  @NonNull
  public final RelativeLayout firstTabLayout;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final RadioButton secondTabButton;

  @NonNull
  public final RelativeLayout secondTabLayout;

  @NonNull
  public final RadioButton thirdTabButton;

  @NonNull
  public final RelativeLayout thirdTabLayout;

  @NonNull
  public final RadioButton fourthTabButton;

  @NonNull
  public final RelativeLayout fourthTabLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  private ViewMainTabGoodsBinding(@NonNull View rootView, @NonNull RadioButton firstTabButton,
      @NonNull RelativeLayout firstTabLayout, @NonNull ImageView tabImage,
      @NonNull RadioButton secondTabButton, @NonNull RelativeLayout secondTabLayout,
      @NonNull RadioButton thirdTabButton, @NonNull RelativeLayout thirdTabLayout,
      @NonNull RadioButton fourthTabButton, @NonNull RelativeLayout fourthTabLayout,
      @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.firstTabButton = firstTabButton;
    this.firstTabLayout = firstTabLayout;
    this.tabImage = tabImage;
    this.secondTabButton = secondTabButton;
    this.secondTabLayout = secondTabLayout;
    this.thirdTabButton = thirdTabButton;
    this.thirdTabLayout = thirdTabLayout;
    this.fourthTabButton = fourthTabButton;
    this.fourthTabLayout = fourthTabLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The lookup order below decides which id the exception reports when several are missing: with
   * both tab_image and bottom_layout absent, the third lookup breaks first and only tab_image is
   * named.
   */
  @NonNull
  public static ViewMainTabGoodsBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // A break leaves this block with id still set to the failed lookup; only a full pass of all
    // ten checks reaches the return, so no partly filled binding is ever created.
    missingId: {
      id = R.id.first_tab_button;
      RadioButton firstTabButton = ViewBindings.findChildViewById(rootView, id);
      if (firstTabButton == null) {
        break missingId;
      }

      id = R.id.first_tab_layout;
      RelativeLayout firstTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_image;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.second_tab_button;
      RadioButton secondTabButton = ViewBindings.findChildViewById(rootView, id);
      if (secondTabButton == null) {
        break missingId;
      }

      id = R.id.second_tab_layout;
      RelativeLayout secondTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTabLayout == null) {
        break missingId;
      }

      id = R.id.third_tab_button;
      RadioButton thirdTabButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdTabButton == null) {
        break missingId;
      }

      id = R.id.third_tab_layout;
      RelativeLayout thirdTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdTabLayout == null) {
        break missingId;
      }

      id = R.id.fourth_tab_button;
      RadioButton fourthTabButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthTabButton == null) {
        break missingId;
      }

      id = R.id.fourth_tab_layout;
      RelativeLayout fourthTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthTabLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root is passed as it came in; unlike the LinearLayout-rooted bindings here, there is
      // no cast that could fail at this point.
      return new ViewMainTabGoodsBinding(rootView, firstTabButton, firstTabLayout, tabImage,
          secondTabButton, secondTabLayout, thirdTabButton, thirdTabLayout, fourthTabButton,
          fourthTabLayout, bottomLayout);
    }
    // getResourceName resolves the integer id against the root's resources, so the message names
    // the missing view, for example ending in id/tab_image, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
