/*
 * Turns the activity_management_friend layout into a set of typed views. inflate creates the tree
 * and calls bind. bind checks sixteen ids in a fixed order and stops at the first missing one with
 * a NullPointerException naming it. On success it casts the root to LinearLayout and passes it,
 * with every found view, to the private constructor, which keeps them in final fields. Every view
 * is required together: the layout must contain all of them at once, whichever ones are visible at
 * a given time.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.belsabex.android.common.EnhanceFriendTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

/**
 * Binding for activity_management_friend: the supplier circle by type tabs (first layout) or as one flat list (second layout).
 */
public final class ActivityManagementFriendBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; firstLayout, secondLayout and thirdLayout are separate
   * LinearLayouts found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Found from the root, not from radioGroup, so bind does not check that this button or
   * secondRadio sits inside the group.
   */
  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final EditText firstEdit;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Looked up under R.id.friend_tab_layout, so a missing tab view is reported by that name, not by
   * the field's name.
   */
  @NonNull
  public final EnhanceFriendTabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final EditText secondEdit;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Argument order must match this list: it has three LinearLayouts besides the root, and two each
   * of ImageView, RadioButton, EditText and TextView, so a swap in bind would still compile.
   */
  private ActivityManagementFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage, @NonNull RadioGroup radioGroup, @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio, @NonNull ImageView thirdImage, @NonNull LinearLayout firstLayout, @NonNull EditText firstEdit, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull EnhanceFriendTabLayout tabLayout, @NonNull ViewPager2 pager, @NonNull LinearLayout secondLayout, @NonNull EditText secondEdit, @NonNull LinearLayout thirdLayout, @NonNull BGARefreshLayout refreshLayout, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.radioGroup = radioGroup;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdImage = thirdImage;
    this.firstLayout = firstLayout;
    this.firstEdit = firstEdit;
    this.firstText = firstText;
    this.secondText = secondText;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.secondLayout = secondLayout;
    this.secondEdit = secondEdit;
    this.thirdLayout = thirdLayout;
    this.refreshLayout = refreshLayout;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagementFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container layout parameters reach the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagementFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that is done at most once, by the check below.
    View root = inflater.inflate(R.layout.activity_management_friend, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagementFriendBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set, skipping the remaining
    // lookups and the return; on success the method returns from inside the block and never
    // reaches the code below it.
    missingId: {
      // Checked first, so when first_image and any later id are both absent, the message names
      // first_image.
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.first_radio;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.second_radio;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.first_edit;
      EditText firstEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstEdit == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Tenth of the sixteen lookups; it runs only if all nine before it succeeded.
      id = R.id.friend_tab_layout;
      EnhanceFriendTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_edit;
      EditText secondEdit = ViewBindings.findChildViewById(rootView, id);
      if (secondEdit == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      BGARefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Last lookup, so item_list is named in the error only when the fifteen views before it were
      // all found.
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root has another type, and
      // only after all sixteen lookups have succeeded.
      return new ActivityManagementFriendBinding((LinearLayout) rootView, firstImage, radioGroup, firstRadio, secondRadio, thirdImage, firstLayout, firstEdit, firstText, secondText, tabLayout, pager, secondLayout, secondEdit, thirdLayout, refreshLayout, itemList);
    }
    // Runs only after a break; getResourceName turns the failing id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
