/*
 * Feeds a fragment pager from an array of tab entries, where the fragment and title for a position
 * both come from the entry at that index. The title is a string resource id held by the entry's
 * holder, resolved through the given context. A null array yields zero pages.
 */
package com.belsabex.android.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.tab.TabEntry;

public class BaseFragmentPageAdapter extends FragmentPagerAdapter {

    private Context context;
    private TabEntry[] items;

    protected BaseFragmentPageAdapter(FragmentManager manager, Context context, TabEntry[] items) {
        super(manager);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return items[position].getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int resource = items[position].getHolder().holder;
        return context.getString(resource);
    }
}
