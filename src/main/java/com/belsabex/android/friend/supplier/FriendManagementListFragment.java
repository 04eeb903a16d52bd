/*
 * Shows a paged, filterable supplier list from the cateSupplierForApp endpoint, with
 * pull-to-refresh, load-more, and a delete confirmed through a popup. Every load goes through
 * loadSupplierList, which reads shared state: pageIndex, the five filter strings, and the
 * refreshing flag that chooses between replacing and appending. Filter and search methods reset to
 * page one, while loadNextPage advances the page. When firstLoad is set while paging, the next
 * appended page replaces the list's tail instead of duplicating it.
 */
package com.belsabex.android.friend.supplier;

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

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.models.friend.CateSupplierForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseFragment;
import com.belsabex.android.databinding.FragmentManagementFriendTabBinding;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.network.ApiClient;
import app.network.RxSchedulers;

import app.rx.ResultObserver;

import app.popup.ConfirmPopup;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import app.net.RequestSigner;

/**
 * 功能描述: 友商管理Fragment
 */
public class FriendManagementListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private FragmentManagementFriendTabBinding binding;
    private FriendManagementFragmentAdapter adapter;
    private List<CateSupplierForAppResult.DataBean.DataBean1> supplierList;
    /**
     * These hold the adapter position and top pixel offset of the first visible row. They are
     * recorded on each scroll state change and reapplied on each successful load.
     */
    private int scrollPosition;
    private int scrollOffset;
    /**
     * Becomes false once a page returns fewer than 10 items, which stops further load-more
     * requests.
     */
    private boolean hasMore = true;
    private int pageIndex = 1;
    private final int defaultPage = 1;

    /**
     * True while the latest request is a page-one reload (initial, refresh, search or filter) and
     * false after loadNextPage. It decides whether results replace or extend the list, and whether
     * a failed request rolls pageIndex back.
     */
    private boolean refreshing = true;


    public EUserOrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(EUserOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    private EUserOrderStatus orderStatus;
    /**
     * When set while paging, the next appendBeans trims the rows already listed for the reloaded
     * page before adding it again.
     */
    private boolean firstLoad = true;
    
    // 筛选条件
    private String youshangTypeId;      // 友商类型ID
    private String supplierName;        // 供应商名称
    private String groupId;             // 分组ID
    private String relationStatus;      // 关系状态
    private String supplierLevel;       // 供应商等级
    
    /**
     * One popup is created when the view is set up and reused for every delete.
     */
    private ConfirmPopup popupWindow;


    public static FriendManagementListFragment newInstance() {
        return new FriendManagementListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentManagementFriendTabBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible the current page is always reloaded. If the list had been paged,
        // firstLoad makes that reload replace the last page instead of appending a copy.
        if (!hidden) {
            if (!refreshing) {
                firstLoad = true;
            }
            loadSupplierList();
        }
    }



    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when firstLoad is set, which happens on the first resume and after
        // returning from the edit screen opened by onEditClick. On a page-one reload the flag is
        // cleared here, since the result replaces the list anyway; while paging it stays set for
        // appendBeans to consume.
        if (firstLoad) {
            if (refreshing) {
                firstLoad = false;
            }
            loadSupplierList();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoadingDialog loadingDialog = DialogUtils.createWaitingDialog(getActivity());
        loadingDialog.setMessage("载入中...");
        loadingDialog.setCancelable(true);

        initRefreshLayout();
        initRecyclerView();
    }


    private void initRefreshLayout() {
        // The fragment is its own delegate, so pull and load-more gestures arrive at
        // onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore.
        binding.refreshLayout.setDelegate(this);
        binding.refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));

    }

    private void initRecyclerView() {
        popupWindow = new ConfirmPopup(getActivity(),
                "确认删除该条供应商", true, "删除后，该供应商需要重新审批才能再次加入。");
        supplierList = new ArrayList<>();
        adapter = new FriendManagementFragmentAdapter(getActivity());
        adapter.setLayoutResId(R.layout.item_friend_index);
        adapter.setListener(new FriendManagementFragmentAdapter.OnFragmentSupplierActionListener() {
            @Override
            public void onItemClick(CateSupplierForAppResult.DataBean.DataBean1 item) {
                if (!ClickUtils.isFastClick()) {
                    // A row tap opens the edit activity with only friend_id; onEditClick also
                    // passes seeOrEdit as true.
                    Intent intent = new Intent(getActivity(), FriendManagementEditActivity.class);
                    intent.putExtra("friend_id", item.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onEditClick(CateSupplierForAppResult.DataBean.DataBean1 item) {
                if (!ClickUtils.isFastClick()) {
                    // Marks the list for a reload when this fragment resumes after the edit screen
                    // closes.
                    firstLoad = true;
                    Intent intent = new Intent(getActivity(), FriendManagementEditActivity.class);
                    intent.putExtra("seeOrEdit", true);
                    intent.putExtra("friend_id", item.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onDeleteClick(CateSupplierForAppResult.DataBean.DataBean1 item, View view) {
                if (!ClickUtils.isFastClick()) {
                    showDeletePopup(view, item.getId());
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    recordScrollPosition();
                }
            }

        });


    }

    private void recordScrollPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // getChildAt(0) is the top-most attached row, and its getTop is negative when the row is
        // partly scrolled off. With no rows attached, the previously recorded values stay.
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            scrollOffset = topView.getTop();
            scrollPosition = layoutManager.getPosition(topView);
        }
    }

    private void restoreScrollPosition() {
        // scrollPosition starts at 0, so before any scroll this scrolls back to the top.
        if (binding.recyclerView.getLayoutManager() != null && scrollPosition >= 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
        }
    }

    /**
     * 获取供应商列表
     */
    private void loadSupplierList() {
        // Seconds since the epoch; the same string goes to the signer and into the request, so
        // both come from this one value.
        final String timestamp = String.valueOf(new Date().getTime() / 1000);
        RequestParams requestParams = new RequestParams();
        requestParams.add("page", "" + pageIndex);
        // The limit of 10 matches the pageSize passed to replaceBeans and appendBeans, which
        // hasMore is compared against.
        requestParams.add("limit", "10");
        // Empty or null filters are left out of the request, so resetting a filter to "" removes
        // it.
        if (!TextUtils.isEmpty(supplierName)) {
            requestParams.add("supplier_name", supplierName);
        }
        if (!TextUtils.isEmpty(youshangTypeId)) {
            requestParams.add("youshang_type_id", youshangTypeId);
        }
        if (!TextUtils.isEmpty(groupId)) {
            requestParams.add("group_id", groupId);
        }
        if (!TextUtils.isEmpty(relationStatus)) {
            requestParams.add("relation_status", relationStatus);
        }
        if (!TextUtils.isEmpty(supplierLevel)) {
            requestParams.add("supplier_level", supplierLevel);
        }
        final String sign = RequestSigner.sign(
                "youshang",
                "cateSupplierForApp",
                "V1",
                "YOUR_APP_KEY",
                "YOUR_APP_SECRET",
                timestamp);
        ApiClient.getInstance().createApi(getActivity()).getCateSupplier(requestParams.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<CateSupplierForAppResult>() {
                    @Override
                    public void onNext(@NonNull CateSupplierForAppResult result) {
                        // Only code 2000 counts as success. Any other code shows the server
                        // message and, for a page request, undoes the increment from loadNextPage
                        // so the same page is requested next time.
                        if (2000 == result.getCode()) {
                            if (result.getData() != null) {
                                restoreScrollPosition();
                                // An empty page-one result shows contentLayout and empties the
                                // list. An empty later page appends nothing and, having fewer than
                                // 10 items, ends paging.
                                if (result.getData().getData().size() == 0 && refreshing) {
                                    binding.contentLayout.setVisibility(View.VISIBLE);
                                    replaceBeans(result.getData().getData(), 10);
                                } else {
                                    binding.contentLayout.setVisibility(View.GONE);
                                    if (refreshing) {
                                        replaceBeans(result.getData().getData(), 10);
                                    } else {
                                        appendBeans(result.getData().getData(), 10);
                                    }
                                }

                            } else {
                                ToastUtils.showCustomToastLegacy(requireActivity(), "信息错误");
                            }
                            stopRefreshing();
                        } else {
                            ToastUtils.showToast(requireActivity(), result.getMsg());
                            if (!refreshing) {
                                pageIndex -= 1;
                            }
                            stopRefreshing();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(requireActivity(), e.getMessage());
                        // Errors roll back a page request the same way, and both refresh
                        // indicators are stopped.
                        if (!refreshing) {
                            pageIndex -= 1;
                        }
                        stopRefreshing();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void updateHasMore(List<CateSupplierForAppResult.DataBean.DataBean1> newList, int pageSize) {
        stopRefreshing();
        // Example: 10 items with a pageSize of 10 keeps hasMore true, so one more request may
        // return an empty page; 7 items sets it false, and so does a null list.
        hasMore = newList != null && newList.size() >= pageSize;
    }

    private void stopRefreshing() {
        binding.refreshLayout.endRefreshing();
        binding.refreshLayout.endLoadingMore();
    }

    /**
     * 替换全部数据
     */
    private void replaceBeans(List<CateSupplierForAppResult.DataBean.DataBean1> newList, int pageSize) {
        updateHasMore(newList, pageSize);
        supplierList .clear();
        // After this the field refers to the list returned in the result.
        supplierList = newList;
        adapter.setItems(supplierList);
    }

    /**
     * 加载下一页
     */
    private void appendBeans(List<CateSupplierForAppResult.DataBean.DataBean1> newList, int pageSize) {
        updateHasMore(newList, pageSize);
        // After a re-show, a resume or a delete while paging, the reload fetches the current page
        // again. If its first id is already listed, the last newList.size() rows are cut before
        // appending. Example: 20 rows from pages 1 and 2, and page 2 reloads 10 rows starting with
        // a known id, so rows 0 to 9 are kept and the 10 fresh rows follow, giving 20 again.
        if (firstLoad) {
            boolean replaceFirst = supplierList != null
                    && supplierList.size() > 0
                    && newList.size() > 0
                    && isAlreadyListed(newList.get(0).getId());
            if (replaceFirst) {
                supplierList = supplierList.subList(0, supplierList.size() - newList.size());
            }
            // Cleared whether or not a trim happened, so only the first append after the flag is
            // set makes this check.
            firstLoad = false;
        }
        Objects.requireNonNull(supplierList).addAll(newList);
        adapter.setItems(supplierList);
    }

    /**
     * Linear scan comparing ids with equals; it returns false for an empty list.
     */
    private boolean isAlreadyListed(String id) {
        for (int i = 0; i < supplierList.size(); i++) {
            if (supplierList.get(i).getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1 and keeps the current filters.
        pageIndex = defaultPage;
        refreshing = true;
        loadSupplierList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load, and no request
        // is made.
        if (!hasMore) {
            return false;
        }
        loadNextPage();
        return true;
    }

    private void showDeletePopup(View view, String id) {
        popupWindow.showAt(view);
        // The listener is replaced on every show, so confirming deletes the id of the row tapped
        // most recently.
        popupWindow.setOnConfirmListener(() -> {
            deleteSupplier(id);
        });
    }

    private void deleteSupplier(String id) {
        final String timestamp = String.valueOf(new Date().getTime() / 1000);
        RequestParams requestParams = new RequestParams();
        if (!TextUtils.isEmpty(id)) {
            requestParams.add("id", id);
        }

        final String sign = RequestSigner.sign(
                "youshang",
                "circleDelForApp",
                "V1",
                "YOUR_APP_KEY",
                "YOUR_APP_SECRET",
                timestamp);
        ApiClient.getInstance().createApi(getActivity()).postCircleDel(requestParams.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<BaseHttpResult>() {
                    @Override
                    public void onNext(@NonNull BaseHttpResult baseHttpResult) {
                        if (2000 == baseHttpResult.getCode()) {
                            ToastUtils.showToast(requireActivity(), "删除成功");
                            // Reloads the current pageIndex: on page 1 the result replaces the
                            // list, and while paging firstLoad makes it replace the list's tail.
                            if (!refreshing) {
                                firstLoad = true;
                            }
                            loadSupplierList();
                        } else {
                            ToastUtils.showToast(requireActivity(), baseHttpResult.getMsg());

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(requireActivity(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void loadNextPage() {
        // pageIndex advances before the request and is rolled back if that request fails.
        pageIndex += 1;
        refreshing = false;
        loadSupplierList();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists.
        if (imm.isActive() && requireActivity().getCurrentFocus() != null && requireActivity().getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 搜索友商名称
     */
    public void searchBySupplierName(String supplierName) {
        // Keeps every other filter and restarts at page 1 with the new name.
        this.supplierName = supplierName;
        hideKeyboard();
        pageIndex = defaultPage;
        refreshing = true;
        loadSupplierList();
    }

    /**
     * 友商级别
     */
    public void filterBySupplierLevel(String supplierLevel) {
        // The level, relation status and group filters each clear the name search but keep the
        // other filters, so they combine with each other.
        pageIndex = defaultPage;
        refreshing = true;
        this.supplierName = "";
        this.supplierLevel = supplierLevel;
        loadSupplierList();
    }

    /**
     * 关系状态
     */
    public void filterByRelationStatus(String relationStatus) {
        pageIndex = defaultPage;
        refreshing = true;
        this.supplierName = "";
        this.relationStatus = relationStatus;
        loadSupplierList();
    }

    /**
     * 友商分组
     */
    public void filterByGroup(String groupId) {
        pageIndex = defaultPage;
        refreshing = true;
        this.supplierName = "";
        this.groupId = groupId;
        loadSupplierList();
    }

    /**
     * 友商类型
     */
    public void filterByYoushangType(String youshangTypeId, String supplierName) {
        pageIndex = defaultPage;
        refreshing = true;
        // Changing the type clears the level, status and group filters, then applies the given
        // name; filters set to "" are left out of the request.
        this.supplierName = supplierName;
        this.youshangTypeId = youshangTypeId;
        this.supplierLevel = "";
        this.relationStatus = "";
        this.groupId = "";
        loadSupplierList();
    }
}
