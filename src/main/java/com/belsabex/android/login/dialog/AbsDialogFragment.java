/*
 * Base for dialog fragments: each time the view is created it removes the dialog's title bar and
 * background and lets a touch outside cancel it, then asks the subclass for its content through
 * createDialogView, so subclasses only build and return a view.
 */
package com.belsabex.android.login.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Objects;

public abstract class AbsDialogFragment extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, and requireNonNull fails
        // there before the window calls below.
        Objects.requireNonNull(getDialog());
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
        return createDialogView(inflater);
    }

    //抽象方法,需子类去实现
    protected abstract View createDialogView(LayoutInflater inflater);
}
