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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belsabex.android.R;
import com.belsabex.android.common.EnhanceFriendTabLayout;

/**
 * Typed view references for activity_management_friend. All eighteen child views are required, and
 * instances come only from bind, so none is ever null.
 */
public final class ActivityManagementFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout address;

  @NonNull
  public final ImageView addressGo;

  @NonNull
  public final LinearLayout demanderCutting;

  @NonNull
  public final ImageView mSearchButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final ImageView fire;

  @NonNull
  public final BGARefreshLayout mRefreshLayout;

  @NonNull
  public final LinearLayout managementCutting;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final EnhanceFriendTabLayout titleNames;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final RecyclerView titleWindow;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the sole constructor path. Arguments are stored unchecked, in the same
   * order the lookups run.
   */
  private ActivityManagementFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout address, @NonNull ImageView addressGo,
      @NonNull LinearLayout demanderCutting, @NonNull ImageView mSearchButton,
      @NonNull EditText editText, @NonNull EditText editText1, @NonNull ImageView fire,
      @NonNull BGARefreshLayout mRefreshLayout, @NonNull LinearLayout managementCutting,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioGroup radioGroup, @NonNull TextView textView, @NonNull TextView titleName,
      @NonNull EnhanceFriendTabLayout titleNames, @NonNull ConstraintLayout title,
      @NonNull RecyclerView titleWindow, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.address = address;
    this.addressGo = addressGo;
    this.demanderCutting = demanderCutting;
    this.mSearchButton = mSearchButton;
    this.editText = editText;
    this.editText1 = editText1;
    this.fire = fire;
    this.mRefreshLayout = mRefreshLayout;
    this.managementCutting = managementCutting;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.textView = textView;
    this.titleName = titleName;
    this.titleNames = titleNames;
    this.title = title;
    this.titleWindow = titleWindow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagementFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not converted into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagementFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. It is not attached here even when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_management_friend, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagementFriendBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that was not found.
    int id;
    // Lookups run in the order below. The first one that returns null ends the block, and later
    // views are not searched.
    missingId: {
      id = R.id.address;
      LinearLayout address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_go;
      ImageView addressGo = ViewBindings.findChildViewById(rootView, id);
      if (addressGo == null) {
        break missingId;
      }

      id = R.id.demander_cutting;
      LinearLayout demanderCutting = ViewBindings.findChildViewById(rootView, id);
      if (demanderCutting == null) {
        break missingId;
      }

      id = R.id.mSearchButton;
      ImageView mSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (mSearchButton == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // editText and editText1 are separate ids. Both must be present as EditText views.
      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.fire;
      ImageView fire = ViewBindings.findChildViewById(rootView, id);
      if (fire == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      BGARefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.management_cutting;
      LinearLayout managementCutting = ViewBindings.findChildViewById(rootView, id);
      if (managementCutting == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // title_name, title_names and title are three distinct ids with different view types:
      // TextView, EnhanceFriendTabLayout and ConstraintLayout.
      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_names;
      EnhanceFriendTabLayout titleNames = ViewBindings.findChildViewById(rootView, id);
      if (titleNames == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_window;
      RecyclerView titleWindow = ViewBindings.findChildViewById(rootView, id);
      if (titleWindow == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast runs only after every child is found. A non-LinearLayout root then throws
      // ClassCastException instead of the missing-view error.
      return new ActivityManagementFriendBinding((LinearLayout) rootView, address, addressGo,
          demanderCutting, mSearchButton, editText, editText1, fire, mRefreshLayout,
          managementCutting, radioButton1, radioButton2, radioGroup, textView, titleName,
          titleNames, title, titleWindow, viewPager);
    }
    // getResourceName gives package:type/entry. Only the first absent id in lookup order is
    // reported, even if several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
