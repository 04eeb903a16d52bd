/*
 * Binds the views of the activity_user_setting_actiity layout to typed fields so callers avoid
 * repeated id lookups. inflate builds the view tree from the layout and hands its root to bind.
 * bind finds all seventeen required child views and fails at once if any is absent, and the
 * private constructor only stores what bind found. Callers either go through inflate or call bind
 * on a view tree already inflated from this layout, then read the public fields or getRoot.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

/**
 * Instances come only from bind, which calls the private constructor after every lookup succeeds,
 * so no field of an existing binding is null.
 */
public final class ActivityUserSettingActiityBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final LinearLayout rowThird;

  @NonNull
  public final LinearLayout rowFourth;

  @NonNull
  public final LinearLayout rowFifth;

  @NonNull
  public final LinearLayout rowSixth;

  @NonNull
  public final LinearLayout rowSeventh;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout rowEighth;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout rowNinth;

  /**
   * Stores the views in the order bind passes them. Most parameters share a type (LinearLayout or
   * TextView), so a swapped argument in the call from bind would still compile; keep the two lists
   * in step.
   */
  private ActivityUserSettingActiityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowFirst, @NonNull LinearLayout rowSecond,
      @NonNull LinearLayout rowThird, @NonNull LinearLayout rowFourth,
      @NonNull LinearLayout rowFifth, @NonNull LinearLayout rowSixth,
      @NonNull LinearLayout rowSeventh, @NonNull TextView titleText, @NonNull ImageView iconImage,
      @NonNull TextView subtitleText, @NonNull LinearLayout rowEighth, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull TextView detailText, @NonNull TextView footerText,
      @NonNull TextView hintText, @NonNull LinearLayout rowNinth) {
    this.rootView = rootView;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.rowFourth = rowFourth;
    this.rowFifth = rowFifth;
    this.rowSixth = rowSixth;
    this.rowSeventh = rowSeventh;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.rowEighth = rowEighth;
    this.valueText = valueText;
    this.labelText = labelText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.rowNinth = rowNinth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingActiityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingActiityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than the layout's root.
    // Attaching is therefore done by hand below, so bind always receives the layout's own root,
    // while the parent can still supply layout params.
    View root = inflater.inflate(R.layout.activity_user_setting_actiity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingActiityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so after a break id names the view that was missing; the first
    // absent view in the order below is the one reported.
    int id;
    // Reaching the end of the block returns the binding; any break jumps past it to the exception.
    missingId: {
      id = R.id.row_first;
      LinearLayout rowFirst = ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }

      id = R.id.row_second;
      LinearLayout rowSecond = ViewBindings.findChildViewById(rootView, id);
      if (rowSecond == null) {
        break missingId;
      }

      id = R.id.row_third;
      LinearLayout rowThird = ViewBindings.findChildViewById(rootView, id);
      if (rowThird == null) {
        break missingId;
      }

      id = R.id.row_fourth;
      LinearLayout rowFourth = ViewBindings.findChildViewById(rootView, id);
      if (rowFourth == null) {
        break missingId;
      }

      id = R.id.row_fifth;
      LinearLayout rowFifth = ViewBindings.findChildViewById(rootView, id);
      if (rowFifth == null) {
        break missingId;
      }

      id = R.id.row_sixth;
      LinearLayout rowSixth = ViewBindings.findChildViewById(rootView, id);
      if (rowSixth == null) {
        break missingId;
      }

      id = R.id.row_seventh;
      LinearLayout rowSeventh = ViewBindings.findChildViewById(rootView, id);
      if (rowSeventh == null) {
        break missingId;
      }

      // titleText is filled from the logout_text id, so renaming that id or the field means
      // updating this lookup.
      id = R.id.logout_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.row_eighth;
      LinearLayout rowEighth = ViewBindings.findChildViewById(rootView, id);
      if (rowEighth == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.row_ninth;
      LinearLayout rowNinth = ViewBindings.findChildViewById(rootView, id);
      if (rowNinth == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityUserSettingActiityBinding((LinearLayout) rootView, rowFirst, rowSecond,
          rowThird, rowFourth, rowFifth, rowSixth, rowSeventh, titleText, iconImage, subtitleText,
          rowEighth, valueText, labelText, detailText, footerText, hintText, rowNinth);
    }
    // Turns the numeric id into its resource name, such as com.belsabex.android:id/row_third when
    // that row is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
