/*
 * Shows a paged list of clarification entries for the tender whose id comes from the
 * "clearanswer_id" extra. Pull-to-refresh resets the page to firstPage and sets refreshing.
 * Load-more increments page and clears refreshing. Both paths call loadData, and the one listener
 * built in initRequest reads refreshing to decide whether the response replaces or extends the
 * list. A page with fewer than 10 items clears hasMore, which blocks later load-more gestures.
 * Tapping a row opens the detail screen with that item's id and the tender id.
 */
package com.belsabex.android.jicai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.ClarifyListBean;
import com.belsabex.android.data.ztbiao.ClarifyListData;
import com.belsabex.android.jicai.adapter.ClearAnswerItemAdapter;
import com.belsabex.android.utils.ToastUtils;

import app.api.ClarifyListRequest;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 澄清回答列表
 */
public class ClearAnswerActivity extends BlueTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout refreshLayout;
    private List<ClarifyListData> items;
    private ClearAnswerItemAdapter adapter;
    private ClarifyListRequest listRequest;

    /**
     * True for the first load and for pull-to-refresh, false for load-more; the response listener
     * uses it to choose replace or append, and onFailed uses it to decide whether to roll back
     * page.
     */
    private boolean refreshing = true;
    /**
     * Set by handleLoadResult after every successful list update and read by
     * onBGARefreshLayoutBeginLoadingMore.
     */
    private boolean hasMore = true;
    private final int firstPage = 1;
    /**
     * Pages are 1-based; loadData sends the number to the server as a string.
     */
    private int page = firstPage;

    private LinearLayout emptyLayout;
    private TextView emptyText;
    private String tenderId = "";

    /**
     * Ends both the header and footer animations, because the request that just finished may have
     * come from either gesture.
     */
    private void stopRefreshing() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    private void loadData() {
        listRequest.loadClarifyList(tenderId, "" + page);
    }

    private void initRequest() {
        listRequest = new ClarifyListRequest(this);
        listRequest.setListener(new BaseHttpRequest.IRequestListener<ClarifyListBean>() {
            @Override
            public void onSuccess(ClarifyListBean data) {
                if (data != null) {
                    // An empty first page clears the list and shows the empty message. An empty
                    // page during load-more goes to the else branch instead, where it is appended
                    // and sets hasMore to false because 0 < 10.
                    if (data.getClarifyListData().size() == 0 && refreshing) {
                        replaceData(data.getClarifyListData(), 10);
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyText.setText("暂无相关信息");
                    } else {
                        // Per the existing comment, access "0" means no permission; the list is
                        // left as it was and only the message is shown.
                        if ("0".equals(data.getAccess())) {
                            //未获取查看信息的权限
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyText.setText( "暂无访问权限");
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            if (refreshing) {
                                replaceData(data.getClarifyListData(), 10);
                            } else {
                                appendData(data.getClarifyListData(), 10);
                            }
                        }

                    }
                }
                // Runs even when data is null, so the spinner stops in every success case.
                stopRefreshing();
            }

            @Override
            public void onFailed(String errorMessage, int errorCode) {
                ToastUtils.showToast(ClearAnswerActivity.this, errorMessage);
                stopRefreshing();
                // Undoes the increment made by loadNextPage so the next load-more asks for the
                // same page again; e.g. a failure on page 3 sets page back to 2, and the retry
                // requests 3.
                if (!refreshing && page > firstPage) {
                    page--;
                }
                //未获取查看信息的权限
                if ("暂无访问权限".equals(errorMessage)) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyText.setText(errorMessage);
                }
            }
        });
        // The first request goes out with page 1 and refreshing true, taken from the field
        // initialisers.
        loadData();
    }

    private void initViews() {
        emptyLayout = findViewById(R.id.clearansewer_empty_layout);
        emptyText = findViewById(R.id.clearansewer_empty_text);
    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.jc_ca_refresh_layout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    private void handleLoadResult(List<ClarifyListData> data, int pagerSize) {
        stopRefreshing();
        // With pagerSize 10, a page of 10 items keeps hasMore true, while 7 items or a null list
        // sets it false.
        if (data == null || data.size() < pagerSize) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }

    private void replaceData(List<ClarifyListData> data, int pagerSize) {
        handleLoadResult(data, pagerSize);
        // After the clear, items refers to the passed list itself, so later appends add to that
        // same list object.
        items.clear();
        items = data;
        adapter.setItems(items);
    }

    private void appendData(List<ClarifyListData> data, int pagerSize) {
        handleLoadResult(data, pagerSize);
        items.addAll(data);
        adapter.setItems(items);
    }


    private void initView() {
        initViews();
        initRefreshLayout();
        // items must exist before initRequest runs, because the first response calls replaceData,
        // which clears it.
        items = new ArrayList<>();
        // If the extra is absent, getStringExtra returns null and replaces the empty default.
        tenderId = getIntent().getStringExtra("clearanswer_id");
        RecyclerView listView = findViewById(R.id.jc_ca_listview);

        adapter = new ClearAnswerItemAdapter(this);
        adapter.setLayoutResId(R.layout.item_clearanswer);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<ClarifyListData>() {
            @Override
            public void onItemSelected(ClarifyListData data, boolean isSelected)
            {}

            @Override
            public void onItemClick(ClarifyListData data) {
                Intent intent = new Intent(ClearAnswerActivity.this, ClearAnswerDetailNewActivity.class);
                intent.putExtra("cId", data.getId());
                intent.putExtra("tender_id", tenderId);
                startActivity(intent);
            }
        });

        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
    }

    @Override
    protected void onInitViews() {
        setTitle2("澄清答疑");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, whose findViewById calls rely on it.
        super.setupContent(savedInstanceState, R.layout.activity_clear_answer);
        initView();
        // Called after initView because it fires the first request at once, and the listener uses
        // the views and the adapter.
        initRequest();
    }

    /**
     * page is advanced before the request is sent; onFailed moves it back if the request fails.
     */
    public void loadNextPage() {
        page++;
        refreshing = false;
        loadData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = firstPage;
        refreshing = true;
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!hasMore) {
            // Returning false tells the refresh layout not to start a load-more, because the last
            // page was short.
            return false;
        } else {
            loadNextPage();
            return true;
        }
    }


}
