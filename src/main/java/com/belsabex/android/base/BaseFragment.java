package com.belsabex.android.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments: shows or hides the hosting screen's error view, as BaseActivity does for itself.
 */
public class BaseFragment extends Fragment {

    /** The screen this fragment is attached to, set in onAttach. */
    protected FragmentActivity hostActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = requireActivity();
    }

    /** The content is back (the network returned): hides the error view. */
    public void showContent() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideErrorView();
        }
    }

    /** Shows the error view when offline, else toasts msg; a null or empty msg shows nothing. */
    public void showError(String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showErrorView(msg);
        }
    }
}
