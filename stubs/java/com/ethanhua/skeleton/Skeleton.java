package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the Skeleton loader (com.ethanhua:skeleton, not served here): its entry point.
 */
public class Skeleton {
    private Skeleton() {
    }

    /** Starts building placeholder rows for the given list. */
    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
