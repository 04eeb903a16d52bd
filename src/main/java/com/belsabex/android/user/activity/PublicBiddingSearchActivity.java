/*
 * Searches buyer tender entries by keyword and shows them in a paged list with pull-to-refresh and
 * load-more. onCreate creates the loading dialog, the refresh layout, an empty dataList and the
 * adapter. initRequest then installs the response listener and sends the first request, using the
 * "search.str" keyword and the "isType" type from the intent. Every request goes through
 * requestData, which sends the current page. The caller sets isRefresh first, and that decides
 * whether the response replaces the list or extends it. hasMore, derived from each page's size,
 * decides whether load-more may run again.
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
import com.zalbelia.retrofit_http_library.models.ztbiao.BuyerTenderListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.contract.ReviewListActivity;
import com.belsabex.android.data.ztbiao.BuyerTenderListData;
import com.belsabex.android.databinding.ActivityPublicBiddingSearchBinding;
import com.belsabex.android.jicai.ExclusiveDetailActivity;
import com.belsabex.android.user.adapter.PublicBiddingAdapter;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.LoadingDialog;
import app.request3.BuyerTenderListRequest;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PublicBiddingSearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private com.belsabex.android.databinding.ActivityPublicBiddingSearchBinding binding;
    private String keyword;
    private LoadingDialog loadingDialog;
    private List<BuyerTenderListResult.DataBeanX.DataBean> dataList;
    private BuyerTenderListRequest request;
    /**
     * Pages are 1-based. A new search and pull-to-refresh both reset page to this value.
     */
    private final int startPage = 1;
    private int page = startPage;
    /**
     * True for the first load, for pull-to-refresh and for an enter-key search. loadNextPage sets
     * it to false.
     */
    private boolean isRefresh = true;
    private boolean hasMore = true;
    private PublicBiddingAdapter adapter;
    private String searchType;

    private void finishRefresh() {
        // Both animations are ended on every response, because the same listener serves both
        // refresh and load-more.
        binding.refreshLayout.endRefreshing();
        binding.refreshLayout.endLoadingMore();
    }

    private void requestData() {
        loadingDialog.show();
        // The page number is sent as a string. The keyword and searchType come from the intent
        // first, and later from the edit box.
        request.fetch(searchType, String.valueOf(page), keyword, "0");
    }


    private void initRequest() {
        request = new BuyerTenderListRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<BuyerTenderListData>() {
            @Override
            public void onSuccess(BuyerTenderListData data) {
                if (data != null) {
                    // An empty first page shows the linearLayout1 empty view and clears the
                    // adapter's current rows. An empty later page goes to appendItems and ends
                    // paging. Null data changes nothing, but the dialog and refresh still close.
                    if (data.getDataBeans().size() == 0 && isRefresh) {
                        binding.linearLayout1.setVisibility(View.VISIBLE);
                        replaceItems(data.getDataBeans(), 10);
                    } else {
                        binding.linearLayout1.setVisibility(View.GONE);
                        if (isRefresh) {
                            // Here 10 is the page size, which updateListState compares against the
                            // response size to set hasMore.
                            replaceItems(data.getDataBeans(), 10);
                        } else {
                            appendItems(data.getDataBeans(), 10);
                        }
                    }
                }
                loadingDialog.dismiss();
                finishRefresh();
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(PublicBiddingSearchActivity.this, msg);
                // Undoes the increment made by loadNextPage, so the next load-more asks for the
                // same page again. For example, if page 3 fails, page returns to 2 and the next
                // load-more requests 3. A refresh already starts again from startPage.
                if (!isRefresh) {
                    --page;
                }
                finishRefresh();
                loadingDialog.dismiss();
            }
        });
        requestData();
    }

    private void initLoadingDialog() {
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("载入中...");
        // The waiting dialog can be dismissed with back while a request is still running.
        loadingDialog.setCancelable(true);
    }

    private void bindListeners() {
        binding.imageView1.setOnClickListener(this::onBackClick);
        binding.editText.setOnKeyListener(this::onSearchKey);
    }


    private void initRefreshLayout() {
        binding.refreshLayout.setDelegate(this);
        binding.refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }


    /**
     * hasMore is true only for a full page: 10 items gives true, while 7 items or null gives
     * false. Once false, load-more stops.
     */
    private void updateListState(List<BuyerTenderListResult.DataBeanX.DataBean> data, int pageSize) {
        finishRefresh();
        if (data != null) {
            hasMore = data.size() >= pageSize;
        } else {
            hasMore = false;
        }
    }

    private void onBackClick(View view) {
        finish();
    }


    private boolean onSearchKey(View view, int keyCode, KeyEvent keyEvent) {
        // Acts only on the enter key's ACTION_DOWN, which avoids a second request on key up.
        // Returning false leaves the event to the EditText's normal handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Blank or whitespace-only input becomes an empty keyword. Anything else is sent
            // trimmed.
            if (TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
                keyword = "";
            } else {
                keyword = binding.editText.getText().toString().trim();
            }
            page = startPage;
            isRefresh = true;
            requestData();
        }
        return false;
    }

    /*
     * 使用新数据替换现有数据源并刷新界面
     * */
    private void replaceItems(List<BuyerTenderListResult.DataBeanX.DataBean> data, int pageSize) {
        updateListState(data, pageSize);
        // The old list is cleared, then dataList is pointed at the response list, so later appends
        // grow that response list object.
        dataList.clear();
        dataList = data;
        adapter.setItems(data);
    }


    /*
     * 将数据集合data添加到数据源的末尾并刷新界面*/
    private void appendItems(List<BuyerTenderListResult.DataBeanX.DataBean> data, int pageSize) {
        updateListState(data, pageSize);
        // The new page is appended, then the whole accumulated list is handed back to the adapter.
        dataList.addAll(data);
        adapter.setItems(dataList);
    }

    private void initView() {
        bindListeners();
        boolean isShowBtn = getIntent().getBooleanExtra("isShowBtn", false);
        // getStringExtra gives null when the launching intent has no "search.str" extra.
        keyword = getIntent().getStringExtra("search.str");
        binding.editText.setText(keyword);
        searchType = getIntent().getStringExtra("isType");
        adapter = new PublicBiddingAdapter(this, isShowBtn);
        adapter.setLayoutResId(R.layout.public_bidding_item_layout);
        //设置recyclerView的Item点击事件
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<BuyerTenderListResult.DataBeanX.DataBean>() {
            @Override
            public void onItemSelected(BuyerTenderListResult.DataBeanX.DataBean selectedItem, boolean isSelected) {
                // onItemSelected opens ReviewListActivity with the tender_id in a Bundle. A plain
                // item click opens ExclusiveDetailActivity with the same id as an extra.
                Intent intent = new Intent(PublicBiddingSearchActivity.this, ReviewListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tender_id", selectedItem.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemClick(BuyerTenderListResult.DataBeanX.DataBean item) {

                Intent intent = new Intent(PublicBiddingSearchActivity.this, ExclusiveDetailActivity.class);
                intent.putExtra("tender_id", item.getId());
                startActivity(intent);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }


    /*
     * 加载下一页
     *
     * */
    public void loadNextPage() {
        // The page is advanced before the request is sent. onFailed steps it back if the request
        // fails.
        ++page;
        isRefresh = false;
        requestData();
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!hasMore) {
            // Once a short page has set hasMore to false, this returns false and no request is
            // sent. A refresh or new search is needed to reset it.
            return false;
        }
        loadNextPage();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        binding = ActivityPublicBiddingSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initLoadingDialog();
        initRefreshLayout();
        // dataList must exist before the first response reaches replaceItems, which clears it.
        // initRequest runs last because it sends that request and relies on the adapter made in
        // initView.
        dataList = new ArrayList<>();
        initView();
        initRequest();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1 with the current keyword and type, and replaces the
        // list when the response arrives.
        page = startPage;
        isRefresh = true;
        requestData();
    }

}
