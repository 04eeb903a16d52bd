/*
 * Shows a paged list of bids for one tender package, with pull-to-refresh and load-more. onCreate
 * sets the first page, builds the views and calls loadData. loadData creates bidListRequest and
 * its listener once; later pulls and load-mores reuse them through requestBidList. isRefresh
 * decides whether a response replaces or extends dataList. isLastPage is set when a page brings
 * fewer than 10 items and makes load-more refuse further pages.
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
import com.zalbelia.retrofit_http_library.models.ztbiao.BidListVResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.contract.ReviewListActivity;
import com.belsabex.android.data.ztbiao.BidListVData;
import com.belsabex.android.jicai.adapter.TenderInfoAdapter;
import com.belsabex.android.user.activity.SupoliersDetailActivity;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ToastUtils;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.api.BidListRequest;

/**
 * 招标信息
 */
public class TenderInfoActivity extends BlueTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
    /** 空状态的组件 */
    private LinearLayout llEmpty;
    /** 加载器 */
    private LoadingDialog loadingDialog;
    private BGARefreshLayout mBgaRefreshLayout;
    private TenderInfoAdapter mAdapter;
    /** 起始页码 */
    private final int startPage = 1;
    /** 当前加载第几页 */
    private int pageNo;
    /**
     * Created once in loadData and reused by every later page request.
     */
    private BidListRequest bidListRequest;
    /**
     * isRefresh true means the next response replaces the list; isLastPage is recomputed from each
     * non-null response.
     */
    private boolean isRefresh = true,isLastPage = false;
    private String tenderId ;
    /**
     * Starts as an empty ArrayList; after a replace it becomes the response's own list, and later
     * pages are added into that object.
     */
    private List<BidListVResult.DataBeanX> dataList ;
    private String packageId ;
    private String packageCode;

    @Override
    protected void onInitViews() {
        setTitleText("查看投标信息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // pageNo has to be set before loadData sends the first request.
        pageNo = startPage;
        setupContent(savedInstanceState, R.layout.activity_tender_info);
        initView();
        //获取投标信息
        loadData();
    }

    private void initView() {
        dataList = new ArrayList<>();
        findEmptyView();
        initLoadingDialog();
        initRefreshLayout();
        // These extras are read before any request is sent; tenderId and packageId go into every
        // page request.
        packageId = getIntent().getStringExtra("package_id");
        tenderId = getIntent().getStringExtra("tId");
        packageCode = getIntent().getStringExtra("package_code");
        initRecyclerView();
    }

    /**
     * 初始化Recyclerview
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        mAdapter = new TenderInfoAdapter(this);
        mAdapter.setLayoutResId(R.layout.tender_info_adapter);
        mAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<BidListVResult.DataBeanX>() {

            @Override
            public void onItemSelected(BidListVResult.DataBeanX item, boolean selected) {
                // This sends the item's own package id, not the package_id extra, along with the
                // tender id and package code extras.
                Intent intent = new Intent(TenderInfoActivity.this,ReviewListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tender_id",tenderId);
                bundle.putString("package_id",item.getPackageId());
                bundle.putString("package_code",packageCode);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemClick(BidListVResult.DataBeanX item) {
                // Opens the supplier detail for the bid's supplier id.
                Intent intent = new Intent(TenderInfoActivity.this, SupoliersDetailActivity.class);
                intent.putExtra("Company_id",item.getSupplierId());
                startActivity(intent);
            }

        });

        recyclerView.setLayoutManager(new LinearLayoutManager(TenderInfoActivity.this));
        recyclerView.setAdapter(mAdapter);
    }
    /**
     * 初始化下拉刷新的控件
     */
    private void initRefreshLayout() {
        mBgaRefreshLayout = findViewById(R.id.refreshLayout);
        mBgaRefreshLayout.setDelegate(this);
        mBgaRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }
    /**
     * 查找emptyview
     */
    private void findEmptyView() {
        llEmpty = findViewById(R.id.ll_empty);
    }

    /**
     * 开始加载数据
     */
    private void loadData() {
        bidListRequest = new BidListRequest(TenderInfoActivity.this);
        bidListRequest.setListener(new BaseHttpRequest.IRequestListener<BidListVData>() {
            @Override
            public void onSuccess(BidListVData res) {
                // A null list leaves the items and isLastPage unchanged, but the dialog and the
                // refresh indicators are still closed below.
                if(res.getDataBeanXES()!= null){
                    // An empty first page shows the empty view and clears the previous items. An
                    // empty later page is appended with size 0, which is below 10, so isLastPage
                    // becomes true.
                    if(res.getDataBeanXES().size() == 0 && isRefresh){
                        llEmpty.setVisibility(View.VISIBLE);
                        replaceItems(TenderInfoActivity.this, res.getDataBeanXES(), 10);
                    }else {
                        llEmpty.setVisibility(View.GONE);
                        if (isRefresh) replaceItems(TenderInfoActivity.this, res.getDataBeanXES(), 10);
                        else appendItems(TenderInfoActivity.this, res.getDataBeanXES(), 10);
                    }
                }
                loadingDialog.dismiss();
                finishRefresh(TenderInfoActivity.this);

            }

            @Override
            public void onFailed(String msg, int code) {
                // A failed load-more steps pageNo back, e.g. a failed page 3 returns to 2 and the
                // next load-more requests 3 again; a failed refresh keeps pageNo at the start
                // page.
                if (!isRefresh) pageNo = pageNo - 1;
                ToastUtils.showToast(TenderInfoActivity.this, msg);
                finishRefresh(TenderInfoActivity.this);
                loadingDialog.dismiss();
            }
        });
        requestBidList();
    }

    /**
     * Static helpers that only forward to endRefresh, replaceList and appendList.
     */
    private static void finishRefresh(TenderInfoActivity activity) {
        activity.endRefresh();
    }

    private static void replaceItems(TenderInfoActivity activity, List<BidListVResult.DataBeanX> items, int length) {
        activity.replaceList(items, length);
    }

    private static void appendItems(TenderInfoActivity activity, List<BidListVResult.DataBeanX> items, int length) {
        activity.appendList(items, length);
    }

    /**
     * 初始化加载对话框
     */
    private void initLoadingDialog() {
        loadingDialog = DialogUtils.createWaitingDialog(TenderInfoActivity.this);
        loadingDialog.setMessage("载入中...");
        loadingDialog.setCancelable(true);
    }


    private void requestBidList() {
        // The dialog is shown for every request, pull-to-refresh and load-more included.
        loadingDialog.show();
        // The page number is sent as a decimal string, e.g. "2".
        bidListRequest.load(tenderId,pageNo + "",packageId);
    }

    private void updatePagingState(List<BidListVResult.DataBeanX> items, int length) {
        endRefresh();
        // With a page length of 10, a page of 7 marks the last page; a page of exactly 10 does
        // not, and if the next request then returns 0 items, the last page is marked.
        isLastPage = items == null || items.size() < length;
    }



    private void endRefresh() {
        // Both indicators are ended whichever gesture started the request.
        mBgaRefreshLayout.endRefreshing();
        mBgaRefreshLayout.endLoadingMore();
    }

    private void replaceList(List<BidListVResult.DataBeanX> items, int length) {
        updatePagingState(items, length);

        // The old list is emptied before the field is pointed at the new response list.
        dataList.clear();
        dataList = items;
        mAdapter.setItems(dataList);
    }

    private void appendList(List<BidListVResult.DataBeanX> items, int length) {
        updatePagingState(items, length);

        // Adds the new page to the current list and hands the same list to the adapter again.
        dataList.addAll(items);
        mAdapter.setItems(dataList);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A pull always goes back to the first page and switches the next response to replace
        // mode.
        pageNo = startPage;
        isRefresh = true;
        requestBidList();
    }

    /**
     * 加载下一页
     */
    public void loadNextPage(){
        // The page is advanced before the request; a failure steps it back in onFailed.
        pageNo = pageNo +1;
        isRefresh = false;
        requestBidList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false on the last page tells the refresh layout that no load-more started, so
        // no request is sent.
        if (!isLastPage) {
            loadNextPage();
            return true;
        } else {
            return false;
        }
    }
}
