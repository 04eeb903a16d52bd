/*
 * Binds the fragment_jicai layout, whose ConstraintLayout root holds two ImageViews, an EditText,
 * a no-network child, a LinearLayout, an EnhanceTabLayout and a ViewPager2. inflate builds the
 * tree and calls bind, which looks the seven children up by id in declaration order and throws on
 * the first one absent. The no-network child is not kept as a raw view: it is wrapped in its own
 * LayoutNoNetworkFragmentBinding, so its inner views are reached through that nested binding.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belsabex.android.R;
import com.belsabex.android.common.EnhanceTabLayout;

public final class FragmentJicaiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearIcon;

  /**
   * Nested binding over the view with id no_network_layout, not the view itself.
   */
  @NonNull
  public final LayoutNoNetworkFragmentBinding noNetworkLayout;

  /**
   * Filled from the view with id list_bottom_layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentJicaiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView searchIcon,
      @NonNull EditText searchInput, @NonNull ImageView clearIcon,
      @NonNull LayoutNoNetworkFragmentBinding noNetworkLayout,
      @NonNull LinearLayout contentLayout, @NonNull EnhanceTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.noNetworkLayout = noNetworkLayout;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJicaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView returns the new root rather than the
    // parent, which bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_jicai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJicaiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message below.
    int id;
    missingId: {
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

      id = R.id.search_clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.no_network_layout;
      // Typed only as View, since its children are resolved by LayoutNoNetworkFragmentBinding.bind
      // below rather than here.
      View noNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      LayoutNoNetworkFragmentBinding binding_noNetworkLayout = LayoutNoNetworkFragmentBinding.bind(noNetworkLayout);

      id = R.id.list_bottom_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fragment_jicai_tab_layout;
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentJicaiBinding((ConstraintLayout) rootView, searchIcon, searchInput,
          clearIcon, binding_noNetworkLayout, contentLayout, tabLayout, viewPager);
    }
    // Example: if tab_view_pager is absent, all six earlier lookups succeed, id still equals
    // R.id.tab_view_pager, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
