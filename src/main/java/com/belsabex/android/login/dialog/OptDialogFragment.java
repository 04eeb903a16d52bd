/*
 * Two-button confirmation dialog showing a title, with cancel and confirm buttons whose click
 * listeners come from the caller. The setters only store values, and createDialogView reads them
 * when the view is built, so they must be called before the dialog is shown; later calls leave an
 * existing view unchanged. A null listener leaves its button without a handler, and neither button
 * closes the dialog unless the supplied listener does.
 */
package com.belsabex.android.login.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belsabex.android.R;

public class OptDialogFragment extends AbsDialogFragment {
    private String mTitle;
    private View.OnClickListener mCancelListener;
    private View.OnClickListener mConfirmListener;

    @Override
    protected View createDialogView(LayoutInflater inflater) {
        View mView = View.inflate(this.getActivity(), R.layout.dialog_opt, null);
        ((TextView) mView.findViewById(R.id.title)).setText(mTitle);
        ((Button) mView.findViewById(R.id.opt_cancel_button)).setOnClickListener(this.mCancelListener);
        ((Button) mView.findViewById(R.id.opt_confirm_button)).setOnClickListener(this.mConfirmListener);
        return mView;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.mCancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.mConfirmListener = confirmListener;
    }
}
