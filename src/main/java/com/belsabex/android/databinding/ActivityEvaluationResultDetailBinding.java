/*
 * Binds the layout R.layout.activity_evaluation_result_detail to eighteen typed child-view fields.
 * These include two RecyclerView lists and a plain View used as a divider. inflate creates the
 * tree and passes its root to bind. bind resolves every field by id in declaration order and
 * either builds a complete instance or throws naming the first id it could not find. Several field
 * names do not match their ids, so check bind before renaming either side.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class ActivityEvaluationResultDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Looked up as a plain View at R.id.item_divider, so a view of any type with that id is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView scoreText;

  /**
   * Found at R.id.layout, an id whose name says nothing about a summary.
   */
  @NonNull
  public final LinearLayout summaryLayout;

  /**
   * Found at R.id.body_layout.
   */
  @NonNull
  public final LinearLayout detailLayout;

  /**
   * Found at R.id.clinch_label_text.
   */
  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView dateText;

  /**
   * Found at R.id.list_view. The other RecyclerView, itemList, comes from R.id.item_list.
   */
  @NonNull
  public final RecyclerView commentList;

  /**
   * Found at R.id.clinch_empty_layout.
   */
  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Found at R.id.evaluation_footer_text. The second and third footer texts come from
   * R.id.footer_text_second and R.id.footer_text_third.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerTextSecond;

  @NonNull
  public final TextView footerTextThird;

  /**
   * Private; bind is its only caller here, and it passes the views in the same order as the fields
   * are declared.
   */
  private ActivityEvaluationResultDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView titleText, @NonNull View divider,
      @NonNull TextView scoreText, @NonNull LinearLayout summaryLayout,
      @NonNull LinearLayout detailLayout, @NonNull TextView gradeText, @NonNull TextView rankText,
      @NonNull LinearLayout itemLayout, @NonNull TextView itemText, @NonNull RecyclerView itemList,
      @NonNull TextView commentText, @NonNull TextView dateText, @NonNull RecyclerView commentList,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerText,
      @NonNull TextView footerTextSecond, @NonNull TextView footerTextThird) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.divider = divider;
    this.scoreText = scoreText;
    this.summaryLayout = summaryLayout;
    this.detailLayout = detailLayout;
    this.gradeText = gradeText;
    this.rankText = rankText;
    this.itemLayout = itemLayout;
    this.itemText = itemText;
    this.itemList = itemList;
    this.commentText = commentText;
    this.dateText = dateText;
    this.commentList = commentList;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.footerTextSecond = footerTextSecond;
    this.footerTextThird = footerTextThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationResultDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any of the eighteen lookups below breaks out of this labeled block, skipping
    // both the rest of the lookups and the return. Only the first absent id, in the order listed,
    // is ever reported.
    missingId: {
      id = R.id.detail_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.evaluation_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // R.id.layout is resolved like every other id. If more than one descendant carries it, the
      // lookup keeps whichever match it finds first.
      id = R.id.layout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.body_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.clinch_label_text;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.evaluation_item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.evaluation_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.list_view;
      // Needs a RecyclerView at R.id.list_view; a view of another type with that id would fail the
      // assignment with ClassCastException rather than being reported as missing.
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.clinch_empty_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.evaluation_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer_text_second;
      TextView footerTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (footerTextSecond == null) {
        break missingId;
      }

      id = R.id.footer_text_third;
      TextView footerTextThird = ViewBindings.findChildViewById(rootView, id);
      if (footerTextThird == null) {
        break missingId;
      }

      // Reached only once all eighteen views are found. The root must itself be a LinearLayout, or
      // this cast throws ClassCastException instead of the NullPointerException below.
      return new ActivityEvaluationResultDetailBinding((LinearLayout) rootView, frameLayout,
          titleText, divider, scoreText, summaryLayout, detailLayout, gradeText, rankText,
          itemLayout, itemText, itemList, commentText, dateText, commentList, footerLayout,
          footerText, footerTextSecond, footerTextThird);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name, so
    // the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityEvaluationResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is built without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, because inflate(..., true) would return the parent
    // and bind would search the wrong view. The parent still supplies layout params, and a true
    // attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_evaluation_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
