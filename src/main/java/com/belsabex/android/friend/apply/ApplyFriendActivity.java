/*
 * Lists purchasers a page at a time and lets the user open one to start an application against its
 * demands. loadPurchasers requests one page, signed with a timestamp in seconds, and the page,
 * reset and hasMore fields decide whether the result replaces or extends friendList and whether a
 * pull-up may load more. Pull-to-refresh and an Enter press in the search box both go back to the
 * first page, while a pull-up asks for the next one. Tapping a row calls loadBuyerDemand, which
 * either lists the demands in a popup that opens InitiateApplyActivity or shows a reminder dialog.
 */
package com.belsabex.android.friend.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.popup.ConfirmPopup;
import app.popup.MultiSelectPopWindow;

import app.network.ApiClient;
import app.network.RxSchedulers;

import app.rx.ResultObserver;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.models.friend.BuyerDemandListForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.PurchaserSearchListForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.databinding.ActivityApplyFriendBinding;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.net.RequestSigner;

public class ApplyFriendActivity extends BindingTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private ActivityApplyFriendBinding binding;
    private ApplyFriendAdapter adapter;
    /**
     * First page number; refresh and search put page back to it.
     */
    private final int pageStart = 1;
    private int page = pageStart;
    /**
     * True means the next response replaces the list, false means it is appended; only
     * loadNextPage sets it false.
     */
    private boolean reset = true;
    /**
     * Whether the last page came back full; a pull-up is refused while this is false.
     */
    private boolean hasMore = true;
    /**
     * Rows gathered across pages; on a reset it becomes the response list itself.
     */
    private List<PurchaserSearchListForAppResult.DataBean.DataBean1> friendList;
    /**
     * Search filter; null or empty sends no buyer_name, so all purchasers are listed.
     */
    private String buyerName;

    /**
     * Both indicators are stopped because either gesture may have started the request.
     */
    private void endRefreshing() {
        binding.refreshLayout.endRefreshing();
        binding.refreshLayout.endLoadingMore();
    }

    private void reload() {
        loadPurchasers();
    }

    private void loadPurchasers() {
        // Whole seconds since the epoch, e.g. 1234567 ms gives "1234"; the same value goes into
        // the signature and the request so they match.
        final String timestamp = String.valueOf(new Date().getTime() / 1000);
        final String sign = RequestSigner.sign("youshang", "purchaserSearchListForApp", "V1",
                "YOUR_APP_KEY", "YOUR_APP_SECRET", timestamp);
        RequestParams requestParams = new RequestParams();
        requestParams.add("page", page + "");
        // Must match pageSize in onNext, since hasMore treats a page of 10 rows as "maybe more".
        requestParams.add("limit", "10");
        if (!TextUtils.isEmpty(buyerName)) {
            requestParams.add("buyer_name", buyerName);
        }

        ApiClient.getInstance().createApi(this).getPurchaserSearchList(requestParams.getParentParams(),
                sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<PurchaserSearchListForAppResult>() {

                    @Override
                    public void onNext(@NonNull PurchaserSearchListForAppResult purchaserSearchListForAppResult) {
                        // Only code 2000 is handled as success; any other code shows the server
                        // message and leaves the list as it was.
                        if (2000 == purchaserSearchListForAppResult.getCode()) {
                            if (purchaserSearchListForAppResult.getData() != null && purchaserSearchListForAppResult.getData().getData() != null) {
                                int pageSize = 10;
                                // An empty first page shows the empty footer and clears the list. An
                                // empty later page hides it, appends nothing and sets hasMore to false.
                                if (purchaserSearchListForAppResult.getData().getData().size() == 0 && reset) {
                                    binding.footerLayout.setVisibility(View.VISIBLE);
                                    replaceList(purchaserSearchListForAppResult.getData().getData(), pageSize);
                                } else {
                                    binding.footerLayout.setVisibility(View.GONE);
                                    if (reset) {
                                        replaceList(purchaserSearchListForAppResult.getData().getData(), pageSize);
                                    } else {
                                        appendList(purchaserSearchListForAppResult.getData().getData(), pageSize);
                                    }
                                }
                            } else {
                                ToastUtils.showCustomToastLegacy(ApplyFriendActivity.this, "信息错误");
                            }
                        } else {
                            ToastUtils.showToast(ApplyFriendActivity.this, purchaserSearchListForAppResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(ApplyFriendActivity.this, e.getMessage());
                        // Undo the increment made by loadNextPage, e.g. page 3 fails and goes back
                        // to 2, so the next pull-up asks for page 3 again.
                        if (!reset) {
                            page--;
                        }
                        endRefreshing();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * realName and userMobile are used only to build the reminder dialog's title.
     */
    private void loadBuyerDemand(final String buyerId, final String realName, final String userMobile) {
        final String timestamp = String.valueOf(new Date().getTime() / 1000);
        final String sign = RequestSigner.sign("youshang", "buyerDemandListForApp", "V1",
                "YOUR_APP_KEY", "YOUR_APP_SECRET", timestamp);
        RequestParams requestParams = new RequestParams();
        // With an empty buyerId no buyer_id is sent.
        if (!TextUtils.isEmpty(buyerId)) {
            requestParams.add("buyer_id", buyerId);
        }

        ApiClient.getInstance().createApi(this).getBuyerDemandList(requestParams.getParentParams(),
                sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<BuyerDemandListForAppResult>() {

                    @Override
                    public void onNext(@NonNull BuyerDemandListForAppResult buyerDemandListForAppResult) {
                        if (2000 == buyerDemandListForAppResult.getCode()) {
                            // Any exception while building or showing the popup falls back to the
                            // reminder dialog.
                            try {
                                if (buyerDemandListForAppResult.getData() != null) {
                                    MultiSelectPopWindow multiSelectPopWindow = new MultiSelectPopWindow(ApplyFriendActivity.this, buyerDemandListForAppResult.getData(), false);
                                    multiSelectPopWindow.setOnMultiSelectPopWindowListener(demand -> {
                                        // Passes the chosen demand's id and title, plus the tapped
                                        // row's company id, to the next screen.
                                        Intent intent = new Intent(ApplyFriendActivity.this, InitiateApplyActivity.class);
                                        intent.putExtra("Initiate_id", demand.getId());
                                        intent.putExtra("company_id", buyerId);
                                        intent.putExtra("supply_category", demand.getTitle());
                                        startActivity(intent);
                                    });
                                    multiSelectPopWindow.showAt(binding.contentLayout);
                                } else {
                                    // With a success code but null data the reminder is shown.
                                    showCompleteProfileTip(realName, userMobile);
                                }
                            } catch (Exception e) {
                                showCompleteProfileTip(realName, userMobile);
                            }
                        } else {
                            showCompleteProfileTip(realName, userMobile);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        binding.refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void finishLoad(List<PurchaserSearchListForAppResult.DataBean.DataBean1> list, int pageSize) {
        endRefreshing();
        // A null or short page ends paging, e.g. 7 rows with pageSize 10 sets hasMore false, while
        // exactly 10 keeps it true.
        hasMore = list != null && list.size() >= pageSize;
    }

    /**
     * After this, friendList is the same list the adapter holds, so later appends add to it.
     */
    private void replaceList(List<PurchaserSearchListForAppResult.DataBean.DataBean1> list, int pageSize) {
        finishLoad(list, pageSize);
        friendList.clear();
        friendList = list;
        adapter.setItems(list);
    }

    private void appendList(List<PurchaserSearchListForAppResult.DataBean.DataBean1> list, int pageSize) {
        finishLoad(list, pageSize);
        friendList.addAll(list);
        adapter.setItems(friendList);
    }

    /**
     * Increments page before the request; onError decrements it again if the request fails.
     */
    public void loadNextPage() {
        page++;
        reset = false;
        reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The binding is inflated first because its root view is handed to setupContent.
        binding = ActivityApplyFriendBinding.inflate(getLayoutInflater());

        super.setupContent(savedInstanceState, binding.getRoot(), "友商申请");

        initView();
    }

    private void initView() {
        initRefreshLayout();
        // Must exist before the first response, since replaceList and appendList both use it.
        friendList = new ArrayList<>();
        adapter = new ApplyFriendAdapter(this);
        adapter.setLayoutResId(R.layout.item_friend_underline);
        // The adapter calls only onItemSelected, so onItemClick stays empty.
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<PurchaserSearchListForAppResult.DataBean.DataBean1>() {
            @Override
            public void onItemClick(PurchaserSearchListForAppResult.DataBean.DataBean1 item) {

            }

            @Override
            public void onItemSelected(PurchaserSearchListForAppResult.DataBean.DataBean1 item, boolean isSelect) {
                // The isSelect flag is ignored; every tap fetches that company's demands.
                startBuyerDemand(item.getCompany_id(), item.getReal_name(), item.getUser_mobile());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.editText.setOnKeyListener(this::onSearchKey);

        loadPurchasers();
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN runs the search once per Enter press, not again on key-up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
                buyerName = "";
            } else {
                buyerName = binding.editText.getText().toString().trim();
            }
            // A new search always starts again from the first page and replaces the list.
            page = pageStart;
            reset = true;
            hideKeyboard();
            reload();
        }
        // Returning false leaves the key event unconsumed, so the view's own handling still runs.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        page = pageStart;
        reset = true;
        reload();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false keeps the layout from entering its loading-more state when the last page
        // was short.
        if (!hasMore) return false;
        loadNextPage();
        return true;
    }

    private void startBuyerDemand(String companyId, String realName, String userMobile) {
        loadBuyerDemand(companyId, realName, userMobile);
    }

    private void showCompleteProfileTip(String realName, String userMobile) {
        // The name and mobile are joined with no separator inside the title.
        String title = "提醒采购商完善准入要求（" + realName + userMobile + "）";
        ConfirmPopup dialog = new ConfirmPopup(this, title, true, "采购商还没有设置加入需求");
        dialog.showAt(binding.contentLayout);
    }

}
