/*
 * Lists WinBidListData rows page by page through WinBidListRequest, with pull-to-refresh,
 * load-more, an empty view, and a tap that opens TobtnClinchDetailActivity with the row id.
 * onViewCreated takes an optional comma-separated filter argument, binds the views and calls
 * createRequest, which attaches the response callback and sends page 1. Later refreshes, load-more
 * steps and hide/show changes reuse requestData. These share pageIndex, the refreshing flag that
 * selects replace or append, and hasMore, which a short page turns off.
 */
package com.belsabex.android.homePage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseFragment;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.WinBidListData;
import com.belsabex.android.homePage.TobtnClinchDetailActivity;
import com.belsabex.android.homePage.adapter.TobtnClinchAdapter;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ToastUtils;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.request3.WinBidListRequest;

public class TobtnClinchListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    public TobtnClinchListFragment() {
    }

    public static TobtnClinchListFragment newInstance() {
        return new TobtnClinchListFragment();
    }

    private List<WinBidListData> dataList;
    private TobtnClinchAdapter adapter;
    private final int initialPage = 1 ;
    private int pageIndex = initialPage;
    private WinBidListRequest request;
    private EUserOrderStatus orderStatus;
    private BGARefreshLayout refreshLayout;
    private LinearLayout emptyView;

    private String statusCode ;//由 orderStatus 映射出的状态码 0~3

    private String filter;
    /**
     * Set when a non-empty filter argument arrives; once a response succeeds it is cleared, and
     * the keyword already parsed is kept.
     */
    private boolean filterActive;
    private String wordKey;
    /**
     * Selects replace mode (true, first page) or append mode (false, next page) for the next
     * successful response.
     */
    private boolean refreshing = true;
    private boolean hasMore = true; // 是否还有更多，初始为true

    private void stopRefreshing() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * The four checks are independent; an orderStatus outside them leaves statusCode as it was,
     * null before any match, and requestData turns that into an empty parameter.
     */
    private String  getStatusCode (){
        if( EUserOrderStatus.TOBTNCLINCH_ALL.equals(orderStatus)){
            statusCode = "0";
        }
        if( EUserOrderStatus.TOBTNCLINCH_ALL_BID.equals(orderStatus)){
            statusCode = "1";
        }
        if( EUserOrderStatus.HAVE_CALIBRATION_BID.equals(orderStatus)){
            statusCode = "2";
        }
        if( EUserOrderStatus.HAS_SPENT_BID.equals(orderStatus)){
            statusCode = "3";
        }
        return statusCode;
    }

    private void requestData() {
        // 从 filter 中取出第一个 wordKey=值 作为关键字
        if (!TextUtils.isEmpty(filter) && filterActive && filter.contains("wordKey")) {
            List<String> filterPraram = new ArrayList<>();
            // For filter "area=5,wordKey=valve" the loop picks "wordKey=valve" and stores "valve".
            // Scanning stops at the first token with "wordKey" and "="; if nothing follows the
            // "=", the split has one element and wordKey is left as it was.
            Collections.addAll(filterPraram, filter.split(","));
            for (String s : filterPraram){
                if (s.contains("wordKey") && s.contains("=")){
                    int len = s.split("=").length;
                    if (len > 1){
                        wordKey = s.split("=")[1];
                    }
                    break;
                }
            }
        }

        if ( TextUtils.isEmpty(wordKey)){
            wordKey  = "";
        }
        // Sends the page as a string, e.g. "3" on the third page, plus the mapped status code and
        // the keyword, which is never null here.
        request.fetch(pageIndex+"",!TextUtils.isEmpty(getStatusCode())?getStatusCode():"",wordKey);

    }

    private void createRequest() {
        // 创建
        request = new WinBidListRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<List<WinBidListData>>() {
            @Override
            public void onSuccess(List<WinBidListData> data) {
                if (data != null) {
                    // An empty first page still goes through replaceData, which drops any rows
                    // from the earlier load while the empty view shows.
                    if (data.size() == 0 && refreshing) {
                        emptyView.setVisibility(View.VISIBLE);
                        replaceData(data, 10);
                    } else {
                        emptyView.setVisibility(View.GONE);

                        if (refreshing) {
                            replaceData(data, 10);
                        } else {
                            appendData(data, 10);
                        }
                    }
                }
                // After the first successful load the filter is not parsed again, and its keyword
                // stays for later refreshes and pages. A failed load keeps filterActive set, so the
                // filter is parsed again on the next request.
                if (filterActive){
                    filterActive = false;
                }
                stopRefreshing();
            }

            @Override
            public void onFailed(String errorMsg, int state) {
                // A response arriving after the fragment has been detached is ignored, so
                // requireActivity is not reached without an activity; the page counter and refresh
                // indicators are then left as they are.
                if (!isAdded()) return;
                ToastUtils.showToast(requireActivity(), errorMsg);
                // Takes back the step made by loadNextPage so that the next load-more retries the
                // same page number.
                if (!refreshing) {
                    pageIndex--;
                }
                stopRefreshing();
            }
        });
        requestData();
    }

    private void bindEmptyView(View root) {
        emptyView = root.findViewById(R.id.layout_order_content_noData);
    }

    private void initRefreshLayout(View root) {
        refreshLayout = root.findViewById(R.id.rl_supplydata_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }

    private void initRecyclerView(View root) {
        bindEmptyView(root);
        RecyclerView recyclerView = root.findViewById(R.id.rv_order_list);

        dataList = new ArrayList<>();
        adapter = new TobtnClinchAdapter(getActivity());
        adapter.setLayoutResId(R.layout.item_tobtn_clinch);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<WinBidListData>() {
            @Override
            public void onItemClick(WinBidListData item) {
                if (!ClickUtils.isFastClick()) {
                    Intent intent = new Intent(getActivity(),
                            TobtnClinchDetailActivity.class);
                    intent.putExtra("Tobtnid", item.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemSelected(WinBidListData item, boolean selected) {

            }

        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void updatePagingState(List<WinBidListData> newData, int pageSize) {
        stopRefreshing();

        // With pageSize 10, 10 rows keep hasMore true, while 4 rows turn it false and the next
        // load-more is refused; null also means no more.
        hasMore = newData != null && newData.size() >= pageSize;
    }

    private void replaceData(List<WinBidListData> data, int requestNum) {
        updatePagingState(data, requestNum);
        // The cleared old list is dropped and the response list becomes dataList, so appendData
        // later grows that same object.
        this.dataList.clear();
        this.dataList = data;
        adapter.setItems(this.dataList);
    }

    private void appendData(List<WinBidListData> data, int requestNum) {
        updatePagingState(data, requestNum);
        // Later pages are concatenated onto the current list, which is then handed back to the
        // adapter.
        this.dataList.addAll(data);
        adapter.setItems(this.dataList);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout there is nothing to load; true means a request is
        // under way, and stopRefreshing in the callback will end it.
        if(!hasMore){
            return false;
        }

        loadNextPage();
        return true;
    }

    public void loadNextPage() {
        // 执行请求
        pageIndex++;
        refreshing = false;
        requestData();
    }

    /**
     * getStatusCode reads this on every request, so a change takes effect from the next load.
     */
    public void setOrderStatus(EUserOrderStatus orderStatus){
        this.orderStatus = orderStatus;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tobtn2, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called on both hide and show, and each call rebuilds the request and refetches the
        // first page in replace mode.
        pageIndex = initialPage;
        refreshing = true;
        createRequest();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("filter"))){
            filter = getArguments().getString("filter");
            filterActive = true;
        }

        LoadingDialog loadingDialog = DialogUtils.createWaitingDialog(getActivity());
        loadingDialog.setMessage("载入中...");
        loadingDialog.setCancelable(true);
        // The refresh layout and empty view must be bound before createRequest, since the response
        // callback calls into both.
        initRefreshLayout(view);
        initRecyclerView(view);

        pageIndex = initialPage;
        refreshing = true;
        createRequest();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 执行请求
        pageIndex = initialPage;
        refreshing = true;
        requestData();
    }
}
