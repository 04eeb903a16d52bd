package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

/**
 * View binding for R.layout.activity_friend_management_edit. Instances come only from bind or
 * inflate. bind builds one only after every listed view was found, so no field is null.
 */
public final class ActivityFriendManagementEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView l2;

  @NonNull
  public final TextView l3;

  @NonNull
  public final TextView l4;

  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final Button outButton;

  @NonNull
  public final TextView showInfo;

  @NonNull
  public final TextView showMe;

  @NonNull
  public final ConstraintLayout showMeClickView;

  @NonNull
  public final TextView showMeIcon;

  @NonNull
  public final ConstraintLayout startMenu;

  @NonNull
  public final RecyclerView startMenuContainer;

  @NonNull
  public final RecyclerView startMenuContainer2;

  @NonNull
  public final ConstraintLayout studentCard;

  @NonNull
  public final ImageView studentCardImage;

  @NonNull
  public final TextView studentCardText;

  @NonNull
  public final View studentCardView1;

  @NonNull
  public final TextView studentCardView2;

  @NonNull
  public final EditText studentEdit;

  @NonNull
  public final View studentView1;

  @NonNull
  public final EditText studentView2;

  @NonNull
  public final TextView studentView3;

  @NonNull
  public final TextView teacherEdit;

  /**
   * Holds the binding of the included title layout, not the included View; reach the title's root
   * through titleBar.getRoot().
   */
  @NonNull
  public final ViewBindingActivityTitleBinding titleBar;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ConstraintLayout updateComing;

  @NonNull
  public final ConstraintLayout updateComing2;

  @NonNull
  public final TextView updateComingText;

  @NonNull
  public final ConstraintLayout updateComingText2;

  @NonNull
  public final TextView updateComingText21;

  @NonNull
  public final ConstraintLayout updateComingText3;

  @NonNull
  public final TextView updateComingText31;

  @NonNull
  public final TextView updateComingText311;

  @NonNull
  public final ImageView updateComingText3111;

  @NonNull
  public final ConstraintLayout updateComingText31111;

  @NonNull
  public final TextView updateComingText311111;

  @NonNull
  public final LinearLayout updateComingView2;

  @NonNull
  public final ImageView updateComingView21;

  @NonNull
  public final TextView updateComingView22;

  @NonNull
  public final TextView updateComingView23;

  @NonNull
  public final TextView updateComingView24;

  @NonNull
  public final View updateComingView25;

  @NonNull
  public final TextView updateComingView31;

  @NonNull
  public final View updateComingView32;

  @NonNull
  public final TextView updateComingViewOut;

  @NonNull
  public final TextView updateComingViewOut1;

  @NonNull
  public final TextView updateComingViewOut2;

  @NonNull
  public final TextView updateComingViewOut3;

  /**
   * Private, so the all-views-present check in bind cannot be bypassed. Argument order must match
   * the field list exactly: many neighbours share a type, so a swap would still compile.
   */
  private ActivityFriendManagementEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView l,
      @NonNull TextView l2, @NonNull TextView l3, @NonNull TextView l4, @NonNull ScrollView mainLayout,
      @NonNull Button outButton, @NonNull TextView showInfo, @NonNull TextView showMe,
      @NonNull ConstraintLayout showMeClickView, @NonNull TextView showMeIcon,
      @NonNull ConstraintLayout startMenu, @NonNull RecyclerView startMenuContainer,
      @NonNull RecyclerView startMenuContainer2, @NonNull ConstraintLayout studentCard,
      @NonNull ImageView studentCardImage, @NonNull TextView studentCardText, @NonNull View studentCardView1,
      @NonNull TextView studentCardView2, @NonNull EditText studentEdit, @NonNull View studentView1,
      @NonNull EditText studentView2, @NonNull TextView studentView3, @NonNull TextView teacherEdit,
      @NonNull ViewBindingActivityTitleBinding titleBar, @NonNull ImageView titleImage,
      @NonNull ConstraintLayout updateComing,
      @NonNull ConstraintLayout updateComing2, @NonNull TextView updateComingText,
      @NonNull ConstraintLayout updateComingText2, @NonNull TextView updateComingText21,
      @NonNull ConstraintLayout updateComingText3, @NonNull TextView updateComingText31,
      @NonNull TextView updateComingText311, @NonNull ImageView updateComingText3111,
      @NonNull ConstraintLayout updateComingText31111, @NonNull TextView updateComingText311111,
      @NonNull LinearLayout updateComingView2, @NonNull ImageView updateComingView21,
      @NonNull TextView updateComingView22, @NonNull TextView updateComingView23,
      @NonNull TextView updateComingView24, @NonNull View updateComingView25,
      @NonNull TextView updateComingView31, @NonNull View updateComingView32,
      @NonNull TextView updateComingViewOut, @NonNull TextView updateComingViewOut1,
      @NonNull TextView updateComingViewOut2, @NonNull TextView updateComingViewOut3) {
    this.rootView = rootView;
    this.l = l;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
    this.mainLayout = mainLayout;
    this.outButton = outButton;
    this.showInfo = showInfo;
    this.showMe = showMe;
    this.showMeClickView = showMeClickView;
    this.showMeIcon = showMeIcon;
    this.startMenu = startMenu;
    this.startMenuContainer = startMenuContainer;
    this.startMenuContainer2 = startMenuContainer2;
    this.studentCard = studentCard;
    this.studentCardImage = studentCardImage;
    this.studentCardText = studentCardText;
    this.studentCardView1 = studentCardView1;
    this.studentCardView2 = studentCardView2;
    this.studentEdit = studentEdit;
    this.studentView1 = studentView1;
    this.studentView2 = studentView2;
    this.studentView3 = studentView3;
    this.teacherEdit = teacherEdit;
    this.titleBar = titleBar;
    this.titleImage = titleImage;
    this.updateComing = updateComing;
    this.updateComing2 = updateComing2;
    this.updateComingText = updateComingText;
    this.updateComingText2 = updateComingText2;
    this.updateComingText21 = updateComingText21;
    this.updateComingText3 = updateComingText3;
    this.updateComingText31 = updateComingText31;
    this.updateComingText311 = updateComingText311;
    this.updateComingText3111 = updateComingText3111;
    this.updateComingText31111 = updateComingText31111;
    this.updateComingText311111 = updateComingText311111;
    this.updateComingView2 = updateComingView2;
    this.updateComingView21 = updateComingView21;
    this.updateComingView22 = updateComingView22;
    this.updateComingView23 = updateComingView23;
    this.updateComingView24 = updateComingView24;
    this.updateComingView25 = updateComingView25;
    this.updateComingView31 = updateComingView31;
    this.updateComingView32 = updateComingView32;
    this.updateComingViewOut = updateComingViewOut;
    this.updateComingViewOut1 = updateComingViewOut1;
    this.updateComingViewOut2 = updateComingViewOut2;
    this.updateComingViewOut3 = updateComingViewOut3;
  }

  /**
   * Returns the ConstraintLayout that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params on the XML root are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityFriendManagementEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view afterwards, so bind always gets the inflated layout rather
   * than the parent that LayoutInflater returns when it attaches. parent must be non-null when
   * attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityFriendManagementEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_friend_management_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in field order and builds the binding only if all are
   * present. rootView must be a ConstraintLayout; that cast runs last, so a missing view is
   * reported before a wrong root type.
   */
  @NonNull
  public static ActivityFriendManagementEditBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Lookup order decides which id the error names when several views are missing; only the first
    // one is reported.
    missingId: {
      // Raw resource id; it passes through the same null check as the R.id lookups.
      id = 2131296352;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.l2;
      TextView l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      TextView l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.l4;
      TextView l4 = ViewBindings.findChildViewById(rootView, id);
      if (l4 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.outButton;
      Button outButton = ViewBindings.findChildViewById(rootView, id);
      if (outButton == null) {
        break missingId;
      }

      id = R.id.show_info;
      TextView showInfo = ViewBindings.findChildViewById(rootView, id);
      if (showInfo == null) {
        break missingId;
      }

      id = R.id.show_me;
      TextView showMe = ViewBindings.findChildViewById(rootView, id);
      if (showMe == null) {
        break missingId;
      }

      id = R.id.show_me_click_view;
      ConstraintLayout showMeClickView = ViewBindings.findChildViewById(rootView, id);
      if (showMeClickView == null) {
        break missingId;
      }

      id = R.id.show_me_icon;
      TextView showMeIcon = ViewBindings.findChildViewById(rootView, id);
      if (showMeIcon == null) {
        break missingId;
      }

      id = R.id.startMenu;
      ConstraintLayout startMenu = ViewBindings.findChildViewById(rootView, id);
      if (startMenu == null) {
        break missingId;
      }

      // Raw resource id, checked like the rest.
      id = 2131296750;
      RecyclerView startMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (startMenuContainer == null) {
        break missingId;
      }

      id = R.id.start_menu_container2;
      RecyclerView startMenuContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (startMenuContainer2 == null) {
        break missingId;
      }

      id = R.id.student_card;
      ConstraintLayout studentCard = ViewBindings.findChildViewById(rootView, id);
      if (studentCard == null) {
        break missingId;
      }

      id = R.id.student_card_image;
      ImageView studentCardImage = ViewBindings.findChildViewById(rootView, id);
      if (studentCardImage == null) {
        break missingId;
      }

      id = R.id.student_card_text;
      TextView studentCardText = ViewBindings.findChildViewById(rootView, id);
      if (studentCardText == null) {
        break missingId;
      }

      id = R.id.student_card_view1;
      View studentCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (studentCardView1 == null) {
        break missingId;
      }

      id = R.id.student_card_view2;
      TextView studentCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (studentCardView2 == null) {
        break missingId;
      }

      id = R.id.student_edit;
      EditText studentEdit = ViewBindings.findChildViewById(rootView, id);
      if (studentEdit == null) {
        break missingId;
      }

      id = R.id.student_view1;
      View studentView1 = ViewBindings.findChildViewById(rootView, id);
      if (studentView1 == null) {
        break missingId;
      }

      id = R.id.student_view2;
      EditText studentView2 = ViewBindings.findChildViewById(rootView, id);
      if (studentView2 == null) {
        break missingId;
      }

      id = R.id.student_view3;
      TextView studentView3 = ViewBindings.findChildViewById(rootView, id);
      if (studentView3 == null) {
        break missingId;
      }

      id = R.id.teacher_edit;
      TextView teacherEdit = ViewBindings.findChildViewById(rootView, id);
      if (teacherEdit == null) {
        break missingId;
      }

      // Found as a plain View because the included layout's root type belongs to its own binding.
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title's internal lookups are left to the title binding; titleBar1, not titleBar, is
      // what the constructor receives.
      ViewBindingActivityTitleBinding titleBar1 = ViewBindingActivityTitleBinding.bind(titleBar);

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.updateComing;
      ConstraintLayout updateComing = ViewBindings.findChildViewById(rootView, id);
      if (updateComing == null) {
        break missingId;
      }

      id = R.id.updateComing_2;
      ConstraintLayout updateComing2 = ViewBindings.findChildViewById(rootView, id);
      if (updateComing2 == null) {
        break missingId;
      }

      id = R.id.updateComing_text;
      TextView updateComingText = ViewBindings.findChildViewById(rootView, id);
      if (updateComingText == null) {
        break missingId;
      }

      id = R.id.updateComing_text2;
      ConstraintLayout updateComingText2 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingText2 == null) {
        break missingId;
      }

      id = R.id.updateComing_text_2_1;
      TextView updateComingText21 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingText21 == null) {
        break missingId;
      }

      id = R.id.updateComing_text3;
      ConstraintLayout updateComingText3 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingText3 == null) {
        break missingId;
      }

      id = R.id.updateComing_text_3_1;
      TextView updateComingText31 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingText31 == null) {
        break missingId;
      }

      id = R.id.updateComing_text_3_11;
      TextView updateComingText311 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingText311 == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView updateComingText3111 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingText3111 == null) {
        break missingId;
      }

      id = R.id.updateComing_text_3_1111;
      ConstraintLayout updateComingText31111 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingText31111 == null) {
        break missingId;
      }

      id = R.id.updateComing_text_3_11111;
      TextView updateComingText311111 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingText311111 == null) {
        break missingId;
      }

      id = R.id.updateComing_view2;
      LinearLayout updateComingView2 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingView2 == null) {
        break missingId;
      }

      id = R.id.updateComing_view_2_1;
      ImageView updateComingView21 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingView21 == null) {
        break missingId;
      }

      id = R.id.updateComing_view_2_2;
      TextView updateComingView22 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingView22 == null) {
        break missingId;
      }

      id = R.id.updateComing_view_2_3;
      TextView updateComingView23 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingView23 == null) {
        break missingId;
      }

      id = R.id.updateComing_view_2_4;
      TextView updateComingView24 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingView24 == null) {
        break missingId;
      }

      id = R.id.updateComing_view_2_5;
      View updateComingView25 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingView25 == null) {
        break missingId;
      }

      id = R.id.updateComing_view_3_1;
      TextView updateComingView31 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingView31 == null) {
        break missingId;
      }

      id = R.id.updateComing_view_3_2;
      View updateComingView32 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingView32 == null) {
        break missingId;
      }

      id = R.id.updateComingView_out;
      TextView updateComingViewOut = ViewBindings.findChildViewById(rootView, id);
      if (updateComingViewOut == null) {
        break missingId;
      }

      id = R.id.updateComingView_out1;
      TextView updateComingViewOut1 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingViewOut1 == null) {
        break missingId;
      }

      id = R.id.updateComingView_out2;
      TextView updateComingViewOut2 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingViewOut2 == null) {
        break missingId;
      }

      id = R.id.updateComingView_out3;
      TextView updateComingViewOut3 = ViewBindings.findChildViewById(rootView, id);
      if (updateComingViewOut3 == null) {
        break missingId;
      }

      // Every local here is non-null. The cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new ActivityFriendManagementEditBinding((ConstraintLayout) rootView, l, l2, l3, l4,
          mainLayout, outButton, showInfo, showMe, showMeClickView, showMeIcon, startMenu,
          startMenuContainer, startMenuContainer2, studentCard, studentCardImage, studentCardText,
          studentCardView1, studentCardView2, studentEdit, studentView1, studentView2, studentView3,
          teacherEdit, titleBar1, titleImage, updateComing, updateComing2, updateComingText,
          updateComingText2, updateComingText21, updateComingText3, updateComingText31,
          updateComingText311, updateComingText3111, updateComingText31111, updateComingText311111,
          updateComingView2, updateComingView21, updateComingView22, updateComingView23,
          updateComingView24, updateComingView25, updateComingView31, updateComingView32,
          updateComingViewOut, updateComingViewOut1, updateComingViewOut2, updateComingViewOut3);
    }
    // Reached only through a break, with id set to the last id tried. getResourceName turns it
    // into a "package:type/entry" name; an id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling a layout without a required view must catch NullPointerException here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
