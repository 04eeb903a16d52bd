/*
 * Wraps the inflated title row of a tender detail. inflate builds the layout and passes its root
 * to bind, which finds the five required TextViews by ID and keeps them, with the root
 * LinearLayout, in final fields. bind throws a NullPointerException naming the first ID it cannot
 * find, so a layout that drops or renames one of these views fails when it is bound, not later
 * when the view is used.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

/**
 * Binding for view_item_exclusive_detail_title: the tender detail's name and its status and type tags.
 */
public final class ViewItemExclusiveDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView openBidTypeText;

  @NonNull
  public final TextView collectTypeText;

  @NonNull
  public final TextView onlineQuoteText;

  private ViewItemExclusiveDetailTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView statusText, @NonNull TextView openBidTypeText, @NonNull TextView collectTypeText, @NonNull TextView onlineQuoteText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.statusText = statusText;
    this.openBidTypeText = openBidTypeText;
    this.collectTypeText = collectTypeText;
    this.onlineQuoteText = onlineQuoteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemExclusiveDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemExclusiveDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards, so a
    // given parent still supplies layout params. With attachToParent true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.view_item_exclusive_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemExclusiveDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // view that was not found, and the code after the block reports that one.
    missingId: {
      id = R.id.detail_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.detail_open_bid_type_text;
      TextView openBidTypeText = ViewBindings.findChildViewById(rootView, id);
      if (openBidTypeText == null) {
        break missingId;
      }

      id = R.id.detail_collect_type_text;
      TextView collectTypeText = ViewBindings.findChildViewById(rootView, id);
      if (collectTypeText == null) {
        break missingId;
      }

      id = R.id.detail_online_quote_text;
      TextView onlineQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (onlineQuoteText == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewItemExclusiveDetailTitleBinding((LinearLayout) rootView, titleText, statusText, openBidTypeText, collectTypeText, onlineQuoteText);
    }
    // Reached only through a break; getResourceName turns the missing ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
