/*
 * Binds R.layout.activity_exclusive_detail to four children: a FrameLayout, a LinearLayout and two
 * included sections, each wrapped in its own binding type. inflate creates the tree and passes its
 * root to bind. bind resolves the children in order, building each nested binding right after its
 * view is found. It throws naming the first id it could not find.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class ActivityExclusiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewItemProjectIntroductionNewFileBinding projectIntroduction;

  /**
   * Found at R.id.search_layout, despite the field name.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TobtnClinchDetailItemBinding clinchDetail;

  private ActivityExclusiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout,
      @NonNull ViewItemProjectIntroductionNewFileBinding projectIntroduction,
      @NonNull LinearLayout itemLayout, @NonNull TobtnClinchDetailItemBinding clinchDetail) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.projectIntroduction = projectIntroduction;
    this.itemLayout = itemLayout;
    this.clinchDetail = clinchDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExclusiveDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Plain lookups and nested bindings alternate, so an absent id later in the order is only
    // reached after the earlier nested bind calls have returned.
    missingId: {
      id = R.id.exclusive_detail_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.project_introduction;
      View projectIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (projectIntroduction == null) {
        break missingId;
      }
      // Only the nested binding is kept; the plain View found at R.id.project_introduction is not
      // stored.
      ViewItemProjectIntroductionNewFileBinding binding_projectIntroduction = ViewItemProjectIntroductionNewFileBinding.bind(projectIntroduction);

      id = R.id.search_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.clinch_detail;
      View clinchDetail = ViewBindings.findChildViewById(rootView, id);
      if (clinchDetail == null) {
        break missingId;
      }
      // Wraps the view found at R.id.clinch_detail in its own binding before the final
      // construction.
      TobtnClinchDetailItemBinding binding_clinchDetail = TobtnClinchDetailItemBinding.bind(clinchDetail);

      // Reached only after all four lookups succeed; the cast requires the root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new ActivityExclusiveDetailBinding((LinearLayout) rootView, frameLayout,
          binding_projectIntroduction, itemLayout, binding_clinchDetail);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityExclusiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExclusiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so that the returned view is the layout root bind needs; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_exclusive_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
