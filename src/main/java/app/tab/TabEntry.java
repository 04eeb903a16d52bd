/*
 * Pairs a tab's fragment with its button views and a string tag, all set at construction because
 * the class has no setters; TabController passes the fragment class's simple name as the tag.
 */
package app.tab;

import androidx.fragment.app.Fragment;

public class TabEntry {

    private Fragment fragment;
    private TabHolder holder;

    private String tag;

    public TabEntry(Fragment fragment, String tag, TabHolder holder) {
        this.fragment = fragment;
        this.tag = tag;
        this.holder = holder;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public TabHolder getHolder() {
        return holder;
    }
}
