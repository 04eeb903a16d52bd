/*
 * Binds the activity_tender_documents layout, whose root is cast to LinearLayout rather than the
 * ConstraintLayout used by the supplier approval bindings. bind looks up two LinearLayouts, two
 * TextViews and a RecyclerView in the order first layout, second layout, first text, second text,
 * list. It throws a NullPointerException naming the first ID it cannot find. inflate and
 * inflateWithParent only inflate, and optionally attach, before calling bind.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class ActivityTenderDocumentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Paired by name with firstText, since both come from IDs prefixed documents_first. Even so,
     * bind checks the two layouts before either text.
     */
    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * From R.id.document_list. This class only finds the list and sets no adapter on it.
     */
    @NonNull
    public final RecyclerView documentList;

    private ActivityTenderDocumentsBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull RecyclerView documentList
    ) {
        this.root = root;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.documentList = documentList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityTenderDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a container.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityTenderDocumentsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
        // Passing false keeps the returned view the layout root, with attaching done by addView
        // just after.
        View root = inflater.inflate(R.layout.activity_tender_documents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTenderDocumentsBinding bind(@NonNull View rootView) {
        // Updated before each lookup. After a break it holds the first ID that was not found, such
        // as documents_second_layout if only that view is absent.
        int id;
        missingId:
        {
            id = R.id.documents_first_layout;
            LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.documents_first_layout);
            if (firstLayout == null) break missingId;

            id = R.id.documents_second_layout;
            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.documents_second_layout);
            if (secondLayout == null) break missingId;

            id = R.id.documents_first_text;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, R.id.documents_first_text);
            if (firstText == null) break missingId;

            id = R.id.documents_second_text;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, R.id.documents_second_text);
            if (secondText == null) break missingId;

            id = R.id.document_list;
            RecyclerView documentList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.document_list);
            if (documentList == null) break missingId;

            // Casting rootView to LinearLayout throws ClassCastException if bind gets a view of
            // another type.
            return new ActivityTenderDocumentsBinding((LinearLayout) rootView, firstLayout, secondLayout, firstText, secondText,
                    documentList);
        }
        // The numeric ID is turned into its resource name to make the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
