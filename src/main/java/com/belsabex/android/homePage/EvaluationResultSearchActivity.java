/*
 * Runs a keyword search over evaluation results and shows the hits as a paged list with
 * pull-to-refresh and load-more. The fields page, isRefresh and hasMore are shared between the
 * triggers and the request listener. A pull-to-refresh or the Enter key resets to the first page
 * and replaces the list. Load-more increments the page and appends, and a failed load-more steps
 * the page back. Tapping a row opens EvaluationResultDetailActivity with the row's id. onCreate
 * sets up the views, adapter and dialog before initRequest, because initRequest fires the first
 * request at once.
 */
package com.belsabex.android.homePage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.EvaluateResultListData;
import com.belsabex.android.homePage.adapter.EvaluationResultAdapter;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import app.request3.EvaluateResultRequest;

public class EvaluationResultSearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private RecyclerView recyclerView;
    private EditText keywordEdit;
    private LinearLayout emptyView;
    private LoadingDialog loadingDialog;
    private List<EvaluateResultListData> results;
    private EvaluationResultAdapter adapter;
    private BGARefreshLayout refreshLayout;
    private String keyword;
    private EvaluateResultRequest searchRequest;
    /**
     * Page numbers start at 1 and are sent to the server as strings.
     */
    private final int firstPage = 1;
    private int page = firstPage;
    /**
     * Read by the listener to choose between replacing and appending; each trigger sets it before
     * calling requestData.
     */
    private boolean isRefresh = true;
    /**
     * Cleared when a response holds fewer than 10 items, which stops further load-more.
     */
    private boolean hasMore = true;

    private void endRefresh() {
        // Ends both the refresh and the load-more indicators, since only one of them is active at
        // a time.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    private void requestData() {
        loadingDialog.show();
        // The second argument is always "0". The keyword is null when the starting intent has no
        // "search.str" extra and Enter has not been pressed yet.
        searchRequest.requestEvaluateList(""+page,"0", keyword);
    }

    private void initRequest() {
        searchRequest = new EvaluateResultRequest(EvaluationResultSearchActivity.this);
        searchRequest.setListener(new BaseHttpRequest.IRequestListener<List<EvaluateResultListData>>() {
            @Override
            public void onSuccess(List<EvaluateResultListData> data) {
                // A null response leaves the list untouched but still closes the dialog and
                // indicators.
                if(data!=null) {
                    // An empty first page shows the empty view and still replaces the list, so old
                    // rows disappear. An empty later page only appends nothing and hides the empty
                    // view.
                    if (data.size() == 0&&isRefresh) {
                        emptyView.setVisibility(View.VISIBLE);
                        // 10 is the page size used to decide hasMore.
                        replaceResults(data, 10);
                    }else {
                    emptyView.setVisibility(View.GONE);
                        if (isRefresh) {
                            replaceResults(data, 10);
                        } else {
                            appendResults(data, 10);
                        }
                    }
                }
                loadingDialog.dismiss();
                endRefresh();
            }


            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showToast(EvaluationResultSearchActivity.this, message);
                // A failed load-more steps the page back, so the next attempt asks for the same
                // page again; a failed refresh leaves the page at 1.
                if (!isRefresh) {
                    page--;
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

    private void initViews(){
        keywordEdit = findViewById(R.id.keywordEdit);
        final TextView cancelBtn = findViewById(R.id.search_text_btn);
        recyclerView = findViewById(R.id.spotRecyclerView);
        cancelBtn.setOnClickListener(this::onBackClick);
        keywordEdit.setOnKeyListener(this::onSearchKey);
    }

    private void initEmptyView(){
        emptyView = findViewById(R.id.empty_layout);
    }

    private void initRefresh() {
        refreshLayout = findViewById(R.id.ll_evaluation_result_root);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    private void updateHasMore(List<EvaluateResultListData> results,int size){
        endRefresh();
        // A full page means there may be more: 10 items gives true, 7 gives false, and null gives
        // false.
        hasMore = results!=null&&results.size()>=size;
    }

    private void onBackClick(View v){
        finish();
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The keyword is trimmed, and blank input searches with an empty string.
            if(TextUtils.isEmpty(keywordEdit.getText().toString().trim())) {
                keyword = "";
            }else {
                keyword = keywordEdit.getText().toString().trim();
            }
            // A new search always starts from the first page and replaces the list.
            page = firstPage;
            isRefresh = true;
            requestData();
            return true;
        }
        return false;
    }

    private void replaceResults(List<EvaluateResultListData> results,int size){
        updateHasMore(results, size);
        // 替换掉旧的数据，重新设置为adapter的数据
        this.results.clear();

        // The field now points to the incoming list, so later appends go into it.
        this.results = results;

        adapter.setItems(this.results);
    }

    private void appendResults(List<EvaluateResultListData> results,int size){
        updateHasMore(results, size);
        // Appends in place and hands the same list back to the adapter.
        this.results.addAll(results);
        adapter.setItems(this.results);
    }

    private void initView(){
        // The keyword from the search screen also pre-fills the input box.
        keyword = getIntent().getStringExtra("search.str");
        initViews();
        keywordEdit.setText(keyword);
        initLoadingDialog();
        initRefresh();
        // Must be non-null before the first response because replaceResults clears it.
        results = new ArrayList<>();

        adapter = new EvaluationResultAdapter(this);
        adapter.setLayoutResId(R.layout.layout_search_evaluate_result_item);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<EvaluateResultListData>() {
            @Override
            public void onItemClick(EvaluateResultListData evaluateResultListData) {
                Intent intent = new Intent(EvaluationResultSearchActivity.this,EvaluationResultDetailActivity.class);
                // Passed under "EResult", the key EvaluationResultDetailActivity reads to fetch
                // the detail.
                intent.putExtra("EResult", evaluateResultListData.getId());
                startActivity(intent);
            }

            @Override
            public void onItemSelected(EvaluateResultListData evaluateResultListData, boolean isSelected) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = firstPage;
        isRefresh = true;
        requestData();
    }

    public void loadMore(){
        page ++;
        isRefresh = false;
        requestData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false when there are no more pages tells the layout no loading takes place,
        // and no request is sent.
        if(!hasMore)return false;
        loadMore();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, getWindow());
        setContentView(R.layout.activity_evaluation_result_search);
        initEmptyView();
        initView();
        // Runs last because it sends the first request immediately and the listener uses the
        // views, adapter and dialog set up above.
        initRequest();
    }

}
