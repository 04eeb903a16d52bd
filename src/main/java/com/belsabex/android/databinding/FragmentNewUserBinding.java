/*
 * Holds direct references to the views of the fragment_new_user layout so callers can reach them
 * without repeated lookups. inflate builds the view tree from that layout resource and hands its
 * root to bind. bind looks up every child id beneath the root in a fixed order and passes the
 * results to the private constructor, which stores them in final fields. A binding exists only if
 * all lookups succeed: the first id not found ends bind with a NullPointerException naming that
 * id. The included no-network layout is held as its own binding object, and getRoot returns the
 * outer ConstraintLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.belsabex.android.R;
import com.belsabex.android.common.RectRoundedImageView;
import com.belsabex.android.utils.RoundImageView;

/**
 * Instances cannot change after construction: every field is final and set once by the private
 * constructor, so within this class the only ways to obtain one are inflate and bind below.
 */
public final class FragmentNewUserBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it receives to ConstraintLayout before
   * storing it here, and getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView banReason;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout banWarning;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final RoundImageView ivNewUserImage;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView numberPosts;

  @NonNull
  public final TextView numberVisited;

  @NonNull
  public final TextView numberVisits;

  @NonNull
  public final ConstraintLayout lyt;

  @NonNull
  public final ImageView messageUser;

  @NonNull
  public final ImageView msg;

  @NonNull
  public final ImageView msg1;

  @NonNull
  public final ImageView msg2;

  @NonNull
  public final ImageView msg3;

  @NonNull
  public final ImageView msg4;

  @NonNull
  public final ImageView msg5;

  @NonNull
  public final ImageView msg6;

  @NonNull
  public final RectRoundedImageView ribGenderOnProfile;

  @NonNull
  public final ConstraintLayout topLyt;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt12;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final ImageView underline;

  @NonNull
  public final ConstraintLayout userLyt;

  /**
   * Unlike the other fields this holds a nested binding object, not a view; the included layout's
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutNoNetworkFragmentBinding userNoNetworkLayout;

  @NonNull
  public final LinearLayout userProfileBirth;

  @NonNull
  public final ImageView userProfileFacebook;

  @NonNull
  public final ImageView userProfileFemaleIcon;

  @NonNull
  public final ConstraintLayout userProfileIcon;

  @NonNull
  public final TextView userProfileLocation;

  @NonNull
  public final TextView userProfileLocationText;

  @NonNull
  public final TextView userProfileMedal;

  @NonNull
  public final ConstraintLayout usrLocation;

  @NonNull
  public final TextView userProfileTitle;

  @NonNull
  public final TextView userProfileTitleText;

  @NonNull
  public final RelativeLayout userRRL1;

  @NonNull
  public final RelativeLayout userRRL2;

  @NonNull
  public final TextView userRRT3;

  @NonNull
  public final RelativeLayout userRRL3;

  @NonNull
  public final RelativeLayout userRRL4;

  @NonNull
  public final ConstraintLayout userRRL5;

  @NonNull
  public final TextView userRRT8;

  @NonNull
  public final ConstraintLayout usrTelegram;

  @NonNull
  public final TextView use;

  @NonNull
  public final RelativeLayout userRRL6;

  @NonNull
  public final TextView userRRT10;

  @NonNull
  public final RelativeLayout userRRL8;

  @NonNull
  public final ConstraintLayout usrStatus;

  @NonNull
  public final RelativeLayout userRRL10;

  @NonNull
  public final RelativeLayout userRRL11;

  @NonNull
  public final TextView userTelegramProfile;

  @NonNull
  public final RelativeLayout userRRL12;

  @NonNull
  public final RelativeLayout userRRL13;

  @NonNull
  public final ConstraintLayout usrWebsite;

  @NonNull
  public final RelativeLayout userRRL14;

  @NonNull
  public final ConstraintLayout usrYouTube;

  @NonNull
  public final TextView userWebsiteProfile;

  @NonNull
  public final RelativeLayout userRRL17;

  @NonNull
  public final NestedScrollView userScrollView;

  @NonNull
  public final LinearLayout userSubLayout;

  @NonNull
  public final TextView userTopic;

  @NonNull
  public final ConstraintLayout userTopicLyt;

  @NonNull
  public final LinearLayout userWar;

  @NonNull
  public final TextView warningTitle;

  /**
   * The field keeps the underscore spelling while bind's local for the same view is warMsg; the
   * constructor links the two by position, not by name.
   */
  @NonNull
  public final TextView war_msg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  /**
   * Last field, matching the last lookup in bind; fields, constructor parameters, assignments,
   * lookups and constructor arguments all follow the same order, and a new view needs an entry in
   * each.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, passing arguments in the same order as the parameters; since many
   * parameters share a type, swapping two of the same type would still compile yet wire a field to
   * the wrong view.
   */
  private FragmentNewUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView banReason,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout banWarning,
      @NonNull ConstraintLayout bg, @NonNull RoundImageView ivNewUserImage,
      @NonNull LinearLayout layout1, @NonNull TextView numberPosts, @NonNull TextView numberVisited,
      @NonNull TextView numberVisits, @NonNull ConstraintLayout lyt,
      @NonNull ImageView messageUser, @NonNull ImageView msg, @NonNull ImageView msg1,
      @NonNull ImageView msg2, @NonNull ImageView msg3, @NonNull ImageView msg4,
      @NonNull ImageView msg5, @NonNull ImageView msg6,
      @NonNull RectRoundedImageView ribGenderOnProfile, @NonNull ConstraintLayout topLyt,
      @NonNull TextView txt, @NonNull TextView txt12, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txt5, @NonNull ImageView underline,
      @NonNull ConstraintLayout userLyt, @NonNull LayoutNoNetworkFragmentBinding userNoNetworkLayout,
      @NonNull LinearLayout userProfileBirth, @NonNull ImageView userProfileFacebook,
      @NonNull ImageView userProfileFemaleIcon, @NonNull ConstraintLayout userProfileIcon,
      @NonNull TextView userProfileLocation, @NonNull TextView userProfileLocationText,
      @NonNull TextView userProfileMedal, @NonNull ConstraintLayout usrLocation,
      @NonNull TextView userProfileTitle, @NonNull TextView userProfileTitleText,
      @NonNull RelativeLayout userRRL1, @NonNull RelativeLayout userRRL2,
      @NonNull TextView userRRT3, @NonNull RelativeLayout userRRL3,
      @NonNull RelativeLayout userRRL4, @NonNull ConstraintLayout userRRL5,
      @NonNull TextView userRRT8, @NonNull ConstraintLayout usrTelegram, @NonNull TextView use,
      @NonNull RelativeLayout userRRL6, @NonNull TextView userRRT10,
      @NonNull RelativeLayout userRRL8, @NonNull ConstraintLayout usrStatus,
      @NonNull RelativeLayout userRRL10, @NonNull RelativeLayout userRRL11,
      @NonNull TextView userTelegramProfile, @NonNull RelativeLayout userRRL12,
      @NonNull RelativeLayout userRRL13, @NonNull ConstraintLayout usrWebsite,
      @NonNull RelativeLayout userRRL14, @NonNull ConstraintLayout usrYouTube,
      @NonNull TextView userWebsiteProfile,
      @NonNull RelativeLayout userRRL17, @NonNull NestedScrollView userScrollView,
      @NonNull LinearLayout userSubLayout, @NonNull TextView userTopic,
      @NonNull ConstraintLayout userTopicLyt, @NonNull LinearLayout userWar,
      @NonNull TextView warningTitle, @NonNull TextView war_msg, @NonNull Toolbar toolbar,
      @NonNull TextView txt6, @NonNull TextView txt7, @NonNull TextView txt8,
      @NonNull TextView txt9, @NonNull ViewPager2 viewPager) {
    // Plain assignments with no checks; the non-null guarantee comes from bind's checks, not from
    // anything done here.
    this.rootView = rootView;
    this.banReason = banReason;
    this.appbar = appbar;
    this.banWarning = banWarning;
    this.bg = bg;
    this.ivNewUserImage = ivNewUserImage;
    this.layout1 = layout1;
    this.numberPosts = numberPosts;
    this.numberVisited = numberVisited;
    this.numberVisits = numberVisits;
    this.lyt = lyt;
    this.messageUser = messageUser;
    this.msg = msg;
    this.msg1 = msg1;
    this.msg2 = msg2;
    this.msg3 = msg3;
    this.msg4 = msg4;
    this.msg5 = msg5;
    this.msg6 = msg6;
    this.ribGenderOnProfile = ribGenderOnProfile;
    this.topLyt = topLyt;
    this.txt = txt;
    this.txt12 = txt12;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt5 = txt5;
    this.underline = underline;
    this.userLyt = userLyt;
    // Stores the nested binding that bind built from the included view before calling this
    // constructor.
    this.userNoNetworkLayout = userNoNetworkLayout;
    this.userProfileBirth = userProfileBirth;
    this.userProfileFacebook = userProfileFacebook;
    this.userProfileFemaleIcon = userProfileFemaleIcon;
    this.userProfileIcon = userProfileIcon;
    this.userProfileLocation = userProfileLocation;
    this.userProfileLocationText = userProfileLocationText;
    this.userProfileMedal = userProfileMedal;
    this.usrLocation = usrLocation;
    this.userProfileTitle = userProfileTitle;
    this.userProfileTitleText = userProfileTitleText;
    this.userRRL1 = userRRL1;
    this.userRRL2 = userRRL2;
    this.userRRT3 = userRRT3;
    this.userRRL3 = userRRL3;
    this.userRRL4 = userRRL4;
    this.userRRL5 = userRRL5;
    this.userRRT8 = userRRT8;
    this.usrTelegram = usrTelegram;
    this.use = use;
    this.userRRL6 = userRRL6;
    this.userRRT10 = userRRT10;
    this.userRRL8 = userRRL8;
    this.usrStatus = usrStatus;
    this.userRRL10 = userRRL10;
    this.userRRL11 = userRRL11;
    this.userTelegramProfile = userTelegramProfile;
    this.userRRL12 = userRRL12;
    this.userRRL13 = userRRL13;
    this.usrWebsite = usrWebsite;
    this.userRRL14 = userRRL14;
    this.usrYouTube = usrYouTube;
    this.userWebsiteProfile = userWebsiteProfile;
    this.userRRL17 = userRRL17;
    this.userScrollView = userScrollView;
    this.userSubLayout = userSubLayout;
    this.userTopic = userTopic;
    this.userTopicLyt = userTopicLyt;
    this.userWar = userWar;
    this.warningTitle = warningTitle;
    this.war_msg = war_msg;
    this.toolbar = toolbar;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to the constructor, so repeated calls give the one
    // root view and never build a new tree.
    return rootView;
  }

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, is used by LayoutInflater only to
    // build layout params for the root, and attaching is done below on request. Passing false also
    // makes inflate return the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_new_user, parent, false);
    // Attaching by hand after inflating keeps root as the value passed to bind; with
    // attachToParent true the root is appended as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because the layout lacks a required id, a root already added to parent above
    // stays attached, and no binding is returned.
    return bind(root);
  }

  /**
   * Builds a binding for a view tree that already exists; rootView must be a ConstraintLayout and
   * must contain every required id beneath it.
   */
  @NonNull
  public static FragmentNewUserBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the error message at the end.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only a run where every
    // lookup succeeds reaches the return inside it. The label shares its name with the later
    // String local, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.ban_reason;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches; the result is cast to the declared type, so a view with this id but
      // another class raises ClassCastException instead of giving null.
      TextView banReason = ViewBindings.findChildViewById(rootView, id);
      if (banReason == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss, so when several ids are absent
      // only the earliest one in this sequence is reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ban_warning;
      ConstraintLayout banWarning = ViewBindings.findChildViewById(rootView, id);
      if (banWarning == null) {
        break missingId;
      }

      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The declared type here is the RoundImageView class; the view under this id must be that
      // class or a subclass for the assignment to succeed.
      id = R.id.iv_newUserImage;
      RoundImageView ivNewUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserImage == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.number_posts;
      TextView numberPosts = ViewBindings.findChildViewById(rootView, id);
      if (numberPosts == null) {
        break missingId;
      }

      id = R.id.number_visited;
      TextView numberVisited = ViewBindings.findChildViewById(rootView, id);
      if (numberVisited == null) {
        break missingId;
      }

      id = R.id.number_visits;
      TextView numberVisits = ViewBindings.findChildViewById(rootView, id);
      if (numberVisits == null) {
        break missingId;
      }

      id = R.id.lyt;
      ConstraintLayout lyt = ViewBindings.findChildViewById(rootView, id);
      if (lyt == null) {
        break missingId;
      }

      id = R.id.message_user;
      ImageView messageUser = ViewBindings.findChildViewById(rootView, id);
      if (messageUser == null) {
        break missingId;
      }

      id = R.id.msg;
      ImageView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // Worked case: if msg_1 and msg_4 are both absent, id equals R.id.msg_1 when this check
      // breaks, the msg_4 lookup never runs, and the exception names msg_1 only.
      id = R.id.msg_1;
      ImageView msg1 = ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.msg_2;
      ImageView msg2 = ViewBindings.findChildViewById(rootView, id);
      if (msg2 == null) {
        break missingId;
      }

      id = R.id.msg_3;
      ImageView msg3 = ViewBindings.findChildViewById(rootView, id);
      if (msg3 == null) {
        break missingId;
      }

      id = R.id.msg_4;
      ImageView msg4 = ViewBindings.findChildViewById(rootView, id);
      if (msg4 == null) {
        break missingId;
      }

      id = R.id.msg_5;
      ImageView msg5 = ViewBindings.findChildViewById(rootView, id);
      if (msg5 == null) {
        break missingId;
      }

      id = R.id.msg_6;
      ImageView msg6 = ViewBindings.findChildViewById(rootView, id);
      if (msg6 == null) {
        break missingId;
      }

      // Same pattern with the RectRoundedImageView type; a view of an unrelated class under this
      // id fails on the cast rather than on the null check.
      id = R.id.rib_gender_on_profile;
      RectRoundedImageView ribGenderOnProfile = ViewBindings.findChildViewById(rootView, id);
      if (ribGenderOnProfile == null) {
        break missingId;
      }

      id = R.id.topLyt;
      ConstraintLayout topLyt = ViewBindings.findChildViewById(rootView, id);
      if (topLyt == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt12;
      TextView txt12 = ViewBindings.findChildViewById(rootView, id);
      if (txt12 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.underline;
      ImageView underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.user_lyt;
      ConstraintLayout userLyt = ViewBindings.findChildViewById(rootView, id);
      if (userLyt == null) {
        break missingId;
      }

      // This include is looked up as a plain View because the field keeps the included layout's
      // own binding rather than the view itself.
      id = R.id.user_no_network_layout;
      View userNoNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNoNetworkLayout == null) {
        break missingId;
      }
      // The nested bind runs right away, before the remaining lookups; whatever it throws leaves
      // this method before any later id is checked.
      LayoutNoNetworkFragmentBinding binduserNoNetworkLayout = LayoutNoNetworkFragmentBinding.bind(userNoNetworkLayout);

      id = R.id.user_profile_birth;
      LinearLayout userProfileBirth = ViewBindings.findChildViewById(rootView, id);
      if (userProfileBirth == null) {
        break missingId;
      }

      id = R.id.user_profile_facebook;
      ImageView userProfileFacebook = ViewBindings.findChildViewById(rootView, id);
      if (userProfileFacebook == null) {
        break missingId;
      }

      id = R.id.user_profile_female_icon;
      ImageView userProfileFemaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (userProfileFemaleIcon == null) {
        break missingId;
      }

      id = R.id.user_profile_icon;
      ConstraintLayout userProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (userProfileIcon == null) {
        break missingId;
      }

      id = R.id.user_profile_location;
      TextView userProfileLocation = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLocation == null) {
        break missingId;
      }

      id = R.id.user_profile_location_text;
      TextView userProfileLocationText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLocationText == null) {
        break missingId;
      }

      id = R.id.user_profile_medal;
      TextView userProfileMedal = ViewBindings.findChildViewById(rootView, id);
      if (userProfileMedal == null) {
        break missingId;
      }

      id = R.id.usr_location;
      ConstraintLayout usrLocation = ViewBindings.findChildViewById(rootView, id);
      if (usrLocation == null) {
        break missingId;
      }

      id = R.id.user_profile_title;
      TextView userProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (userProfileTitle == null) {
        break missingId;
      }

      id = R.id.user_profile_title_text;
      TextView userProfileTitleText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileTitleText == null) {
        break missingId;
      }

      // From here the ids mix RelativeLayout, ConstraintLayout and TextView types under similar
      // names, so each declared type must match the layout exactly; user_RRL_5, for example, is
      // expected as a ConstraintLayout while its neighbours here are RelativeLayouts.
      id = R.id.user_RRL_1;
      RelativeLayout userRRL1 = ViewBindings.findChildViewById(rootView, id);
      if (userRRL1 == null) {
        break missingId;
      }

      id = R.id.user_RRL_2;
      RelativeLayout userRRL2 = ViewBindings.findChildViewById(rootView, id);
      if (userRRL2 == null) {
        break missingId;
      }

      id = R.id.user_RRT_3;
      TextView userRRT3 = ViewBindings.findChildViewById(rootView, id);
      if (userRRT3 == null) {
        break missingId;
      }

      id = R.id.user_RRL_3;
      RelativeLayout userRRL3 = ViewBindings.findChildViewById(rootView, id);
      if (userRRL3 == null) {
        break missingId;
      }

      id = R.id.user_RRL_4;
      RelativeLayout userRRL4 = ViewBindings.findChildViewById(rootView, id);
      if (userRRL4 == null) {
        break missingId;
      }

      id = R.id.user_RRL_5;
      ConstraintLayout userRRL5 = ViewBindings.findChildViewById(rootView, id);
      if (userRRL5 == null) {
        break missingId;
      }

      id = R.id.user_RRT_8;
      TextView userRRT8 = ViewBindings.findChildViewById(rootView, id);
      if (userRRT8 == null) {
        break missingId;
      }

      id = R.id.usr_telegram;
      ConstraintLayout usrTelegram = ViewBindings.findChildViewById(rootView, id);
      if (usrTelegram == null) {
        break missingId;
      }

      id = R.id.use;
      TextView use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      id = R.id.user_RRL_6;
      RelativeLayout userRRL6 = ViewBindings.findChildViewById(rootView, id);
      if (userRRL6 == null) {
        break missingId;
      }

      id = R.id.user_RRT_10;
      TextView userRRT10 = ViewBindings.findChildViewById(rootView, id);
      if (userRRT10 == null) {
        break missingId;
      }

      id = R.id.user_RRL_8;
      RelativeLayout userRRL8 = ViewBindings.findChildViewById(rootView, id);
      if (userRRL8 == null) {
        break missingId;
      }

      id = R.id.usr_status;
      ConstraintLayout usrStatus = ViewBindings.findChildViewById(rootView, id);
      if (usrStatus == null) {
        break missingId;
      }

      id = R.id.user_RRL_10;
      RelativeLayout userRRL10 = ViewBindings.findChildViewById(rootView, id);
      if (userRRL10 == null) {
        break missingId;
      }

      id = R.id.user_RRL_11;
      RelativeLayout userRRL11 = ViewBindings.findChildViewById(rootView, id);
      if (userRRL11 == null) {
        break missingId;
      }

      id = R.id.user_telegram_profile;
      TextView userTelegramProfile = ViewBindings.findChildViewById(rootView, id);
      if (userTelegramProfile == null) {
        break missingId;
      }

      id = R.id.user_RRL_12;
      RelativeLayout userRRL12 = ViewBindings.findChildViewById(rootView, id);
      if (userRRL12 == null) {
        break missingId;
      }

      id = R.id.user_RRL_13;
      RelativeLayout userRRL13 = ViewBindings.findChildViewById(rootView, id);
      if (userRRL13 == null) {
        break missingId;
      }

      id = R.id.usr_website;
      ConstraintLayout usrWebsite = ViewBindings.findChildViewById(rootView, id);
      if (usrWebsite == null) {
        break missingId;
      }

      id = R.id.user_RRL_14;
      RelativeLayout userRRL14 = ViewBindings.findChildViewById(rootView, id);
      if (userRRL14 == null) {
        break missingId;
      }

      id = R.id.usr_you_tube;
      ConstraintLayout usrYouTube = ViewBindings.findChildViewById(rootView, id);
      if (usrYouTube == null) {
        break missingId;
      }

      id = R.id.user_website_profile;
      TextView userWebsiteProfile = ViewBindings.findChildViewById(rootView, id);
      if (userWebsiteProfile == null) {
        break missingId;
      }

      id = R.id.user_RRL_17;
      RelativeLayout userRRL17 = ViewBindings.findChildViewById(rootView, id);
      if (userRRL17 == null) {
        break missingId;
      }

      id = R.id.user_scroll_view;
      NestedScrollView userScrollView = ViewBindings.findChildViewById(rootView, id);
      if (userScrollView == null) {
        break missingId;
      }

      id = R.id.user_sub_layout;
      LinearLayout userSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSubLayout == null) {
        break missingId;
      }

      id = R.id.user_topic;
      TextView userTopic = ViewBindings.findChildViewById(rootView, id);
      if (userTopic == null) {
        break missingId;
      }

      id = R.id.user_topic_lyt;
      ConstraintLayout userTopicLyt = ViewBindings.findChildViewById(rootView, id);
      if (userTopicLyt == null) {
        break missingId;
      }

      id = R.id.user_war;
      LinearLayout userWar = ViewBindings.findChildViewById(rootView, id);
      if (userWar == null) {
        break missingId;
      }

      id = R.id.warning_title;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      id = R.id.war_msg;
      TextView warMsg = ViewBindings.findChildViewById(rootView, id);
      if (warMsg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      // Last required id; once this check passes, every local above is non-null and the block can
      // return.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout; any other root type throws
      // ClassCastException here even though all children were found. Arguments follow the
      // constructor's parameter order, with binduserNoNetworkLayout in place of the raw included
      // view.
      return new FragmentNewUserBinding((ConstraintLayout) rootView, banReason, appbar, banWarning,
          bg, ivNewUserImage, layout1, numberPosts, numberVisited, numberVisits, lyt, messageUser,
          msg, msg1, msg2, msg3, msg4, msg5, msg6, ribGenderOnProfile, topLyt, txt, txt12, txt2,
          txt3, txt5, underline, userLyt, binduserNoNetworkLayout, userProfileBirth, userProfileFacebook,
          userProfileFemaleIcon, userProfileIcon, userProfileLocation, userProfileLocationText,
          userProfileMedal, usrLocation, userProfileTitle, userProfileTitleText, userRRL1, userRRL2,
          userRRT3, userRRL3, userRRL4, userRRL5, userRRT8, usrTelegram, use, userRRL6, userRRT10,
          userRRL8, usrStatus, userRRL10, userRRL11, userTelegramProfile, userRRL12, userRRL13,
          usrWebsite, userRRL14, usrYouTube, userWebsiteProfile,
          userRRL17, userScrollView, userSubLayout, userTopic, userTopicLyt, userWar, warningTitle,
          warMsg, toolbar, txt6, txt7, txt8, txt9, viewPager);
    }
    // Reached only through a break, so id is the first id that failed; getResourceName turns it
    // into a readable package:type/entry name, such as one ending in id/msg_1, instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return type true, so callers never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
