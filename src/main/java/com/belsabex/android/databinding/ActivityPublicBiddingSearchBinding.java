/*
 * Wraps the activity_public_bidding_search layout under a LinearLayout root, exposing a TextView,
 * an ImageView, an EditText, a nested LinearLayout, a BGARefreshLayout and a RecyclerView. Either
 * inflate overload inflates the layout and returns bind(root). bind resolves the six children by
 * id in a fixed order and throws a NullPointerException naming the first absent one, so callers
 * never get a partly filled binding.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public final class ActivityPublicBiddingSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPublicBiddingSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView1, @NonNull ImageView imageView1, @NonNull EditText editText,
      @NonNull LinearLayout linearLayout1, @NonNull BGARefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.imageView1 = imageView1;
    this.editText = editText;
    this.linearLayout1 = linearLayout1;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicBiddingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicBiddingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false while passing parent keeps parent-based layout parameters but defers
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_public_bidding_search, parent, false);
    // parent must be non-null when this is true, since addView is invoked on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicBiddingSearchBinding bind(@NonNull View rootView) {
    // After a break out of the labeled block, id is the resource id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.phone_or_email_cancel;
      // textView1 is resolved from phone_or_email_cancel, so the field name gives no hint of which
      // view it is.
      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.phone_or_email_cancel);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.search_icon);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, R.id.search_edit_text);
      if (editText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, R.id.search_layout);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.bga_refresh_layout;
      // The assignment types the generic lookup as BGARefreshLayout, so a view of another class
      // under this id throws ClassCastException instead of returning null.
      BGARefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.bga_refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.bidding_search_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.bidding_search_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, and the cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityPublicBiddingSearchBinding((LinearLayout) rootView, textView1, imageView1,
          editText, linearLayout1, refreshLayout, recyclerView);
    }
    // For example, if search_layout is missing, the first three lookups succeed, the fourth breaks
    // out, and the message ends with id/search_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
