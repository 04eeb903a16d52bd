/*
 * Wraps the inflated activity_change_announcement_detail layout and keeps typed references to its
 * child views, including a nested binding for the title bar. Callers use inflate, which inflates
 * the layout and passes the root to bind, or they call bind directly on a view that is already
 * inflated. The private constructor is called only from bind, after all eight lookups have
 * succeeded.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class ActivityChangeAnnouncementDetailBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the root it is given to LinearLayout, so the layout must use
   * one as its root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from R.id.frame_layout. Each field below also holds the view found under the id paired
   * with it in bind, and that id can differ from the field's name.
   */
  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A nested binding built from the R.id.title_bar view, not the raw View itself.
   */
  @NonNull
  public final LayoutBlueTitleBinding titleBar;

  @NonNull
  public final LinearLayout fileLayout;

  private ActivityChangeAnnouncementDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout webContainer, @NonNull TextView tvTitle,
      @NonNull TextView tvTime, @NonNull RecyclerView rvRecord,
      @NonNull RecyclerView rvFile, @NonNull LinearLayout contentLayout,
      @NonNull LayoutBlueTitleBinding titleBar, @NonNull LinearLayout fileLayout) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.rvRecord = rvRecord;
    this.rvFile = rvFile;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.fileLayout = fileLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when a parent is given, so the parent only supplies layout params;
    // the addView below does the attaching, and bind runs in both cases.
    View root = inflater.inflate(R.layout.activity_change_announcement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAnnouncementDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error below.
    int id;
    // The ids are tried in this order, and id holds the last one tried. If primary_text is absent,
    // frame_layout passes, id becomes primary_text, and the later lookups are skipped.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.announcement_list;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.attachment_list;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View so it can go to the nested binding's bind; anything that call
      // throws leaves this method unchanged.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutBlueTitleBinding binding_titleBar = LayoutBlueTitleBinding.bind(titleBar);

      id = R.id.footer_layout;
      LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityChangeAnnouncementDetailBinding((LinearLayout) rootView, webContainer,
          tvTitle, tvTime, rvRecord, rvFile, contentLayout,
          binding_titleBar, fileLayout);
    }
    // getResourceName gives the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
