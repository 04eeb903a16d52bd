/*
 * Shows a paged list of bidding applications fetched with ApplyListRequest, with pull-to-refresh
 * and load-more driven by a BGARefreshLayout. onViewCreated finds the views and builds the
 * adapter, then setupRequest attaches the reply listener and fetches page 1; later refreshes and
 * load-mores reuse that request through loadData. pageIndex and refreshing are shared state: each
 * trigger sets them before the fetch, and the reply listener reads refreshing to decide whether to
 * replace or append items. hasMore is set from the size of each page and gates further load-more,
 * while the filter given to setFilter is read again on every fetch.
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
import com.belsabex.android.R;
import com.belsabex.android.base.BaseFragment;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.ApplyListData;
import com.belsabex.android.jicai.ExclusiveDetailActivity;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.user.adapter.PublicBuyBiddingAdapter;
import com.belsabex.android.utils.ToastUtils;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.request3.ApplyListRequest;

public class PublicBuyBiddingFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Page numbers sent to the server start at 1; view creation and pull-down refresh both reset
     * pageIndex to this value.
     */
    private final int firstPage = 1;
    private int pageIndex = firstPage;

    private BGARefreshLayout refreshLayout;
    private LinearLayout emptyView;

    /**
     * True while the pending fetch is for page 1, so its reply replaces the list; false during
     * load-more, so the reply is appended and a failure steps pageIndex back.
     */
    private boolean refreshing = true;
    /**
     * Starts true; after each non-null reply it stays true only if that page held at least 10
     * items.
     */
    private boolean hasMore = true;

    private ApplyListRequest request;
    private List<ApplyListData> applyList;
    private PublicBuyBiddingAdapter adapter;

    /**
     * Picks the first fetch argument: "6" when true, "1" when false.
     */
    private boolean purchaseMode;

    private EUserOrderStatus orderStatus;
    /**
     * Holds the last code resolveStatusCode matched. It stays null until a listed status matches,
     * and it keeps its old value when orderStatus matches none.
     */
    private String statusCode;

    public static PublicBuyBiddingFragment newInstance() {
        return new PublicBuyBiddingFragment();
    }

    private void loadData() {
        // Arguments in order: the mode, a fixed "0", the page number as text, an empty string and
        // the status code, with null sent as an empty string. Example: purchaseMode false,
        // pageIndex 2 and CLINCH_DEAL give ("1", "0", "2", "", "19").
        request.fetch(purchaseMode ? "6" : "1", "0", pageIndex + "", "", TextUtils.isEmpty(resolveStatusCode()) ? "" : resolveStatusCode());
    }

    private void setupRequest() {
        // Built with the activity, so this needs the fragment attached. Each call makes a new
        // request, and later refreshes reuse the newest one through the field.
        request = new ApplyListRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<List<ApplyListData>>() {

            @Override
            public void onSuccess(List<ApplyListData> data) {
                if (data != null) {
                    // An empty page 1 shows the empty view and clears the adapter items and
                    // hasMore. An empty later page takes the else branch, appends nothing and
                    // ends paging through hasMore.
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

                // Also reached when data is null: the list and hasMore stay as they were, but the
                // indicators still stop.
                finishRefresh();
            }

            @Override
            public void onFailed(String msg, int code) {
                // The user may have left the screen before the failure arrived: the fragment is
                // no longer attached then, and nothing is shown.
                if (!isAdded()) return;
                ToastUtils.showToast(requireActivity(), msg);
                // pageIndex is stepped back after a failed load-more, so the next attempt asks for
                // the same page again.
                if (!refreshing) --pageIndex;
                finishRefresh();
            }
        });

        loadData();
    }

    private void initRefreshLayout(View rootView) {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }


    private void initRecyclerView(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_list);
        // Only a starting value: the first refreshing reply in replaceData swaps in the reply's
        // own list.
        applyList = new ArrayList<>();
        adapter = new PublicBuyBiddingAdapter(getActivity(), false);
        adapter.setLayoutResId(R.layout.item_my_order);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<ApplyListData>() {
            @Override
            public void onItemClick(ApplyListData item) {
                Intent intent = new Intent(getActivity(), ExclusiveDetailActivity.class);
                // The row's tender id is the only extra the detail screen receives.
                intent.putExtra("tender_id", item.getTender_id());
                startActivity(intent);
            }

            @Override
            public void onItemSelected(ApplyListData data, boolean single) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void finishRefresh() {
        // Ends both the refresh and the load-more indicators, so the same call works whichever one
        // started the fetch.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    private void onDataLoaded(List<ApplyListData> page, int pageSize) {
        finishRefresh();
        // Example with pageSize 10: a page of 10 items keeps load-more on, while a page of 7, or
        // of 0, turns it off.
        hasMore = page != null && page.size() >= pageSize;
    }

    private void replaceData(List<ApplyListData> page, int pageSize) {
        onDataLoaded(page, pageSize);

        // The old list is emptied and then replaced by the reply's list object itself, so later
        // appends go into that list.
        if (this.applyList != null)
            this.applyList.clear();
        this.applyList = page;
        adapter.setItems(this.applyList);
    }

    private void appendData(List<ApplyListData> page, int pageSize) {
        onDataLoaded(page, pageSize);
        // page is never null here because onSuccess checks it before calling.
        this.applyList.addAll(page);
        adapter.setItems(this.applyList);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false without a request once a short page has been seen, and the layout then
        // stops asking for more.
        if (!hasMore) {
            return false;
        }
        loadNextPage();
        return true;
    }

    public void loadNextPage() {
        // Example: on page 2 a load-more asks for page 3; if that fails, onFailed moves pageIndex
        // back to 2.
        ++pageIndex;
        refreshing = false;
        loadData();
    }

    /**
     * Only stores the values, and they take effect on the next fetch, so calling this before the
     * view exists makes page 1 use them.
     */
    public void setFilter(EUserOrderStatus orderStatus,boolean purchaseMode) {
        this.orderStatus = orderStatus;
        this.purchaseMode = purchaseMode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_order, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up before setupRequest because its reply listener uses emptyView,
        // refreshLayout and the adapter.
        emptyView = (LinearLayout) view.findViewById(R.id.emptyView);

        initRefreshLayout(view);
        initRecyclerView(view);

        // Reset here as well, because a recreated view must start again from page 1 even if this
        // fragment object kept an older pageIndex.
        this.pageIndex = firstPage;
        refreshing = true;
        setupRequest();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarts at page 1 with the existing request and listener.
        this.pageIndex = firstPage;
        refreshing = true;
        loadData();
    }

    private String resolveStatusCode() {
        // These are independent ifs comparing by identity, so at most one enum constant matches.
        // Example: TENDERED_QUOTED sets "11", while a null orderStatus matches none and returns
        // the earlier value.
        if (EUserOrderStatus.ALL_BUY_PUBLIC_BIDDING == orderStatus) {
            statusCode = "0";
        }
        if (EUserOrderStatus.ACCEPT_THE_INVITATION == orderStatus) {
            statusCode = "1";
        }
        if (EUserOrderStatus.PENDING_PREQUALIFICATION == orderStatus) {
            statusCode = "4";
        }
        if (EUserOrderStatus.TENDERED_QUOTED == orderStatus) {
            statusCode = "11";
        }
        if (EUserOrderStatus.QUOTATIONS_HAVE_BEEN_SUBMITTED == orderStatus) {
            statusCode = "15";
        }
        if (EUserOrderStatus.SHORTLISTED_CANDIDATE == orderStatus) {
            statusCode = "18";
        }
        if (EUserOrderStatus.CLINCH_DEAL == orderStatus) {
            statusCode = "19";
        }
        if (EUserOrderStatus.NOT_CLINCH_DEAL == orderStatus) {
            statusCode = "20";
        }
        if (EUserOrderStatus.DECLINED_INVITATION == orderStatus) {
            statusCode = "2";
        }
        if (EUserOrderStatus.INVITATION_EXPIRED == orderStatus) {
            statusCode = "3";
        }
        if (EUserOrderStatus.DOCUMENT_HAS_BEEN_WITHDRAWN == orderStatus) {
            statusCode = "8";
        }
        if (EUserOrderStatus.DOCUMENT_WAS_NOT_APPROVED == orderStatus) {
            statusCode = "9";
        }
        if (EUserOrderStatus.MISS_INFORMATION_AND_REVIEW == orderStatus) {
            statusCode = "10";
        }
        if (EUserOrderStatus.OFFER_DOCUMENT_HAS_BEEN_WITHDRAWN == orderStatus) {
            statusCode = "16";
        }
        if (EUserOrderStatus.BID_OFFER == orderStatus) {
            statusCode = "17";
        }
        return statusCode;
    }
}
