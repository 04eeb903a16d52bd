/*
 * Binds a LinearLayout root that holds a RelativeLayout header, a title TextView and two
 * RecyclerViews. bind finds the children by id in a fixed order and throws on the first absent
 * one. The root itself is stored twice, as rootView and as the public container field.
 */
package com.belsabex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class TobtnClinchDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView tobtnClinchFirstList;

  @NonNull
  public final TextView title;

  /**
   * The parameter order is header, title, secondList, container, tobtnClinchFirstList, which
   * follows the order of the steps in bind rather than the order of the fields.
   */
  private TobtnClinchDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout header, @NonNull TextView title,
      @NonNull RecyclerView secondList, @NonNull LinearLayout container,
      @NonNull RecyclerView tobtnClinchFirstList) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.secondList = secondList;
    this.tobtnClinchFirstList = tobtnClinchFirstList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TobtnClinchDetailItemBinding bind(@NonNull View rootView) {
    // Each break leaves id set to the required child view that was not found.
    int id;
    missingId: {
      // The header comes from clinch_item_header and the title from clinch_label_text, so field
      // names and ids do not match one-to-one.
      id = R.id.clinch_item_header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.clinch_label_text;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.item_list;
      // secondList is bound to item_list, while tobtnClinchFirstList comes later from list_view,
      // so the order of lookups is not the first-then-second order the names suggest.
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // Casting the root here, before list_view is searched, means a root that is not a
      // LinearLayout throws ClassCastException even when list_view is also absent.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.list_view;
      RecyclerView tobtnClinchFirstList = ViewBindings.findChildViewById(rootView, id);
      if (tobtnClinchFirstList == null) {
        break missingId;
      }

      return new TobtnClinchDetailItemBinding((LinearLayout) rootView, header, title,
          secondList, container, tobtnClinchFirstList);
    }
    // Resolves the unresolved id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
