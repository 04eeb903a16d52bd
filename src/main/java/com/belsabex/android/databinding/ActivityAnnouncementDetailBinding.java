/*
 * Typed access to the activity_announcement_detail layout. bind finds five required children by ID
 * in a fixed order and wraps them with the LinearLayout root, and inflate builds the tree first
 * and then calls bind. Any missing child stops the binding with a NullPointerException.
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

public final class ActivityAnnouncementDetailBinding implements ViewBinding {
	@NonNull
	public final FrameLayout frameLayout;

	@NonNull
	public final TextView firstTextView;

	@NonNull
	public final TextView secondTextView;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final LinearLayout bottomLayout;

	@NonNull
	private final LinearLayout root;

	private ActivityAnnouncementDetailBinding(@NonNull LinearLayout root, @NonNull FrameLayout frameLayout,
	                                          @NonNull TextView firstTextView, @NonNull TextView secondTextView,
	                                          @NonNull RecyclerView recyclerView, @NonNull LinearLayout bottomLayout) {
		this.root = root;
		this.frameLayout = frameLayout;
		this.firstTextView = firstTextView;
		this.secondTextView = secondTextView;
		this.recyclerView = recyclerView;
		this.bottomLayout = bottomLayout;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses no parent, so the root's XML layout params are not resolved against any container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// attachToRoot stays false here; attaching is done separately below, which needs a
		// non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.activity_announcement_detail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityAnnouncementDetailBinding bind(@NonNull View rootView) {
		int id;
		// Lookups stop at the first null. If both attach_file_list and announcement_bottom_layout
		// were absent, only attach_file_list would be reported, since id still holds it when the
		// chain falls through.
		id = R.id.announcement_frame_layout;
		FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
		if (frameLayout != null) {
			id = R.id.announcement_first_text_view;
			TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
			if (firstTextView != null) {
				id = R.id.announcement_second_text_view;
				TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
				if (secondTextView != null) {
					id = R.id.attach_file_list;
					RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
					if (recyclerView != null) {
						id = R.id.announcement_bottom_layout;
						LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
						if (bottomLayout != null) {
							// The cast assumes the root is a LinearLayout; any other type fails
							// with ClassCastException even after every child was found.
							return new ActivityAnnouncementDetailBinding((LinearLayout) rootView, frameLayout,
									firstTextView, secondTextView, recyclerView, bottomLayout);
						}
					}
				}
			}
		}
		// id holds the ID whose lookup failed, and getResourceName turns it into a readable
		// resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
