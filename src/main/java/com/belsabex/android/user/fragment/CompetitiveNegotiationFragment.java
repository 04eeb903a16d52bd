/*
 * Shows buyer tenders page by page in a pull-to-refresh list, filtered by an order status set from
 * outside. onViewCreated wires the views and adapter, then initRequest registers the listener and
 * fetches page 1. Pull-down restarts at page 1 with refreshing set, and pull-up advances the page
 * with it cleared. The asynchronous listener reads that flag to replace or append rows and updates
 * hasMore. The page, refreshing and hasMore fields are shared between the gesture callbacks and
 * the listener.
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

public class CompetitiveNegotiationFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    private PublicBiddingAdapter adapter;
    /**
     * Rows shown now: swapped for the response list on refresh and grown in place on load-more.
     */
    private List<BuyerTenderListResult.DataBeanX.DataBean>  items;
    private BGARefreshLayout refreshLayout;
    private EUserOrderStatus orderStatus;


    private LinearLayout emptyView;
    /**
     * Kept between calls, so a status outside the six mapped ones leaves the previous code, and
     * with none ever set it stays null.
     */
    private String statusCode;
    private BuyerTenderListRequest request;
    private final int firstPage = 1;
    /**
     * Page of the latest request: starts at 1, raised by loadNextPage and lowered again if that
     * load fails.
     */
    private int page = firstPage;
    /**
     * True while the pending request is a first-page load, so its rows replace rather than extend
     * the list.
     */
    private boolean refreshing = true;
    /**
     * Cleared once a page brings fewer than 10 rows; later load-more gestures are then refused.
     */
    private boolean hasMore = true;

    /**
     * Ends both indicators because the listener does not track which gesture started the request.
     */
    private void stopLoading() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * Tests each of six statuses in turn; for example REGISTRATION gives "1" and RESULTS_PUBLIC
     * gives "5".
     */
    private String getStatusCode() {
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



    private void requestPage() {
        // A null or empty code is sent as an empty string, so with no status set the list is
        // fetched with no filter value.
        request.fetch("4", page + "", "", TextUtils.isEmpty(getStatusCode())? "": getStatusCode());
    }


    private void initRequest() {
        request = new BuyerTenderListRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<BuyerTenderListData>() {

            @Override
            public void onSuccess(BuyerTenderListData response) {
                if (response != null) {
                    // An empty first page shows the empty view and clears the current rows. An
                    // empty later page hides it and appends nothing. A null response only stops
                    // loading.
                    if (response.getDataBeans().size() == 0 && refreshing) {
                        emptyView.setVisibility(View.VISIBLE);
                        replaceData(response.getDataBeans(), 10);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        if (refreshing) {
                            replaceData(response.getDataBeans(), 10);
                        } else {
                            appendData(response.getDataBeans(), 10);
                        }
                    }
                }
                stopLoading();
            }

            @Override
            public void onFailed(final String message, int code) {
                // The user may have left the screen before the failure arrived: the fragment is
                // no longer attached then, and nothing is shown.
                if (!isAdded()) return;
                ToastUtils.showToast(requireActivity(), message);
                // Undoes the increment from loadNextPage so the next load-more asks for the same
                // page again; a failed refresh keeps page at 1.
                if (!refreshing) page--;
                stopLoading();
            }
        });
        requestPage();
    }

    private void initRefreshLayout(View view) {
        refreshLayout = view.findViewById(R.id.rl_modulename_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }

    private void initRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_modulename_recyclerview);
        items = new ArrayList<>();
        adapter = new PublicBiddingAdapter(getActivity(), true);
        adapter.setLayoutResId(R.layout.item_public_bidding);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<BuyerTenderListResult.DataBeanX.DataBean>() {
            @Override
            public void onItemSelected(BuyerTenderListResult.DataBeanX.DataBean data, boolean selected) {

                // Selection opens the review list with the tender id under "tender_id" in a
                // Bundle; a plain click below sends the same key straight on the intent.
                Intent intent = new Intent(getActivity(), ReviewListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tender_id", data.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemClick(BuyerTenderListResult.DataBeanX.DataBean data) {

                Intent intent = new Intent(getActivity(), ExclusiveDetailActivity.class);
                intent.putExtra("tender_id", data.getId());
                startActivity(intent);

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void updateLoadState(List<BuyerTenderListResult.DataBeanX.DataBean> datas, int pageSize) {
        stopLoading();
        // With pageSize 10, a page of 10 rows keeps hasMore true, while a page of 7 or a null list
        // sets it false.
        hasMore = datas != null && datas.size() >= pageSize;
    }

    /**
     * Returns an unfiltered instance; setOrderStatus must come before the view is created for the
     * first request to carry a status.
     */
    public static CompetitiveNegotiationFragment newInstance() {
        return new CompetitiveNegotiationFragment();
    }

    private void replaceData(List<BuyerTenderListResult.DataBeanX.DataBean> datas, int pageSize) {
        updateLoadState(datas, pageSize);
        // The old list is emptied before items points at the response list, so later appends grow
        // that response list itself.
        items.clear();
        items = datas;
        adapter.setItems(items);
    }


    private void appendData(List<BuyerTenderListResult.DataBeanX.DataBean> datas, int pageSize) {
        updateLoadState(datas, pageSize);
        items.addAll(datas);
        adapter.setItems(items);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout no load started, so no page past a short one is
        // requested.
        if(!hasMore) return false;
        loadNextPage();
        return true;
    }

    public void loadNextPage() {
        // Raised before requestPage so it is sent; after page 1 the call asks for "2".
        ++ page ;
        refreshing = false;
        requestPage();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = firstPage;
        refreshing = true;
        requestPage();
    }

    /**
     * Read by every request, so a change applies from the next refresh or load-more.
     */
    public void setOrderStatus(EUserOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_competitive_negotiation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty view, refresh layout and adapter are set up before initRequest because its
        // listener uses all three.
        emptyView = view.findViewById(R.id.empty_view);
        initRefreshLayout(view);
        initRecyclerView(view);
        // Reset here too, since a recreated view reuses the same fragment fields.
        page = firstPage;
        refreshing = true;
        initRequest();

    }






}
