/*
 * Typed access to the activity_apply_friend layout. bind first takes the ConstraintLayout root
 * itself, then looks up seven required child IDs in order, wrapping the included title bar in its
 * own ViewBindingActivityTitleBinding. It builds the binding only when all are present and
 * otherwise throws, naming the first missing ID. inflate builds the tree and delegates to bind.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public final class ActivityApplyFriendBinding implements ViewBinding {
	/**
	 * Same object as the root returned by getRoot; it is not looked up by ID.
	 */
	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final ConstraintLayout containerLayout;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final EditText editText;

	/**
	 * Nested binding over the included title bar, so its inner views are reached through this
	 * object rather than directly.
	 */
	@NonNull
	public final ViewBindingActivityTitleBinding titleBinding;

	@NonNull
	public final BGARefreshLayout refreshLayout;

	/**
	 * Bound to refresh_content_layout, while bottomLayout below is list_bottom_layout.
	 */
	@NonNull
	public final LinearLayout footerLayout;

	@NonNull
	public final LinearLayout bottomLayout;

	@NonNull
	private final ConstraintLayout root;

	private ActivityApplyFriendBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
	                                   @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView recyclerView,
	                                   @NonNull EditText editText, @NonNull ViewBindingActivityTitleBinding titleBinding,
	                                   @NonNull BGARefreshLayout refreshLayout, @NonNull LinearLayout footerLayout,
	                                   @NonNull LinearLayout bottomLayout) {
		this.root = root;
		this.contentLayout = contentLayout;
		this.containerLayout = containerLayout;
		this.recyclerView = recyclerView;
		this.editText = editText;
		this.titleBinding = titleBinding;
		this.refreshLayout = refreshLayout;
		this.footerLayout = footerLayout;
		this.bottomLayout = bottomLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivityApplyFriendBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityApplyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Always inflated detached. When attachToParent is true the view is added to parent below,
		// so parent must not be null then.
		View root = inflater.inflate(R.layout.activity_apply_friend, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityApplyFriendBinding bind(@NonNull View rootView) {
		// This cast runs before any lookup, so a root of another type throws ClassCastException
		// before any missing-ID check.
		ConstraintLayout contentLayout = (ConstraintLayout) rootView;
		int id;
		id = R.id.container_layout;
		ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
		if (containerLayout != null) {
			id = R.id.refresh_recycler_view;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView != null) {
				id = R.id.search_edit_text;
				EditText editText = ViewBindings.findChildViewById(rootView, id);
				if (editText != null) {
					id = R.id.activity_title_bar;
					View titleBinding = ViewBindings.findChildViewById(rootView, id);
					if (titleBinding != null) {
						// The nested binding is built as soon as the title view is found, before
						// the later lookups, so it exists even if a later view is missing and bind
						// then throws.
						ViewBindingActivityTitleBinding binding_titleBinding = ViewBindingActivityTitleBinding.bind(titleBinding);
						id = R.id.bga_refresh_layout;
						BGARefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
						if (refreshLayout != null) {
							id = R.id.refresh_content_layout;
							LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
							if (footerLayout != null) {
								id = R.id.list_bottom_layout;
								LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
								if (bottomLayout != null) {
									// The root is passed twice, once as the private root and once
									// as contentLayout.
									return new ActivityApplyFriendBinding(contentLayout, contentLayout,
											containerLayout, recyclerView, editText, binding_titleBinding,
											refreshLayout, footerLayout, bottomLayout);
								}
							}
						}
					}
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
