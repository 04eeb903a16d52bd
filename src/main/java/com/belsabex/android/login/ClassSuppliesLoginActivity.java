/*
 * Lets the user pick supply categories from a catalog of up to three levels, shown in one list
 * with three tabs and an animated indicator marking the level. A tap on an item stores its id as
 * currentId and requests its children. The request listener then either advances the tabs and
 * shows the children, or, on an empty reply, toggles the tapped item as a leaf. The first tab
 * steps back to the top level and the second tab goes back to the saved level-two list; both
 * reload. Chosen ids and names are kept in two lists seeded from the intent. Unless
 * radio_or_multi_select is set, they are returned joined with full-width commas when the page
 * closes.
 */
package com.belsabex.android.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.R;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.data.CatalogData;
import com.belsabex.android.homePage.view.SupplierInfoActivity;
import com.belsabex.android.jicai.adapter.ClassificationSuppliesLoginAdapter;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import catalog.CatalogRequest;

/**
 * 登录页-分类
 */
public class ClassSuppliesLoginActivity extends BaseActivity {

    /**
     * Current catalog level, 1 to 3; animateTabs raises it only after a non-empty child list
     * arrives, and the tab handlers lower it.
     */
    private int step = 1;
    /**
     * Indicator translation for level two: its left edge centered in the full width minus its left
     * edge centered in half the width.
     */
    private int indicatorOffsetStart;
    private int firstTabOffset;
    private int secondTabOffset;
    private int firstTabShift;
    private int thirdTabOffset;
    private int thirdTabShift;
    private int indicatorOffsetEnd;
    private ClassificationSuppliesLoginAdapter adapter;
    /**
     * Level reached by the last forward animation (2 or 3); it stays 0 until the first advance, so
     * before then the first tab handler leaves step unchanged.
     */
    private int lastStep;
    private TextView tabFirst, tabSecond, tabThird;
    private ImageView indicator;
    private RecyclerView recyclerView;
    /**
     * Name of the last tapped item; "全部" stops animateTabs from advancing.
     */
    private String selectedName;
    //选中的项的id合集
    private List<String> selectedIds;
    //选中的项的name合集
    private List<String> selectedNames;
    /**
     * Adapter position of the last tap, toggled when that item's child request comes back empty.
     */
    private int selectPosition;
    /**
     * Set by a tap and cleared by animateTabs or a tab click, so only a reply to a tap advances
     * the tabs, never a reload started by a tab.
     */
    private boolean hasPendingSelect;
    /**
     * Parent id for the next catalog request; "0", null and empty all load the top level.
     */
    private String currentId = "0";
    private boolean needsReload;
    /**
     * Selection flag of the last tap; when true, the loaded children are all marked selected and
     * the adapter is made non-clickable.
     */
    private boolean allSelected;
    /**
     * When true, a "全部" row heads the level-one list and finishWithResult sets no result.
     */
    private boolean radioOrMultiSelect; //对应 radio_or_multi_select 参数
    CatalogData allItem;//全部选项
    private ImageView closeButton;
    private TextView confirmButton;
    private CatalogRequest catalogRequest;
    /**
     * Level-one tap state captured when advancing to level two, and restored by the second tab so
     * it can reload that list.
     */
    private boolean savedAllSelected;
    private String savedId;
    private String savedName;

    @Override
    public void onBackPressed() {
        // The back key goes through finishWithResult so the selection is returned;
        // finishWithResult calls finish itself.
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyLightStatusBar(this, this.getWindow());
        StatusBarUtils.applyStatusBarDarkMode(this);
        setContentView(R.layout.activity_class_supplies_login);

        // initView must run first because it assigns the tab views and the adapter that the offset
        // code, the listeners and the request callback use; initCatalogRequest then issues the
        // first top-level request.
        initView();
        computeTabOffsets();
        bindClickListeners();
        initCatalogRequest();
    }

    // 计算各个tab和指示器的偏移量
    private void computeTabOffsets() {
        indicator = findViewById(R.id.indicator);
        // The indicator drawable is decoded only to read its pixel width.
        Bitmap indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.linex);
        int indicatorWidth = indicatorBitmap.getWidth();
        // Passing UNSPECIFIED as both specs measures the tab at its natural width, since no layout
        // pass has run yet in onCreate.
        tabFirst.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int tabFirstWidth = tabFirst.getMeasuredWidth();
        int phoneWidth = getPhoneWidth();
        // Worked example with phoneWidth 1080, tabFirstWidth 120 and indicatorWidth 60:
        // singleTabWidth 480, crossOffset 540, halfRemainder 420, singleTabWidth2 210.
        int singleTabWidth = (phoneWidth - tabFirstWidth) / 2;
        int crossOffset = phoneWidth / 2;
        int halfRemainder = crossOffset - tabFirstWidth;
        int singleTabWidth2 = halfRemainder / 2;

        // The margin for centering a tab in the full width minus the margin for centering it in a
        // half: 480 - 210 = 270; secondTabOffset is 420 - 210 = 210.
        firstTabOffset = singleTabWidth - singleTabWidth2;
        secondTabOffset = halfRemainder - singleTabWidth2;
        int crossOffset2 = (phoneWidth - indicatorWidth) / 2;
        // 510 - (540 - 60) / 2 = 270.
        indicatorOffsetStart = crossOffset2 - (crossOffset - indicatorWidth) / 2;
        // 60 + 210 = 270 in the example.
        thirdTabOffset = tabFirstWidth / 2 + singleTabWidth2;
        int thirdPartWidth = phoneWidth / 3;
        int thirdTabSingleWidth = (thirdPartWidth - tabFirstWidth) / 2;
        // With thirds of 360, thirdTabSingleWidth is 120, giving firstTabShift 90 and
        // thirdTabShift 120.
        firstTabShift = singleTabWidth2 - thirdTabSingleWidth;
        thirdTabShift = thirdTabSingleWidth;
        // The same difference measured against a third of the width: 510 - (360 - 60) / 2 = 360.
        indicatorOffsetEnd = crossOffset2 - (thirdPartWidth - indicatorWidth) / 2;
    }

    // 进入下一级分类时移动tab和指示器
    private void animateTabs() {
        // Cleared first so that the early returns below also consume the pending tap.
        hasPendingSelect = false;
        // The "全部" row has an empty id and reloads the top level, so the tabs stay where they are.
        if ("全部".equals(selectedName)) {
            return;
        }
        // Level three is the deepest; later replies refill the list without moving the tabs.
        if (step == 3) {
            return;
        }
        // Level two to three: all three tabs slide left (the later two by an extra 100dp) and the
        // indicator moves to its third-width position.
        if (step == 2) {
            tabThird.setVisibility(View.VISIBLE);
            tabSecond.setEnabled(true);
            tabFirst.setEnabled(true);
            tabFirst.animate().translationX(0 - (firstTabOffset + firstTabShift)).setDuration(500L).start();
            tabSecond.animate()
                    .translationX((0 - secondTabOffset - thirdTabOffset) - TextFormatUtils.dp2px(this, 100.0f))
                    .setDuration(500L)
                    .start();
            tabThird.animate()
                    .translationX((0 - thirdTabShift) - TextFormatUtils.dp2px(this, 100.0f))
                    .setDuration(500L)
                    .start();
            indicator.animate()
                    .translationX(indicatorOffsetEnd)
                    .setDuration(500L)
                    .start();
            lastStep = 3;
            tabThird.setTextColor(TimeUtils.getColor(this, R.color.supply_main_text_color));
            tabFirst.setTextColor(TimeUtils.getColor(this, R.color.supply_unselect_tab_color));
            tabSecond.setTextColor(TimeUtils.getColor(this, R.color.supply_unselect_tab_color));
        }
        // Level one to two: the second tab appears but stays disabled because it is the current
        // tab.
        if (step == 1) {
            tabSecond.setVisibility(View.VISIBLE);
            tabSecond.setEnabled(false);
            tabFirst.setEnabled(true);
            tabFirst.animate().translationX(0 - firstTabOffset).setDuration(500L).start();
            tabSecond.animate()
                    .translationX((0 - secondTabOffset) - TextFormatUtils.dp2px(this, 100.0f))
                    .setDuration(500L)
                    .start();
            indicator.animate()
                    .translationX(indicatorOffsetStart)
                    .setDuration(500L)
                    .start();
            // Saves the level-one tap so onSecondTabClicked can reload this level-two list later,
            // even from level three.
            savedId = currentId;
            savedName = selectedName;
            savedAllSelected = allSelected;
            lastStep = 2;
            tabThird.setTextColor(TimeUtils.getColor(this, R.color.supply_unselect_tab_color));
            tabFirst.setTextColor(TimeUtils.getColor(this, R.color.supply_unselect_tab_color));
            tabSecond.setTextColor(TimeUtils.getColor(this, R.color.supply_main_text_color));
        }
        // Incremented after both blocks, and each block checks step before this line, so one call
        // moves exactly one level.
        step++;
    }

    private void finishWithResult() {
        // Result 2001 with names and ids is set only when radio_or_multi_select is off; in the
        // other mode the page just closes.
        if (!radioOrMultiSelect) {
            Intent intent = new Intent(this, ClassificationSuppliesNewActivity.class);
            // Joined with "，", the same separator initView splits class_name and class_ids on.
            intent.putExtra("names", joinWithComma(selectedNames));
            intent.putExtra("ids", joinWithComma(selectedIds));
            setResult(2001, intent);
        }
        finish();
    }

    private String joinWithComma(List<String> list) {
        // An empty selection gives null, so the extras hold null rather than an empty string.
        if (list == null || list.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // The separator goes only between elements: ["a","b"] gives "a，b".
            if (i == list.size() - 1) {
                sb.append(list.get(i));
            } else {
                sb.append(list.get(i));
                sb.append("，");
            }
        }
        return sb.toString();
    }

    private void bindClickListeners() {
        tabFirst.setOnClickListener(view -> onFirstTabClicked(view));
        tabSecond.setOnClickListener(view -> onSecondTabClicked(view));
        confirmButton.setOnClickListener(view -> onConfirmClicked(view));
        closeButton.setOnClickListener(view -> onBackClicked(view));
    }

    private void initCatalogRequest() {
        catalogRequest = new CatalogRequest(this);
        catalogRequest.setListener(new BaseHttpRequest.IRequestListener<List<CatalogData>>() {
            @Override
            public void onSuccess(List<CatalogData> list) {
                // An empty child list means the tapped item is a leaf: its selection is toggled in
                // the adapter, and the list, step and tabs stay unchanged.
                if (list == null || list.size() == 0) {
                    adapter.toggleSelect(selectPosition);
                    return;
                }
                // Advances only when the reply answers a tap; after tab reloads hasPendingSelect
                // is false.
                if (hasPendingSelect) {
                    animateTabs();
                }
                // The "全部" row appears only in level one in radio_or_multi_select mode, added once
                // at index 0; any other list has it removed.
                if (radioOrMultiSelect && step == 1) {
                    if (!list.contains(allItem)) {
                        list.add(0, allItem);
                    }
                } else if (list.contains(allItem)) {
                    list.remove(allItem);
                }
                refreshRecyclerView(recyclerView, needsReload);
                // Children of an all-selected tap are shown all selected and locked.
                if (allSelected) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                    adapter.setClickable(false);
                } else {
                    // Otherwise marks are rebuilt from selectedIds by comparing trimmed ids, so
                    // selections persist across levels and reloads.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    adapter.setClickable(true);
                    for (String selId : selectedIds) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getId().trim().equals(selId.trim())) {
                                list.get(i).setSelect(true);
                            }
                        }
                    }
                }
                // Receives step after any advance made above.
                adapter.setItems(list, step);
            }

            @Override
            public void onFailed(String message, int errorCode) {
                // Failure only shows a toast; currentId, selectedName and hasPendingSelect keep
                // the values the tap set.
                ToastUtils.show(ClassSuppliesLoginActivity.this, message);
            }
        });
        // The first request uses currentId "0", the top level.
        loadCatalogs();
    }

    private void onFirstTabClicked(View view) {
        // Stays disabled while level one is shown; animateTabs and onSecondTabClicked enable it
        // again.
        tabFirst.setEnabled(false);
        needsReload = true;
        // lastStep 2 means level two is the deepest reached, so 2 drops to 1; with lastStep 3,
        // step may be 2 or 3, so it is reset straight to 1.
        if (lastStep == 2) {
            step--;
        } else if (lastStep == 3) {
            step = 1;
        }
        tabThird.setTextColor(TimeUtils.getColor(this, R.color.supply_unselect_tab_color));
        tabFirst.setTextColor(TimeUtils.getColor(this, R.color.supply_main_text_color));

        // Zero translations are the level-one positions.
        indicator.animate().translationX(0.0f).setDuration(500L).start();
        tabFirst.animate().translationX(0.0f).setDuration(500L).start();
        tabSecond.animate().translationX(0.0f).setDuration(500L).start();
        tabThird.animate().translationX(0.0f).setDuration(500L).start();
        // "0" requests the top level; the all-selected state and any pending tap are dropped, so
        // the reply neither locks the list nor advances the tabs.
        currentId = "0";
        allSelected = false;
        hasPendingSelect = false;
        loadCatalogs();
    }

    private void onSecondTabClicked(View view) {
        // Uses the same translations animateTabs applies when entering level two, with the third
        // tab moved back to zero.
        tabSecond.setEnabled(false);
        tabFirst.setEnabled(true);
        tabFirst.animate().translationX(0 - firstTabOffset).setDuration(500L).start();
        tabSecond.animate()
                .translationX((0 - secondTabOffset) - TextFormatUtils.dp2px(this, 100.0f))
                .setDuration(500L).start();
        tabThird.animate().translationX(0.0f).setDuration(500L).start();
        indicator.animate().translationX(indicatorOffsetStart).setDuration(500L).start();
        tabSecond.setTextColor(TimeUtils.getColor(this, R.color.supply_main_text_color));
        tabFirst.setTextColor(TimeUtils.getColor(this, R.color.supply_unselect_tab_color));

        needsReload = true;
        // Reachable from level three, or from level one after returning there, so this sets step to 2.
        step = 2;
        // Restores the level-one tap captured in animateTabs; if no advance has happened, savedId
        // is null and loadCatalogs falls back to "0".
        currentId = savedId;
        selectedName = savedName;
        allSelected = savedAllSelected;
        hasPendingSelect = false;
        loadCatalogs();
    }

    private void onConfirmClicked(View view) {
        finishWithResult();
    }

    private void onBackClicked(View view) {
        finishWithResult();
    }

    private void loadCatalogs() {
        // Null or empty ids, including the "全部" row's empty id, request "0".
        catalogRequest.requestCatalog(!TextUtils.isEmpty(currentId) ? currentId : "0");
    }

    private void refreshRecyclerView(RecyclerView rv, boolean animated) {
        // Reloads the layout animation and schedules it, so the rows animate in on the next
        // layout.
        rv.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(rv.getContext(), com.belsabex.android.R.anim.layout_animation));
        // requireNonNull throws if no adapter is attached; initView attaches one before any
        // request is made.
        Objects.requireNonNull(rv.getAdapter()).notifyDataSetChanged();
        rv.scheduleLayoutAnimation();
    }

    private void initView() {
        // Read before the adapter is built, since the adapter also takes this flag.
        radioOrMultiSelect = getIntent().getBooleanExtra("radio_or_multi_select", false);
        // Marker row for "全部" with an empty id and pid; selecting it reloads the top level because
        // loadCatalogs maps an empty id to "0".
        allItem = new CatalogData();
        allItem.setName("全部");
        allItem.setId("");
        allItem.setSelect(false);
        allItem.setPid("");
        tabFirst = findViewById(R.id.tab_first);
        tabSecond = findViewById(R.id.tab_second);
        tabThird = findViewById(R.id.tab_third);

        indicator = findViewById(R.id.indicator);
        confirmButton = findViewById(R.id.select_confirm_button);
        closeButton = findViewById(R.id.close_icon);

        selectedIds = new ArrayList<>();
        selectedNames = new ArrayList<>();
        // Incoming selections arrive as lists joined with full-width commas and are split into the
        // two lists.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("class_ids"))) {
            selectedIds.addAll(Arrays.asList(getIntent().getStringExtra("class_ids").split("，")));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("class_name"))) {
            selectedNames.addAll(Arrays.asList(getIntent().getStringExtra("class_name").split("，")));
        }

        recyclerView = findViewById(R.id.supply_list);
        adapter = new ClassificationSuppliesLoginAdapter(this, radioOrMultiSelect);
        adapter.setOnSuppliesAdapterListener(new ClassificationSuppliesLoginAdapter.SuppliesLoginListener() {

            @Override
            public void onSelectChanged(CatalogData item, boolean selected, List<CatalogData> data) {
                // Additions skip duplicates, comparing ids after trimming and names by equals.
                if (selected) {
                    if (indexOfSelectedId(item.getId()) < 0) {
                        selectedIds.add(item.getId());
                    }
                    if (!selectedNames.contains(item.getName())) {
                        selectedNames.add(item.getName());
                    }
                } else {
                    // Removal drops the id at its trimmed-match index and the first name equal to
                    // the item's name.
                    int idIndex = indexOfSelectedId(item.getId());
                    if (idIndex >= 0) {
                        selectedIds.remove(idIndex);
                    }
                    selectedNames.remove(item.getName());
                }
            }

            @Override
            public void onSupplySelected(String name, String id) {
                // Result 2003 with the chosen name and id closes the page directly, without
                // finishWithResult or its 2001 result.
                Intent intent = new Intent(ClassSuppliesLoginActivity.this, SupplierInfoActivity.class);
                intent.putExtra("selectStr", name);
                intent.putExtra("selectId", id);
                setResult(2003, intent);
                finish();
            }

            @Override
            public void onItemClicked(String id, boolean select, String name, int position) {
                // Each tap goes through onSelectionChanged, which requests the item's children.
                onSelectionChanged(id, select, name, position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Linear search with a trimmed comparison; returns -1 when absent, so callers test for < 0.
     */
    private int indexOfSelectedId(String id) {
        for (int i = 0; i < selectedIds.size(); i++) {
            if (selectedIds.get(i).trim().equals(id.trim())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Records the tap and requests the item's children; in onSuccess, an empty reply marks a leaf
     * and toggles the item at this position, while a non-empty reply advances the tabs.
     */
    public void onSelectionChanged(String itemId, boolean select, String name, int position) {
        selectPosition = position;
        hasPendingSelect = true;
        currentId = itemId;
        selectedName = name;
        allSelected = select;
        loadCatalogs();
    }

}
