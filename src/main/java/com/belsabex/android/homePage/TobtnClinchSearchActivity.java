/*
 * Searches award notices by keyword and shows them page by page in a pull-to-refresh list. The
 * keyword comes from the launching intent under "search.str" and can be replaced by pressing Enter
 * in the input. Paging state (pageIndex, firstPage, hasMore) is shared by the search key handler,
 * the refresh delegate callbacks and the request listener. A request made with firstPage set
 * replaces the list, any other request appends to it, and a short page turns off loading more.
 * Tapping a row opens TobtnClinchDetailActivity with that item's id.
 */
package com.belsabex.android.homePage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import app.request3.WinBidListRequest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.WinBidListData;
import com.belsabex.android.homePage.adapter.TobtnClinchAdapter;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TobtnClinchSearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private TobtnClinchAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private EditText input;
    private String search;
    private LoadingDialog loadingDialog;
    private BGARefreshLayout refreshLayout;

    /**
     * The list currently shown by the adapter. replaceResults swaps in the response list itself,
     * and appendResults adds to it.
     */
    private List<WinBidListData> data;
    private WinBidListRequest searchReq;

    /**
     * Pages count from 1. firstPage tells the listener whether to replace or append, and hasMore
     * gates the load-more callback.
     */
    private final int startPage = 1;
    private int pageIndex = startPage;
    private boolean firstPage = true;
    private boolean hasMore = true;

    private void initEmptyView() {
        emptyView = findViewById(R.id.empty_view);
    }

    /**
     * The listener is set before the first fetch, which this method issues at its end.
     */
    private void initRequest() {
        searchReq = new WinBidListRequest(this);
        searchReq.setListener(new BaseHttpRequest.IRequestListener<List<WinBidListData>>() {
            @Override
            public void onSuccess(List<WinBidListData> results) {
                if (results != null) {
                    // An empty first page shows the empty view and still replaces the list, so old
                    // rows disappear. An empty later page falls to the append path and adds
                    // nothing. A null result leaves the list untouched but still ends the dialog
                    // and spinners.
                    if (results.size() == 0 && firstPage) {
                        emptyView.setVisibility(View.VISIBLE);
                        // 10 is the page size used to decide whether another page may exist.
                        replaceResults(results, 10);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        if (firstPage) {
                            replaceResults(results, 10);
                        } else {
                            appendResults(results, 10);
                        }
                    }
                }
                loadingDialog.dismiss();
                endRefresh();
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                ToastUtils.showToast(TobtnClinchSearchActivity.this, errorMsg);
                // Rolling the index back makes the next load-more ask for the same page again; for
                // example, a failed page 3 leaves pageIndex at 2.
                if (!firstPage) {
                    pageIndex--;
                }
                endRefresh();
                loadingDialog.dismiss();
            }
        });
        requestData();
    }

    private void initLoadingDialog() {
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("载入中...");
        loadingDialog.setCancelable(true);
    }

    private void initViews() {
        input = findViewById(R.id.text_input);
        findViewById(R.id.back_btn).setOnClickListener(this::onBackClick);
        recyclerView = findViewById(R.id.recycler_view);
        input.setOnKeyListener(this::onSearchKey);
    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(TobtnClinchSearchActivity.this, true));
    }


    private void onBackClick(View v) {
        finish();
    }

    /**
     * Reacts only to the Enter key's down event; other keys return false so the input still
     * handles them. A blank or whitespace-only entry searches with an empty keyword, and every
     * search restarts at page 1.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            search = "";
        } else {
            search = input.getText().toString().trim();
        }
        pageIndex = startPage;
        firstPage = true;
        requestData();

        return true;
    }

    private void updateHasMore(List<WinBidListData> results, int pageSize) {
        endRefresh();

        // A full page means more may follow. With a page size of 10, 10 results keep load-more
        // enabled, while 7 results turn it off.
        hasMore = results != null && results.size() >= pageSize;
    }

    private void endRefresh() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    private void replaceResults(List<WinBidListData> results, int pageSize) {
        updateHasMore(results, pageSize);

        // The old list is emptied before the field is pointed at the new response list.
        data.clear();
        data = results;
        adapter.setItems(data);
    }

    private void appendResults(List<WinBidListData> results, int pageSize) {
        updateHasMore(results, pageSize);

        data.addAll(results);
        adapter.setItems(data);
    }

    private void requestData() {
        loadingDialog.show();
        // The page number is sent as a string, for example "1", together with the current keyword.
        searchReq.fetch("" + pageIndex, "0", search);
    }

    private void initView() {
        // The incoming keyword is used for the first request and is also put into the input box.
        search = getIntent().getStringExtra("search.str");
        initViews();
        input.setText(search);
        initLoadingDialog();
        initRefreshLayout();
        data = new ArrayList<>();

        adapter = new TobtnClinchAdapter(this);
        adapter.setLayoutResId(R.layout.tobtn_clinch_item);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<WinBidListData>() {
            @Override
            public void onItemSelected(WinBidListData itemData, boolean selected) {

            }

            @Override
            public void onItemClick(WinBidListData itemData) {
                // "Tobtnid" is the extra that TobtnClinchDetailActivity reads to fetch the detail.
                Intent intent = new Intent(TobtnClinchSearchActivity.this, TobtnClinchDetailActivity.class);
                intent.putExtra("Tobtnid", itemData.getId());
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void loadNextPage() {
        pageIndex++;
        firstPage = false;
        requestData();
    }

    // pull-to-refresh: reload the first page
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        pageIndex = startPage;
        firstPage = true;
        requestData();
    }

    // load more: returns false when there is no further page
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Declines the load-more request once a short page has been received, so no further page
        // is fetched.
        if (!hasMore) {
            return false;
        }
        loadNextPage();
        return true;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        setContentView(R.layout.ty_activity_search_bid);
        initEmptyView();
        // The order matters: initView sets up the loading dialog, refresh layout and adapter,
        // which initRequest's immediate fetch and its callbacks rely on.
        initView();
        initRequest();
    }
}
