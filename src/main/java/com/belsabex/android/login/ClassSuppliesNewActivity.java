/*
 * Lets the user browse a three-level supply catalog and pick categories, either returning one item
 * at once or building up a multi-selection. onCreate calls initView, measureOffsets, bindClicks
 * and loadCatalog in that order. Views must exist before tab widths are measured and listeners are
 * attached, and loadCatalog creates the request that every later requestCatalog call uses. Picking
 * a row in onItemSelected records it, slides the tab strip one level deeper and reloads the list
 * for that row's id; the two tab handlers step back up by restoring saved ids. Selected ids and
 * names are kept in two lists that are seeded from the launching intent and joined back into
 * result extras on exit.
 */
package com.belsabex.android.login;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.data.CatalogData;
import com.belsabex.android.homePage.view.SupplierInfoActivity;
import com.belsabex.android.jicai.adapter.ClassificationSuppliesAdapter;
import com.belsabex.android.quick_bidding.QuickBiddingActivity;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import catalog.CatalogRequest;

public class ClassSuppliesNewActivity extends BaseActivity {
    private ImageView backButton;
    private TextView confirmButton;
    private ClassificationSuppliesAdapter classAdapter;
    private CatalogRequest request;
    private RecyclerView recyclerView;
    private TextView tabAll, tabSecond, tabThird;
    private ImageView indicator;
    private boolean selectAll;
    /**
     * Id whose children are listed; "0" asks for the top level and is restored by the first tab.
     */
    private String currentId = "0";
    /**
     * When true, a pick ends the screen at once through onSupplySelected, and leaving by confirm
     * or back sets no result.
     */
    private boolean singleSelect;
    /**
     * Current depth, 1 to 3; onItemSelected raises it after issuing the request and the tab
     * handlers lower it.
     */
    private int stage = 1;
    private List<String> selectedIds, selectedNames;
    /**
     * Pixel shifts filled by measureOffsets and used to slide the tabs and indicator as the level
     * changes.
     */
    private int tabAllShift, tabSecondShift, tabThirdShift;
    private String currentName;
    private LinearLayout emptyView;
    private int indicatorX, recyclerShift, thirdOffset, indicatorEnd;
    private boolean changed;
    /**
     * Which tab layout is showing, 2 or 3, so the first tab knows how far stage must drop.
     */
    private int tabState;
    /**
     * Level-one choice saved when moving from stage 1 to 2, so the second tab can reload that
     * level after the user has gone deeper.
     */
    private String previousId;
    private String previousName;
    private boolean previousSelectAll;
    /**
     * Synthetic "全部" row with an empty id, shown only at the top level in single-select mode.
     */
    CatalogData allItem;


    /**
     * 计算切换指示器和各 tab 的位移值。
     */
    private void measureOffsets() {
        indicator = findViewById(R.id.img_shadow);

        // 获取指示器宽度
        int indicatorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.supply_tab_bottom_select_bg).getWidth();

        // 获取 tabAll 测量宽度
        tabAll.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int tabWidth = tabAll.getMeasuredWidth();

        // 获取屏幕宽度
        int screenWidth = getPhoneWidth();

        // 以下为各计算偏移值
        tabAllShift = (screenWidth - tabWidth) / 2 - ((screenWidth / 2) - tabWidth) / 2;
        tabSecondShift = ((screenWidth / 2) - tabWidth) - ((screenWidth / 2) - tabWidth) / 2;
        indicatorX = ((screenWidth - indicatorWidth) / 2) - ((screenWidth / 2) - indicatorWidth) / 2;
        recyclerShift = tabWidth / 2 + ((screenWidth / 2) - tabWidth) / 2;
        tabThirdShift = ((screenWidth / 2) - tabWidth) / 2 - ((screenWidth / 3) - tabWidth) / 2;
        thirdOffset = ((screenWidth / 3) - tabWidth) / 2;
        indicatorEnd = ((screenWidth - indicatorWidth) / 2) - ((screenWidth / 3) - indicatorWidth) / 2;
    }

    /**
     * 构建并返回选择结果（返回给上一个页面）。
     */
    private void finishWithResult() {
        // Only multi-select mode sets result 2001, with names and ids joined by concatWithComma;
        // in single-select mode the screen closes with no result set here.
        if (!singleSelect) {
            Intent intent = new Intent(ClassSuppliesNewActivity.this, ClassificationSuppliesNewActivity.class);
            // Either extra is null when its list is empty.
            intent.putExtra("names", concatWithComma(selectedNames));
            intent.putExtra("ids", concatWithComma(selectedIds));
            setResult(2001, intent);
        }
        finish();
    }

    /**
     * 用逗号拼接字符串列表。
     */
    private String concatWithComma(List<String> items) {
        // Returns null rather than an empty string for a null or empty list.
        if (items == null || items.size() == 0) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // The full-width comma "，" goes only between items, matching the split in initView so
            // the strings survive a round trip; for example, ["a","b","c"] gives "a，b，c".
            if (i == items.size() - 1) {
                sb.append(items.get(i));
            } else {
                sb.append(items.get(i)).append("，");
            }
        }
        return sb.toString();
    }

    /**
     * 绑定点击事件。
     */
    private void bindClicks() {
        tabAll.setOnClickListener(this::onAllTabClick);
        tabSecond.setOnClickListener(this::onSecondTabClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        backButton.setOnClickListener(this::onBackClick);
    }

    /**
     * 初始化目录请求并加载数据。
     */
    private void loadCatalog() {
        // The request is created once here and reused by requestCatalog, so tab clicks and item
        // picks all feed the same listener below.
        request = new CatalogRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<List<CatalogData>>() {
            @Override
            public void onSuccess(List<CatalogData> result) {
                // A null or empty result only shows the empty view; the adapter keeps its previous
                // items.
                if (result == null || result.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    // The "全部" row is put at position 0 only for the first level of single-select
                    // browsing and taken out at every other level, because this handler serves all
                    // stages.
                    if (singleSelect && stage == 1) {
                        if (!result.contains(allItem)) {
                            result.add(0, allItem);
                        }
                    } else {
                        if (result.contains(allItem)) {
                            result.remove(allItem);
                        }
                    }

                    runLayoutAnimation(recyclerView, changed);
                    // When the parent was picked as a whole, every child shows as selected and the
                    // adapter is made unclickable, so children can't be toggled one by one.
                    if (selectAll) {
                        for (int i = 0; i < result.size(); i++) {
                            result.get(i).setSelect(true);
                        }
                        classAdapter.setClickable(false);
                    } else {
                        for (int i = 0; i < result.size(); i++) {
                            result.get(i).setSelect(false);
                        }
                        classAdapter.setClickable(true);
                        // Otherwise only rows whose id appears in selectedIds are marked,
                        // restoring earlier picks when a level is revisited; every result row is
                        // scanned for each stored id.
                        for (String id : selectedIds) {
                            for (int i = 0; i < result.size(); i++) {
                                if (result.get(i).getId().equals(id)) {
                                    result.get(i).setSelect(true);
                                }
                            }

                        }
                    }
                    // stage is passed so the adapter knows which level it is drawing.
                    classAdapter.setItems(result, stage);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // On failure only a toast is shown; the current list, stage and ids stay as they
                // are.
                ToastUtils.showToast(ClassSuppliesNewActivity.this, msg);
            }
        });
        requestCatalog();
    }

    /**
     * 处理全部 tab 点击事件。
     */
    private void onAllTabClick(View v) {
        // Both tabs are disabled while the list returns to the top; onItemSelected re-enables them
        // on the next drill-down.
        tabAll.setEnabled(false);
        tabSecond.setEnabled(false);
        changed = true;
        // With tabState 2 the stage is 2, so one step back reaches 1; from the third layout the
        // stage is set to 1 directly. tabState itself is left unchanged here.
        if (tabState == 2) {
            stage = stage - 1;
        } else if (tabState == 3) {
            stage = 1;
        }
        tabThird.setTextColor(TimeUtils.getColor(this, R.color.supply_main_text_color));
        tabAll.setTextColor(TimeUtils.getColor(this, R.color.supply_unselect_tab_color));
        // Translation 0 puts the indicator and all three tabs back at their laid-out positions.
        indicator.animate().translationX(0).setDuration(500).start();
        tabAll.animate().translationX(0).setDuration(500).start();
        tabSecond.animate().translationX(0).setDuration(500).start();
        tabThird.animate().translationX(0).setDuration(500).start();
        // Resets to the root id and clears whole-parent selection, so the top list reloads with
        // per-item marks.
        currentId = "0";
        selectAll = false;
        requestCatalog();
    }

    /**
     * 处理二级 tab 点击事件。
     */
    private void onSecondTabClick(View v) {
        // The second tab becomes the current view, so it is disabled and the first tab is made
        // clickable.
        tabSecond.setEnabled(false);
        tabAll.setEnabled(true);
        tabAll.animate().translationX(0 - tabAllShift).setDuration(500).start();
        tabSecond.animate().translationX(0 - tabSecondShift - TextFormatUtils.dpToPx(this, 100)).setDuration(500).start();
        tabThird.animate().translationX(0).setDuration(500).start();
        indicator.animate().translationX(indicatorX).setDuration(500).start();
        tabSecond.setTextColor(TimeUtils.getColor(this, R.color.supply_unselect_tab_color));
        tabAll.setTextColor(TimeUtils.getColor(this, R.color.supply_main_text_color));

        changed = true;
        // Steps back one level and restores the level-one id, name and whole-selection flag saved
        // by onItemSelected. For example, from stage 3 this gives stage 2 and lists the rows under
        // previousId; if previousId was never set it is null and requestCatalog falls back to "0".
        stage = stage - 1;
        currentId = previousId;
        currentName = previousName;
        selectAll = previousSelectAll;
        requestCatalog();
    }

    /**
     * 处理确认按钮点击事件。
     */
    private void onConfirmClick(View v) {
        // Confirm and back both go through finishWithResult, so leaving either way returns the
        // current multi-selection.
        finishWithResult();
    }

    /**
     * 处理返回按钮点击事件。
     */
    private void onBackClick(View v) {
        finishWithResult();
    }

    /**
     * 请求目录数据。
     */
    private void requestCatalog() {
        // A null or empty id is sent as "0", the top level.
        request.requestCatalog(TextUtils.isEmpty(currentId) ? "0" : currentId);
    }

    /**
     * 为 RecyclerView 运行布局动画。
     */
    private void runLayoutAnimation(final RecyclerView recyclerView, boolean isFirst) {
        // Loads the layout animation, refreshes the adapter and schedules the animation, so each
        // new list animates in; requireNonNull throws if no adapter has been set, and initView
        // sets one before any load.
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation));
        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * 初始化视图组件。
     */
    private void initView() {
        // Flag choosing single-select (true) or multi-select (false, the default); it is also
        // handed to the adapter.
        singleSelect = getIntent().getBooleanExtra("radio_or_multi_select", false);
        emptyView = findViewById(R.id.emptyView);
        allItem = new CatalogData();
        allItem.setName("全部");
        // Empty id and pid; onItemSelected recognises this row by its name instead.
        allItem.setId("");
        allItem.setSelect(false);
        allItem.setPid("");

        tabAll = findViewById(R.id.tabAll);
        tabSecond = findViewById(R.id.tabSecond);
        tabThird = findViewById(R.id.tabThird);
        indicator = findViewById(R.id.img_shadow);
        confirmButton = findViewById(R.id.tv_tTitle_ok_new);
        backButton = findViewById(R.id.iv_tab_new);
        selectedIds = new ArrayList<>();
        selectedNames = new ArrayList<>();

        // Earlier picks arrive as "，"-joined strings, the same format finishWithResult writes; ids
        // and names are split separately, so their order only lines up if the caller kept it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("class_ids"))) {
            selectedIds.addAll(Arrays.asList(getIntent().getStringExtra("class_ids").split("，")));
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("class_name"))) {
            selectedNames.addAll(Arrays.asList(getIntent().getStringExtra("class_name").split("，")));
        }

        recyclerView = findViewById(R.id.recyclerview);
        classAdapter = new ClassificationSuppliesAdapter(singleSelect);
        classAdapter.setOnSuppliesAdapterListener(new ClassificationSuppliesAdapter.SuppliesAdapterListener() {
            @Override
            public void onSupplySelected(String selectStr, String selectId) {
                // The "quick" extra selects result 2004, which also carries the current stage as
                // the string "flagCunt"; otherwise result 2003 carries only the text and id. Both
                // branches finish immediately.
                if (getIntent().getBooleanExtra("quick", false)) {
                    Intent intent = new Intent(ClassSuppliesNewActivity.this, QuickBiddingActivity.class);
                    intent.putExtra("selectStr", selectStr);
                    intent.putExtra("selectId", selectId);
                    intent.putExtra("flagCunt", stage + "");
                    setResult(2004, intent);
                } else {
                    Intent intent = new Intent(ClassSuppliesNewActivity.this, SupplierInfoActivity.class);
                    intent.putExtra("selectStr", selectStr);
                    intent.putExtra("selectId", selectId);
                    setResult(2003, intent);
                }
                finish();
            }

            @Override
            public void onSelectChanged(CatalogData catalogData, boolean isAll, boolean haveChild, List<CatalogData> dataList) {
                // isAll adds the item's id and name and otherwise removes them; the contains
                // checks keep each list free of duplicates.
                if (isAll) {
                    if (!selectedIds.contains(catalogData.getId())) {
                        selectedIds.add(catalogData.getId());
                    }

                    if (!selectedNames.contains(catalogData.getName())) {
                        selectedNames.add(catalogData.getName());
                    }
                } else {
                    if (selectedIds.contains(catalogData.getId())) {
                        selectedIds.remove(catalogData.getId());
                    }

                    if (selectedNames.contains(catalogData.getName())) {
                        selectedNames.remove(catalogData.getName());
                    }
                }

                // 全选
                if (haveChild) {
                    for (CatalogData data : dataList) {
                        if (selectedIds.contains(data.getId())) {
                            selectedIds.remove(data.getId());
                        }

                        if (selectedNames.contains(data.getName())) {
                            selectedNames.remove(data.getName());
                        }
                    }

                    if (!selectedIds.contains(currentId)) {
                        selectedIds.add(currentId);
                    }

                    if (!selectedNames.contains(currentName)) {
                        selectedNames.add(currentName);
                    }
                }

            }

            @Override
            public void onItemClicked(String pid,boolean select, String parentName) {
                // Row clicks go to onItemSelected, which records the pick and opens the next
                // level.
                onItemSelected(pid,select,parentName);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(classAdapter);
    }

    /**
     * 处理目录项选择事件。
     */
    public void onItemSelected(String pid,boolean isAll, String parentName) {
        // 点击的是全部
        if ("全部".equals(parentName)) {
            // The "全部" row neither records a pick nor opens a level.
            return;
        }

        // Item picks clear changed and tab clicks set it; the flag is passed to runLayoutAnimation
        // on each load.
        changed = false;
        // 选中则加入，否则移除
        if (isAll) {
            // 如果没有该元素则添加进去
            if (!selectedIds.contains(pid)) {
                selectedIds.add(pid);
            }

            // 如果没有该元素则添加进去
            if (!selectedNames.contains(parentName)) {
                selectedNames.add(parentName);
            }
        } else {

            // Deselection removes the id and the name separately, by value.
            if (selectedIds.contains(pid)) {
                selectedIds.remove(pid);
            }


            if (selectedNames.contains(parentName)) {
                selectedNames.remove(parentName);
            }
        }

        // 是三级目录
        if (stage == 3) {
            // At the third level a pick only updates the selection; there is no deeper level to
            // open.
            return;
        }

        // 2级往3级走
        if (stage == 2) {
            // Moving from stage 2 to 3: the third tab appears, the first two become clickable, and
            // every tab slides further left by the third-level shifts.
            tabThird.setVisibility(View.VISIBLE);
            tabSecond.setEnabled(true);
            tabAll.setEnabled(true);
            tabAll.animate().translationX(0 - tabAllShift - tabThirdShift).setDuration(500).start();
            tabSecond.animate().translationX(0 - tabSecondShift - recyclerShift - TextFormatUtils.dpToPx(this, 100)).setDuration(500).start();
            tabThird.animate().translationX(0 - thirdOffset - TextFormatUtils.dpToPx(this, 100)).setDuration(500).start();
            indicator.animate().translationX(indicatorEnd).setDuration(500).start();
            tabState = 3;
            tabThird.setTextColor(TimeUtils.getColor(this, R.color.supply_unselect_tab_color));
            tabAll.setTextColor(TimeUtils.getColor(this, R.color.supply_main_text_color));
            tabSecond.setTextColor(TimeUtils.getColor(this, R.color.supply_main_text_color));
        }
        // 1级往2级走
        if (stage == 1) {
            // Moving from stage 1 to 2: the chosen row's id, name and whole-selection flag are
            // saved so that the second tab can later return here.
            tabSecond.setVisibility(View.VISIBLE);
            tabSecond.setEnabled(false);
            tabAll.setEnabled(true);
            tabAll.animate().translationX(0 - tabAllShift).setDuration(500).start();
            tabSecond.animate().translationX(0 - tabSecondShift - TextFormatUtils.dpToPx(this, 100)).setDuration(500).start();
            indicator.animate().translationX(indicatorX).setDuration(500).start();
            previousId = pid;
            previousName = parentName;
            previousSelectAll = isAll;
            tabState = 2;

            tabThird.setTextColor(TimeUtils.getColor(this, R.color.supply_main_text_color));
            tabAll.setTextColor(TimeUtils.getColor(this, R.color.supply_main_text_color));
            tabSecond.setTextColor(TimeUtils.getColor(this, R.color.supply_unselect_tab_color));
        }
        // The picked row becomes the parent whose children are requested, and stage is raised only
        // after the request call.
        currentId = pid;
        currentName = parentName;
        selectAll = isAll;
        requestCatalog();
        stage++;
    }

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        StatusBarUtils.applyLightStatusBar(this, getWindow());
        StatusBarUtils.applyStatusBarDarkMode(this);
        setContentView(R.layout.activity_class_supply_new);
        initView();
        measureOffsets();
        bindClicks();
        loadCatalog();
    }
}
