/*
 * Searches a company's winning-bid list by keyword and shows the results in a paged list with
 * pull-to-refresh. The keyword starts from the "search.str" intent extra and is replaced when
 * Enter is pressed in the search box. Every load goes through requestData, and the listener set in
 * setupRequest replaces or appends the returned page depending on isRefresh. page, isRefresh and
 * hasMore are shared state: a refresh or a new search resets to page 1, load-more increments page,
 * and a page shorter than 10 items stops further loading. initView must run before setupRequest,
 * because setupRequest sends the first request and its response uses the adapter and list that
 * initView creates.
 */
package com.belsabex.android.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.ztbiao.CompanyWinBidListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.CompanyWinBidListData;
import com.belsabex.android.databinding.ActivityUseTobtnClinchSearchBinding;
import com.belsabex.android.homePage.TobtnClinchDetailActivity;
import com.belsabex.android.user.adapter.UserTobtnClinchAdapter;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.ToastUtils;

import app.api.CompanyWinBidListRequest;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UseTobtnClinchSearchActivity extends BaseActivity
        implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final int firstPage = 1;
    private ActivityUseTobtnClinchSearchBinding binding;
    private int page = firstPage;
    /**
     * Tells onSuccess whether the incoming page replaces the list (true) or is appended to it
     * (false). onFailed also reads it to decide whether to undo a page increment.
     */
    private boolean isRefresh = true;
    /**
     * Set by onDataLoaded. When it is false, onBGARefreshLayoutBeginLoadingMore makes no request.
     */
    private boolean hasMore = true;
    private CompanyWinBidListRequest winBidRequest;
    private String searchKeyword;
    private UserTobtnClinchAdapter adapter;
    private List<CompanyWinBidListResult.DataBeanX.DataBean> bidList;
    private LoadingDialog loadingDialog;

    /**
     * Ends both indicators because the same response path serves both pull-to-refresh and
     * load-more, and either one may be running.
     */
    private void stopRefreshing() {
        binding.refreshLayout.endRefreshing();
        binding.refreshLayout.endLoadingMore();
    }

    private void requestData() {
        loadingDialog.show();
        // The page number is sent as a string, and the third argument is always "0".
        winBidRequest.loadWinBidList(searchKeyword, page + "", "0");
    }

    private void setupRequest() {
        winBidRequest = new CompanyWinBidListRequest(this);
        winBidRequest.setListener(new BaseHttpRequest.IRequestListener<CompanyWinBidListData>() {
            @Override
            public void onSuccess(CompanyWinBidListData data) {
                if (data != null) {
                    // An empty first page shows searchLayout and clears the old list. An
                    // empty later page goes to appendData, where it sets hasMore to false.
                    if (data.getDataBeanXES().size() == 0 && isRefresh) {
                        binding.searchLayout.setVisibility(View.VISIBLE);
                        // 10 is the page size used to set hasMore. A page with 10 or more items
                        // keeps load-more enabled; a page of 7 items disables it.
                        replaceData(data.getDataBeanXES(), 10);

                    } else {
                        binding.searchLayout.setVisibility(View.GONE);
                        if (isRefresh) {
                            replaceData(data.getDataBeanXES(), 10);
                        } else {
                            appendData(data.getDataBeanXES(), 10);
                        }
                    }

                }
                // When data is null the list stays as it was, but the dialog and the indicators
                // are still closed.
                loadingDialog.dismiss();
                stopRefreshing();
            }

            @Override
            public void onFailed(String errMsg, int code) {
                ToastUtils.showToast(UseTobtnClinchSearchActivity.this, errMsg);
                // A failed load-more rolls the page back so the next attempt asks for the same
                // page. For example, page 3 fails, page returns to 2, and the next load-more
                // requests 3 again. A failed refresh leaves page at 1.
                if (!isRefresh) {
                    page--;
                }
                stopRefreshing();
                loadingDialog.dismiss();
            }
        });
        requestData();
    }

    private void initLoadingDialog() {
        //创建等待对话框
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("载入中...");
        loadingDialog.setCancelable(true);                     //等待过程中能否手动取消等待(返回)
    }

    private void bindListeners() {
        binding.titleText.setOnClickListener(this::onBackClick);
        binding.searchInput.setOnKeyListener(this::onSearchKey);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setDelegate(this);
        binding.refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    private void onDataLoaded(List<CompanyWinBidListResult.DataBeanX.DataBean> beanList, int pageSize) {
        stopRefreshing();
        //判断数据是否到底了
        hasMore = beanList != null && beanList.size() >= pageSize;
    }

    private void onBackClick(View view) {
        finish();
    }

    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        // Acting only on the key-down Enter event keeps one press from firing twice. Returning
        // true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Blank or whitespace-only input becomes "", so an empty-keyword search is sent rather
            // than a null one.
            if (TextUtils.isEmpty(binding.searchInput.getText().toString().trim())) {
                searchKeyword = "";
            } else {
                searchKeyword = binding.searchInput.getText().toString().trim();
            }
            page = firstPage;
            isRefresh = true;
            requestData();
            return true;
        }
        return false;
    }

    private void replaceData(List<CompanyWinBidListResult.DataBeanX.DataBean> beanList, int pageSize) {
        onDataLoaded(beanList, pageSize);
        // Empties the list bidList currently refers to. bidList then takes the new page's list, so
        // later appendData calls add to that list.
        bidList.clear();
        bidList = beanList;
        adapter.setItems(beanList);
    }

    private void appendData(List<CompanyWinBidListResult.DataBeanX.DataBean> beanList, int pageSize) {
        onDataLoaded(beanList, pageSize);
        // Appending an empty page leaves the items unchanged, but onDataLoaded has already set
        // hasMore to false.
        bidList.addAll(beanList);
        adapter.setItems(bidList);
    }

    private void initView() {
        // Null when the extra is absent. The first request then sends it unchanged until the user
        // searches.
        searchKeyword = getIntent().getStringExtra("search.str");
        bidList = new ArrayList<>();
        bindListeners();
        binding.searchInput.setText(searchKeyword);
        initLoadingDialog();
        initRefreshLayout();
        adapter = new UserTobtnClinchAdapter(this);
        adapter.setLayoutResId(R.layout.item_user_tobtn_clinch);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<CompanyWinBidListResult.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(CompanyWinBidListResult.DataBeanX.DataBean item) {
                Intent intent = new Intent(UseTobtnClinchSearchActivity.this, TobtnClinchDetailActivity.class);
                // The detail screen receives the item's id under the "Tobtnid" extra.
                intent.putExtra("Tobtnid",item.getId());
                startActivity(intent);
            }

            @Override
            public void onItemSelected(CompanyWinBidListResult.DataBeanX.DataBean item, boolean selected) {

            }
        });
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(adapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh starts over at page 1 with the current keyword.
        page = firstPage;
        isRefresh = true;
        requestData();
    }

    public void loadNextPage() {
        page++;
        isRefresh = false;
        requestData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When the last page was short, the method returns false without making a request.
        if (!hasMore) {
            return false;
        }
        loadNextPage();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        binding = ActivityUseTobtnClinchSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // setupRequest sends the first request straight away, so the binding, adapter and list
        // must already exist.
        setupRequest();
    }

}
