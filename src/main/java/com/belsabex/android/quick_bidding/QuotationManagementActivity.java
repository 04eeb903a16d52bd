/*
 * Shows a screen listing the company's quotations, with four status tabs, a keyword search and a
 * start/end date range, and pages results into a pull-to-refresh list. Every filter change resets
 * to the first page and calls loadData, which sends one request built from the shared fields page,
 * keyword, status, startDate and endDate. The single response listener either replaces or appends
 * rows, depending on the refreshing flag. It rebuilds the tab strip with per-status counts when
 * refreshTabs is set. Taps on a row open detail or offer-editing screens, and the opener receives
 * the row's ids.
 */
package com.belsabex.android.quick_bidding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.request2.QuoteListForAppRequest;
import app.session.UserPrefsStore;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.common.QuoteListForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.EnhanceTabLayout;
import com.belsabex.android.data.QuoteListForAppData;
import com.belsabex.android.quick_bidding.adapter.QuotationReimburseAdapter;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TimePickerView;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own refresh-layout delegate, so pull-down and load-more gestures feed into the same
 * paging state as the tabs, search and date picker.
 */
public class QuotationManagementActivity extends BlueTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private QuotationReimburseAdapter adapter;

    RecyclerView recyclerView;

    private BGARefreshLayout refreshLayout;

    private LinearLayout emptyView,search_bar,searchCancelLayout;

    private TextView cancelButton,start_date,end_date;

    /**
     * Set by updatePagingState after each successful load and read by the load-more callback. It
     * stays false until the first response arrives.
     */
    private boolean hasMore;

    private ImageView search_icon;

    private EditText search_input;

    /**
     * Pages are 1-based. page is the page number sent with the next request, and it is rolled back
     * by one when a load-more request fails.
     */
    private int firstPage = 1, page = firstPage;

    private LoadingDialog loadingDialog;

    /**
     * After a refresh this becomes the very list from the response, not a copy, and later appends
     * add to that list.
     */
    private List<QuoteListForAppResult.DataBeanX.DataBean> items = new ArrayList<>();

    private QuoteListForAppRequest quoteListRequest;

    /**
     * True means the next response replaces the list and false means it is appended. Only
     * loadNextPage sets it to false.
     */
    private boolean refreshing = true;

    /**
     * All four values go into the request. status starts at "9", the code the first tab sends, and
     * empty strings mean no keyword or date filter.
     */
    private String keyword = "", status = "9", startDate = "", endDate = "";

    EnhanceTabLayout tabLayout;

    /**
     * When true, the next successful response clears the tabs and re-adds them with fresh counts.
     * Selecting a tab turns it off so that tab's own reload leaves the strip alone, while search,
     * cancel and date changes turn it back on.
     */
    private boolean refreshTabs = true;

    List<String> tabTitles = new ArrayList<>();

    /**
     * Milliseconds of the picked start and end dates, where 0 means that side has not been chosen.
     */
    private long startTimestamp,endTimestamp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupContent(savedInstanceState, R.layout.act_quotationmanagement);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request object is rebuilt and page 1 is reloaded on every resume, so returning from
        // a detail or offer screen refreshes the list with the current filters.
        page = firstPage;
        refreshing = true;
        initRequest();
    }

    @Override
    protected void onInitViews() {
        setTitle2("报价单管理");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = firstPage;
        refreshing = true;
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!hasMore) {
            return false;
        }
        loadNextPage();
        return true;
    }

    /**
     * Must run before onResume, because initRequest and loadData use loadingDialog, tabLayout and
     * the adapter set up here.
     */
    private void initView() {
        emptyView = findViewById(R.id.empty_container_ll);
        tabLayout = findViewById(R.id.enhance_tab);
        // The order of these four titles must match the position-to-status switch below and the
        // count order in bindTabs.
        tabTitles.add("全部");
        tabTitles.add("已报价");
        tabTitles.add("已选中");
        tabTitles.add("未选中");
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("载入中...");
        loadingDialog.setCancelable(true);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                refreshTabs = false;
                // Tab position maps to the status code sent to the server. For example, the second
                // tab (position 1) sends "4". Any other position keeps the previous status.
                switch (tab.getPosition()) {
                    case 1:
                        status = "4";
                        break;
                    case 2:
                        status = "3";
                        break;
                    case 3:
                        status = "2";
                        break;
                    case 0:
                        status = "9";
                        break;
                }
                page = firstPage;
                refreshing = true;
                loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        initRefreshLayout();

        // The recycler view is looked up here, before initAdapter attaches the layout manager and
        // adapter to it.
        initRecyclerView();

        initSearchViews();

        initAdapter();

        initDateViews();

    }

    private void initRequest() {
        quoteListRequest = new QuoteListForAppRequest(this);
        quoteListRequest.setListener(new BaseHttpRequest.IRequestListener<QuoteListForAppData>() {
            @Override
            public void onSuccess(QuoteListForAppData response) {
                // A first page with no rows shows the empty view but still replaces the list, so
                // stale rows disappear. Pages are assumed to hold 10 rows, so a response with 10
                // rows leaves hasMore true and one with 7 ends paging.
                if (response != null) {
                    if (response.getData().getData().size() == 0 && refreshing) {
                        emptyView.setVisibility(View.VISIBLE);
                        replaceItems(response.getData().getData(), 10);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        if (refreshing) {
                            replaceItems(response.getData().getData(), 10);
                        } else {
                            appendItems(response.getData().getData(), 10);
                        }
                    }
                    if (refreshTabs) {
                        tabLayout.clearTabs();
                        bindTabs(response);
                    }
                }
                loadingDialog.dismiss();
                stopRefreshing();
            }

            @Override
            public void onFailed(String errMsg, int errCode) {
                ToastUtils.showToast(QuotationManagementActivity.this, errMsg);
                // Undoes the increment from loadNextPage. If page 3 fails it drops back to 2, so
                // the next load-more asks for page 3 again.
                if (!refreshing) page--;
                stopRefreshing();
                loadingDialog.dismiss();
            }
        });

        loadData();

    }

    private void loadData() {
        loadingDialog.show();
        // Page is sent as a string, and the company id is read from the stored user preferences on
        // each call.
        quoteListRequest.load(page + "", UserPrefsStore.getInstance(this).getCompanyId(), keyword, status, startDate, endDate);
    }


    private void initAdapter() {
        adapter = new QuotationReimburseAdapter(this);
        adapter.setLayoutResId(R.layout.item_quotationmanagement);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<QuoteListForAppResult.DataBeanX.DataBean>() {
            @Override
            public void onItemSelected(QuoteListForAppResult.DataBeanX.DataBean item, boolean isAdd) {
                Intent intent = new Intent(QuotationManagementActivity.this, InquiryDetailActivity.class);
                intent.putExtra("inquiry_id", item.getId());
                intent.putExtra("inquiry_company_id", UserPrefsStore.getInstance(QuotationManagementActivity.this).getCompanyId());
                intent.putExtra("Type", "2");
                startActivity(intent);
            }

            @Override
            public void onItemClick(QuoteListForAppResult.DataBeanX.DataBean item) {
                Intent intent = new Intent(QuotationManagementActivity.this, BiddingDetailActivity.class);
                intent.putExtra("Biddingid", item.getInquiry_id());
                startActivity(intent);
            }
        });
        adapter.setOnEditClickListener((object) -> openOffer(object));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens the offer screen in edit mode and passes both the row id and its inquiry id, since the
     * offer screen takes both.
     */
    private void openOffer(QuoteListForAppResult.DataBeanX.DataBean data) {
        Intent intent = new Intent(this, ImmediatelyOfferActivity.class);
        intent.putExtra("inquiry_id", data.getId());
        intent.putExtra("inquiry_company_id", UserPrefsStore.getInstance(this).getCompanyId());
        intent.putExtra("Type", "2");
        intent.putExtra("is_Edit", true);
        intent.putExtra("Biddingid", data.getInquiry_id());
        startActivity(intent);
    }

    private void initDateViews(){
        LinearLayout endTimeContainer = findViewById(R.id.ll_end);
        LinearLayout startTimeContainer = findViewById(R.id.ll_start);
        end_date = findViewById(R.id.tv_end_date);
        start_date = findViewById(R.id.tv_start_date);
        end_date.setText("选择结束报价时间");
        start_date.setText("选择开始报价时间");
        endTimeContainer.setOnClickListener((view -> onEndDateClick(view)));
        startTimeContainer.setOnClickListener((view -> onStartDateClick(view)));
    }

    private void onEndDateClick(View view){
        // The end picker only opens once the start label no longer shows its placeholder text.
        // Until then a toast repeats the placeholder as a prompt.
        if ("选择开始报价时间".equals(start_date.getText().toString())) {
            ToastUtils.showToast(this, "选择开始报价时间");
        } else {
            showDatePicker(true);
        }
    }


    private void onStartDateClick(View view){
        showDatePicker(false);
    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.list_refresh_layout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.report_recycler);
    }

    private void initSearchViews() {
        search_bar = findViewById(R.id.ll_hint_searchbar);
        searchCancelLayout = findViewById(R.id.ll_searchcancel);
        cancelButton = findViewById(R.id.tv_search_bar_cancel);
        search_icon = findViewById(R.id.iv_search);
        EditText hide_edittext_et = findViewById(R.id.hide_edittext_et);
        search_input = findViewById(R.id.searchView);
        search_icon.setVisibility(View.VISIBLE);
        search_icon.setOnClickListener((view -> onSearchIconClick(view)));
        // Focus on the hidden edit text, not on the visible search field, is what swaps the hint
        // bar for the cancel layout and raises the keyboard.
        hide_edittext_et.setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(view, hasFocus));
        cancelButton.setOnClickListener((view -> onCancelSearch(view)));
        search_input.setOnKeyListener((view, keyCode, event) -> onSearchKey(view, keyCode, event));
    }

    private void onSearchIconClick(View view) {
        search_bar.setVisibility(View.VISIBLE);
        hideTitle();
        search_icon.setVisibility(View.GONE);
    }

    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            search_bar.setVisibility(View.GONE);
            hideBackButton();
            cancelButton.setVisibility(View.VISIBLE);
            searchCancelLayout.setVisibility(View.VISIBLE);
            //点击出现 取消
            cancelButton.setText("取消");
            showSearchKeyboard();
        }
    }

    /**
     * Clears only the keyword and restores the title bar. The current tab status and any date
     * range stay in effect for the page-1 reload.
     */
    private void onCancelSearch(View view) {
        cancelButton.setVisibility(View.GONE);
        searchCancelLayout.setVisibility(View.GONE);
        search_icon.setVisibility(View.VISIBLE);
        showTitle();
        showBackButton();
        hideKeyboard();
        keyword = "";
        search_input.setText("");
        page = firstPage;
        refreshing = true;
        refreshTabs = true;
        loadData();
    }

    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter triggers a search, so one press sends one request. A
        // blank or whitespace-only entry searches with no keyword. Returning false lets the event
        // continue to other handlers.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(search_input.getText().toString().trim())) {
                keyword = "";
            } else {
                keyword = search_input.getText().toString().trim();
            }

            page = firstPage;
            refreshing = true;
            refreshTabs = true;
            loadData();
            return false;
        }
        return false;
    }

    private void showSearchKeyboard() {
        // The field is made focusable before focus is requested, since requestFocus has no effect
        // on a view that cannot take focus.
        search_input.setFocusable(true);
        search_input.setFocusableInTouchMode(true);
        search_input.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) search_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(search_input, 0);
    }

    private void updatePagingState(List<QuoteListForAppResult.DataBeanX.DataBean> items, int pageSize) {
        stopRefreshing();
        // A null list counts as a short page, so hasMore becomes false.
        if (items != null && items.size() >= pageSize) {
            hasMore = true;
        } else {
            hasMore = false;
        }
    }

    private void replaceItems(List<QuoteListForAppResult.DataBeanX.DataBean> items, int pageSize) {
        updatePagingState(items, pageSize);
        // The old list is cleared before the field points at the new one, so the adapter's
        // previous list is emptied as well.
        this.items.clear();
        this.items = items;
        adapter.setItems(this.items);
    }

    private void appendItems(List<QuoteListForAppResult.DataBeanX.DataBean> items, int pageSize) {
        updatePagingState(items, pageSize);
        // Relies on a prior replaceItems having made this.items a list that accepts additions.
        this.items.addAll(items);
        adapter.setItems(this.items);
    }

    private void bindTabs(QuoteListForAppData response) {

        // Each tab's badge is taken from its own count field, parsed by NumberUtils. Every badge
        // falls back to 0 whenever the total count string is empty.
        for (int i = 0; i < tabTitles.size(); i++) {

            switch (i) {
                case 0:
                    tabLayout.addTab(tabTitles.get(i), false, TextUtils.isEmpty(response.getData().getAll_count()) ? 0 : NumberUtils.toInt(response.getData().getAll_count()), i);
                    break;
                case 1:
                    tabLayout.addTab(tabTitles.get(i), false, TextUtils.isEmpty(response.getData().getAll_count()) ? 0 : NumberUtils.toInt(response.getData().getNot_end_count()), i);
                    break;
                case 2:
                    tabLayout.addTab(tabTitles.get(i), false, TextUtils.isEmpty(response.getData().getAll_count()) ? 0 : NumberUtils.toInt(response.getData().getSelected_count()), i);
                    break;
                case 3:
                    tabLayout.addTab(tabTitles.get(i), false, TextUtils.isEmpty(response.getData().getAll_count()) ? 0 : NumberUtils.toInt(response.getData().getNot_selected_count()), i);
                    break;
            }

        }

        // Only on the first tab build does this select the tab index passed in the launching
        // intent's "status" extra. A missing extra or 0 skips it, and the flag is then cleared so
        // later rebuilds keep the user's tab.
        if (pendingStatusSelect && getIntent().getIntExtra("status", 0) != 0) {
            tabLayout.setSelect(getIntent().getIntExtra("status", 0));
            pendingStatusSelect = false;
        }
    }

    private void stopRefreshing() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * Called when the user pulls to load more. It requests the next page in append mode.
     */
    public void loadNextPage() {
        page++;
        refreshing = false;
        loadData();
    }

    /**
     * Initialised when the activity is constructed, so it is already true when the first response
     * reaches bindTabs.
     */
    private boolean pendingStatusSelect = true;

    /**
     * Shows a year-month-day picker limited to five years either side of now. It is preset to the
     * side's last chosen date, and confirming or dismissing it updates the filter fields and may
     * reload.
     */
    public  void showDatePicker(boolean isEnd) {

        Calendar rangeEnd = Calendar.getInstance();
        Calendar rangeStart = Calendar.getInstance();
        rangeEnd.set(Calendar.YEAR, rangeEnd.get(Calendar.YEAR) + 5);
        rangeStart.set(Calendar.YEAR, rangeStart.get(Calendar.YEAR) - 5);

        String title = isEnd?"选择结束报价时间":"选择开始报价时间";
        TimePickerView pvTime = new TimePickerView.TimePickerBuilder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date == null) return;

                SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String value = time.format(date);

                if (isEnd) {
                    // An end date is accepted only after a start date and when it is not earlier
                    // than the start, so equal days are allowed. The start label's text is copied
                    // into startDate at this point, because picking a start alone never sets it.
                    if (startTimestamp == 0) {
                        ToastUtils.showToast(QuotationManagementActivity.this, "请先选择开始日期");
                    } else if (startTimestamp <= date.getTime()) {
                        endTimestamp = date.getTime();
                        end_date.setText(value);
                        endCalendar.setTime(date);
                        startDate = start_date.getText().toString();
                        endDate = value;
                        refreshing = true;
                        page = firstPage;
                        refreshTabs = true;
                        loadData();
                    } else {
                        ToastUtils.showToast(QuotationManagementActivity.this, "开始时间需要小于结束时间");
                    }
                } else {
                    // With no end date yet, picking a start only records it and does not reload.
                    // The filter starts to apply once an end date is confirmed.
                    if (endTimestamp == 0) {
                        startTimestamp = date.getTime();
                        start_date.setText(value);
                        startCalendar.setTime(date);
                    } else if (date.getTime() <= endTimestamp) {
                        startTimestamp = date.getTime();
                        start_date.setText(value);
                        startDate = value;
                        endDate = end_date.getText().toString();
                        refreshing = true;
                        page = firstPage;
                        startCalendar.setTime(date);
                        refreshTabs = true;
                        loadData();
                    } else {
                        ToastUtils.showToast(QuotationManagementActivity.this, "开始时间需要小于结束时间");
                    }
                }

            }

            // Dismissing the picker clears the date on the side being edited
            @Override
            public void onDismiss() {
                // Computed before clearing, so a reload happens only if a date filter was in
                // effect before this side was reset.
                boolean filtered = !TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate);
                if (isEnd) {
                    end_date.setText("选择结束报价时间");
                    endDate = "";
                    endTimestamp = 0;
                    // Resetting to the current time makes the next opening of this side start at
                    // today.
                    endCalendar.setTime(new Date());
                } else {
                    start_date.setText("选择开始报价时间");
                    startDate = "";
                    startTimestamp = 0;
                    startCalendar.setTime(new Date());
                }
                if (filtered) {
                    page = firstPage;
                    refreshing = true;
                    refreshTabs = true;
                    loadData();
                }
            }
        }).setTypes(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setItemTextSize(15)
                .setTitleTextSize(17)
                .setTitleText(title)
                .setBgColor(0xFFFFFFFF)//设置背景色
                .setDialog(false)
                .setTitleColor(TimeUtils.getColor(this, R.color.text_title2))//标题文字颜色
                .setGravity(Gravity.CENTER)//设置标题文字的显示位置（中间。左，右）
                .setBgColor(TimeUtils.getColor(this, R.color.time_picker_color))
                .setItemTextSize(16)
                .setLabels("年   ", "月   ", "日   ", ":", ":", "")
                .setSelectedDate(isEnd ? endCalendar : startCalendar)//设置选中项的时间
                .setRangeDate(rangeStart, rangeEnd)
                .build();
        pvTime.show();
    }


    /**
     * Keep the last chosen start and end dates so each picker reopens on them. They are declared
     * final and only their time is changed.
     */
    private final Calendar startCalendar = Calendar.getInstance(), endCalendar = Calendar.getInstance();

}
