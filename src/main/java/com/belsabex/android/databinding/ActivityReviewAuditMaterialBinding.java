/*
 * Holds typed references to the views of the activity_review_audit_material layout: a LinearLayout
 * root, a header text and image, a MyPhotoViewPager, and a detail text and image. inflate builds
 * the view tree and passes its root to bind, which can also be called on its own with a root
 * inflated elsewhere. bind resolves five ids in order and throws a NullPointerException naming the
 * first that is missing, so a built instance never has a null field.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;
import com.belsabex.android.common.MyPhotoViewPager;

public final class ActivityReviewAuditMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final MyPhotoViewPager photoPager;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView detailImage;

  /**
   * Only reached from bind after all five lookups have succeeded.
   */
  private ActivityReviewAuditMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerText, @NonNull ImageView headerImage,
      @NonNull MyPhotoViewPager photoPager, @NonNull TextView detailText,
      @NonNull ImageView detailImage) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.headerImage = headerImage;
    this.photoPager = photoPager;
    this.detailText = detailText;
    this.detailImage = detailImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no container layout params.
   */
  @NonNull
  public static ActivityReviewAuditMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewAuditMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, because with true the inflater returns
    // the parent instead of the layout root that bind needs. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_review_audit_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewAuditMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves id set to the view that was not found. If detail_text is missing, the
    // first three lookups pass and the message reports R.id.detail_text by resource name.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.photo_pager;
      MyPhotoViewPager photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.detail_image;
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is anything other than a LinearLayout.
      return new ActivityReviewAuditMaterialBinding((LinearLayout) rootView, headerText,
          headerImage, photoPager, detailText, detailImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
