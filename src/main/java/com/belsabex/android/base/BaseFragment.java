package com.belsabex.android.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: shows or hides the hosting screen's error view, as BaseActivity does for itself.
 */
public class BaseFragment extends Fragment {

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
