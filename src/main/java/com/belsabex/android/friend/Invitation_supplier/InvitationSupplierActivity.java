/*
 * Shows a paged, searchable list of suppliers and lets the user invite one to a demand.
 * loadSupplierList reads the shared page, refreshing and supplierName fields, so the search key,
 * pull-to-refresh and load-more handlers must set them before calling it. Depending on refreshing,
 * the response replaces or extends the list. An invite tap goes through loadDemandList, a
 * DemandListPopup, showDetail and a DemandDetailPopup, whose submit posts the invitation. Every
 * request is signed with a seconds timestamp, and that same timestamp is sent with it.
 */
package com.belsabex.android.friend.Invitation_supplier;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.network.ApiClient;
import app.network.RxSchedulers;
import app.rx.ResultObserver;
import app.popup.DemandDetailPopup;
import app.popup.DemandListPopup;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import app.net.RequestSigner;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.models.friend.DemandListForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.SupplierSearchListForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingTitleActivity;
import com.belsabex.android.databinding.ActivityInvitationSupplierBinding;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 邀请供应商主页
 */
public class InvitationSupplierActivity extends BindingTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Created in onCreate before setupContent; all view access in this screen goes through it.
     */
    private ActivityInvitationSupplierBinding binding;
    private InvitationSupplierAdapter adapter;
    /**
     * Rows gathered across pages: refresh swaps in the response list, and load-more appends to
     * whatever list is held here.
     */
    private List<SupplierSearchListForAppResult.DataBean.DataBean1> supplierList;
    /**
     * A new popup is made on each demand choice in showDetail, so its listener must be attached
     * again every time.
     */
    private DemandDetailPopup invitationPopup;
    /**
     * Empty or null means the supplier_name parameter is left out and the search is unfiltered.
     */
    private String supplierName;
    /**
     * Pages are 1-based; pull-to-refresh and a new search both go back to this value.
     */
    private final int firstPage = 1;
    private int page = 1;
    /**
     * refreshing picks replace versus append and decides whether a failed request rolls page back;
     * hasMore gates load-more and comes from the size of the last page.
     */
    private boolean refreshing = true, hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated first because its root view is what the base activity receives
        // as content.
        binding = ActivityInvitationSupplierBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "邀请供应商");

        initView();
    }

    // UI views

    private void initView() {
        // The delegate is set before the first load, so later refresh and load-more callbacks
        // reach this activity.
        initRefreshLayout();
        // Must exist before any response arrives, since appendSupplierList adds into it.
        supplierList = new ArrayList<>();
        adapter = new InvitationSupplierAdapter(InvitationSupplierActivity.this);
        adapter.setLayoutResId(R.layout.item_friend_supplier_list);
        // Row taps do nothing here; only the invite button starts a request.
        adapter.setOnInvitationSupplierAdapterListener(new InvitationSupplierAdapter.OnSupplierActionListener() {
            @Override
            public void onItemClick(SupplierSearchListForAppResult.DataBean.DataBean1 supplier) {
            }

            @Override
            public void onInviteClick(SupplierSearchListForAppResult.DataBean.DataBean1 supplier, View anchorView) {
                // The supplier's company id is what is sent as supplier_id for its demand list;
                // the tapped button anchors the popup.
                loadDemandList(supplier.getCompany_id(), anchorView);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.searchInput.setOnKeyListener((view, keyCode, event) -> {
            // Enter
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Blank or whitespace-only input clears the filter, so the next request lists all
                // suppliers.
                if (TextUtils.isEmpty(binding.searchInput.getText().toString().trim())) {
                    supplierName = "";
                } else {
                    supplierName = binding.searchInput.getText().toString().trim();
                }
                // A new search starts again at page 1 and replaces the list rather than appending
                // to it.
                page = firstPage;
                refreshing = true;
                hideKeyboard();
                loadSupplierList();
            }

            // Returning false leaves the key event unconsumed, so the input still gets default
            // handling.
            return false;
        });

        loadSupplierList();
    }

    /**
     * Binds download and submit on the current invitationPopup; showDetail calls it after creating
     * each popup.
     */
    private void setPopupListener() {
        invitationPopup.setOnActionListener(new DemandDetailPopup.OnActionListener() {
            @Override
            public void onFileDownload(String filePath, String fileName) {
                onFriendDown(filePath, fileName, InvitationSupplierActivity.this);
            }

            @Override
            public void onSubmit(String demandId, String supplierId) {
                // Milliseconds divided by 1000 give whole seconds, e.g. 12345678 ms becomes
                // "12345".
                String timestamp = String.valueOf(new Date().getTime() / 1000);
                // The signature includes this timestamp, and the same string is passed with the
                // request, so the two cannot drift apart.
                String sign = RequestSigner.sign("youshang", "invitationForApp", "V1", "YOUR_APP_KEY", "YOUR_APP_SECRET", timestamp);
                RequestParams params = new RequestParams();
                // Empty ids are left out instead of being sent as blank parameters.
                if (!TextUtils.isEmpty(demandId)) {
                    params.add("id", demandId);
                }
                if (!TextUtils.isEmpty(supplierId)) {
                    params.add("supplier_id", supplierId);
                }
                ApiClient.getInstance().createApi(InvitationSupplierActivity.this).postInvitation(params.getParentParams(), sign, timestamp).compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResultObserver<BaseHttpResult>() {
                            @Override
                            public void onNext(@NonNull BaseHttpResult result) {
                                // Only code 2000 shows the fixed toast; any other code shows the
                                // server's message.
                                if (2000 == result.getCode()) {
                                    ToastUtils.showToast(InvitationSupplierActivity.this, "发送成功");
                                } else {
                                    ToastUtils.showToast(InvitationSupplierActivity.this, result.getMsg());
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable throwable) {
                                ToastUtils.showToast(InvitationSupplierActivity.this, throwable.getMessage());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setDelegate(this);
        binding.refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    // 数据加载

    /**
     * 请求数据
     */
    private void loadSupplierList() {
        // Each load builds a new timestamp and signature, so retries and later pages are signed
        // afresh.
        String timestamp = String.valueOf(new Date().getTime() / 1000);
        String sign = RequestSigner.sign("youshang", "supplierSearchListForApp", "V1", "YOUR_APP_KEY", "YOUR_APP_SECRET", timestamp);
        RequestParams params = new RequestParams();
        params.add("page", "" + page);
        // Must stay equal to the pageSize of 10 passed below; otherwise hasMore is computed
        // wrongly.
        params.add("limit", "10");
        if (!TextUtils.isEmpty(supplierName)) {
            params.add("supplier_name", supplierName);
        }
        ApiClient.getInstance().createApi(this).getSupplierSearchList(params.getParentParams(), sign, timestamp).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<SupplierSearchListForAppResult>() {
                    @Override
                    public void onNext(@NonNull SupplierSearchListForAppResult result) {
                        if (2000 == result.getCode()) {
                            if (result.getData() != null) {
                                // An empty first page shows the bottom bar. An empty later page
                                // hides it and appends nothing.
                                if (result.getData().getData().size() == 0 && refreshing) {
                                    binding.bottomBar.setVisibility(View.VISIBLE);
                                    replaceSupplierList(result.getData().getData(), 10);
                                } else {
                                    binding.bottomBar.setVisibility(View.GONE);
                                    if (refreshing) {
                                        replaceSupplierList(result.getData().getData(), 10);
                                    } else {
                                        appendSupplierList(result.getData().getData(), 10);
                                    }
                                }
                            } else {
                                ToastUtils.showCustomToastLegacy(InvitationSupplierActivity.this, "信息错误");
                            }
                            // The indicators are reset on every path, including error paths, so
                            // the spinner never stays visible.
                            resetRefreshLayout();
                        } else {
                            ToastUtils.showToast(InvitationSupplierActivity.this, result.getMsg());
                            // Only load-more has advanced page, so only then is it rolled back. If
                            // page 3 fails, page goes back to 2, and the next pull-up asks for 3
                            // again.
                            if (!refreshing) {
                                page--;
                            }
                            resetRefreshLayout();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        ToastUtils.showToast(InvitationSupplierActivity.this, throwable.getMessage());
                        if (!refreshing) {
                            page--;
                        }
                        resetRefreshLayout();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 请求邀请数据
     */
    private void loadDemandList(String supplierId, View anchorView) {
        String timestamp = String.valueOf(new Date().getTime() / 1000);
        String sign = RequestSigner.sign("youshang", "demandListForApp", "V1", "YOUR_APP_KEY", "YOUR_APP_SECRET", timestamp);
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(supplierId)) {
            params.add("supplier_id", supplierId);
        }
        // Fetches the demands to offer for this supplier; nothing is shown unless the code is 2000
        // and data is present.
        ApiClient.getInstance().createApi(this).getDemandList(params.getParentParams(), sign, timestamp).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<DemandListForAppResult>() {
                    @Override
                    public void onNext(@NonNull DemandListForAppResult result) {
                        if (2000 == result.getCode()) {
                            if (result.getData() != null) {
                                // A fresh popup is made for each response; picking a demand opens
                                // its detail for the same supplier.
                                DemandListPopup popup = new DemandListPopup(InvitationSupplierActivity.this, result.getData());
                                popup.setOnDemandListener(data -> showDetail(supplierId, data));
                                popup.showAt(anchorView);
                            } else {
                                ToastUtils.showCustomToastLegacy(InvitationSupplierActivity.this, "信息错误");
                            }
                        } else {
                            ToastUtils.showToast(InvitationSupplierActivity.this, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        ToastUtils.showToast(InvitationSupplierActivity.this, throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * hasMore is computed first. The field then points at the response list, so later appends go
     * into that list.
     */
    private void replaceSupplierList(List<SupplierSearchListForAppResult.DataBean.DataBean1> list, int pageSize) {
        onDataLoaded(list, pageSize);
        supplierList.clear();
        supplierList = list;
        adapter.setItems(list);
    }

    /**
     * The full accumulated list is handed to the adapter, not just the new page.
     */
    private void appendSupplierList(List<SupplierSearchListForAppResult.DataBean.DataBean1> list, int pageSize) {
        onDataLoaded(list, pageSize);
        supplierList.addAll(list);
        adapter.setItems(supplierList);
    }

    private void onDataLoaded(List<SupplierSearchListForAppResult.DataBean.DataBean1> list, int pageSize) {
        resetRefreshLayout();
        // A full page of 10 means more may exist; 7 rows, or a null list, stops further load-more.
        hasMore = list != null && list.size() >= pageSize;
    }

    private void resetRefreshLayout() {
        binding.refreshLayout.endRefreshing();
        binding.refreshLayout.endLoadingMore();
    }

    /**
     * The popup is shown before setPopupListener runs, and submitting sends this demand's id and
     * the supplier id.
     */
    private void showDetail(String supplierId, DemandListForAppResult.DataBean data) {
        invitationPopup = new DemandDetailPopup(InvitationSupplierActivity.this, data.getId(), supplierId);
        invitationPopup.showPopup(binding.contentLayout);
        setPopupListener();
    }

    // 监听事件

    /**
     * BGARefreshLayout 刷新控件的回调（下拉）
     *
     * @param refreshLayout 刷新控件实例
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down returns to page 1 and replaces the list, keeping the current search filter.
        page = firstPage;
        refreshing = true;
        loadSupplierList();
    }

    /**
     * BGARefreshLayout 刷新控件的回调（上拉）
     *
     * @param refreshLayout 当前刷新控件实例
     * @return 是否继续加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When the last page came back short, no request is made and the layout is told not to
        // load.
        if (!hasMore) {
            return false;
        }

        loadNextPage();
        return true;
    }

    /**
     * 加载下一页数据
     */
    public void loadNextPage() {
        // page is advanced before the request; loadSupplierList rolls it back if the request
        // fails.
        page++;
        refreshing = false;
        loadSupplierList();
    }

}
