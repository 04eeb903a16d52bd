/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to typed fields. inflate creates
 * the view tree and calls bind. bind casts the root first, then checks nine ids in order and stops
 * at the first missing one with a NullPointerException naming it. Two of the found views mark
 * included layouts; each is wrapped by its own binding class, and those nested bindings are stored
 * in place of the raw views. The private constructor keeps everything in final fields.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout below: bind casts the given root once for each.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not looked up by id; bind sets it from the root view itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final FrameLayout frame;

  /**
   * Nested binding made from the view with id layout_body; it is stored instead of that view.
   */
  @NonNull
  public final LayoutPushBinding layoutBody;

  /**
   * Nested binding made from the view with id layout_win, built the same way as layoutBody.
   */
  @NonNull
  public final LayoutPushWinBinding layoutWin;

  @NonNull
  public final Button mEvaluate;

  @NonNull
  public final ListView menuList;

  @NonNull
  public final LinearLayout mineBuy;

  @NonNull
  public final LinearLayout mineBuy1;

  @NonNull
  public final ImageView mineSetting;

  /**
   * Both DrawerLayout parameters receive the same root from bind; two Buttons and two
   * LinearLayouts share types, so the argument order must match these parameters.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull Button firstButton, @NonNull FrameLayout frame,
      @NonNull LayoutPushBinding layoutBody, @NonNull LayoutPushWinBinding layoutWin,
      @NonNull Button mEvaluate, @NonNull ListView menuList, @NonNull LinearLayout mineBuy,
      @NonNull LinearLayout mineBuy1, @NonNull ImageView mineSetting) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.firstButton = firstButton;
    this.frame = frame;
    this.layoutBody = layoutBody;
    this.layoutWin = layoutWin;
    this.mEvaluate = mEvaluate;
    this.menuList = menuList;
    this.mineBuy = mineBuy;
    this.mineBuy1 = mineBuy1;
    this.mineSetting = mineSetting;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the branch below adds it to parent only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException even when every child id exists.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.layout_body;
      View layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }
      // Each included view gets its own binding right after its null check; layout_win is looked
      // up only after this one succeeds.
      LayoutPushBinding binding_layoutBody = LayoutPushBinding.bind(layoutBody);

      id = R.id.layout_win;
      View layoutWin = ViewBindings.findChildViewById(rootView, id);
      if (layoutWin == null) {
        break missingId;
      }
      LayoutPushWinBinding binding_layoutWin = LayoutPushWinBinding.bind(layoutWin);

      id = R.id.m_evaluate;
      Button mEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (mEvaluate == null) {
        break missingId;
      }

      id = R.id.menu_list;
      ListView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.mine_buy;
      LinearLayout mineBuy = ViewBindings.findChildViewById(rootView, id);
      if (mineBuy == null) {
        break missingId;
      }

      // mine_buy1 is a distinct id from mine_buy; both must exist, and each fills its own field.
      id = R.id.mine_buy1;
      LinearLayout mineBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (mineBuy1 == null) {
        break missingId;
      }

      id = R.id.mine_setting;
      ImageView mineSetting = ViewBindings.findChildViewById(rootView, id);
      if (mineSetting == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView is cast again here to fill the root
      // field.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, firstButton, frame,
          binding_layoutBody, binding_layoutWin, mEvaluate, menuList, mineBuy, mineBuy1,
          mineSetting);
    }
    // id holds the first lookup that returned null, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
