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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Binds a ConstraintLayout-rooted layout holding a RecyclerView, a title bar binding, a
 * BGARefreshLayout and a LinearLayout. Every field is non-null once bind returns.
 */
public final class ActivitySupplierApprovalRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewBindingActivityTitleBinding titleBar;

    @NonNull
    public final BGARefreshLayout refreshLayout;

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
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivitySupplierApprovalRecordBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                          boolean attachToParent) {
        // Inflated without attaching, so a parent only supplies layout params. Attaching happens
        // next and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131492995, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySupplierApprovalRecordBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so the first null lookup leaves id naming that view, and
        // later views are not checked.
        missingId:
        {
            id = 2131296881;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131296881);
            if (recyclerView == null) break missingId;

            id = 2131297198;
            View titleBarView = ViewBindings.findChildViewById(rootView, 2131297198);
            if (titleBarView == null) break missingId;
            // The title bar binding checks its own child views and may throw from there.
            ViewBindingActivityTitleBinding titleBar = ViewBindingActivityTitleBinding.bind(titleBarView);

            id = 2131297411;
            BGARefreshLayout refreshLayout = (BGARefreshLayout) ViewBindings.findChildViewById(rootView, 2131297411);
            if (refreshLayout == null) break missingId;

            id = 2131297412;
            LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297412);
            if (containerLayout == null) break missingId;

            // rootView must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new ActivitySupplierApprovalRecordBinding((ConstraintLayout) rootView, recyclerView, titleBar, refreshLayout,
                    containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
