/*
 * Shows a paged, pull-to-refresh list of winning bids fetched through CompanyWinBidListRequest and
 * filtered by an order status set with setOrderStatus. onViewCreated sets up the refresh layout,
 * then the empty view and the RecyclerView, and then installs the response listener and requests
 * page 1. Pull-down resets to page 1 and makes the listener replace the rows; load-more advances
 * the page and makes the listener append them. page, isFirstLoad and hasMore are shared between
 * the refresh callbacks and the listener.
 */
package com.belsabex.android.user.fragment;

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
import com.zalbelia.retrofit_http_library.models.ztbiao.CompanyWinBidListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseFragment;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.CompanyWinBidListData;
import com.belsabex.android.homePage.TobtnClinchDetailActivity;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.user.adapter.UserTobtnClinchAdapter;
import com.belsabex.android.utils.ToastUtils;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.api.CompanyWinBidListRequest;

/**
 * 中标
 */
public class UserTobtnClinchListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout refreshLayout;
    private UserTobtnClinchAdapter adapter;
    private List<CompanyWinBidListResult.DataBeanX.DataBean> bidList;
    private LinearLayout emptyView;
    private CompanyWinBidListRequest request;

    /**
     * Keeps the last matched code between calls. It is null until a status matches, and
     * requestData turns null into an empty string.
     */
    private String statusCode;
    private EUserOrderStatus orderStatus;

    private final int firstPage = 1;
    private int page = firstPage;


    /**
     * 下一页数据
     */
    private boolean hasMore = true;
    /**
     * Decides in the listener whether rows are replaced or appended, and whether a failure rolls
     * page back.
     */
    private boolean isFirstLoad = true;

    /**
     * 根据订单状态获取状态码
     */
    private String resolveStatusCode() {
        // equals on the constant is false for a null orderStatus, so an unset status matches
        // nothing. Two pairs share codes: TOBTNCLINCH_ALL_BID and BIDDING_BID both give "1", and
        // HAVE_CALIBRATION_BID and NO_BIDDING_BID both give "2".
        if (EUserOrderStatus.TOBTNCLINCH_ALL.equals(orderStatus)) {
            statusCode = "0";
        }
        if (EUserOrderStatus.TOBTNCLINCH_ALL_BID.equals(orderStatus)) {
            statusCode = "1";
        }
        if (EUserOrderStatus.HAVE_CALIBRATION_BID.equals(orderStatus)) {
            statusCode = "2";
        }
        if (EUserOrderStatus.HAS_SPENT_BID.equals(orderStatus)) {
            statusCode = "3";
        }
        if (EUserOrderStatus.BIDDING_BID.equals(orderStatus)) {
            statusCode = "1";
        }
        if (EUserOrderStatus.NO_BIDDING_BID.equals(orderStatus)) {
            statusCode = "2";
        }
        return statusCode;
    }


    /**
     * 请求数据
     */
    private void requestData() {
        // The first argument is always empty here. The page goes as text (page 2 gives "2") and
        // the status code goes as the third argument.
        request.loadWinBidList("", page + "", TextUtils.isEmpty(resolveStatusCode())? "" : resolveStatusCode());
    }

    /**
     * 请求初始化
     */
    private void initRequest() {
        request = new CompanyWinBidListRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<CompanyWinBidListData>() {
            @Override
            public void onSuccess(CompanyWinBidListData resultData) {
                if (resultData != null) {
                    // An empty first page shows the empty view and clears the old rows. An empty
                    // later page is appended as nothing and ends paging. The list from
                    // getDataBeanXES must not be null.
                    if (resultData.getDataBeanXES().size() == 0 && isFirstLoad ) {
                        emptyView.setVisibility(View.VISIBLE);
                        replaceData(resultData.getDataBeanXES(), 10);
                    }else {
                        emptyView.setVisibility(View.GONE);
                        if (isFirstLoad) {
                            replaceData(resultData.getDataBeanXES(), 10);
                        } else {
                            appendData(resultData.getDataBeanXES(), 10);
                        }
                    }
                }
                // Runs even for a null resultData, so both indicators stop.
                finishRefresh();
            }

            @Override
            public void onFailed(String message, int status) {
                // The user may have left the screen before the failure arrived: the fragment is
                // no longer attached then, and nothing is shown.
                if (!isAdded()) return;
                ToastUtils.showToast(requireActivity(), message);
                // Undoes the increment made by loadNextPage: a failed page 3 leaves page at 2, and
                // the next load-more asks for 3 again.
                if (!isFirstLoad) page--;
                finishRefresh();
            }
        });
        requestData();
    }

    /**
     * 空白布局
     */
    private void initEmptyView(View view) {
        emptyView = view.findViewById(R.id.emptyView_layout);
    }

    /**
     * 初始化RefreshLayout
     *
     * @param view
     */
    private void initRefreshLayout(View view) {
        refreshLayout = view.findViewById(R.id.jicai_user_bid_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }

    /**
     * 初始化RecyclerView
     *
     * @param view
     */
    private void initRecyclerView(View view) {
        // The empty view is bound here, before initRequest, because the response listener shows or
        // hides it.
        initEmptyView(view);
        RecyclerView recyclerView = view.findViewById(R.id.clinch_list);
        bidList = new ArrayList<>();
        adapter = new UserTobtnClinchAdapter(getActivity());
        adapter.setLayoutResId(R.layout.item_user_tobtn_clinch_list);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<CompanyWinBidListResult.DataBeanX.DataBean>() {
            // Selection has no action in this list; only a plain click opens the detail screen.
            @Override
            public void onItemSelected(CompanyWinBidListResult.DataBeanX.DataBean item, boolean isSelected) {
            }
            @Override
            public void onItemClick(CompanyWinBidListResult.DataBeanX.DataBean item) {
                Intent intent = new Intent(getActivity(), TobtnClinchDetailActivity.class);
                // The detail screen receives the bid id under the key "Tobtnid".
                intent.putExtra("Tobtnid", item.getId());
                startActivity(intent);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void finishRefresh() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    private void updateHasMore(List<CompanyWinBidListResult.DataBeanX.DataBean> data, int pageSize) {
        finishRefresh();
        // With pageSize 10, a full page of 10 rows keeps load-more on; 9 rows, an empty page or a
        // null list turn it off.
        hasMore = data != null && data.size() >= pageSize;
    }

    /**
     * No arguments are stored. The order status comes only through setOrderStatus, which must be
     * called before the view exists if the first request should use it.
     */
    public static UserTobtnClinchListFragment newInstance() {
        return new UserTobtnClinchListFragment();
    }

    /**
     * 首次展示数据，或是刷新
     *
     * @param data
     */
    private void replaceData(List<CompanyWinBidListResult.DataBeanX.DataBean> data, int pageSize) {
        updateHasMore(data, pageSize);
        bidList.clear();
        // bidList now refers to the response's own list, which appendData later grows.
        bidList = data;

        adapter.setItems(data);
    }

    /**
     * 添加后续数据
     *
     * @param data
     */
    private void appendData(List<CompanyWinBidListResult.DataBeanX.DataBean> data, int pageSize) {
        updateHasMore(data, pageSize);
        bidList.addAll(data);
        adapter.setItems(bidList);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no more pages exist, so nothing is requested.
        if (!hasMore) {
            return false;
        } else {
            loadNextPage();
        }

        return true;
    }

    public void loadNextPage() {
        page = page + 1;
        isFirstLoad = false;
        requestData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down restarts from page 1, so the response replaces all rows.
        page = firstPage;
        isFirstLoad = true;
        requestData();
    }

    public void setOrderStatus(EUserOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_tobtn_clinch_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRefreshLayout(view);
        initRecyclerView(view);

        // page and isFirstLoad survive when the view is rebuilt, so they are reset before the
        // first request.
        page = firstPage;
        isFirstLoad = true;
        initRequest();
    }


}
