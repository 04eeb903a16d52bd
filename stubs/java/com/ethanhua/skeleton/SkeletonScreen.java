package com.ethanhua.skeleton;

/**
 * Stand-in for the Skeleton loader's SkeletonScreen (not served here): placeholders shown until the data arrives.
 */
public interface SkeletonScreen {
    void show();

    void hide();
}
