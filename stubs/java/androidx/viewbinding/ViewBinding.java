package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding (the Android build's view-binding runtime, not served here): the type every
 * binding class in com.belsabex.android.databinding implements.
 */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    View getRoot();
}
