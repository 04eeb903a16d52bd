/*
 * Lists business partners page by page, ten per request, with pull-to-refresh, load-more and a
 * buyer-name search. Every path ends in requestList. Refresh and search reset page to firstPage
 * and set firstLoad, while load-more increments page and clears firstLoad. The response either
 * replaces the shown list on a first load or appends to it. finishLoad stops both indicators and
 * decides from the page size whether load-more may fire again, and a failed later page rolls page
 * back so that the same page is requested next time.
 */
package com.belsabex.android.friend.business_friends;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.network.ApiClient;
import app.network.RxSchedulers;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.models.friend.GroupBuyerListForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.databinding.ActivityBusinessFriendsBinding;
import com.belsabex.android.databinding.ViewBindingActivityTitleBinding;
import com.belsabex.android.friend.apply.ApplyFriendActivity;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.rx.ResultObserver;
import app.net.RequestSigner;

public class BusinessFriendsActivity extends BindingTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BusinessFriendsAdapter adapter;
    /**
     * First page number sent to the server; refresh and search reset page to it.
     */
    private final int firstPage = 1;
    /**
     * Backing list for the adapter. After a first load it is the response list itself, and later
     * pages are appended into it.
     */
    private List<GroupBuyerListForAppResult.DataBean.DataBean1> groups;
    /**
     * Buyer-name filter kept across pages; empty means no filter.
     */
    private String searchName;
    private ActivityBusinessFriendsBinding binding;
    private int page = 1;
    /**
     * True while the current request is for a first page. It decides between replace and append,
     * and whether a failure rolls page back.
     */
    private boolean firstLoad = true;
    /**
     * Turns false once a page comes back shorter than the limit, and load-more then declines.
     */
    private boolean hasMore = true;

    private void initPlaceholder() {
    }

    private void initRefresh() {
        binding.refreshLayout.setDelegate(this);
        binding.refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    private void endRefreshing() {
        binding.refreshLayout.endRefreshing();
        binding.refreshLayout.endLoadingMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (!hasMore) {
            // Returning false declines the load-more, so the layout does not enter its loading
            // state.
            return false;
        }
        loadNextPage();
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        page = firstPage;
        firstLoad = true;
        reload();
    }

    private void reload() {
        // do API call
        requestList();
    }

    private void finishLoad(List<GroupBuyerListForAppResult.DataBean.DataBean1> list, int limit) {
        // Ends both the pull and the load-more indicators, since either may have started this
        // request. With limit 10, a page of 7 rows sets hasMore false. A full page of 10 keeps it
        // true, and if the next page then returns 0 rows, that stops it.
        endRefreshing();
        // a page shorter than the limit means there is nothing more to load
        hasMore = list != null && list.size() >= limit;
    }


    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key-down starts a search. Every key event returns false, so none is
        // consumed here.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Blank or whitespace-only input clears the filter, so the search lists everyone
            // again.
            if (TextUtils.isEmpty(binding.searchInput.getText().toString().trim())) {
                searchName = "";
            } else {
                searchName = binding.searchInput.getText().toString().trim();
            }
            page = firstPage;
            firstLoad = true;
            hideKeyboard();
            reload();
            return false;
        }

        return false;
    }

    private void onApplyClick(View view) {
        startActivity(new Intent(this, ApplyFriendActivity.class));
    }

    private void refreshList(List<GroupBuyerListForAppResult.DataBean.DataBean1> data, int limit) {
        finishLoad(data, limit);
        // The old list is cleared and then replaced by the response list, and the adapter gets
        // that same list.
        groups.clear();
        groups = data;
        adapter.setItems(data);
    }

    private void appendList(List<GroupBuyerListForAppResult.DataBean.DataBean1> data, int limit) {
        finishLoad(data, limit);
        // Appends into groups and hands the whole list back to the adapter. An empty page adds
        // nothing, and finishLoad then turns hasMore off.
        groups.addAll(data);
        adapter.setItems(groups);
    }

    private void initView() {
        initPlaceholder();
        initRefresh();

        groups = new ArrayList<>();
        adapter = new BusinessFriendsAdapter(this);
        adapter.setLayoutResId(R.layout.business_friends_item);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<GroupBuyerListForAppResult.DataBean.DataBean1>() {
            @Override
            public void onItemClick(GroupBuyerListForAppResult.DataBean.DataBean1 partner) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
            }

            @Override
            public void onItemSelected(GroupBuyerListForAppResult.DataBean.DataBean1 partner, boolean isSelected) {
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.friendsList.setLayoutManager(mLayoutManager);
        binding.friendsList.setAdapter(adapter);

        binding.searchInput.setOnKeyListener(this::onSearchKey);

        requestList();
    }

    private void requestList() {
        String time = String.valueOf(new Date().getTime() / 1000);
        String sign = RequestSigner.sign("youshang", "groupBuyerListForApp", "V1", "YOUR_APP_ID", "YOUR_APP_SECRET", time);
        RequestParams requestParams = new RequestParams();
        // The limit is fixed at "10" here and passed as 10 to refreshList and appendList. The two
        // must stay equal, or hasMore is judged against the wrong page size.
        requestParams.add("page", "" + page);
        requestParams.add("limit", "10");
        // buyer_name is sent only when a search term is set.
        if (!TextUtils.isEmpty(searchName)) {
            requestParams.add("buyer_name", searchName);
        }
        ApiClient.getInstance().createApi(this).getGroupBuyerList(requestParams.getParentParams(), sign, time).compose(RxSchedulers.applySchedulers()).subscribe(new ResultObserver<GroupBuyerListForAppResult>() {
            @Override
            public void onNext(@NonNull GroupBuyerListForAppResult result) {
                if (2000 == result.getCode()) {
                    // Missing data is reported and the indicators are stopped without touching the
                    // shown list.
                    if (result.getData() == null || result.getData().getData() == null) {
                        ToastUtils.showCustomToastLegacy(BusinessFriendsActivity.this, "信息错误");
                        endRefreshing();
                        return;
                    }
                    // An empty first page shows the empty view and clears the current rows. An
                    // empty later page hides the empty view, appends nothing and ends paging.
                    if (result.getData().getData().size() == 0 && firstLoad) {
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        refreshList(result.getData().getData(), 10);
                    } else {
                        binding.emptyLayout.setVisibility(View.GONE);
                        if (firstLoad) {
                            refreshList(result.getData().getData(), 10);
                        } else {
                            appendList(result.getData().getData(), 10);
                        }
                    }
                } else {
                    ToastUtils.showToast(BusinessFriendsActivity.this, result.getMsg());
                    if (!firstLoad) {
                        // A failed later page rolls page back. If page 3 fails, page stays at 2,
                        // so the next load-more asks for 3 again. A failed first page stays at
                        // firstPage.
                        page--;
                    }
                    endRefreshing();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtils.showToast(BusinessFriendsActivity.this, e.getMessage());
                // Same rollback as for a non-success code.
                if (!firstLoad) {
                    page--;
                }
                endRefreshing();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void loadNextPage() {
        // Advances the page and switches to append mode before the request, because requestList
        // and its callback read both fields.
        page++;
        firstLoad = false;
        reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityBusinessFriendsBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "企业友商");
        ViewBindingActivityTitleBinding titleBinding = ViewBindingActivityTitleBinding.bind(binding.getRoot());

        // The title's left icon opens the apply screen.
        titleBinding.leftIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.apply_friend_icon));
        titleBinding.leftIcon.setVisibility(View.VISIBLE);
        titleBinding.leftIcon.setOnClickListener(this::onApplyClick);
        initView();
        requestList();
    }
}
