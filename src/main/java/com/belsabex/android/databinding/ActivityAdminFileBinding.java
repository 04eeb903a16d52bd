/*
 * Gives typed access to the activity_admin_file layout. inflate creates the view tree and hands it
 * to bind, which finds five required children by ID and returns a binding holding them, or throws
 * if any is absent. The root is cast to LinearLayout, so the layout's top element must be one.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class ActivityAdminFileBinding implements ViewBinding {
	@NonNull
	public final Button firstButton;

	@NonNull
	public final Button secondButton;

	@NonNull
	public final LinearLayout firstLayout;

	@NonNull
	public final LinearLayout secondLayout;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	private final LinearLayout root;

	private ActivityAdminFileBinding(@NonNull LinearLayout root, @NonNull Button firstButton,
	                                 @NonNull Button secondButton, @NonNull LinearLayout firstLayout,
	                                 @NonNull LinearLayout secondLayout, @NonNull RecyclerView recyclerView) {
		this.root = root;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivityAdminFileBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityAdminFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflates detached and adds the view afterward. parent is still passed so the root gets
		// layout params for it, and it must be non-null whenever attachToParent is true.
		View root = inflater.inflate(R.layout.activity_admin_file, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityAdminFileBinding bind(@NonNull View rootView) {
		int id;
		// id is reassigned before every lookup so the failure path reports the first missing view:
		// if admin_second_button is absent, the message names it, not admin_first_button.
		id = R.id.admin_first_button;
		Button firstButton = ViewBindings.findChildViewById(rootView, id);
		if (firstButton != null) {
			id = R.id.admin_second_button;
			Button secondButton = ViewBindings.findChildViewById(rootView, id);
			if (secondButton != null) {
				id = R.id.admin_first_layout;
				LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
				if (firstLayout != null) {
					// secondLayout comes from search_layout, not an admin_ ID, so renaming that ID
					// in the XML must be matched here.
					id = R.id.search_layout;
					LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
					if (secondLayout != null) {
						id = R.id.upload_file_list;
						RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
						if (recyclerView != null) {
							return new ActivityAdminFileBinding((LinearLayout) rootView, firstButton, secondButton,
									firstLayout, secondLayout, recyclerView);
						}
					}
				}
			}
		}
		// Reached only after some lookup returned null; getResourceName turns the int ID into its
		// readable name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
