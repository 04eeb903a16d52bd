/*
 * Gives typed access to the views of the activity_tobtn_clinch_detail layout, so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind. bind looks up twenty child
 * views by resource ID in a fixed order, then passes them and the root, cast to LinearLayout, to
 * the private constructor. Every field is final and is set only there, so a binding either has all
 * its views or is never created: bind throws instead of returning a partial object.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class ActivityTobtnClinchDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView detailText;

  private ActivityTobtnClinchDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout frameLayout, @NonNull TextView titleText,
      @NonNull LinearLayout contentLayout, @NonNull View dividerView,
      @NonNull TextView subtitleText, @NonNull ImageView iconImage,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout bodyLayout,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView listView, @NonNull TextView countText, @NonNull TextView statusText,
      @NonNull RecyclerView gridView, @NonNull LinearLayout emptyLayout, @NonNull TextView timeText,
      @NonNull LinearLayout actionLayout, @NonNull TextView priceText,
      @NonNull TextView detailText) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerLayout = footerLayout;
    this.listView = listView;
    this.countText = countText;
    this.statusText = statusText;
    this.gridView = gridView;
    this.emptyLayout = emptyLayout;
    this.timeText = timeText;
    this.actionLayout = actionLayout;
    this.priceText = priceText;
    this.detailText = detailText;
  }

  /**
   * Returns the view bind received, so after inflate it is the top of the newly created tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivityTobtnClinchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the addView call below dereferences it.
   */
  @NonNull
  public static ActivityTobtnClinchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent supplies only layout parameters and inflate returns the
    // layout's own root rather than the parent, so bind gets the right view and attaching happens
    // once, through addView.
    View root = inflater.inflate(R.layout.activity_tobtn_clinch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTobtnClinchDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so when one returns null and break leaves the block, id
    // still names the missing view. Lookups stop at the first failure.
    missingId: {
      id = R.id.detail_frame_layout;
      // findChildViewById takes its return type from the variable, so a view with this ID but
      // another class fails here with ClassCastException instead of being reported as missing.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.evaluation_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.clinch_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Field names don't follow the IDs: subtitleText comes from score_text, valueText from
      // rank_text, countText from comment_text and statusText from evaluation_date_text. Trace
      // fields to the layout by ID.
      id = R.id.score_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.clinch_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.body_layout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.clinch_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.evaluation_item_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.evaluation_date_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.clinch_empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.evaluation_footer_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.clinch_action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.footer_text_second;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.footer_text_third;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a non-LinearLayout root throws
      // ClassCastException at this point rather than earlier.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityTobtnClinchDetailBinding(rootLayout, frameLayout, titleText, contentLayout, dividerView, subtitleText, iconImage, headerLayout, bodyLayout, labelText, valueText, footerLayout, listView, countText, statusText, gridView, emptyLayout, timeText, actionLayout, priceText, detailText);
    }
    // Reached only through a break. For example, if detail_frame_layout is absent, id still holds
    // it and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
