/*
 * Binds the activity_supplier_approval_requirements layout by inflating it and looking up three
 * children by ID: a RecyclerView from attach_file_list, the title bar wrapped in its own binding,
 * and a TextView from notice_text. bind checks them in that order and throws a
 * NullPointerException naming the first ID it cannot find, so a returned binding always has every
 * field set.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class ActivitySupplierApprovalRequirementsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Looked up under R.id.attach_file_list. The field name does not follow the resource ID.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewBindingActivityTitleBinding titleBar;

    @NonNull
    public final TextView noticeText;

    private ActivitySupplierApprovalRequirementsBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull ViewBindingActivityTitleBinding titleBar,
            @NonNull TextView noticeText
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.noticeText = noticeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySupplierApprovalRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateWithParent with no parent and no attach.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivitySupplierApprovalRequirementsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                                boolean attachToParent) {
        // The inflater never attaches. Attaching, when asked, is done by addView below, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_supplier_approval_requirements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySupplierApprovalRequirementsBinding bind(@NonNull View rootView) {
        // Set before every lookup so that the break target can report which ID was absent.
        int id;
        missingId:
        {
            id = R.id.attach_file_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.attach_file_list);
            if (recyclerView == null) break missingId;

            id = R.id.activity_title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, R.id.activity_title_bar);
            if (titleBarView == null) break missingId;
            ViewBindingActivityTitleBinding titleBar = ViewBindingActivityTitleBinding.bind(titleBarView);

            id = R.id.notice_text;
            TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.notice_text);
            if (noticeText == null) break missingId;

            // Only reached when all three lookups found views. The root is cast to
            // ConstraintLayout here.
            return new ActivitySupplierApprovalRequirementsBinding((ConstraintLayout) rootView, recyclerView, titleBar, noticeText);
        }
        // getResourceName maps the numeric ID back to its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
