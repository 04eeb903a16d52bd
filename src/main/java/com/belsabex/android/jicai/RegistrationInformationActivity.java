/*
 * Shows a paged list of registrations for one tender and package, loaded through ApplyListRequest
 * into a RecyclerView inside a pull-to-refresh layout. onCreate builds the views first, then
 * initRequest creates the request, attaches its callback and fetches page 1. Pull-down resets
 * pageIndex and isFirstPage before requesting. Pull-up increments pageIndex and clears
 * isFirstPage, but only while hasMore holds. The callback reads isFirstPage to choose between
 * replacing and appending items. On failure it steps pageIndex back, so the next load-more asks
 * for the same page again.
 */
package com.belsabex.android.jicai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.ztbiao.ApplyListVResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.contract.ReviewListActivity;
import com.belsabex.android.data.ztbiao.ApplyListVData;
import com.belsabex.android.jicai.adapter.RegisterInfoAdapter;
import com.belsabex.android.user.activity.SupoliersDetailActivity;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.ApplyListRequest;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

/**
 * 报名信息页，分页展示报名列表。
 */
public class RegistrationInformationActivity extends BlueTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * isFirstPage and pageIndex are shared by the two refresh callbacks and the response handler.
     * Each request path sets both before calling requestApplyList.
     */
    private boolean isFirstPage = true;
    /**
     * hasMore is recalculated by every response that reaches replaceItems or appendItems. An empty
     * first page does not change it.
     */
    private boolean hasMore = true;
    private LoadingDialog loadingDialog;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private String packageId;
    private RegisterInfoAdapter adapter;
    private String tenderId;
    private String packageCode;
    private LinearLayout emptyView;

    /**
     * Pages are numbered from 1.
     */
    private final int firstPage = 1;
    private int pageIndex = firstPage;
    private List<ApplyListVResult.DataBeanX> dataList;
    private ApplyListRequest applyListRequest;

    /**
     * 结束刷新状态。
     */
    private void stopRefreshing() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * 拉取报名列表分页数据。
     */
    private void requestApplyList() {
        // The dialog is shown before every request, and both callbacks dismiss it.
        loadingDialog.show();
        // The page number is sent as text: pageIndex 3 is sent as "3".
        applyListRequest.sendRequest(tenderId, pageIndex + "", packageId);
    }

    /**
     * 初始化报名列表请求对象和接口回调。
     */
    private void initRequest() {
        applyListRequest = new ApplyListRequest(this);
        applyListRequest.setListener(new BaseHttpRequest.IRequestListener<ApplyListVData>() {
            /**
             * 解析报名列表数据并刷新列表和空态。
             */
            @Override
            public void onSuccess(ApplyListVData applyListVData) {

                if (applyListVData != null) {
                    // An empty first page shows the empty view and clears the existing list.
                    // An empty later page goes to appendItems, which adds nothing and
                    // sets hasMore to false. A null response skips all list changes.
                    if (applyListVData.getDataBeanXES().size() == 0 && isFirstPage) {
                        emptyView.setVisibility(View.VISIBLE);
                        dataList.clear();
                        adapter.setItems(dataList);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        if (isFirstPage) {
                            // The page size of 10 sets hasMore. With 10 items hasMore is true;
                            // with 7 it is false. A last page of exactly 10 items leaves hasMore
                            // true, so one more empty page is fetched before loading stops.
                            replaceItems(applyListVData.getDataBeanXES(), 10);
                        } else {
                            appendItems(applyListVData.getDataBeanXES(), 10);
                        }
                    }
                }
                // The dialog and refresh state are closed even when the response is null.
                loadingDialog.dismiss();
                stopRefreshing();
            }

            /**
             * 提示失败并结束当前刷新态。
             */
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(RegistrationInformationActivity.this, msg);
                // Only later pages roll back. If loading page 3 fails, pageIndex returns to 2 and
                // the next pull-up asks for 3 again. A first-page failure leaves pageIndex at 1.
                if (!isFirstPage) {
                    pageIndex--;
                }
                stopRefreshing();
                loadingDialog.dismiss();

            }
        });
        // The first fetch happens here, so initRequest must run after initView has created the
        // dialog, list, adapter and empty view that the callbacks use.
        requestApplyList();

    }

    /**
     * 初始化报名列表请求加载框。
     */
    private void initLoadingDialog() {
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("载入中...");
        // Cancelable, so the user can close the dialog with back. The callbacks still call dismiss
        // later.
        loadingDialog.setCancelable(true);
    }

    private void initEmptyView() {
        emptyView = findViewById(R.id.no_collection_layout);
    }

    /**
     * 初始化刷新组件并绑定下拉刷新/上拉加载回调。
     */
    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.self_refresh);
        refreshLayout.setDelegate(this);
        // The second argument enables the pull-up load-more footer that triggers
        // onBGARefreshLayoutBeginLoadingMore.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    /**
     * 初始化列表适配器，并处理跳转审核列表与进入供应商详情。
     */
    private void initAdapter() {
        adapter = new RegisterInfoAdapter(this);
        adapter.setLayoutResId(R.layout.ecmp_item_registration_information);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<ApplyListVResult.DataBeanX>() {
            /**
             * 从报名条目跳到对应包的审核列表。
             */
            @Override
            public void onItemSelected(ApplyListVResult.DataBeanX item, boolean isSelect) {
                // The tender id and package code come from this page's extras, while the package
                // id comes from the tapped item.
                Intent intent = new Intent(RegistrationInformationActivity.this, ReviewListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tender_id", tenderId);
                bundle.putString("package_id", item.getPackageId());
                bundle.putString("package_code", packageCode);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            /**
             * 点击报名条目进入供应商详情页。
             */
            @Override
            public void onItemClick(ApplyListVResult.DataBeanX item) {
                Intent i = new Intent(RegistrationInformationActivity.this, SupoliersDetailActivity.class);
                // The supplier id is passed under the "Company_id" key.
                i.putExtra("Company_id", item.getSupplierId());
                startActivity(i);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 在分页返回后收起刷新态并计算是否还有更多数据。
     */
    private void updateHasMore(final List<ApplyListVResult.DataBeanX> items, final int pageSize) {
        stopRefreshing();
        // Null items give false. A page size equal to pageSize counts as possibly having more.
        hasMore = items != null && items.size() >= pageSize;
    }

    /**
     * 用首页数据替换当前报名列表。
     */
    private void replaceItems(final List<ApplyListVResult.DataBeanX> items, final int pageSize) {
        updateHasMore(items, pageSize);
        // The old list is emptied and then replaced by the response list itself, so a later
        // appendItems adds into that response list object.
        dataList.clear();
        dataList = items;
        adapter.setItems(dataList);
    }

    /**
     * 将后续分页数据追加到报名列表末尾。
     */
    private void appendItems(final List<ApplyListVResult.DataBeanX> items, final int pageSize) {
        updateHasMore(items, pageSize);
        dataList.addAll(items);
        adapter.setItems(dataList);
    }

    /**
     * 初始化页面状态和控件实例。
     */
    private void initView() {
        // The page reads three extras: "package_id", "tId" and "package_code". All three are sent
        // with each request or passed on to the review list.
        packageId = getIntent().getStringExtra("package_id");
        dataList = new ArrayList<>();
        dataList = new ArrayList<>();
        initEmptyView();
        initLoadingDialog();
        initRefreshLayout();
        // recyclerView must be found before initAdapter sets its layout manager and adapter.
        recyclerView = (RecyclerView) findViewById(R.id.self_recycler_view);
        tenderId = getIntent().getStringExtra("tId");
        packageCode = getIntent().getStringExtra("package_code");
        initAdapter();

    }

    @Override
    protected void onInitViews() {
        setTitle2("报名信息");
    }

    /**
     * 页码自增后加载下一页报名数据。
     */
    public void getAppliedListNextPage() {
        // The page is advanced before the request, and onFailed undoes the step for non-first
        // pages.
        pageIndex++;
        isFirstPage = false;
        requestApplyList();
    }

    /**
     * 根据是否还有更多报名数据决定是否触发加载下一页。
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no load-more started. Returning true keeps
        // its loading footer up until stopRefreshing calls endLoadingMore.
        if (!hasMore) {
            return false;
        }
        getAppliedListNextPage();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState, R.layout.ecmp_castsb_registration_information);
        initView();
        initRequest();
    }

    /**
     * 下拉刷新后回到第一页并重新请求报名列表。
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Returning to page 1 lets a non-empty first page recompute hasMore. A refresh can
        // therefore re-enable load-more after the end of the list was reached.
        pageIndex = firstPage;
        isFirstPage = true;
        requestApplyList();
    }
}
