/*
 * Holds the views of the activity_use_tobtn_clinch_search layout: a title text, a search input
 * with its icon and layout, a result RecyclerView and a BGARefreshLayout. Both inflate overloads
 * create the tree detached and end in bind. bind resolves six views by ID and builds the binding
 * only when all of them are present.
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

public final class ActivityUseTobtnClinchSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only non-null views.
   */
  private ActivityUseTobtnClinchSearchBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView titleText, @NonNull RecyclerView resultList, @NonNull ImageView searchIcon,
      @NonNull EditText searchInput, @NonNull LinearLayout searchLayout,
      @NonNull BGARefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.resultList = resultList;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUseTobtnClinchSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseTobtnClinchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is this layout's own. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_use_tobtn_clinch_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseTobtnClinchSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the throw after the block can name the first view that was
    // not found.
    missingId: {
      // titleText is bound from phone_or_email_cancel, so the field name doesn't tell which view
      // in the layout it is.
      id = R.id.phone_or_email_cancel;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.bga_refresh_layout;
      BGARefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups. A root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityUseTobtnClinchSearchBinding((LinearLayout) rootView, titleText, resultList,
          searchIcon, searchInput, searchLayout, refreshLayout);
    }
    // For example, if search_edit_text is absent, id holds that ID and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
