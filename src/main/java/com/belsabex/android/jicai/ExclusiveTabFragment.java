/*
 * Loads tenders page by page and keeps the filter state that shapes each request. refreshTenders
 * builds a fresh ExclusiveListRequest and listener, and loadTenders sends it with the current
 * order-status code, filters, page and sort. Refresh, load-more, applyFilters, searchByKeyword and
 * resetFilters all change the shared page, isRefresh and filter fields first and then call
 * loadTenders. The listener reads isRefresh to replace or append rows. onViewCreated must set up
 * the views, loading dialog and list before the first refreshTenders, and the request field stays
 * null until then.
 */
package com.belsabex.android.jicai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseFragment;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.TenderListData;
import com.belsabex.android.databinding.FragmentExclusiveTabBinding;
import com.belsabex.android.jicai.adapter.ExclusiveListAdapter;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ToastUtils;

import app.model.Catalog;
import app.model.CatalogItem;
import app.session.UserPrefsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import app.request3.ExclusiveListRequest;

/**
 * Paged tender list for one EUserOrderStatus, 10 rows per request, with pull-to-refresh and
 * load-more. Filters come from the "key_filter" argument (handed on by ExclusiveFragment),
 * applyFilters or searchByKeyword.
 */
public class ExclusiveTabFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * The first page number; every refresh, filter change, search and reset puts page back here.
     */
    private final int initialPage = 1;
    private FragmentExclusiveTabBinding binding;
    /**
     * Backs the adapter: a refresh swaps in the list returned by the request, and load-more
     * appends to it.
     */
    private List<TenderListData> tenders;
    private ExclusiveListAdapter adapter;
    private OnExclusiveTabListener listener;
    /**
     * Comma-separated key=value pairs from the "key_filter" argument, e.g. "cgzt=2,sort=3".
     */
    private String filterArgs;
    private EUserOrderStatus orderStatus;
    private ExclusiveListRequest request;
    /**
     * Raised before a load-more request and lowered again if it fails, so a retry asks for the
     * same page.
     */
    private int page = initialPage;
    /**
     * True makes the next result replace the rows; false makes it append.
     */
    private boolean isRefresh = true;
    /**
     * Set only by updateHasMore and read when load-more starts.
     */
    private boolean hasMore = true;
    /**
     * Adapter position and pixel top of the first visible row, saved on scroll and reapplied on
     * each successful load.
     */
    private int scrollPosition;
    private int scrollOffset;
    /**
     * Keeps the last mapped code, so a status with no mapping reuses the previous one.
     */
    private String orderStatusCode;
    private String sortOrder = "1";
    private String statusFilter;
    private String typeFilter;
    private String keyword;
    /**
     * Set when the argument filters should be parsed on the next loadTenders call, then cleared
     * after that request.
     */
    private boolean hasPendingFilter;
    private LoadingDialog loadingDialog;
    private SkeletonScreen skeletonScreen;
    /**
     * Reset at the start of each applyFilters call and set when a category has an enabled item.
     */
    boolean sortSelected;
    boolean statusSelected;
    boolean typeSelected;
    boolean keywordSelected;

    /**
     * 停止刷新和加载数据
     */
    private void stopRefreshing() {
        // Ends both the refresh and the load-more animation, whichever is running.
        binding.refreshLayout.endRefreshing();
        binding.refreshLayout.endLoadingMore();
    }

    /**
     * Maps the tab's status to the code the server expects, e.g. COMPARE_PRICES gives "3". A
     * status that matches none of these keeps the previous code, null at first, which loadTenders
     * then sends as "".
     */
    private String getOrderStatusCode() {
        if (EUserOrderStatus.PUBLIC_BIDDING == orderStatus) {
            orderStatusCode = "1";
        }

        if (EUserOrderStatus.ALL_PUBLIC_BIDDING == orderStatus) {
            orderStatusCode = "0";
        }

        if (EUserOrderStatus.PUBLIC_COMPARE_PRICES == orderStatus) {
            orderStatusCode = "5";
        }

        if (EUserOrderStatus.INVITATION_TO_TENDER == orderStatus) {
            orderStatusCode = "2";
        }

        if (EUserOrderStatus.COMPARE_PRICES == orderStatus) {
            orderStatusCode = "3";
        }

        if (EUserOrderStatus.COMPETITIVE_NEGOTIATION == orderStatus) {
            orderStatusCode = "4";
        }

        if (EUserOrderStatus.PUBLIC_BUY == orderStatus) {
            orderStatusCode = "6";
        }
        return orderStatusCode;
    }

    /**
     * 保存滚动状态
     */
    private void saveScrollPosition() {
        // The cast assumes the LinearLayoutManager set in initRecyclerView.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        Objects.requireNonNull(layoutManager);
        View firstVisibleView = layoutManager.getChildAt(0);
        // With no attached child, such as an empty list, the saved values stay as they were.
        if (firstVisibleView != null) {
            // The top is negative when the row is partly scrolled off, e.g. -40 means 40 pixels
            // are hidden above the list.
            scrollOffset = firstVisibleView.getTop();
            scrollPosition = layoutManager.getPosition(firstVisibleView);
        }
    }

    /**
     * 恢复滚动状态
     */
    private void restoreScrollPosition() {
        // scrollPosition starts at 0, so before any scroll the first load keeps the list at the
        // top.
        if (binding.recyclerView.getLayoutManager() != null && scrollPosition >= 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
        }
    }

    private void appendTenderList(List<TenderListData> tenders, int pageSize) {
        updateHasMore(tenders, pageSize);
        // Appends to whichever list the last refresh stored, so the adapter receives the whole
        // accumulated list.
        Objects.requireNonNull(this.tenders).addAll(tenders);
        adapter.setItems(this.tenders);
    }

    private void replaceTenderList(List<TenderListData> tenders, int pageSize) {
        updateHasMore(tenders, pageSize);
        // The old rows are cleared before the field takes the new list.
        this.tenders.clear();
        this.tenders = tenders;
        adapter.setItems(tenders);
    }

    private void updateHasMore(List<TenderListData> tenders, int pageSize) {
        stopRefreshing();
        // A short page ends paging, e.g. 7 rows with size 10 sets hasMore false. Exactly 10 rows
        // keeps it true, so one more load is allowed even when that page comes back empty.
        if (tenders == null || tenders.size() < pageSize) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }

    private void loadTenders() {
        // Argument filters are parsed only when armed by refreshTenders; their values overwrite
        // the current status, type, keyword and sort.
        if (!TextUtils.isEmpty(filterArgs) && hasPendingFilter) {
            List<String> filterPairs = new ArrayList<>();

            Collections.addAll(filterPairs, filterArgs.split(","));

            for (String pair : filterPairs) {

                // Keys are found by substring and the value is the text after the first "=":
                // "cgzt=5" gives "5", "a=b=c" gives "b", and "cgzt=" has one part, so it is
                // skipped.
                if (pair.contains("cgzt") && pair.contains("=") && pair.split("=").length > 1) {
                    statusFilter = pair.split("=")[1];
                }

                if (pair.contains("cglx") && pair.contains("=") && pair.split("=").length > 1) {
                    typeFilter = pair.split("=")[1];
                }

                if (pair.contains("sword") && pair.contains("=") && pair.split("=").length > 1) {
                    keyword = pair.split("=")[1];
                }

                if (pair.contains("sort") && pair.contains("=") && pair.split("=").length > 1) {
                    sortOrder = pair.split("=")[1];
                }
            }

        }

        // Arguments are order code, status, type, keyword, page, page size and sort, with blanks
        // replaced by defaults. A PUBLIC_BIDDING tab with no filters on its first page sends "1",
        // "0", "0", "", "1", "10", "1".
        request.requestExclusiveList(
                TextUtils.isEmpty(getOrderStatusCode()) ? "" : getOrderStatusCode(),
                TextUtils.isEmpty(statusFilter) ? "0" : statusFilter, TextUtils.isEmpty(typeFilter) ? "0" : typeFilter, TextUtils.isEmpty(keyword) ? "" : keyword, "" + page, "10",
                TextUtils.isEmpty(sortOrder) ? "1" : sortOrder);

        // Argument filters are parsed for this one request only, and the filters they set stay
        // for later pages and refreshes.
        if (hasPendingFilter) {
            hasPendingFilter = false;
        }
    }

    private void refreshTenders() {
        // Each call re-arms the "key_filter" argument, so showing the tab again reapplies it over
        // the current filters.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("key_filter"))) {
            filterArgs = getArguments().getString("key_filter");
            hasPendingFilter = true;
        }

        loadingDialog.show();
        // A new request and listener are made each time, and later refresh, paging and filter
        // calls reuse this request.
        request = new ExclusiveListRequest(getActivity());

        request.setListener(new BaseHttpRequest.IRequestListener<List<TenderListData>>() {

            @Override
            public void onSuccess(List<TenderListData> tenderList) {
                // The saved scroll position is applied before the new rows are set.
                restoreScrollPosition();

                // The skeleton placeholders go away on the first answer, success or failure.
                skeletonScreen.hide();
                if (tenderList != null) {
                    // An empty first page shows the empty layout and clears the old rows. An empty
                    // later page goes to appendTenderList, which ends paging. A null list only
                    // hides the loaders.
                    if (tenderList.size() == 0 && isRefresh) {
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        replaceTenderList(tenderList, 10);
                    } else {
                        binding.contentLayout.setVisibility(View.GONE);
                        //填充数据
                        if (isRefresh) {
                            replaceTenderList(tenderList, 10);
                        } else {
                            appendTenderList(tenderList, 10);
                        }
                    }
                }

                loadingDialog.dismiss();   //隐藏Loading提示框
                stopRefreshing();            //停止刷新
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                // Failures after the fragment is detached are dropped, since requireActivity would
                // throw.
                if (!isAdded()) return;
                // Only a failed load-more undoes its page step; a failed refresh leaves page at
                // the first page.
                if (!isRefresh) {
                    page--;
                }
                skeletonScreen.hide();
                loadingDialog.dismiss();   //隐藏Loading提示框
                ToastUtils.showToast(requireActivity(), errorMsg);
                stopRefreshing();            //停止刷新
                showError(errorMsg);
            }
        });

        loadTenders();
    }

    /**
     * Cancelable, so the user can close the waiting dialog before the request ends.
     */
    private void initLoadingDialog() {
        loadingDialog = DialogUtils.createWaitingDialog(getActivity());
        loadingDialog.setMessage("载入中...");
        loadingDialog.setCancelable(true);
    }

    private void initRefreshLayout() {
        //设置刷新回调
        binding.refreshLayout.setDelegate(this);
        // Paired with setDelegate, so pulling and scrolling to the end call the two delegate
        // methods below.
        binding.refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }

    private void initRecyclerView() {
        // The loading dialog and the tender list are created here, so this must run before
        // refreshTenders.
        initLoadingDialog();
        tenders = new ArrayList<>();
        adapter = new ExclusiveListAdapter(getActivity(), true);
        adapter.setLayoutResId(R.layout.list_exclusive_item);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<TenderListData>() {
            @Override
            public void onItemSelected(TenderListData tenderListData, boolean isSelected) {
                // Selection changes are passed to the listener when one has been set.
                if (listener != null) {
                    listener.onTenderSelected(tenderListData);
                }
            }

            @Override
            public void onItemClick(TenderListData tenderListData) {
                // Logged-out users get the row's access title, or a login prompt when that title
                // is empty, and no screen opens.
                if (!UserPrefsStore.getInstance(getActivity()).isLogin()) {
                    if (!TextUtils.isEmpty(tenderListData.getDataBean().getAccessTitle())) {
                        ToastUtils.showToast(requireActivity(), tenderListData.getDataBean().getAccessTitle());
                    } else {
                        ToastUtils.showToast(requireActivity(), "请您先登录");

                    }
                    return;
                }

                Intent intent = new Intent(getActivity(), ExclusiveDetailActivity.class);
                // The detail screen gets the tender id and a true "is_show" flag.
                intent.putExtra("tender_id", tenderListData.getDataBean().getId());
                intent.putExtra("is_show", true);
                startActivity(intent);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        // Ten placeholder rows from item_loadmore stand in for the list until the first response
        // hides them.
        skeletonScreen = Skeleton
                .bind(binding.recyclerView)
                .adapter(adapter)
                .count(10)
                .shimmer(false)
                .load(R.layout.item_loadmore)
                .show();

        // The position is saved on every scroll state change, so the latest stop point is what
        // gets restored.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    saveScrollPosition();
                }
            }
        });
    }

    /**
     * Returns true and loads the next page only while hasMore holds; false tells the layout that
     * nothing more will load.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //加载更多图标出现
        if (hasMore) {
            loadNextPage();
            return true;
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reuses the existing request and current filters, and does not re-read
        // the "key_filter" argument.
        page = initialPage;
        isRefresh = true;
        loadTenders();
    }

    public EUserOrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOnExclusiveTabListener(OnExclusiveTabListener listener) {
        this.listener = listener;
    }

    public void setOrderStatus(EUserOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * 收起键盘
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            if (requireActivity().getCurrentFocus() != null && requireActivity().getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Catalogs are matched by their display name, and names not listed here are ignored. In each
     * category the last enabled item wins, e.g. items A off, B on, C on give C's label. An empty
     * category or one with no enabled item sets that filter's default. The continue skips to the
     * next catalog, and keyword is left alone.
     */
    public void applyFilters(List<Catalog> filters) {

        sortSelected = false;
        statusSelected = false;
        typeSelected = false;
        keywordSelected = false;
        for (Catalog filterBean : filters) {

            switch (filterBean.getName()) {
                case "状态":

                    if (filterBean.getItems() == null || filterBean.getItems().size() == 0) {
                        statusFilter = "0";
                        continue;
                    }

                    for (CatalogItem checkedBox : filterBean.getItems()) {
                        if (checkedBox.isEnabled()) {
                            statusSelected = true;
                            statusFilter = checkedBox.getLabel();
                        }
                    }

                    if (!statusSelected) {
                        statusFilter = "0";
                    }
                    break;
                case "集采类型":
                    if (filterBean.getItems() == null || filterBean.getItems().size() == 0) {
                        typeFilter = "0";
                        continue;
                    }

                    for (CatalogItem checkedBox : filterBean.getItems()) {
                        if (checkedBox.isEnabled()) {
                            typeSelected = true;
                            typeFilter = checkedBox.getLabel();
                        }
                    }

                    if (!typeSelected) {
                        typeFilter = "0";
                    }
                    break;
                case "排序":

                    if (filterBean.getItems() == null || filterBean.getItems().size() == 0) {
                        sortOrder = "1";
                        continue;
                    }

                    for (CatalogItem checkedBox : filterBean.getItems()) {
                        if (checkedBox.isEnabled()) {
                            sortSelected = true;
                            sortOrder = checkedBox.getLabel();
                        }
                    }

                    if (!sortSelected) {
                        sortOrder = "1";
                    }
                    break;
            }
        }

        // Any filter change restarts from the first page and replaces the rows.
        page = initialPage;
        isRefresh = true;
        loadTenders();
    }

    public void loadNextPage() {
        // The page is raised before sending, and onFailed lowers it again for a load-more.
        page++;
        isRefresh = false;
        loadTenders();
    }

    public static ExclusiveTabFragment newInstance() {
        return new ExclusiveTabFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because every other method reaches views through it.
        binding = FragmentExclusiveTabBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * On every show or hide, status, type and page are reset. Keyword and sort are kept. Only
     * showing reloads, and the reload re-reads the "key_filter" argument.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        statusFilter = "0";
        typeFilter = "0";
        page = initialPage;
        isRefresh = true;

        // Hiding resets the fields but sends nothing; the next show makes a new request with these
        // defaults.
        if (!hidden) {
            refreshTenders();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the refresh delegate and the list, dialog and skeleton must exist before
        // refreshTenders uses them.
        initRefreshLayout();
        initRecyclerView();
        refreshTenders();
    }

    /**
     * 按关键字搜索
     */
    public void searchByKeyword(String word) {
        // The keyword stays for later pages and refreshes until resetFilters clears it; an empty
        // word searches without one.
        keyword = word;
        hideKeyboard();
        page = initialPage;
        isRefresh = true;
        loadTenders();
    }

    /**
     * Sort always returns to "1", but a reload happens only if sort, status, type or keyword differ
     * from their defaults; a null status or type counts as different. Before the view exists, request
     * is null and only the fields reset.
     */
    public void resetFilters() {
        boolean sortDefault = TextUtils.isEmpty(sortOrder) || "1".equals(sortOrder);
        sortOrder = "1";
        // E.g. sort "2" with other filters at default makes sortDefault false, so the reload runs
        // with sort already back at "1".
        boolean noFilters = sortDefault && "0".equals(statusFilter) && "0".equals(typeFilter) && TextUtils.isEmpty(keyword);

        if (!noFilters) {
            keyword = "";
            statusFilter = "0";
            typeFilter = "0";
            page = initialPage;
            isRefresh = true;
            if (request != null) {
                loadTenders();
            }
        }
    }

    /**
     * Receives rows that the adapter reports as selected.
     */
    public interface OnExclusiveTabListener {
        void onTenderSelected(TenderListData tender);
    }
}
