/*
 * Binds the activity_supplier_approval_progress layout. inflate or inflateWithParent inflates it
 * and passes the root to bind, which looks up twenty-eight child views by ID and stores them in
 * the final fields of one immutable instance. Those views are twenty-two TextViews, two
 * ImageViews, two LinearLayouts, one ConstraintLayout, and the title bar wrapped in its own
 * ViewBindingActivityTitleBinding. The lookups run in a fixed order, and the first ID that cannot
 * be found stops binding with a NullPointerException naming that resource. A partly filled binding
 * is never returned. Callers reach the views through the public fields and the root through
 * getRoot.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.belsabex.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root plus one reference per required child view. Every field is final and is set only
 * by the private constructor, so instances come only from bind.
 */
public final class ActivitySupplierApprovalProgressBinding implements ViewBinding {
    /**
     * The outermost view of the inflated layout, kept private and exposed through getRoot typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Looked up under R.id.record_detail_status_text. Field names follow position rather than
     * resource IDs, so check bind to see which ID feeds which field.
     */
    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    /**
     * Filled from R.id.friend_edit_l1, whose name breaks the progress_text_ pattern used by its
     * neighbours in bind.
     */
    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textTwelve;

    /**
     * A nested binding rather than a raw view: bind finds the view at R.id.activity_title_bar and
     * passes it to ViewBindingActivityTitleBinding.bind, so the title bar's children are reached
     * through this object.
     */
    @NonNull
    public final ViewBindingActivityTitleBinding titleBar;

    /**
     * Bound from R.id.line1. It sits after titleBar in the field list, in the constructor and in
     * bind, and all three orders must stay aligned.
     */
    @NonNull
    public final TextView textThirteen;

    @NonNull
    public final TextView textFourteen;

    /**
     * Bound from R.id.detail_footer_layout. bind casts the found view to ConstraintLayout, so a
     * different view type under that ID throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Found under R.id.license_icon. secondIcon is the only other ImageView and comes from
     * R.id.record_right_icon.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView textFifteen;

    /**
     * Comes from R.id.remark_layout, while textFifteen comes from R.id.remark_text.
     */
    @NonNull
    public final LinearLayout linearOne;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView textSixteen;

    /**
     * Bound from R.id.record_detail_third_layout. It is the second of the two LinearLayouts.
     */
    @NonNull
    public final LinearLayout linearTwo;

    @NonNull
    public final TextView textSeventeen;

    @NonNull
    public final TextView textEighteen;

    @NonNull
    public final TextView textNineteen;

    @NonNull
    public final TextView textTwenty;

    @NonNull
    public final TextView textTwentyOne;

    @NonNull
    public final TextView textTwentyTwo;

    /**
     * Private so that only bind creates instances. Parameters arrive in the same order in which
     * bind looks the views up, and each is stored unchanged.
     */
    private ActivitySupplierApprovalProgressBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull TextView textFour,
            @NonNull TextView textFive,
            @NonNull TextView textSix,
            @NonNull TextView textSeven,
            @NonNull TextView textEight,
            @NonNull TextView textNine,
            @NonNull TextView textTen,
            @NonNull TextView textEleven,
            @NonNull TextView textTwelve,
            @NonNull ViewBindingActivityTitleBinding titleBar,
            @NonNull TextView textThirteen,
            @NonNull TextView textFourteen,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView iconImage,
            @NonNull TextView textFifteen,
            @NonNull LinearLayout linearOne,
            @NonNull ImageView secondIcon,
            @NonNull TextView textSixteen,
            @NonNull LinearLayout linearTwo,
            @NonNull TextView textSeventeen,
            @NonNull TextView textEighteen,
            @NonNull TextView textNineteen,
            @NonNull TextView textTwenty,
            @NonNull TextView textTwentyOne,
            @NonNull TextView textTwentyTwo
    ) {
        this.root = root;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.titleBar = titleBar;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.textFifteen = textFifteen;
        this.linearOne = linearOne;
        this.secondIcon = secondIcon;
        this.textSixteen = textSixteen;
        this.linearTwo = linearTwo;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.textTwenty = textTwenty;
        this.textTwentyOne = textTwentyOne;
        this.textTwentyTwo = textTwentyTwo;
    }

    /**
     * Returns the ConstraintLayout that bind received as rootView, the top of the inflated
     * hierarchy. It is the same object on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Delegates with parent null and attachToParent false, so the root gets no layout params from
     * a container and is left unattached for the caller to place.
     */
    @NonNull
    public static ActivitySupplierApprovalProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root. When attachToParent is false, parent may be null and is only consulted by the
     * inflater.
     */
    @NonNull
    public static ActivitySupplierApprovalProgressBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                            boolean attachToParent) {
        // Passing false to the inflater lets a non-null parent supply layout params for the root
        // while leaving the adding to the step below. As a result the returned view is always the
        // layout root itself and never the parent.
        View root = inflater.inflate(R.layout.activity_supplier_approval_progress, parent, false);
        // The root is added before bind runs, so if a required ID is absent, the exception is
        // thrown with the root already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated view of this layout, not only one from inflate. rootView must
     * be a ConstraintLayout, because the final step casts it, and every listed ID must resolve to
     * a view of the expected class.
     */
    @NonNull
    public static ActivitySupplierApprovalProgressBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. It is written before each lookup so that, after
        // a break, it names the view that was not found.
        int id;
        // A labelled block used as an early exit. A break jumps past the return to the error path
        // below, and the block never completes normally because it ends in a return.
        missingId:
        {
            // Lookups go top to bottom. If both date_text and progress_text_four were absent, only
            // date_text would be reported, because the first null breaks out.
            id = R.id.record_detail_status_text;
            TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.record_detail_status_text);
            if (textOne == null) break missingId;

            id = R.id.date_text;
            TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_text);
            if (textTwo == null) break missingId;

            id = R.id.record_second_text_view;
            TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, R.id.record_second_text_view);
            if (textThree == null) break missingId;

            id = R.id.progress_text_four;
            TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_text_four);
            if (textFour == null) break missingId;

            id = R.id.friend_edit_l1;
            TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, R.id.friend_edit_l1);
            if (textFive == null) break missingId;

            id = R.id.progress_text_six;
            TextView textSix = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_text_six);
            if (textSix == null) break missingId;

            id = R.id.progress_text_seven;
            TextView textSeven = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_text_seven);
            if (textSeven == null) break missingId;

            id = R.id.progress_text_eight;
            TextView textEight = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_text_eight);
            if (textEight == null) break missingId;

            id = R.id.progress_text_nine;
            TextView textNine = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_text_nine);
            if (textNine == null) break missingId;

            id = R.id.progress_text_ten;
            TextView textTen = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_text_ten);
            if (textTen == null) break missingId;

            id = R.id.progress_text_eleven;
            TextView textEleven = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_text_eleven);
            if (textEleven == null) break missingId;

            id = R.id.progress_text_twelve;
            TextView textTwelve = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_text_twelve);
            if (textTwelve == null) break missingId;

            // The title bar is fetched as a plain View, and only its presence is checked here. Its
            // own binding class resolves the views inside it.
            id = R.id.activity_title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, R.id.activity_title_bar);
            if (titleBarView == null) break missingId;
            // Runs only after the null check above, so the nested bind always receives a real
            // view.
            ViewBindingActivityTitleBinding titleBar = ViewBindingActivityTitleBinding.bind(titleBarView);

            id = R.id.line1;
            TextView textThirteen = (TextView) ViewBindings.findChildViewById(rootView, R.id.line1);
            if (textThirteen == null) break missingId;

            id = R.id.apply_time_text;
            TextView textFourteen = (TextView) ViewBindings.findChildViewById(rootView, R.id.apply_time_text);
            if (textFourteen == null) break missingId;

            id = R.id.detail_footer_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.detail_footer_layout);
            if (contentLayout == null) break missingId;

            id = R.id.license_icon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.license_icon);
            if (iconImage == null) break missingId;

            id = R.id.remark_text;
            TextView textFifteen = (TextView) ViewBindings.findChildViewById(rootView, R.id.remark_text);
            if (textFifteen == null) break missingId;

            id = R.id.remark_layout;
            LinearLayout linearOne = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.remark_layout);
            if (linearOne == null) break missingId;

            id = R.id.record_right_icon;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.record_right_icon);
            if (secondIcon == null) break missingId;

            id = R.id.right_text;
            TextView textSixteen = (TextView) ViewBindings.findChildViewById(rootView, R.id.right_text);
            if (textSixteen == null) break missingId;

            id = R.id.record_detail_third_layout;
            LinearLayout linearTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.record_detail_third_layout);
            if (linearTwo == null) break missingId;

            id = R.id.error_text;
            TextView textSeventeen = (TextView) ViewBindings.findChildViewById(rootView, R.id.error_text);
            if (textSeventeen == null) break missingId;

            id = R.id.progress_text_eighteen;
            TextView textEighteen = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_text_eighteen);
            if (textEighteen == null) break missingId;

            id = R.id.seller_name;
            TextView textNineteen = (TextView) ViewBindings.findChildViewById(rootView, R.id.seller_name);
            if (textNineteen == null) break missingId;

            id = R.id.progress_text_twenty;
            TextView textTwenty = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_text_twenty);
            if (textTwenty == null) break missingId;

            id = R.id.progress_text_twenty_one;
            TextView textTwentyOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_text_twenty_one);
            if (textTwentyOne == null) break missingId;

            id = R.id.time_value_text;
            TextView textTwentyTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.time_value_text);
            if (textTwentyTwo == null) break missingId;

            // Reached only when all twenty-eight lookups succeeded. The cast of rootView to
            // ConstraintLayout throws ClassCastException if the layout root is another type.
            return new ActivitySupplierApprovalProgressBinding((ConstraintLayout) rootView, textOne, textTwo, textThree, textFour,
                    textFive, textSix, textSeven, textEight,
                    textNine, textTen, textEleven, textTwelve,
                    titleBar, textThirteen, textFourteen, contentLayout,
                    iconImage, textFifteen, linearOne, secondIcon,
                    textSixteen, linearTwo, textSeventeen, textEighteen,
                    textNineteen, textTwenty, textTwentyOne, textTwentyTwo);
        }
        // Converts the numeric ID left in id into its full resource name of the form
        // package:id/name, so the message shows which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying that name. For example, the message ends in
        // id/date_text when date_text was the first lookup to fail.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
