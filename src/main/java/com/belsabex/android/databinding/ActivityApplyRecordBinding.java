/*
 * Typed access to the activity_apply_record layout. bind resolves nineteen children by ID in a
 * fixed order, tracking each ID in id so the fall-through can name the first one missing. It takes
 * the ConstraintLayout root itself as thirdLayout and wraps the included title bar in its own
 * ViewBindingActivityTitleBinding. Only when every lookup succeeds does it call the private
 * constructor, which copies the views into public final fields. inflate builds the tree and
 * delegates to bind.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import com.belsabex.android.R;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public final class ActivityApplyRecordBinding implements ViewBinding {
	@NonNull
	public final TextView firstTextView;

	@NonNull
	public final ImageView firstImageView;

	@NonNull
	public final ConstraintLayout firstLayout;

	@NonNull
	public final TextView secondTextView;

	@NonNull
	public final ConstraintLayout secondLayout;

	/**
	 * Not looked up by ID: it is the root view, the same object getRoot returns.
	 */
	@NonNull
	public final ConstraintLayout thirdLayout;

	/**
	 * Bound to container_layout, an ID that ActivityApplyFriendBinding also looks up, as it does
	 * search_edit_text, activity_title_bar, bga_refresh_layout, refresh_content_layout and
	 * list_bottom_layout; renaming any of them in the XML affects both bindings.
	 */
	@NonNull
	public final ConstraintLayout fourthLayout;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final ConstraintLayout fifthLayout;

	@NonNull
	public final TextView thirdTextView;

	@NonNull
	public final EditText editText;

	/**
	 * Wraps the included title bar, so its inner views are reached through this nested binding.
	 */
	@NonNull
	public final ViewBindingActivityTitleBinding titleBinding;

	@NonNull
	public final BGARefreshLayout refreshLayout;

	/**
	 * Bound to refresh_content_layout, while secondBottomLayout is list_bottom_layout; the field
	 * names do not follow the IDs.
	 */
	@NonNull
	public final LinearLayout firstBottomLayout;

	@NonNull
	public final LinearLayout secondBottomLayout;

	@NonNull
	public final CheckBox checkBox;

	@NonNull
	public final TextView fourthTextView;

	@NonNull
	public final TextView fifthTextView;

	@NonNull
	public final ImageView secondImageView;

	@NonNull
	public final ConstraintLayout sixthLayout;

	/**
	 * Returned by getRoot; it is a ConstraintLayout because bind casts the inflated root to that
	 * type.
	 */
	@NonNull
	private final ConstraintLayout root;

	/**
	 * Arguments are positional and several share a type: seven ConstraintLayout parameters
	 * counting root, and five TextViews. Swapping two of the same type still compiles but wires
	 * fields to the wrong views, so the call in bind must match this order exactly.
	 */
	private ActivityApplyRecordBinding(@NonNull ConstraintLayout root, @NonNull TextView firstTextView,
	                                   @NonNull ImageView firstImageView, @NonNull ConstraintLayout firstLayout,
	                                   @NonNull TextView secondTextView, @NonNull ConstraintLayout secondLayout,
	                                   @NonNull ConstraintLayout thirdLayout, @NonNull ConstraintLayout fourthLayout,
	                                   @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout fifthLayout,
	                                   @NonNull TextView thirdTextView, @NonNull EditText editText,
	                                   @NonNull ViewBindingActivityTitleBinding titleBinding,
	                                   @NonNull BGARefreshLayout refreshLayout,
	                                   @NonNull LinearLayout firstBottomLayout,
	                                   @NonNull LinearLayout secondBottomLayout, @NonNull CheckBox checkBox,
	                                   @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
	                                   @NonNull ImageView secondImageView, @NonNull ConstraintLayout sixthLayout) {
		this.root = root;
		this.firstTextView = firstTextView;
		this.firstImageView = firstImageView;
		this.firstLayout = firstLayout;
		this.secondTextView = secondTextView;
		this.secondLayout = secondLayout;
		this.thirdLayout = thirdLayout;
		this.fourthLayout = fourthLayout;
		this.recyclerView = recyclerView;
		this.fifthLayout = fifthLayout;
		this.thirdTextView = thirdTextView;
		this.editText = editText;
		this.titleBinding = titleBinding;
		this.refreshLayout = refreshLayout;
		this.firstBottomLayout = firstBottomLayout;
		this.secondBottomLayout = secondBottomLayout;
		this.checkBox = checkBox;
		this.fourthTextView = fourthTextView;
		this.fifthTextView = fifthTextView;
		this.secondImageView = secondImageView;
		this.sixthLayout = sixthLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivityApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityApplyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflated without attaching. When attachToParent is true the view is added below, which
		// requires a non-null parent.
		View root = inflater.inflate(R.layout.activity_apply_record, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityApplyRecordBinding bind(@NonNull View rootView) {
		int id;
		// Each assignment to id comes right before its lookup, so a missing view is named in the
		// exception. For example, if record_first_image_view is absent the message names it and
		// none of the later IDs are checked.
		id = R.id.record_first_text_view;
		TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
		if (firstTextView != null) {
			id = R.id.record_first_image_view;
			ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
			if (firstImageView != null) {
				id = R.id.record_first_layout;
				ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
				if (firstLayout != null) {
					id = R.id.record_second_text_view;
					TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
					if (secondTextView != null) {
						id = R.id.record_second_layout;
						ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
						if (secondLayout != null) {
							// The root cast sits after five lookups, so its failure depends on the
							// layout. A non-ConstraintLayout root throws ClassCastException only
							// once record_first_text_view through record_second_layout are all
							// found; if one of those is missing, NullPointerException is thrown
							// first.
							ConstraintLayout thirdLayout = (ConstraintLayout) rootView;
							id = R.id.container_layout;
							ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
							if (fourthLayout != null) {
								id = R.id.record_recycler_view;
								RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
								if (recyclerView != null) {
									id = R.id.record_fifth_layout;
									ConstraintLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
									if (fifthLayout != null) {
										id = R.id.record_third_text_view;
										TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
										if (thirdTextView != null) {
											id = R.id.search_edit_text;
											EditText editText = ViewBindings.findChildViewById(rootView, id);
											if (editText != null) {
												id = R.id.activity_title_bar;
												View titleBinding = ViewBindings.findChildViewById(rootView, id);
												if (titleBinding != null) {
													// Built as soon as the title view is found, before
													// the remaining eight lookups; if one of those
													// fails, this nested binding is discarded with the
													// throw.
													ViewBindingActivityTitleBinding titleBinding_ = ViewBindingActivityTitleBinding.bind(titleBinding);
													id = R.id.bga_refresh_layout;
													BGARefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
													if (refreshLayout != null) {
														id = R.id.refresh_content_layout;
														LinearLayout firstBottomLayout = ViewBindings.findChildViewById(rootView, id);
														if (firstBottomLayout != null) {
															id = R.id.list_bottom_layout;
															LinearLayout secondBottomLayout = ViewBindings.findChildViewById(rootView, id);
															if (secondBottomLayout != null) {
																id = R.id.record_check_box;
																CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
																if (checkBox != null) {
																	id = R.id.record_fourth_text_view;
																	TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
																	if (fourthTextView != null) {
																		id = R.id.record_fifth_text_view;
																		TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
																		if (fifthTextView != null) {
																			id = R.id.record_second_image_view;
																			ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
																			if (secondImageView != null) {
																				id = R.id.record_sixth_layout;
																				ConstraintLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
																				if (sixthLayout != null) {
																					// thirdLayout is passed both as root and as
																					// thirdLayout, so getRoot and the public field refer
																					// to the same view.
																					return new ActivityApplyRecordBinding(thirdLayout, firstTextView,
																							firstImageView, firstLayout, secondTextView, secondLayout, thirdLayout,
																							fourthLayout, recyclerView, fifthLayout, thirdTextView, editText, titleBinding_,
																							refreshLayout, firstBottomLayout, secondBottomLayout, checkBox, fourthTextView,
																							fifthTextView, secondImageView, sixthLayout);
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only after a null lookup; getResourceName converts the last assigned id, the
		// missing one, into a readable resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
