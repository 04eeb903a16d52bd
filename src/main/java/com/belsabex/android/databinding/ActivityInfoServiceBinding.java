/*
 * Binds ten child views of one layout, among them an EditText, a RecyclerView and a
 * BGARefreshLayout, to typed final fields under a ConstraintLayout root. inflate builds the tree
 * from R.layout.activity_info_service and hands it to bind; bind looks each view up by id in field
 * order and passes all of them to the private constructor. If any view is missing, no binding is
 * made and a NullPointerException naming the missing id is raised instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belsabex.android.R;

public final class ActivityInfoServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearEdit;

  /**
   * Looked up under the root by its own id, so it is a separate view from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView image;

  /**
   * Declared as EditText; the generic lookup in bind casts the found view to this type, so the
   * layout's view at this id must be an EditText or a subclass.
   */
  @NonNull
  public final EditText infoServiceTextView;

  @NonNull
  public final LinearLayout l;

  @NonNull
  public final TextView outText;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView startMenuContainer;

  @NonNull
  public final ImageView swit;

  @NonNull
  public final LinearLayout switch1;

  /**
   * Only bind calls this, after all ten lookups succeed; the three ImageView and two LinearLayout
   * parameters can be swapped without a compile error, so keep bind's argument order matching.
   */
  private ActivityInfoServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearEdit,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView image,
      @NonNull EditText infoServiceTextView, @NonNull LinearLayout l, @NonNull TextView outText,
      @NonNull BGARefreshLayout refreshLayout, @NonNull RecyclerView startMenuContainer,
      @NonNull ImageView swit, @NonNull LinearLayout switch1) {
    this.rootView = rootView;
    this.clearEdit = clearEdit;
    this.constraintLayout = constraintLayout;
    this.image = image;
    this.infoServiceTextView = infoServiceTextView;
    this.l = l;
    this.outText = outText;
    this.refreshLayout = refreshLayout;
    this.startMenuContainer = startMenuContainer;
    this.swit = swit;
    this.switch1 = switch1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutParams come from it, but attaching is left to the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_info_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoServiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.clear_edit;
      ImageView clearEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearEdit == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_service_text_view;
      EditText infoServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoServiceTextView == null) {
        break missingId;
      }

      id = R.id.l;
      LinearLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.out_text;
      TextView outText = ViewBindings.findChildViewById(rootView, id);
      if (outText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      BGARefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.start_menu_container;
      RecyclerView startMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (startMenuContainer == null) {
        break missingId;
      }

      id = R.id.swit;
      ImageView swit = ViewBindings.findChildViewById(rootView, id);
      if (swit == null) {
        break missingId;
      }

      id = R.id.switch1;
      LinearLayout switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      // Reached only when no break fired; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new ActivityInfoServiceBinding((ConstraintLayout) rootView, clearEdit, constraintLayout,
          image, infoServiceTextView, l, outText, refreshLayout, startMenuContainer, swit,
          switch1);
    }
    // The message carries the full resource name, for example one ending in id/swit if that
    // ImageView was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
