/*
 * Holds the LinearLayout root of fragment_mine_tab1 and the three TextViews with ids
 * tv_mine_tab1_first, tv_mine_tab1_second and tv_mine_tab1_third. Either inflate overload creates
 * the tree and passes it to bind, which returns a binding only when all three TextViews exist and
 * otherwise throws naming the first one not found.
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
 * Binding for fragment_mine_tab1: the three tender-list entries of the user tab's first page.
 */
public final class FragmentMineTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstItem;

  @NonNull
  public final TextView secondItem;

  @NonNull
  public final TextView thirdItem;

  private FragmentMineTab1Binding(@NonNull LinearLayout rootView, @NonNull TextView firstItem, @NonNull TextView secondItem, @NonNull TextView thirdItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built for the root, and it is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind; when attachToParent is true the
    // root is added by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_mine_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineTab1Binding bind(@NonNull View rootView) {
    int id;
    // The checks run first to third; if tv_mine_tab1_second is absent, firstItem is found, the
    // break follows, and the third lookup never runs.
    missingId: {
      id = R.id.tv_mine_tab1_first;
      TextView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.tv_mine_tab1_second;
      TextView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.tv_mine_tab1_third;
      TextView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new FragmentMineTab1Binding((LinearLayout) rootView, firstItem, secondItem, thirdItem);
    }
    // getResourceName turns the failed id into its full name, of the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
