/*
 * Shows a paged, pull-to-refresh list of buyer tenders fetched through BuyerTenderListRequest. The
 * list is filtered by a list type taken from the fragment arguments and by an order status set
 * from outside. onViewCreated wires the refresh layout and the RecyclerView, then initRequest
 * installs the response listener and asks for page 1. Pull-down resets page to 1 and isFirstLoad
 * to true, so the listener replaces the rows; load-more raises page and clears isFirstLoad, so the
 * listener appends them. page, isFirstLoad and hasMore are shared between the refresh callbacks
 * and the listener, and they decide what the next response does.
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
import com.zalbelia.retrofit_http_library.models.ztbiao.BuyerTenderListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseFragment;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.contract.ReviewListActivity;
import com.belsabex.android.data.ztbiao.BuyerTenderListData;
import com.belsabex.android.jicai.ExclusiveDetailActivity;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.user.adapter.PublicBiddingAdapter;
import com.belsabex.android.utils.ToastUtils;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.request3.BuyerTenderListRequest;

/**
 * 公开比选
 */
public class QueryComparPriceFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Read from the "from_home" argument in onCreate and sent as the first request parameter; it
     * stays null when the fragment has no arguments.
     */
    private String listType;

    private BGARefreshLayout refreshLayout;
    private PublicBiddingAdapter adapter;
    /**
     * Rows shown so far. replaceData makes this field point at the list from the response, and
     * appendData adds later pages onto that same list.
     */
    private List<BuyerTenderListResult.DataBeanX.DataBean> bidList;
    private LinearLayout emptyView;
    private BuyerTenderListRequest request;

    private final int firstPage = 1;
    /**
     * Page number sent with the next request. It is reset to 1 on first load and on refresh,
     * raised by one for each load-more, and lowered again when that load-more fails, so a retry
     * asks for the same page.
     */
    private int page = firstPage;

    /**
     * Last status code chosen. It keeps its old value when orderStatus matches none of the checked
     * statuses, and it stays null while nothing has matched; requestData sends null as an empty
     * string.
     */
    private String statusCode;
    private EUserOrderStatus orderStatus;
    /**
     * 下一页数据
     */
    private boolean hasMore = true;
    /**
     * True while the pending request is for page 1. It tells the listener to replace rows rather
     * than append them, and not to roll page back on failure.
     */
    private boolean isFirstLoad = true;


    /**
     * 根据订单状态获取状态码
     */
    private String resolveStatusCode() {
        // Each check may overwrite statusCode, but at most one can match because the constants
        // differ; for example RESULTS_PUBLIC gives "5".
        if (EUserOrderStatus.ALL_PUBLIC_BIDDING == orderStatus) {
            statusCode = "0";
        }
        if (EUserOrderStatus.REGISTRATION == orderStatus) {
            statusCode = "1";
        }
        if (EUserOrderStatus.IN_THE_BIDDING == orderStatus) {
            statusCode = "3";
        }
        if (EUserOrderStatus.CUT_THE == orderStatus) {
            statusCode = "4";
        }
        if (EUserOrderStatus.RESULTS_PUBLIC == orderStatus) {
            statusCode = "5";
        }
        if (EUserOrderStatus.BIDDING_INQUIRY_CLOSED == orderStatus) {
            statusCode = "6";
        }
        return statusCode;
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Sends listType, the page as text (page 3 gives "3"), an empty third argument and the
        // status code, with a null code sent as an empty string. The response arrives in the
        // listener set by initRequest.
        request.fetch(listType, page + "", "", TextUtils.isEmpty(resolveStatusCode())? "" : resolveStatusCode());
    }

    /**
     * 请求初始化
     */
    private void initRequest() {
        request = new BuyerTenderListRequest(getActivity());
        // The listener is installed once, before the first request. Later refresh and load-more
        // calls reuse this request object and this listener.
        request.setListener(new BaseHttpRequest.IRequestListener<BuyerTenderListData>() {
            @Override
            public void onSuccess(BuyerTenderListData resultData) {
                if (resultData != null) {
                    // An empty first page shows the empty view and clears the old rows. An empty
                    // later page goes to appendData, which adds nothing and sets hasMore to false.
                    // The returned list must not be null, because size() is called on it.
                    if (resultData.getDataBeans().size() == 0 && isFirstLoad ) {
                        emptyView.setVisibility(View.VISIBLE);
                        replaceData(resultData.getDataBeans(), 10);
                    }else {
                        emptyView.setVisibility(View.GONE);
                        if (isFirstLoad) {
                            replaceData(resultData.getDataBeans(), 10);
                        } else {
                            appendData(resultData.getDataBeans(), 10);
                        }
                    }
                }
                // Ends both the pull-down and the load-more indicators even when resultData is
                // null, so neither one keeps spinning.
                finishRefresh();
            }

            @Override
            public void onFailed(String message, int status) {
                // The user may have left the screen before the failure arrived: the fragment is
                // no longer attached then, and nothing is shown.
                if (!isAdded()) return;
                ToastUtils.showToast(requireActivity(), message);
                // Only a load-more moved page forward, so only that case is rolled back: a failed
                // page 4 sets page back to 3.
                if (!isFirstLoad) page--;
                finishRefresh();
            }
        });
        requestData();
    }

    /**
     * 初始化RefreshLayout
     *
     * @param view
     */
    private void initRefreshLayout(View view) {
        refreshLayout = view.findViewById(R.id.fans_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }

    /**
     * 初始化RecyclerView
     *
     * @param view
     */
    private void initRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.fans_list);
        bidList = new ArrayList<>();
        adapter = new PublicBiddingAdapter(getActivity(), true);
        adapter.setLayoutResId(R.layout.item_public_bidding);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<BuyerTenderListResult.DataBeanX.DataBean>() {
            @Override
            public void onItemSelected(BuyerTenderListResult.DataBeanX.DataBean item, boolean isSelected) {
                // Opens ReviewListActivity with the tender id in a bundle under "tender_id".
                // onItemClick below opens ExclusiveDetailActivity and passes the id under the same
                // key as a plain extra.
                Intent toBidList = new Intent(getActivity(), ReviewListActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("tender_id",item.getId());
                toBidList.putExtras(bundle);
                startActivity(toBidList);
            }

            @Override
            public void onItemClick(BuyerTenderListResult.DataBeanX.DataBean item) {
                Intent toDetail = new Intent(getActivity(), ExclusiveDetailActivity.class);
                toDetail.putExtra("tender_id", item.getId());
                startActivity(toDetail);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void finishRefresh() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    private void updateHasMore(List<BuyerTenderListResult.DataBeanX.DataBean> data, int pageSize) {
        finishRefresh();
        // pageSize is the expected page length. With 10, a page of 10 rows keeps hasMore true; a
        // page of 7 rows or a null list sets it false, which stops further load-more requests.
        hasMore = data != null && data.size() >= pageSize;
    }

    public static QueryComparPriceFragment newInstance(String type) {
        QueryComparPriceFragment fragment = new QueryComparPriceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from_home", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 首次展示数据，或是刷新
     *
     * @param data
     */
    private void replaceData(List<BuyerTenderListResult.DataBeanX.DataBean> data, int pageSize) {
        updateHasMore(data, pageSize);
        bidList.clear();
        // After clearing, bidList points at the response's own list, so appendData later adds into
        // that list and passes it to the adapter.
        bidList = data;

        adapter.setItems(data);
    }

    /**
     * 添加后续数据
     *
     * @param data
     */
    private void appendData(List<BuyerTenderListResult.DataBeanX.DataBean> data, int pageSize) {
        updateHasMore(data, pageSize);
        bidList.addAll(data);
        adapter.setItems(bidList);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false when hasMore is false tells the layout there is nothing more to load,
        // and no request is sent.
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
        // Pull-down always restarts from page 1 and marks the load as first, so its response
        // replaces the rows.
        page = firstPage;
        isFirstLoad = true;
        requestData();
    }

    /**
     * The status is not stored in the arguments and is read again on every request. Set it before
     * the view is created so the first request uses it; otherwise that request sends an empty
     * status.
     */
    public void setOrderStatus(EUserOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            listType = getArguments().getString("from_home");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fans, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // emptyView, the refresh layout and the adapter must exist before initRequest, because the
        // response listener uses all three.
        emptyView = view.findViewById(R.id.emptyView_layout);

        initRefreshLayout(view);
        initRecyclerView(view);

        // These fields outlive the view, so page and isFirstLoad are reset here before initRequest
        // sends page 1.
        page = firstPage;
        isFirstLoad = true;
        initRequest();
    }
}
