/*
 * Shows a paged, filterable and sortable list of join applications, loaded through a signed API
 * call into a RecyclerView inside a pull-to-refresh layout. Every filter, sort, search and refresh
 * handler resets page and firstPage and then calls loadApplyList, which builds the query from the
 * current filter fields. Its response either replaces the list (first page) or is appended to it,
 * and finishLoading uses the page size to decide whether load-more may fire again. The status
 * picker exists only after loadStatusList's response arrives, and needsReloadOnResume makes
 * onResume reload from the top, both on first show and after returning from screens that can
 * change an application. Row taps come back through ApplyRecordAdapter's listener and open detail
 * screens, or, for a non-expired resubmit, query the buyer's demands first.
 */
package com.belsabex.android.friend.apply_record;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.popup.ConfirmPopup;
import app.popup.MultiSelectPopWindow;
import app.popup.PickerPopup;

import app.network.ApiClient;
import app.network.RxSchedulers;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.models.friend.ApplyListForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.BuyerDemandListForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.StatusListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.base.BindingTitleActivity;
import com.belsabex.android.databinding.ActivityApplyRecordBinding;
import com.belsabex.android.friend.apply.InitiateApplyActivity;
import com.belsabex.android.friend.apply.InitiateApplyOperationDetailActivity;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import app.rx.ResultObserver;
import app.net.RequestSigner;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyRecordActivity extends BindingTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Requested page size, and also the threshold in finishLoading: a page with fewer rows than
     * this ends load-more.
     */
    private final int pageSize = 10;
    private final int pageFirst = 1;
    /**
     * One-based page number sent as "page". loadNextPage increments it before requesting, and a
     * failed non-first request steps it back so the same page is asked for again.
     */
    private int page = pageFirst;
    /**
     * True when the pending response should replace the list rather than be appended to it; it
     * also decides whether an empty result shows firstBottomLayout.
     */
    private boolean firstPage = true;
    /**
     * join_way filter: empty for all, otherwise the picker index as a string.
     */
    private String joinWay;
    private PickerPopup joinWayPopup;
    /**
     * Status filter taken from the chosen entry's getPath(); empty means no filter.
     */
    private String statusFilter;
    private PickerPopup statusPopup;
    /**
     * Active sort column and direction: 0 none, 1 and 2 create time, 3 and 4 update time. The sort
     * handlers read it to tell whether the other column's header needs resetting.
     */
    private int sortState = 0;
    /**
     * Per-column direction toggles: each click uses the current value and then flips it, and each
     * toggle keeps its value while the other column is sorted.
     */
    private boolean createTimeAscending;
    private boolean updateTimeAscending;
    /**
     * Sent as "sort" and "order_type" only when non-empty.
     */
    private String sortField;
    private String sortOrder;
    // edit text
    private String buyerName;
    // check box
    private String isLimit = "0";
    private ApplyRecordAdapter adapter;

    /**
     * Rows currently backing the adapter; replaced on a first-page load and extended on later
     * pages.
     */
    private List<ApplyListForAppResult.DataBean.DataBean1> records;

    /**
     * Set by finishLoading; false makes onBGARefreshLayoutBeginLoadingMore refuse to request
     * another page.
     */
    private boolean hasMore = true;

    private ActivityApplyRecordBinding binding;

    /**
     * Starts true so the first onResume performs the initial load, since onCreate makes no list
     * request; set again before opening screens whose changes should show on return.
     */
    private boolean needsReloadOnResume = true;

    /**
     * Stops both the pull-down and the load-more indicators, since either one may have started the
     * request.
     */
    private void endRefreshing() {
        binding.refreshLayout.endRefreshing();
        binding.refreshLayout.endLoadingMore();
    }

    private void reloadList() {
        loadApplyList();
    }

    private void initJoinWayPopup() {
        List<String> list = getArray2String(R.array.join_way);
        joinWayPopup = new PickerPopup(this, list, "请选择加入方式", "");
        joinWayPopup.setOnPickListener(this::onJoinWayChosen);
    }

    /**
     * Fetches the buyer's demands. If some exist, the user picks one in a multi-select popup and
     * InitiateApplyActivity opens for it; otherwise a notice naming the buyer by realName and
     * mobile is shown.
     */
    private void queryBuyerDemands(final String buyerId,
                                   final String realName,
                                   final String mobile) {
        // Unix time in seconds; the same string goes into the signature and into the request, so
        // both carry one value.
        String timestamp = String.valueOf(new Date().getTime() / 1000);
        String sign = RequestSigner.sign("youshang", "buyerDemandListForApp",
                "V1", "APP_KEY_PLACEHOLDER",
                "APP_SECRET_PLACEHOLDER", timestamp);
        RequestParams params = new RequestParams();
        // buyer_id is sent only when present; an empty id queries without it.
        if (!TextUtils.isEmpty(buyerId)) {
            params.add("buyer_id", buyerId);
        }

        ApiClient
                .getInstance()
                .createApi(this)
                .getBuyerDemandList(params.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<BuyerDemandListForAppResult>() {
                    // Marks the list for reload so that returning from the initiate screen shows
                    // the new state, then passes the chosen demand's id and title together with
                    // the buyer id.
                    private void startInitiate(final String buyerId, BuyerDemandListForAppResult.DataBean dataBean) {
                        needsReloadOnResume = true;
                        Intent intent = new Intent(ApplyRecordActivity.this, InitiateApplyActivity.class);
                        intent.putExtra("Initiate_id", dataBean.getId());
                        intent.putExtra("company_id", buyerId);
                        intent.putExtra("supply_category", dataBean.getTitle());
                        startActivity(intent);
                    }

                    @Override
                    public void onNext(@NonNull BuyerDemandListForAppResult buyerDemandListForAppResult) {
                        // Code 2000 counts as success here; any other code, null data or an
                        // exception while building the popup falls back to the notice dialog.
                        if (2000 == buyerDemandListForAppResult.getCode()) {
                            try {
                                if (null != buyerDemandListForAppResult.getData()) {
                                    MultiSelectPopWindow multiSelectPopWindow = new MultiSelectPopWindow(
                                            ApplyRecordActivity.this,
                                            buyerDemandListForAppResult.getData(),
                                            true);
                                    multiSelectPopWindow.setOnMultiSelectPopWindowListener((dataBean) -> {
                                        startInitiate(buyerId, dataBean);
                                    });
                                    multiSelectPopWindow.showAt(binding.thirdLayout);
                                } else {
                                    showNoticeOf(ApplyRecordActivity.this, realName, mobile);
                                }
                            } catch (Exception e) {
                                showNoticeOf(ApplyRecordActivity.this, realName, mobile);
                            }
                        } else {
                            // Network errors reach onError, which shows the error as a toast.
                            showNoticeOf(ApplyRecordActivity.this, realName, mobile);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(ApplyRecordActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the page held in page with the current filters and sort. Optional filters are added
     * only when non-empty, while page, limit and is_limit are always sent. On success, an empty
     * first page shows firstBottomLayout and empties the list; any other result replaces the list
     * on the first page or is appended on later pages.
     */
    private void loadApplyList() {
        String timestamp = String.valueOf(new Date().getTime() / 1000);
        String sign = RequestSigner.sign("youshang", "applyListForApp",
                "V1", "APP_KEY_PLACEHOLDER",
                "APP_SECRET_PLACEHOLDER", timestamp);
        RequestParams params = new RequestParams();
        params.add("page", page + "");
        params.add("limit", pageSize + "");
        if (!TextUtils.isEmpty(buyerName)) {
            params.add("buyer_name", buyerName);
        }
        if (!TextUtils.isEmpty(joinWay)) {
            params.add("join_way", joinWay);
        }
        // Always sent: "0" unless the checkbox is ticked.
        params.add("is_limit", isLimit);
        if (!TextUtils.isEmpty(sortField)) {
            params.add("sort", sortField);
        }
        if (!TextUtils.isEmpty(sortOrder)) {
            params.add("order_type", sortOrder);
        }
        if (!TextUtils.isEmpty(statusFilter)) {
            params.add("status", statusFilter);
        }

        ApiClient
                .getInstance()
                .createApi(this)
                .getApplyList(params.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<ApplyListForAppResult>() {
                    @Override
                    public void onNext(@NonNull ApplyListForAppResult applyListForAppResult) {
                        if (2000 == applyListForAppResult.getCode()) {
                            if (null != applyListForAppResult.getData()
                                    && null != applyListForAppResult.getData().getData()) {
                                // Example: a filter with no matches returns size 0 on page 1, so
                                // the empty-state layout shows and the list is replaced with the
                                // empty result. An empty page 3 instead hides it, appends nothing
                                // and sets hasMore to false.
                                if (applyListForAppResult.getData().getData().size() == 0 && isFirstPage(ApplyRecordActivity.this)) {
                                    getBinding(ApplyRecordActivity.this).firstBottomLayout.setVisibility(View.VISIBLE);
                                    replaceRecordsOf(ApplyRecordActivity.this, applyListForAppResult.getData().getData(), pageSize);
                                } else {
                                    getBinding(ApplyRecordActivity.this).firstBottomLayout.setVisibility(View.GONE);

                                    if (isFirstPage(ApplyRecordActivity.this)) {
                                        replaceRecordsOf(ApplyRecordActivity.this, applyListForAppResult.getData().getData(), pageSize);
                                    } else {
                                        appendRecordsOf(ApplyRecordActivity.this, applyListForAppResult.getData().getData(), pageSize);
                                    }
                                }
                            } else {
                                // Malformed success response: only the indicators are stopped, and
                                // records and page keep their values.
                                ToastUtils.showCustomToastLegacy(ApplyRecordActivity.this, "信息错误");
                                endRefreshing();
                            }
                        } else {
                            ToastUtils.showToast(ApplyRecordActivity.this, applyListForAppResult.getMsg());
                            endRefreshing();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(ApplyRecordActivity.this, e.getMessage());
                        endRefreshingOnError(ApplyRecordActivity.this);
                        // A failed load-more is undone here: if page 3 fails, page returns to 2
                        // and the next load-more asks for 3 again.
                        if (!isFirstPage(ApplyRecordActivity.this)) {
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wires the two sort headers and the two filter pickers; the search box and checkbox are wired
     * in initView.
     */
    private void bindClickListeners() {
        binding.firstLayout.setOnClickListener(this::onCreateTimeSortClicked);
        binding.secondTextView.setOnClickListener(this::onJoinWayClicked);
        binding.thirdTextView.setOnClickListener(this::onStatusClicked);
        binding.sixthLayout.setOnClickListener(this::onUpdateTimeSortClicked);
    }

    /**
     * Runs once from initView. The status picker is created only when this succeeds, so
     * onStatusClicked shows nothing before then.
     */
    private void loadStatusList() {
        String timestamp = String.valueOf(new Date().getTime() / 1000);
        String sign = RequestSigner.sign("youshang", "statusList",
                "V1", "APP_KEY_PLACEHOLDER",
                "APP_SECRET_PLACEHOLDER", timestamp);
        RequestParams params = new RequestParams();

        ApiClient
                .getInstance()
                .createApi(this)
                .getStatusList(params.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<StatusListResult>() {
                    @Override
                    public void onNext(@NonNull StatusListResult listResult) {
                        if (2000 == listResult.getCode()) {
                            if (null != listResult.getData()) {
                                List<BaseActivity.FileEntry> list = new ArrayList<>();
                                // Each key of the returned JSON object becomes one FileEntry with
                                // its string value, in the order the keys iterator yields them.
                                JSONObject obj = new JSONObject(listResult.getData());
                                Iterator<?> it = obj.keys();
                                while (it.hasNext()) {
                                    String key = String.valueOf(it.next());
                                    String value = null;
                                    // A key whose value can't be read as a string still gets an
                                    // entry, with a null value.
                                    try {
                                        value = obj.getString(key);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    list.add(new BaseActivity.FileEntry(key, value));
                                }
                                showStatusList(ApplyRecordActivity.this, list);
                            } else {
                                ToastUtils.showCustomToastLegacy(ApplyRecordActivity.this, "信息错误");
                            }
                        } else {
                            ToastUtils.showToast(ApplyRecordActivity.this, listResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(ApplyRecordActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the status picker from the entries' names, with a fixed first option that means no
     * filter, and preselects the label currently shown in thirdTextView.
     */
    private void showStatusPopup(List<BaseActivity.FileEntry> list) {
        List<String> lists = new ArrayList<>();
        // Streams need API 24 (N); older devices build the same list with a loop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lists = list.stream().map(BaseActivity.FileEntry::getFileName).collect(Collectors.toList());
        } else {
            for (BaseActivity.FileEntry fileEntry : list) {
                lists.add(fileEntry.getFileName());
            }
        }
        // Inserted at index 0, so picker index i corresponds to list entry i - 1.
        lists.add(0, "友商状态");
        statusPopup = new PickerPopup(this, lists, "请选择友商状态", binding.thirdTextView.getText().toString());
        statusPopup.setOnPickListener((index) -> onStatusChosen(list, index));
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        binding.refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Stops the indicators and sets hasMore: a page at least size rows long may be followed by
     * more. With size 10, 10 rows keep load-more on, while 7 rows or a null list turn it off.
     */
    private void finishLoading(List<ApplyListForAppResult.DataBean.DataBean1> list, int size) {
        endRefreshing();
        // 没有更多数据时，不再允许上拉刷新
        hasMore = list != null && list.size() >= size;
    }

    /**
     * Index 0 clears the filter; any other index is sent as join_way itself, so index 2 sends "2".
     * The header shows the default label for 0, the first option's label for 1 and the second
     * label for any higher index, and the list reloads from page 1.
     */
    private void onJoinWayChosen(int index) {
        joinWay = "";
        if (0 != index) {
            joinWay = index + "";
        }
        binding.secondTextView.setText(0 == index ? "加入方式"
                : (1 == index ? "邀请加入" : "申请加入"));
        page = pageFirst;
        firstPage = true;
        loadApplyList();
    }

    /**
     * statusPopup is null until loadStatusList's response has been handled, so taps before then
     * only run isShow2Hide and hide the keyboard.
     */
    private void onStatusClicked(View view) {
        isShow2Hide(joinWayPopup);
        hideKeyboard();
        if (statusPopup != null) {
            statusPopup.showAt(view);
        }
    }

    /**
     * joinWayPopup is created in initView, so it is present here.
     */
    private void onJoinWayClicked(View view) {
        isShow2Hide(statusPopup);
        hideKeyboard();
        joinWayPopup.showAt(view);
    }

    /**
     * Sorts by update time. If the previous sort was not on this column (sortState not 3 or 4),
     * the create-time header gets back its neutral icon and color. The first click uses the
     * ascending icon and sends order "2", the next uses the descending icon with "1", and they
     * alternate after that; the list then reloads from page 1.
     */
    private void onUpdateTimeSortClicked(View view) {
        if (3 != sortState && 4 != sortState) {
            binding.firstImageView.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.ic_sort));
            sortField = "";
            sortOrder = "";
            binding.firstTextView.setTextColor(TimeUtils.getColor(this, R.color.textSecondColor));
        }
        binding.fifthTextView.setTextColor(TimeUtils.getColor(this, R.color.colorPrimary));
        if (false == updateTimeAscending) {
            binding.secondImageView.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.ic_sort_asc));
            sortState = 3;
            sortField = "update_time";
            sortOrder = "2";
        } else {
            binding.secondImageView.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.ic_sort_desc));
            sortState = 4;
            sortField = "update_time";
            sortOrder = "1";
        }
        updateTimeAscending = !updateTimeAscending;
        page = pageFirst;
        firstPage = true;
        loadApplyList();
    }

    /**
     * Mirrors onUpdateTimeSortClicked for create time (sortState 1 and 2, firstImageView and
     * firstTextView). Example: create, then update, then create again; createTimeAscending is
     * already true after the first click, so the third click selects the descending order "1".
     */
    private void onCreateTimeSortClicked(View view) {
        if (1 != sortState && 2 != sortState) {
            binding.secondImageView.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.ic_sort));
            sortField = "";
            sortOrder = "";
            binding.fifthTextView.setTextColor(TimeUtils.getColor(this, R.color.textSecondColor));
        }
        binding.firstTextView.setTextColor(TimeUtils.getColor(this, R.color.colorPrimary));
        if (false == createTimeAscending) {
            binding.firstImageView.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.ic_sort_asc));
            sortState = 1;
            sortField = "create_time";
            sortOrder = "2";
        } else {
            binding.firstImageView.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.ic_sort_desc));
            sortState = 2;
            sortField = "create_time";
            sortOrder = "1";
        }

        createTimeAscending = !createTimeAscending;
        page = pageFirst;
        firstPage = true;
        loadApplyList();
    }

    /**
     * Index 0 is the no-filter option; any other index maps to list entry index - 1, whose path
     * becomes the status filter and whose name becomes the header text.
     */
    private void onStatusChosen(List<BaseActivity.FileEntry> list, int index) {
        statusFilter = 0 == index ? "" : list.get(index - 1).getPath();
        binding.thirdTextView.setText(0 == index ? "友商状态" : list.get(index - 1).getFileName());
        page = pageFirst;
        firstPage = true;
        loadApplyList();
    }

    /**
     * Searches on Enter key-down only, so one press loads once; a blank or whitespace-only entry
     * clears the name filter. Returning false leaves the key event to the view's normal handling.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
                buyerName = "";
            } else {
                buyerName = binding.editText.getText().toString().trim();
            }
            page = pageFirst;
            firstPage = true;
            hideKeyboard();
            reloadList();
        }
        return false;
    }

    /**
     * Ticking the checkbox sends is_limit "1", unticking sends "0", and the list reloads from page
     * 1.
     */
    private void onNeedFilterChecked(View view) {
        isLimit = ((CheckBox) view).isChecked() ? "1" : "0";
        page = pageFirst;
        firstPage = true;
        reloadList();
    }

    /**
     * binding must already be inflated, which onCreate does first. loadStatusList only starts its
     * request, so the status picker appears later. No list request is made here; the first
     * onResume makes it because needsReloadOnResume starts true.
     */
    private void initView() {
        initJoinWayPopup();
        loadStatusList();
        bindClickListeners();
        initRefreshLayout();

        records = new ArrayList<>();
        adapter = new ApplyRecordAdapter(this);
        adapter.setLayoutResId(R.layout.item_apply_record_list);
        // Each handler that opens a screen able to change an application sets needsReloadOnResume
        // first. onRecordClicked does not, so returning from the record detail keeps the current
        // list and scroll position.
        adapter.setOnApplyRecordAdapterListener(new ApplyRecordAdapter.ApplyRecordListener() {
            @Override
            public void onDetailClicked(String id) {
                needsReloadOnResume = true;
                Intent intent = new Intent(ApplyRecordActivity.this, InitiateApplyOperationDetailActivity.class);
                intent.putExtra("Initiate_id", id);
                // The three paths into InitiateApplyOperationDetailActivity differ only in
                // Initiate_type: "3" here, "2" for onOperationClicked, and "1" for resubmit when
                // isExpire is not "0".
                intent.putExtra("Initiate_type", "3");
                startActivity(intent);
            }

            @Override
            public void onRecordClicked(String id) {
                Intent intent = new Intent(ApplyRecordActivity.this, ApplyRecordDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }

            @Override
            public void onOperationClicked(String id) {
                needsReloadOnResume = true;
                Intent intent = new Intent(ApplyRecordActivity.this, InitiateApplyOperationDetailActivity.class);
                intent.putExtra("Initiate_id", id);
                intent.putExtra("Initiate_type", "2");
                startActivity(intent);
            }

            @Override
            public void onStatusActionClicked(String buyerId, String realName, String mobile, String isExpire, String id) {
                // Only "0" queries buyer demands; any other value, including null, opens the
                // operation screen.
                if ("0".equals(isExpire)) {
                    onRequestBuyerDemands(ApplyRecordActivity.this, buyerId, realName, mobile);
                } else {
                    needsReloadOnResume = true;
                    Intent intent = new Intent(ApplyRecordActivity.this, InitiateApplyOperationDetailActivity.class);
                    intent.putExtra("Initiate_id", id);
                    intent.putExtra("Initiate_type", "1");
                    startActivity(intent);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.editText.setOnKeyListener(this::onSearchKey);
        binding.checkBox.setOnClickListener(this::onNeedFilterChecked);
    }

    /**
     * The response list itself becomes records and the adapter's items, so a later appendRecords
     * grows this same list.
     */
    private void replaceRecords(List<ApplyListForAppResult.DataBean.DataBean1> newRecords, int pageSize) {
        finishLoading(newRecords, pageSize);
        records.clear();
        records = newRecords;
        adapter.setItems(newRecords);
    }

    /**
     * Adds the page to records and hands the whole list to the adapter, which then holds every row
     * loaded so far.
     */
    private void appendRecords(List<ApplyListForAppResult.DataBean.DataBean1> newRecords, int pageSize) {
        finishLoading(newRecords, pageSize);

        records.addAll(newRecords);
        adapter.setItems(records);
    }


    /**
     * The buyer's name and mobile are joined directly into the message text.
     */
    private void showNoticeDialog(String realName, String mobile) {
        ConfirmPopup dialog = new ConfirmPopup(this, "提醒采购商完善准入要求（" + realName + mobile + "）", true, "采购商还没有设置加入需求");
        dialog.showAt(binding.thirdLayout);
    }

    /**
     * Returning false when hasMore is false starts no load, so no request follows a short page.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!hasMore) {
            return false;
        }
        loadNextPage();
        return true;
    }

    /**
     * Advances page before requesting; loadApplyList's onError steps it back on failure.
     */
    public void loadNextPage() {
        page = page + 1;
        firstPage = false;
        reloadList();
    }

    /**
     * These package-visible static helpers let the anonymous observers and other classes in this
     * package reach private state and methods through an explicit activity reference.
     */
    static ActivityApplyRecordBinding getBinding(ApplyRecordActivity activity) {
        return activity.binding;
    }

    static boolean isFirstPage(ApplyRecordActivity activity) {
        return activity.firstPage;
    }

    /**
     * The binding is inflated before setupContent, which receives its root view and the screen
     * title; initView then uses the binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityApplyRecordBinding.inflate(getLayoutInflater());

        super.setupContent(savedInstanceState, binding.getRoot(),"入库申请记录");

        initView();
    }

    /**
     * Whenever the flag is set, reloads page 1 and scrolls to the top. The flag is cleared first,
     * so a later resume that no action requested keeps the list as it is.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needsReloadOnResume) {
            needsReloadOnResume = false;
            page = pageFirst;
            firstPage = true;

            if (binding.recyclerView != null) {
                ((LinearLayoutManager) (Objects.requireNonNull(binding.recyclerView.getLayoutManager()))).scrollToPositionWithOffset(0, 0);
            }

            loadApplyList();
        }
    }

    /**
     * Pull-down always restarts from page 1 and replaces the list.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = pageFirst;
        firstPage = true;
        reloadList();
    }

    static void setNeedsReloadOnResume(ApplyRecordActivity activity, boolean b) {
        activity.needsReloadOnResume = b;
    }

    static void endRefreshingOnError(ApplyRecordActivity activity) {
        activity.endRefreshing();
    }

    static void onRequestBuyerDemands(ApplyRecordActivity activity, String buyerId, String realName, String mobile) {
        activity.queryBuyerDemands(buyerId, realName, mobile);
    }

    /**
     * Takes a raw List; showStatusPopup expects FileEntry elements, which loadStatusList supplies.
     */
    static void showStatusList(ApplyRecordActivity activity, List statusList) {
        activity.showStatusPopup(statusList);
    }

    static void replaceRecordsOf(ApplyRecordActivity activity, List<ApplyListForAppResult.DataBean.DataBean1> newRecords, int pageSize) {
        activity.replaceRecords(newRecords, pageSize);
    }

    static void appendRecordsOf(ApplyRecordActivity activity, List<ApplyListForAppResult.DataBean.DataBean1> newRecords, int pageSize) {
        activity.appendRecords(newRecords, pageSize);
    }

    static void showNoticeOf(ApplyRecordActivity activity, String realName, String mobile) {
        activity.showNoticeDialog(realName, mobile);
    }
}
