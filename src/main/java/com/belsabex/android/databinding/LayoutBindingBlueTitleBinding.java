/*
 * Gives typed access to the blue title bar's back button, title, right text button and divider.
 * Both inflate methods inflate the layout and pass its root to bind. bind looks up the four views
 * in order, throws at the first absent one, and otherwise builds the binding through the private
 * constructor.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

/**
 * Binding for layout_binding_blue_title: the blue title bar with a right text button (textView2)
 * and the divider under it (view1). Screens bind it on their whole root, which includes the bar,
 * so rootView is that root rather than the bar.
 */
public final class LayoutBindingBlueTitleBinding implements ViewBinding {
  /**
   * Kept as a plain View and never cast, so bind accepts a root of any view type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout titleBackButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view1;

  /**
   * Private, so bind's checks run before any binding exists.
   */
  private LayoutBindingBlueTitleBinding(@NonNull View rootView,
      @NonNull FrameLayout titleBackButton, @NonNull TextView titleText,
      @NonNull TextView textView2, @NonNull View view1) {
    this.rootView = rootView;
    this.titleBackButton = titleBackButton;
    this.titleText = titleText;
    this.textView2 = textView2;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindingBlueTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes addView throw a NullPointerException after
   * inflation.
   */
  @NonNull
  public static LayoutBindingBlueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the bar's own root; parent, if given, only supplies its layout
    // parameters until addView below.
    View root = inflater.inflate(R.layout.layout_binding_blue_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindingBlueTitleBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error below names the first missing view.
    int id;
    missingId: {
      id = R.id.title_back_button;
      FrameLayout titleBackButton = ViewBindings.findChildViewById(rootView, id);
      if (titleBackButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Unlike the other three lookups this id has no title_ prefix, so any view with id textView2
      // below the root is taken.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view1;
      // Typed as View, so any kind of view with this id passes the check.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new LayoutBindingBlueTitleBinding(rootView, titleBackButton, titleText, textView2,
          view1);
    }
    // Turns the id left by the failed lookup into its resource name; if only view1 is absent, the
    // message names view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
