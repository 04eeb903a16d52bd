package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for pickerview's BasePickerView (com.contrarywind:Android-PickerView, not served here): the frame of
 * every picker. Its content goes into contentContainer; show() puts it in a dialog (dialog mode) or over the
 * container view given (else the activity's content), and dismiss() takes it away.
 */
public class BasePickerView {
    protected final Context context;
    /** Where a picker puts its own views. */
    protected ViewGroup contentContainer;
    /** The picker's whole view, handed to listeners as the clicked view. */
    protected View contentView;
    /** The view a non-dialog picker is shown over; the activity's content when null. */
    protected ViewGroup container;
    protected int btnTextColor_default = 0xFF057DFF;
    protected int textColorTitle_default = 0xFF000000;
    protected int titleBgColor_default = 0xFFF5F5F5;
    protected int contentBgColor_default = 0xFFFFFFFF;
    private FrameLayout rootView;
    private boolean dialogMode;
    private Dialog dialog;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Builds the frame: content centred in a dialog, or at the bottom over a dimmed background. */
    protected void initDialogMode(boolean isDialog) {
        dialogMode = isDialog;
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        rootView.addView(contentContainer, params);
        rootView.setBackgroundColor(isDialog ? Color.TRANSPARENT : 0x60000000);
        contentView = rootView;
    }

    /** Colours the area around the content; 0 keeps the default. */
    protected void setDecorColor(int decorColor) {
        if (decorColor != 0) {
            rootView.setBackgroundColor(decorColor);
        }
    }

    /** Show and dismiss are not animated by this stand-in. */
    protected void initAnimation() {
    }

    protected void initDialog() {
        if (dialogMode) {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
        }
    }

    /** Whether a touch outside the content (or the back key of a dialog) closes the picker. */
    protected void setDialogOutsideCancel(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        } else {
            rootView.setOnClickListener(cancelable ? v -> dismiss() : null);
        }
    }

    public boolean isCancelable() {
        return false;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (!isShowing()) {
            ViewGroup parent = container != null ? container
                    : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            parent.addView(rootView);
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
