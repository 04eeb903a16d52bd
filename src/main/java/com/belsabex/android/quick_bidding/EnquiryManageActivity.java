/*
 * Shows a company's inquiry list as a paged, pull-to-refresh list, filtered by a status tab, a
 * search keyword and a publish date range. Resume, pull, load-more, tab, search, date, cancel and
 * delete handlers each set the shared page, isRefresh and isTabRefreshNeeded fields and then call
 * loadEnquiries. loadEnquiries sends the one request built in fetchData with the current keyword,
 * status and date filters. When the reply comes back, the listener reads those same fields to
 * choose between replacing or appending rows, showing the empty view and rebuilding the tab
 * counts. fetchData runs in onResume, after onCreate has built the views and the loading dialog,
 * and it must run before any other path calls loadEnquiries, since they all use its request.
 */
package com.belsabex.android.quick_bidding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.common.PurchaserBackListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.EnhanceTabLayout;
import com.belsabex.android.data.PurchaserBackListData;
import com.belsabex.android.quick_bidding.adapter.EnquiryReimburseAdapter;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TimePickerView;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import app.request2.InquiryDeleteRequest;
import app.request2.PurchaserBackListRequest;
import app.session.UserPrefsStore;

public class EnquiryManageActivity extends BlueTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    RecyclerView recyclerView;
    EnhanceTabLayout tabLayout;
    private EnquiryReimburseAdapter adapter;
    private TextView endTimeView;
    private TextView startTimeView;
    private BGARefreshLayout refreshLayout;
    private LinearLayout emptyView;

    //tab 布局的的数组
    List<String> tabTitles = new ArrayList<>();
    /**
     * Page number of the next or current request; it is 1-based and reset to firstPage by every
     * path that reloads from the top.
     */
    private int page = 1;
    private final int firstPage = 1;
    /**
     * True when the reply should replace the list, false when it should be appended; the failure
     * handler also reads it to undo a load-more page increment.
     */
    private boolean isRefresh = true;
    private PurchaserBackListRequest enquiryRequest;
    /**
     * Set from the size of the last reply; the load-more callback checks it before requesting
     * another page.
     */
    private boolean hasMore;
    private String keyword = "";
    /**
     * Empty means all statuses; otherwise the tab position minus one, as a string.
     */
    private String statusFilter = "";
    private String startDateText = "";
    private String endDateText = "";
    private List<PurchaserBackListResult.DataBeanX.InquiryListBean.DataBean> enquiryList;
    /**
     * When true, the next successful reply clears and rebuilds the tabs with fresh counts; tab
     * selection turns it off so its own reload leaves the tabs in place.
     */
    private boolean isTabRefreshNeeded = true;
    private LinearLayout searchContainer, searchCancelLayout;
    private TextView cancelButton;
    private ImageView searchIcon;
    private EditText searchEditText;
    /**
     * Guards the one-time selection of the tab passed in the "status" intent extra, so later tab
     * rebuilds do not reselect it.
     */
    private boolean isStatusApplied = true;
    private LoadingDialog loadingDialog;

    /**
     * Zero means no start date has been picked; the end-date picker refuses to set an end date
     * while it is zero.
     */
    private long startTime;
    /**
     * Holds the date the start picker opens on; it is reset to now when the picker is dismissed.
     */
    private final Calendar startCalendar = Calendar.getInstance();
    private long endTime;
    private final Calendar endCalendar = Calendar.getInstance();

    @Override
    protected void onInitViews() {
        setTitle2("询价单管理");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (hasMore) {
            loadNextPage();
        } else {
            return false;
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content must be set before initView looks up its views; the first data load happens
        // in onResume, not here.
        super.setupContent(savedInstanceState, R.layout.activity_enquiry_manage);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1 and rebuilds the request, so changes made in
        // the detail screens show up.
        page = firstPage;
        isRefresh = true;
        this.fetchData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = firstPage;
        isRefresh = true;
        loadEnquiries();
    }

    public void loadNextPage() {
        // The page is advanced before the request; if the request fails, onFailed steps it back so
        // the same page is asked for again.
        page++;
        isRefresh = false;
        loadEnquiries();
    }

    public void showDatePicker(final boolean isEndDate) {
        Calendar maxDate = Calendar.getInstance();
        // The picker range is five years either side of today, and only the year, month and day
        // wheels are enabled.
        maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) + 5);
        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - 5);
        String title = isEndDate ? "选择发布结束时间" : "选择发布开始时间";
        new TimePickerView.TimePickerBuilder(EnquiryManageActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date == null) {
                    return;
                }
                // Dates are sent and shown as yyyy-MM-dd; the filter strings use this same text.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String inTime = formatter.format(date);
                //结束时间需要大于开始时间
                if (isEndDate) {
                    // An end date needs a start date first, and it may equal the start but not
                    // come before it. Only a valid end date reloads the list, with both date
                    // strings filled in.
                    if (startTime == 0) {
                        ToastUtils.showToast(EnquiryManageActivity.this, "请先选择开始日期");
                    } else if (startTime > date.getTime()) {
                        ToastUtils.showToast(EnquiryManageActivity.this, "开始时间需要小于结束时间");
                    } else {
                        endTime = date.getTime();
                        endTimeView.setText(inTime);
                        // The start text is copied from the view here because picking a start
                        // before any end only stores it, without setting startDateText.
                        startDateText = startTimeView.getText().toString();
                        endCalendar.setTime(date);
                        endDateText = inTime;
                        isRefresh = true;
                        page = firstPage;
                        isTabRefreshNeeded = true;
                        loadEnquiries();
                    }
                } else {//开始时间需要小于结束时间
                    // With no end date yet, a start pick only records the date; the list is not
                    // filtered until an end date is chosen.
                    if (endTime == 0) {
                        startTime = date.getTime();
                        startTimeView.setText(inTime);
                        startCalendar.setTime(date);
                    } else {
                        if (date.getTime() > endTime) {
                            ToastUtils.showToast(EnquiryManageActivity.this, "开始时间需要小于结束时间");
                        } else {
                            startTime = date.getTime();
                            startTimeView.setText(inTime);
                            startDateText = inTime;
                            endDateText = endTimeView.getText().toString();
                            isRefresh = true;
                            page = firstPage;
                            startCalendar.setTime(date);
                            isTabRefreshNeeded = true;
                            loadEnquiries();
                        }
                    }
                }

            }

            @Override
            public void onDismiss() {
                if (isEndDate) {
                    endTimeView.setText("选择发布结束时间");
                    endDateText = "";
                    endTime = 0;
                    endCalendar.setTime(new Date());
                } else {
                    startTimeView.setText("选择发布开始时间");
                    startDateText = "";
                    startTime = 0;
                    startCalendar.setTime(new Date());
                }
            }
        })
                .setTypes(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setItemTextSize(15)
                .setTitleTextSize(17)
                .setTitleText(title)
                .setDividerColor(-1)
                .setDialog(false)
                .setTitleColor(TimeUtils.getColor(this, R.color.main_bg_color))
                .setGravity(Gravity.CENTER)
                .setDividerColor(TimeUtils.getColor(EnquiryManageActivity.this, R.color.color_no_select))
                .setItemTextSize(16)
                .setLabels("年   ", "月   ", "日   ", ":", ":", "")
                .setSelectedDate(isEndDate ? endCalendar : startCalendar)
                .setRangeDate(minDate, maxDate)
                .build()
                .show();
    }


    private void initView() {
        enquiryList = new ArrayList<>();
        emptyView = findViewById(R.id.ll_empty_msg);
        tabLayout = findViewById(R.id.tab_enquiry_layout);
        tabTitles.add("全部");
        tabTitles.add("草稿");
        tabTitles.add("待报价");
        tabTitles.add("待选供应商");
        tabTitles.add("已成订单");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isTabRefreshNeeded = false;
                Log.e("log", "onTabSelected");
                // Tab 0 ("all") sends no status, and later tabs send their position minus one; for
                // example, the "awaiting quote" tab at position 2 sends "1".
                if (tab.getPosition() == 0) {
                    statusFilter = "";
                } else {
                    statusFilter = tab.getPosition() - 1 + "";
                }
                page = firstPage;
                isRefresh = true;
                loadEnquiries();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The refresh layout, search views and loading dialog are created here, before onResume,
        // because every load path shows the dialog and ends the refresh state.
        initRefreshLayout();
        initSearchViews();
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("载入中...");
        loadingDialog.setCancelable(true);
        initRecyclerView();
        initAdapter();
        initDateViews();
    }

    private void fetchData() {
        // The request and its listener are created again on every resume, so returning from the
        // detail screens reloads from page 1 with the current filters.
        enquiryRequest = new PurchaserBackListRequest(this);
        enquiryRequest.setListener(new BaseHttpRequest.IRequestListener<PurchaserBackListData>() {
            @Override
            public void onSuccess(PurchaserBackListData result) {
                if (result != null) {
                    // A refresh that returns no rows shows the empty view and still replaces the
                    // list, so old rows are cleared. An empty load-more reply goes to the append
                    // branch and only clears hasMore.
                    if (result.getData().getInquiry_list().getData().size() == 0 && isRefresh) {
                        emptyView.setVisibility(View.VISIBLE);
                        replaceList(result.getData().getInquiry_list().getData(), 10);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        if (isRefresh) {
                            // Both paths pass 10 as the page size for the hasMore test.
                            replaceList(result.getData().getInquiry_list().getData(), 10);
                        } else {
                            appendList(result.getData().getInquiry_list().getData(), 10);
                        }
                    }
                    // Tab titles and counts are redrawn only after searches, date changes, deletes
                    // and resumes, not after tab selection or paging.
                    if (isTabRefreshNeeded) {
                        tabLayout.clearTabs();
                        updateTabCounts(result);
                    }
                }

                // If result is null, nothing in the list changes; the dialog is still dismissed
                // and the refresh state still ends.
                loadingDialog.dismiss();
                stopRefreshing();
            }

            @Override
            public void onFailed(String errorMessage, int statusCode) {
                ToastUtils.showToast(EnquiryManageActivity.this, errorMessage);
                // Only a failed load-more undoes its page increment; a failed refresh is already
                // on firstPage.
                if (!isRefresh) {
                    page--;
                }
                stopRefreshing();
                loadingDialog.dismiss();
            }
        });
        loadEnquiries();
    }

    private void loadEnquiries() {
        // Uses whatever filters are current at the time of the call, so callers update keyword,
        // status, dates and page before calling it.
        loadingDialog.show();
        enquiryRequest.load(page + "", UserPrefsStore.getInstance(this).getCompanyId(), keyword, statusFilter, startDateText, endDateText);
    }

    private void updateTabCounts(PurchaserBackListData result) {
        // Counts are used only when the server returns one entry per tab, five in all, matched by
        // index. Otherwise every tab is added with a zero count and the other flag set.
        for (int i = 0; i < tabTitles.size(); i++) {
            if (result.getData().getInquiry_status_count().size() == tabTitles.size()) {
                // An empty count string becomes 0, and any other value goes through
                // NumberUtils.parseInt.
                int count = TextUtils.isEmpty(result.getData().getInquiry_status_count().get(i).getStatus_count()) ? 0 :
                        NumberUtils.parseInt(result.getData().getInquiry_status_count().get(i).getStatus_count());
                tabLayout.addTab(tabTitles.get(i), false, count, i);
            } else {
                tabLayout.addTab(tabTitles.get(i), true, 0, i);
            }
        }
        // An incoming "status" extra names a tab index; 0 (the default) leaves the tabs alone. It
        // is applied once, after the first tab build.
        if (isStatusApplied && getIntent().getIntExtra("status", 0) != 0) {
            tabLayout.setSelect(getIntent().getIntExtra("status", 0));
            isStatusApplied = false;
        }
    }

    private void stopRefreshing() {
        // Both the pull-down and the load-more indicators are ended, because the caller does not
        // track which one started the request.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    private void initAdapter() {
        adapter = new EnquiryReimburseAdapter(EnquiryManageActivity.this);
        adapter.setLayoutResId(R.layout.adapter_enquiry);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<PurchaserBackListResult.DataBeanX.InquiryListBean.DataBean>() {
            @Override
            public void onItemSelected(PurchaserBackListResult.DataBeanX.InquiryListBean.DataBean item, boolean isSelected) {
                // Selecting an item opens the bidding detail in admin mode keyed by the inquiry
                // id, while a plain click opens the inquiry info screen.
                Intent biddingDetailIntent = new Intent(EnquiryManageActivity.this, BiddingDetailActivity.class);
                biddingDetailIntent.putExtra("is_admin", "1");
                biddingDetailIntent.putExtra("Biddingid", item.getId());
                startActivity(biddingDetailIntent);
            }

            @Override
            public void onItemClick(PurchaserBackListResult.DataBeanX.InquiryListBean.DataBean item) {
                Intent inquiryInfoIntent = new Intent(EnquiryManageActivity.this, InquiryInfoActivity.class);
                inquiryInfoIntent.putExtra("inquiry_id", item.getId());
                startActivity(inquiryInfoIntent);
            }
        });
        // The edit callback sends the delete request straight away, with no confirmation step in
        // this class.
        adapter.setOnEditListener(item -> {
            deleteEnquiry(item);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initDateViews() {
        // The start and end rows start out with placeholder text; onEndDateClick compares the
        // start text against that placeholder to tell whether a start date is set.
        LinearLayout end = findViewById(R.id.ll_end_date);
        LinearLayout start = findViewById(R.id.ll_start_date);
        endTimeView = findViewById(R.id.tv_end_date);
        startTimeView = findViewById(R.id.tv_start_date);
        endTimeView.setText("选择发布结束时间");
        startTimeView.setText("选择发布开始时间");
        end.setOnClickListener(this::onEndDateClick);
        start.setOnClickListener(this::onStartDateClick);
    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.rl_refresh);
        refreshLayout.setDelegate(this);
        // The refresh layout reports pull and load-more events back to this activity through its
        // delegate callbacks.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.rv_vertical_refresh);
    }

    private void initSearchViews() {
        searchContainer = findViewById(R.id.ll_toolbar_search_container);
        searchCancelLayout = findViewById(R.id.ll_search_cancel_layout);
        cancelButton = findViewById(R.id.tv_search_cancel);
        searchIcon = findViewById(R.id.iv_toolbar_right_icon);
        // The placeholder field only receives focus; once it has focus, input moves to the real
        // search field.
        EditText placeholder = findViewById(R.id.et_toolbar_search_placeholder);
        searchEditText = findViewById(R.id.et_toolbar_search);
        searchIcon.setVisibility(View.VISIBLE);
        searchIcon.setOnClickListener(this::onSearchIconClick);
        placeholder.setOnFocusChangeListener(this::onSearchFocusChange);
        cancelButton.setOnClickListener(this::onCancelSearch);
        // Searching starts from the Enter key on the real field, not from a button.
        searchEditText.setOnKeyListener(this::onSearchKey);
    }

    private void replaceList(List<PurchaserBackListResult.DataBeanX.InquiryListBean.DataBean> list, int pageSize) {
        // hasMore is worked out before the swap. After the swap, enquiryList is the reply's own
        // list, so later appends grow that list.
        updateHasMore(list, pageSize);
        this.enquiryList.clear();
        this.enquiryList = list;
        adapter.setItems(list);
    }

    private void appendList(List<PurchaserBackListResult.DataBeanX.InquiryListBean.DataBean> list, int pageSize) {
        this.updateHasMore(list, pageSize);
        // Appends to the list kept from earlier replies and hands the whole list back to the
        // adapter.
        this.enquiryList.addAll(list);
        this.adapter.setItems(this.enquiryList);
    }

    private void focusSearchInput() {
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        // The keyboard is requested only after the field has become focusable and taken focus.
        InputMethodManager inputManager = (InputMethodManager) searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(searchEditText, 0);
    }

    private void updateHasMore(List<PurchaserBackListResult.DataBeanX.InquiryListBean.DataBean> list, int pageSize) {
        stopRefreshing();
        // A full page means more may exist: with a page size of 10, 10 rows leaves hasMore true
        // and 7 rows sets it false. A null list also sets it false.
        hasMore = list != null && list.size() >= pageSize;
    }

    private void deleteEnquiry(PurchaserBackListResult.DataBeanX.InquiryListBean.DataBean dataBean) {
        InquiryDeleteRequest request = new InquiryDeleteRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String errorMessage, int statusCode) {
                // A failed delete only shows the message and leaves the list as it was.
                ToastUtils.showToast(EnquiryManageActivity.this, errorMessage);
            }

            @Override
            public void onSuccess(Object result) {
                ToastUtils.showToast(EnquiryManageActivity.this, "删除成功");
                // After a delete, the list and tab counts reload from page 1.
                page = firstPage;
                isRefresh = true;
                isTabRefreshNeeded = true;
                loadEnquiries();
            }
        });
        request.send(dataBean.getId());
    }

    private void onEndDateClick(View v) {
        // Tests the start label against its placeholder; while no start date is shown, the end
        // picker is not opened.
        if ("选择发布开始时间".equals(startTimeView.getText().toString())) {
            ToastUtils.showToast(this, "选择发布开始时间");
        } else {
            showDatePicker(true);
        }
    }

    private void onStartDateClick(View v) {
        showDatePicker(false);
    }

    private void onSearchIconClick(View view) {
        // Swaps the title for the search box and hides the search icon until search is cancelled.
        searchContainer.setVisibility(View.VISIBLE);
        hideTitle();
        searchIcon.setVisibility(View.GONE);
    }

    private void onSearchFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Once the placeholder gains focus, it is hidden along with the back button, and the
            // cancel bar and the real input take its place.
            searchContainer.setVisibility(View.GONE);
            hideBackButton();
            cancelButton.setVisibility(View.VISIBLE);
            searchCancelLayout.setVisibility(View.VISIBLE);
            cancelButton.setText("取消");
            focusSearchInput();
        }
    }

    private void onCancelSearch(View v) {
        // Cancelling restores the toolbar, clears the keyword and reloads page 1 with the tab
        // counts rebuilt.
        cancelButton.setVisibility(View.GONE);
        searchCancelLayout.setVisibility(View.GONE);
        searchIcon.setVisibility(View.VISIBLE);
        showTitle();
        showBackButton();
        hideKeyboard();
        keyword = "";
        searchEditText.setText("");
        page = firstPage;
        isRefresh = true;
        isTabRefreshNeeded = true;
        loadEnquiries();
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down Enter event triggers a search, so one key press sends one request.
        // Blank or whitespace-only input searches with an empty keyword.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                keyword = "";
            } else {
                keyword = searchEditText.getText().toString().trim();
            }
            page = firstPage;
            isRefresh = true;
            isTabRefreshNeeded = true;
            loadEnquiries();
        }
        // The event is not consumed, so the field still handles the key itself.
        return false;
    }
}
