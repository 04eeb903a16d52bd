/*
 * Binds the activity_supplier_approval_record layout. inflate or inflateWithParent inflates it,
 * then bind looks up a RecyclerView, the title bar, a BGARefreshLayout and a LinearLayout by ID
 * and returns them in one immutable object. The lookups run in that order, and the first absent ID
 * stops binding with a NullPointerException naming the resource.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public final class ActivitySupplierApprovalRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Found under R.id.refresh_recycler_view. No adapter or layout manager is set on it by this
     * class.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewBindingActivityTitleBinding titleBar;

    /**
     * Typed with BGARefreshLayout from the cn.bingoogolapple.refreshlayout library, so the view
     * under R.id.bga_refresh_layout must be that class or the cast in bind fails.
     */
    @NonNull
    public final BGARefreshLayout refreshLayout;

    /**
     * Comes from R.id.refresh_content_layout and is cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout containerLayout;

    private ActivitySupplierApprovalRecordBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull ViewBindingActivityTitleBinding titleBar,
            @NonNull BGARefreshLayout refreshLayout,
            @NonNull LinearLayout containerLayout
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySupplierApprovalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root keeps no container layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivitySupplierApprovalRecordBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                          boolean attachToParent) {
        // The inflater never attaches here, which keeps the returned view the layout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_supplier_approval_record, parent, false);
        // A true attachToParent with a null parent fails here with a NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySupplierApprovalRecordBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the error path can name it. If refresh_recycler_view is
        // absent, id still holds that ID when the break lands below.
        int id;
        missingId:
        {
            id = R.id.refresh_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.refresh_recycler_view);
            if (recyclerView == null) break missingId;

            id = R.id.activity_title_bar;
            // The title bar is checked as a plain View and then wrapped in its own binding.
            View titleBarView = ViewBindings.findChildViewById(rootView, R.id.activity_title_bar);
            if (titleBarView == null) break missingId;
            ViewBindingActivityTitleBinding titleBar = ViewBindingActivityTitleBinding.bind(titleBarView);

            id = R.id.bga_refresh_layout;
            BGARefreshLayout refreshLayout = (BGARefreshLayout) ViewBindings.findChildViewById(rootView, R.id.bga_refresh_layout);
            if (refreshLayout == null) break missingId;

            id = R.id.refresh_content_layout;
            LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_content_layout);
            if (containerLayout == null) break missingId;

            // Reached only when all four lookups succeed. rootView must be a ConstraintLayout for
            // this cast to hold.
            return new ActivitySupplierApprovalRecordBinding((ConstraintLayout) rootView, recyclerView, titleBar, refreshLayout,
                    containerLayout);
        }
        // Turns the failing ID into its resource name, so the exception text names the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
