package com.belsabex.android;

import android.content.Intent;
import android.os.Bundle;

import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.data.ztbiao.TenderListData;
import com.belsabex.android.databinding.ActivityMainBinding;
import com.belsabex.android.jicai.bean.EUserOrderStatus;

import java.util.List;

import app.tab.TabController;
import app.tab.TabEntry;

/**
 * The main screen: the four bottom tabs of TabController (home, tenders, messages, user centre) over one frame.
 * Callers pick the tab with the int extra "tabNo" (0 to 3, default 0), also when the screen is already open.
 */
public class MainActivity extends BaseActivity implements TabController.TabListener {

    private static final int TAB_TENDERS = 1;

    private final TabController tabController = new TabController();
    private List<TabEntry> tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tabs = tabController.buildTabs(getWindow());
        tabController.setListener(this);
        showTab(getIntent().getIntExtra("tabNo", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTab(intent.getIntExtra("tabNo", 0));
    }

    /** Shows the tab at index and hides the others; the fragment is added the first time. */
    private void showTab(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            TabEntry tab = tabs.get(i);
            tab.getHolder().radioButton.setChecked(i == index);
            if (i != index) {
                hideFragment(tab.getFragment());
            }
        }
        TabEntry tab = tabs.get(index);
        addOrShowFragment(R.id.frame, tab.getFragment(), tab.getFragment().getClass().getSimpleName());
    }

    /** Opens the tenders tab with the arguments ExclusiveFragment reads ("keypublic", "key_filter"). */
    private void showTenderTab(Bundle arguments) {
        tabs.get(TAB_TENDERS).getFragment().setArguments(arguments);
        showTab(TAB_TENDERS);
    }

    @Override
    public void onTabSelected(int viewId) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getHolder().viewId == viewId) {
                showTab(i);
            }
        }
    }

    /** A home route to the tender list: "0" opens it as it is, another value is its filter. */
    @Override
    public void onStatus(String type) {
        Bundle arguments = new Bundle();
        if (!"0".equals(type)) {
            arguments.putString("key_filter", type);
        }
        showTenderTab(arguments);
    }

    /** A home shortcut: opens the tender list on its count-th tab (1-based). */
    @Override
    public void onCount(int count) {
        Bundle arguments = new Bundle();
        arguments.putInt("keypublic", count);
        showTenderTab(arguments);
    }

    @Override
    public void onDataLoaded(TenderListData data) {
    }

    @Override
    public void onOrderStatus(EUserOrderStatus orderStatus) {
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onRefresh() {
    }
}
