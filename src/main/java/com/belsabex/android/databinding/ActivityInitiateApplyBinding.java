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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.belsabex.android.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.common.FriendExpandableTextView;

/**
 * Typed handles to the views of one inflated layout. Every field is non-null, because bind()
 * either finds every view or throws, so no binding with missing views is ever built.
 */
public final class ActivityInitiateApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final FriendExpandableTextView descriptionText;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RecyclerView secondaryListView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView nameText;

  /**
   * Private so that bind() is the only way to create a binding, which keeps the non-null guarantee
   * on every field.
   */
  private ActivityInitiateApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ScrollView scrollView,
      @NonNull RecyclerView listView, @NonNull TextView captionText, @NonNull TextView dateText,
      @NonNull TextView titleText, @NonNull RecyclerView gridView,
      @NonNull FriendExpandableTextView descriptionText, @NonNull ConstraintLayout detailsLayout,
      @NonNull TextView timeText, @NonNull TextView subtitleText, @NonNull ImageView avatarImage,
      @NonNull View bottomDivider, @NonNull ConstraintLayout footerLayout,
      @NonNull View separatorView, @NonNull View firstDivider, @NonNull ImageView rightIcon,
      @NonNull TextView valueText, @NonNull LinearLayout buttonContainer,
      @NonNull ImageView logoImage, @NonNull RecyclerView secondaryListView,
      @NonNull TextView footerText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView headerText, @NonNull TextView errorText,
      @NonNull ConstraintLayout actionLayout, @NonNull View secondDivider,
      @NonNull TextView statusText, @NonNull View thirdDivider, @NonNull TextView hintText,
      @NonNull TextView labelText, @NonNull ImageView leftIcon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.scrollView = scrollView;
    this.listView = listView;
    this.captionText = captionText;
    this.dateText = dateText;
    this.titleText = titleText;
    this.gridView = gridView;
    this.descriptionText = descriptionText;
    this.detailsLayout = detailsLayout;
    this.timeText = timeText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.bottomDivider = bottomDivider;
    this.footerLayout = footerLayout;
    this.separatorView = separatorView;
    this.firstDivider = firstDivider;
    this.rightIcon = rightIcon;
    this.valueText = valueText;
    this.buttonContainer = buttonContainer;
    this.logoImage = logoImage;
    this.secondaryListView = secondaryListView;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.errorText = errorText;
    this.actionLayout = actionLayout;
    this.secondDivider = secondDivider;
    this.statusText = statusText;
    this.thirdDivider = thirdDivider;
    this.hintText = hintText;
    this.labelText = labelText;
    this.leftIcon = leftIcon;
    this.nameText = nameText;
  }

  /**
   * Returns the same root view that bind() received, not a copy or a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's own layout_ attributes are not applied and the view is not
   * attached anywhere. The caller has to add it to a hierarchy or set it as content.
   */
  @NonNull
  public static ActivityInitiateApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the same way whether or not the view is attached, so the returned binding always refers
   * to the freshly inflated root.
   */
  @NonNull
  public static ActivityInitiateApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new view itself; with true it
    // would return the parent. Passing the parent still lets the root's layout params be built for
    // that parent type.
    View root = inflater.inflate(2131492947, parent, false);
    // attachToParent true requires a non-null parent; a null parent here throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere from the same layout. It throws a NullPointerException
   * naming the first missing id if any expected view is not found.
   */
  @NonNull
  public static ActivityInitiateApplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into the shared 'id' before searching. On any failed lookup the
    // break leaves 'id' holding that failed id, and the code after the block uses it for the error
    // message. The checks run in the order written, so the first view missing in this order is the
    // one reported, even if several are absent.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, so a match on rootView itself is
      // not used here.
      id = 2131296279;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131296377;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131296381;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131296623;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131296636;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131296716;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296750;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131296822;
      FriendExpandableTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131296911;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131296961;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131296976;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297206;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297216;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131297225;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131297517;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131297518;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131297636;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131297755;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = 2131297756;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131297768;
      RecyclerView secondaryListView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryListView == null) {
        break missingId;
      }

      id = 2131297824;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131297825;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297830;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131297853;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = 2131297854;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131297855;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131297886;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131297887;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = 2131297888;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131297929;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131297999;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131298000;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout; any other root type fails here with a ClassCastException, not with the
      // missing-view error.
      return new ActivityInitiateApplyBinding((ConstraintLayout) rootView, bottomLayout,
          scrollView, listView, captionText, dateText, titleText, gridView, descriptionText,
          detailsLayout, timeText, subtitleText, avatarImage, bottomDivider, footerLayout,
          separatorView, firstDivider, rightIcon, valueText, buttonContainer, logoImage,
          secondaryListView, footerText, contentLayout, headerText, errorText, actionLayout,
          secondDivider, statusText, thirdDivider, hintText, labelText, leftIcon, nameText);
    }
    // The message carries the resource name, not the raw number, so a layout that lacks an
    // expected view can be identified from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
