/*
 * Binds the view_share_info layout to typed fields. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind looks up twenty-two child views by ID and passes them,
 * with the root, to the private constructor. Every instance is built in bind, so each one holds
 * non-null references into one inflated tree, and its final fields never change. bind checks the
 * children in a fixed order and stops at the first one that is absent, reporting its resource name
 * in a NullPointerException.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class ViewShareInfoBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; bind casts the view it is given to this type, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are filled once by the constructor and never reassigned; each refers to a
   * view inside the tree under rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView imageView2;

  /**
   * Bound to R.id.item_divider rather than to a share_image_view ID, so its name does not follow
   * the IDs of its neighbours.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * layout2 and layout3 come from R.id.info_layout and R.id.detail_panel respectively.
   */
  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  /**
   * textView8 and textView9 are bound to R.id.comment_text and R.id.win_bid_msg; textView10 goes
   * back to the share_text_view IDs.
   */
  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  /**
   * Private, so bind is the only way to build one; it stores the references as given and relies on
   * bind to have rejected any null.
   */
  private ViewShareInfoBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull LinearLayout contentLayout,
      @NonNull ImageView imageView1, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout layout1, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull TextView textView7, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.layout1 = layout1;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.textView7 = textView7;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true, so the call returns the inflated
    // layout's own root rather than the parent; a given parent only supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.view_share_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the new view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewShareInfoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; each step sets it before searching, so after a break it names
    // the view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below; completing every lookup returns from inside it.
    missingId: {
      id = R.id.scroll_view;
      // Lookups run in this fixed order, so if several views are absent, only the first one here
      // is reported.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.share_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.share_content_layout);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.share_image_view_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.share_image_view_1);
      if (imageView1 == null) {
        break missingId;
      }
      id = R.id.share_text_view_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.share_text_view_1);
      if (textView1 == null) {
        break missingId;
      }
      id = R.id.share_text_view_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.share_text_view_2);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.share_text_view_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.share_text_view_3);
      if (textView3 == null) {
        break missingId;
      }
      id = R.id.share_image_view_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.share_image_view_2);
      if (imageView2 == null) {
        break missingId;
      }
      id = R.id.item_divider;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.item_divider);
      if (imageView3 == null) {
        break missingId;
      }
      id = R.id.share_layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, R.id.share_layout_1);
      if (layout1 == null) {
        break missingId;
      }
      id = R.id.share_text_view_4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.share_text_view_4);
      if (textView4 == null) {
        break missingId;
      }
      id = R.id.share_text_view_5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.share_text_view_5);
      if (textView5 == null) {
        break missingId;
      }
      id = R.id.share_text_view_6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.share_text_view_6);
      if (textView6 == null) {
        break missingId;
      }
      id = R.id.info_layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, R.id.info_layout);
      if (layout2 == null) {
        break missingId;
      }
      id = R.id.detail_panel;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, R.id.detail_panel);
      if (layout3 == null) {
        break missingId;
      }
      id = R.id.share_text_view_7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.share_text_view_7);
      if (textView7 == null) {
        break missingId;
      }
      id = R.id.share_image_view_4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.share_image_view_4);
      if (imageView4 == null) {
        break missingId;
      }
      id = R.id.share_image_view_5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.share_image_view_5);
      if (imageView5 == null) {
        break missingId;
      }
      id = R.id.share_image_view_6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, R.id.share_image_view_6);
      if (imageView6 == null) {
        break missingId;
      }
      id = R.id.share_image_view_7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, R.id.share_image_view_7);
      if (imageView7 == null) {
        break missingId;
      }
      id = R.id.comment_text;
      TextView textView8 = ViewBindings.findChildViewById(rootView, R.id.comment_text);
      if (textView8 == null) {
        break missingId;
      }
      id = R.id.win_bid_msg;
      TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.win_bid_msg);
      if (textView9 == null) {
        break missingId;
      }
      id = R.id.share_text_view_10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, R.id.share_text_view_10);
      if (textView10 == null) {
        break missingId;
      }
      // The cast throws a ClassCastException if the root is not a LinearLayout, and this happens
      // only after all twenty-two children have been found.
      return new ViewShareInfoBinding((LinearLayout) rootView, scrollView, contentLayout, imageView1,
          textView1, textView2, textView3, imageView2, imageView3, layout1, textView4, textView5,
          textView6, layout2, layout3, textView7, imageView4, imageView5, imageView6, imageView7,
          textView8, textView9, textView10);
    }
    // Turns the numeric ID into its full resource name; for example, if share_content_layout is
    // absent, id holds R.id.share_content_layout and the message ends in
    // "<package>:id/share_content_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
