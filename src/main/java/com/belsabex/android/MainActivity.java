package com.belsabex.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.data.ztbiao.TenderListData;
import com.belsabex.android.databinding.ActivityMainBinding;
import com.belsabex.android.homePage.MainSupplierSearchActivity.TenderShareCard;
import com.belsabex.android.jicai.bean.EUserOrderStatus;

import java.util.ArrayList;
import java.util.List;

import app.model.Catalog;
import app.model.CatalogItem;
import app.tab.TabController;
import app.tab.TabEntry;

/**
 * The main screen: the four bottom tabs of TabController (home, tenders, messages, user centre) over one frame.
 * Callers pick the tab with the int extra "tabNo" (0 to 3, default 0), also when the screen is already open.
 * The drawer holds the tender list's filter; a tender row's share button shows its share card.
 */
public class MainActivity extends BaseActivity implements TabController.TabListener {

    private static final int TAB_TENDERS = 1;

    /**
     * The tender filter: per group (named as ExclusiveTabFragment.applyFilters reads it) the
     * options' titles, each followed by the code it sends.
     */
    private static final String[][] FILTER_GROUPS = {
            {"状态", "报名中", "1", "招标中", "3", "已截标", "4", "结果公示", "5", "已结束", "6"},
            {"集采类型", "物资设备采购", "1", "物资设备租赁", "2", "劳务分包", "3", "专业分包", "4", "施工总承包", "5",
                    "设计咨询服务", "6", "其他", "7"},
            {"排序", "最新发布", "1", "即将截止", "2"}};

    private final TabController tabController = new TabController();
    private final TenderShareCard shareCard = new TenderShareCard(this, new Handler(Looper.getMainLooper()));
    /** The drawer's rows {group, title, code}; a group's header row has no code. */
    private final List<String[]> filterRows = new ArrayList<>();
    private ActivityMainBinding binding;
    private List<TabEntry> tabs;
    /** The tab whose filter the drawer shows. */
    private EUserOrderStatus filterStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tabs = tabController.buildTabs(getWindow());
        tabController.setListener(this);
        setupFilter();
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

    /** A home shortcut: opens the tender list on its tabNumber-th tab (1-based). */
    @Override
    public void onCount(int tabNumber) {
        Bundle arguments = new Bundle();
        arguments.putInt("keypublic", tabNumber);
        showTenderTab(arguments);
    }

    /** Lists the filter's groups in the drawer, one checked option a group. */
    private void setupFilter() {
        List<String> titles = new ArrayList<>();
        for (String[] group : FILTER_GROUPS) {
            filterRows.add(new String[]{group[0], group[0], null});
            for (int i = 1; i < group.length; i += 2) {
                filterRows.add(new String[]{group[0], group[i], group[i + 1]});
            }
        }
        for (String[] row : filterRows) {
            titles.add(row[1]);
        }
        binding.menuList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        binding.menuList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, titles) {
            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                return isEnabled(position) ? 0 : 1;
            }

            @Override
            public boolean isEnabled(int position) {
                return filterRows.get(position)[2] != null;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (isEnabled(position)) {
                    return super.getView(position, convertView, parent);
                }
                TextView header = convertView != null ? (TextView) convertView
                        : (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
                header.setText(getItem(position));
                return header;
            }
        });
        binding.menuList.setOnItemClickListener((parent, view, position, id) -> {
            for (int i = 0; i < filterRows.size(); i++) {
                if (i != position && filterRows.get(i)[0].equals(filterRows.get(position)[0])) {
                    binding.menuList.setItemChecked(i, false);
                }
            }
        });
        binding.firstButton.setOnClickListener(v -> onClear());
        binding.mEvaluate.setOnClickListener(this::onFilterConfirm);
    }

    /** Hands the options, group by group, to the tab whose filter is open, and closes the drawer. */
    private void onFilterConfirm(View view) {
        List<Catalog> catalogs = new ArrayList<>();
        for (int i = 0; i < filterRows.size(); i++) {
            String[] row = filterRows.get(i);
            if (row[2] == null) {
                Catalog catalog = new Catalog();
                catalog.setName(row[0]);
                catalog.setItems(new ArrayList<>());
                catalogs.add(catalog);
            } else {
                CatalogItem item = new CatalogItem();
                item.setTitle(row[1]);
                item.setLabel(row[2]);
                item.setEnabled(binding.menuList.isItemChecked(i));
                catalogs.get(catalogs.size() - 1).getItems().add(item);
            }
        }
        tabController.updateOrders(filterStatus, catalogs);
        binding.drawerLayout.closeDrawer(GravityCompat.END);
    }

    /** A tender row's share button: the tender's share card. */
    @Override
    public void onDataLoaded(TenderListData data) {
        shareCard.showTenderDetail(data);
    }

    /** The tenders tab's filter icon: opens the drawer for the shown tab. */
    @Override
    public void onOrderStatus(EUserOrderStatus orderStatus) {
        filterStatus = orderStatus;
        binding.drawerLayout.openDrawer(GravityCompat.END);
    }

    /** Unchecks every option (the reset button, and a change of tab). */
    @Override
    public void onClear() {
        binding.menuList.clearChoices();
        ((ArrayAdapter<?>) binding.menuList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
    }
}
