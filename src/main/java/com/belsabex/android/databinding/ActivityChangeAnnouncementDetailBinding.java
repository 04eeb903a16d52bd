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

/**
 * Binding for activity_change_announcement_detail. Each public field holds one required view, and
 * bind resolves all of them once.
 */
public final class ActivityChangeAnnouncementDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final RecyclerView announcementList;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayoutBlueTitleBinding titleBar;

  @NonNull
  public final LinearLayout footerLayout;

  private ActivityChangeAnnouncementDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull RecyclerView announcementList,
      @NonNull RecyclerView attachmentList, @NonNull LinearLayout contentLayout,
      @NonNull LayoutBlueTitleBinding titleBar, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.announcementList = announcementList;
    this.attachmentList = attachmentList;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root while parent still supplies layout
    // params. Passing true would make inflate return parent instead.
    View root = inflater.inflate(R.layout.activity_change_announcement_detail, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAnnouncementDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error below.
    int id;
    // id always holds the ID currently being looked up, so the error after the block names the
    // first view not found. The lookup order decides which one is reported when several are
    // absent.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.announcement_list;
      RecyclerView announcementList = ViewBindings.findChildViewById(rootView, id);
      if (announcementList == null) {
        break missingId;
      }

      id = R.id.attachment_list;
      RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentList == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // This stays a plain View because it is wrapped by its own binding class on the next step.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutBlueTitleBinding binding_titleBar = LayoutBlueTitleBinding.bind(titleBar);

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityChangeAnnouncementDetailBinding((LinearLayout) rootView, frameLayout,
          primaryText, secondaryText, announcementList, attachmentList, contentLayout,
          binding_titleBar, footerLayout);
    }
    // The name is in package:type/name form, so a missing frame_layout yields a message ending in
    // id/frame_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
