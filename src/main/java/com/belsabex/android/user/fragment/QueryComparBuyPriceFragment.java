/*
 * Shows a paged list of tender applications for a given list type, with pull-to-refresh and
 * load-more through a BGARefreshLayout, and lets the user act on a package from a list row.
 * onCreate reads the list type and button flag from the arguments and builds the loading dialog;
 * onViewCreated then wires the views and calls setupRequest, which attaches the reply listener and
 * fetches page 1. Later triggers reuse that request through loadData. pageIndex and refreshing are
 * set before each fetch and read by the listener to replace or append items, and hasMore gates
 * load-more. A package action is posted through TenderStatusRequest under the dialog and, on
 * success, reloads the list from page 1.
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
import com.belsabex.android.data.ztbiao.ApplyListData;
import com.belsabex.android.jicai.ExclusiveDetailActivity;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.user.adapter.InvitationTenderAdapter;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.LoadingDialog;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.request3.ApplyListRequest;
import app.request3.TenderStatusRequest;

public class QueryComparBuyPriceFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Refresh, view creation and a successful package action all reset pageIndex to this first
     * page.
     */
    private final int firstPage = 1;
    private int pageIndex = firstPage;

    private BGARefreshLayout refreshLayout;
    private LinearLayout emptyView;

    /**
     * True for a page-1 fetch, whose reply replaces the list; false for load-more, whose reply is
     * appended and whose failure steps pageIndex back.
     */
    private boolean refreshing = true;
    /**
     * Set after each non-null reply to whether that page held at least 10 items; while false,
     * load-more sends no request.
     */
    private boolean hasMore = true;

    /**
     * Read in onCreate, so it is already set when initRecyclerView hands it to the adapter.
     */
    private boolean showButton;

    /**
     * Replaced by a new request each time setupRequest runs, which includes every successful
     * package action.
     */
    private ApplyListRequest request;
    private List<ApplyListData> applyList;
    private InvitationTenderAdapter adapter;
    /**
     * Sent unchanged as the first fetch argument.
     */
    private String listType;

    /**
     * One dialog per fragment instance, shown and dismissed by every submitAction call.
     */
    private LoadingDialog loadingDialog;

    private EUserOrderStatus orderStatus;
    /**
     * Last code buildStatusCode matched; it stays null until a listed status matches and keeps its
     * value when none does.
     */
    private String statusCode;

    /**
     * listType is sent on every fetch, and showButton is handed to the adapter.
     * Both are kept in the arguments bundle, so they survive recreation of the fragment.
     */
    public static QueryComparBuyPriceFragment newInstance(String listType, boolean showButton) {
        QueryComparBuyPriceFragment fragment = new QueryComparBuyPriceFragment();
        Bundle args = new Bundle();
        // These keys must match the ones onCreate reads.
        args.putString("from_home", listType);
        args.putBoolean("shouyao", showButton);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * listType is null when the fragment was built without arguments. The status filter falls back
     * to an empty string while no code is resolved.
     */
    private void loadData() {
        // Example: with pageIndex 3 and SHORTLISTED_CANDIDATE the call is (listType, "0", "3", "",
        // "18"). buildStatusCode runs twice and gives the same code both times, since orderStatus
        // does not change in between.
        request.fetch(listType, "0", pageIndex + "", "", TextUtils.isEmpty(buildStatusCode()) ? "" : buildStatusCode());
    }

    private void setupRequest() {
        // Each call puts a new request and listener in the field and then fetches with the current
        // pageIndex and refreshing.
        request = new ApplyListRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<List<ApplyListData>>() {

            @Override
            public void onSuccess(List<ApplyListData> data) {
                if (data != null) {
                    // An empty first page shows the empty view and clears the old items and
                    // hasMore. An empty later page appends nothing and switches load-more off.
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

                // Also reached when data is null: the list and hasMore stay unchanged, but both
                // indicators stop.
                finishRefresh();
            }

            @Override
            public void onFailed(String msg, int code) {
                // The user may have left the screen before the reply arrived: the fragment is no
                // longer attached then, and nothing is shown, here and in submitAction.
                if (!isAdded()) return;
                ToastUtils.showToast(requireActivity(), msg);
                // Example: a failed load-more of page 4 leaves pageIndex at 3, so the next
                // load-more asks for page 4 again.
                if (!refreshing) --pageIndex;
                finishRefresh();
            }
        });

        loadData();
    }

    private void initRefreshLayout(View rootView) {
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }

    private void initRecyclerView(View rootView) {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_list);
        applyList = new ArrayList<>();
        adapter = new InvitationTenderAdapter(getActivity(), showButton);
        // Both package callbacks end in submitAction: the first sends action 1 and the confirm
        // callback sends action 2, each for the given package and tender.
        adapter.setOnInvitationTenderAdapterListener(new InvitationTenderAdapter.ActionListener() {
            @Override
            public void onPackageAction(String packageId, String tenderId) {
                submitAction(1, packageId, tenderId);
            }

            @Override
            public void onPackageConfirm(String packageId, String tenderId) {
                submitAction(2, packageId, tenderId);
            }

            @Override
            public void onTenderAction(String tenderId) {
                Intent intent = new Intent(getActivity(), ExclusiveDetailActivity.class);
                // The row's tender id is the only extra the detail screen receives.
                intent.putExtra("tender_id",tenderId);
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

    private void onDataLoaded(List<ApplyListData> page, int pageSize) {
        finishRefresh();
        // Example with pageSize 10: 10 items keep load-more on, while 6 or 0 items turn it off.
        hasMore = page != null && page.size() >= pageSize;
    }

    private void replaceData(List<ApplyListData> page, int pageSize) {
        onDataLoaded(page, pageSize);

        // The old list is emptied and then replaced by the reply's list object, and later appends
        // go into that object.
        if (this.applyList != null)
            this.applyList.clear();
        this.applyList = page;
        adapter.setData(this.applyList);
    }

    private void appendData(List<ApplyListData> page, int pageSize) {
        onDataLoaded(page, pageSize);
        // page is not null here because onSuccess checks it first; applyList holds the list from
        // the last replace, or the starting empty list.
        this.applyList.addAll(page);
        adapter.setData(this.applyList);

    }

    /**
     * Needs the dialog built in onCreate. It is dismissed on both outcomes and is cancelable, so
     * the user may close it, and leave the screen, before the reply arrives.
     */
    private void submitAction(int action, String packageId, String tenderId) {
        //进度等待提示框
        loadingDialog.show();

        // Each action gets its own request and listener, apart from the list request.
        TenderStatusRequest statusRequest = new TenderStatusRequest(getActivity());
        statusRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                if (!isAdded()) return;
                //success
                loadingDialog.dismiss();
                // Only actions 1 and 2 show a toast; any other value still reloads the list.
                switch (action) {
                    case 1:
                        ToastUtils.showToast(requireActivity(), "报名成功");
                        break;
                    case 2:
                        ToastUtils.showToast(requireActivity(), "拒绝成功");
                        break;
                }

                // Reset before setupRequest so that the reload asks for page 1 and its reply
                // replaces the whole list.
                pageIndex = firstPage;
                refreshing = true;
                setupRequest();//邀请列表
            }

            @Override
            public void onFailed(String msg, int code) {
                if (!isAdded()) return;
                loadingDialog.dismiss();
                ToastUtils.showToast(requireActivity(), msg);
            }
        });
        // Sends the package id, the tender id and the action as text; for example, action 2 is
        // sent as "2".
        statusRequest.requestTenderStatus(packageId, tenderId, action + "");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A short last page ends load-more here without a request.
        if (!hasMore) {
            return false;
        }
        loadNextPage();
        return true;
    }

    public void loadNextPage() {
        // pageIndex is advanced before the request and stepped back if it fails.
        ++pageIndex;
        refreshing = false;
        loadData();
    }

    /**
     * Only stores the status. buildStatusCode reads it on the next fetch, so a change appears
     * after the next refresh or load-more.
     */
    public void setOrderStatus(EUserOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, listType stays null and showButton stays false.
        if (getArguments() != null) {
            listType = getArguments().getString("from_home");
            showButton = getArguments().getBoolean("shouyao");
        }
        // Built once per fragment instance with the hosting activity, so every submitAction call
        // reuses the same dialog.
        this.loadingDialog = DialogUtils.createLoadingDialog(getActivity());
        this.loadingDialog.setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_order, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and the adapter are set up before setupRequest, because its reply listener uses
        // emptyView, refreshLayout and the adapter.
        emptyView = (LinearLayout) view.findViewById(R.id.emptyView);

        initRefreshLayout(view);
        initRecyclerView(view);

        // Reset here as well: a fragment whose view is recreated keeps its fields, and the new
        // list must start from page 1.
        this.pageIndex = firstPage;
        refreshing = true;
        setupRequest();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarts at page 1, reusing the request built by the latest setupRequest.
        this.pageIndex = firstPage;
        refreshing = true;
        loadData();
    }

    private String buildStatusCode() {
        // These are independent ifs comparing by identity, so at most one enum constant matches.
        // Example: INVITATION_EXPIRED sets "3", while a null orderStatus leaves the earlier value.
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
        // Returns null until some listed status matches; loadData turns null or empty into an
        // empty string.
        return statusCode;
    }
}
