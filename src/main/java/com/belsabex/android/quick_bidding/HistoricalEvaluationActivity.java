/*
 * Shows a company's evaluations as a paged list, fetched by the "company_id" intent extra, with
 * pull-to-refresh and load-more driven by BGARefreshLayout. Pulling down resets the page to 1 and
 * the reply replaces the list; loading more advances the page and the reply is appended. One
 * EvaluateListRequest listener handles every reply and uses the shared isRefreshing flag to tell
 * the two cases apart. hasMore comes from each reply's size and decides whether load-more may
 * start. On success the screen also shows the average level and toggles an empty-state layout.
 */
package com.belsabex.android.quick_bidding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.common.EvaluateListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.common.PhotoViewFragment;
import com.belsabex.android.data.EvaluateListData;
import com.belsabex.android.quick_bidding.adapter.EvaInfoAdapter;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.request2.EvaluateListRequest;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

/**
 * 历史评价界面
 */

public class HistoricalEvaluationActivity extends BlueTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout refreshLayout;
    private TextView averageLevelView;
    private EvaInfoAdapter adapter;
    /**
     * Holds the rows the adapter shows; after a refresh it refers to the list from the response
     * itself, so later pages are added to that list.
     */
    private List<EvaluateListResult.DataBeanX.DataBean> dataList;
    private EvaluateListRequest evaluateRequest;
    /**
     * Starts true so that the first load, started from initRequest, replaces the list instead of
     * appending to it.
     */
    private boolean isRefreshing = true;
    /**
     * Set by handleResult; while false, load-more is refused.
     */
    private boolean hasMore = true;
    private LinearLayout emptyLayout;
    private LoadingDialog loadingDialog;
    private final int firstPage = 1;
    /**
     * Page number sent with each request; load-more advances it before sending and a failed
     * load-more moves it back.
     */
    private int page = firstPage;

    /**
     * Ends both indicators because either a refresh or a load-more may be in progress.
     */
    private void endRefresh() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * The dialog is dismissed in both listener callbacks; the page goes out as a string, for
     * example "2".
     */
    private void requestData() {
        loadingDialog.show();
        evaluateRequest.load(getIntent().getStringExtra("company_id"), page + "");
    }

    /**
     * Registers the single listener for every page request, then sends the first request, so every
     * view it touches must already exist.
     */
    private void initRequest() {
        evaluateRequest = new EvaluateListRequest(this);
        evaluateRequest.setListener(new BaseHttpRequest.IRequestListener<EvaluateListData>() {
            @Override
            public void onSuccess(EvaluateListData data) {
                if (data != null) {
                    // Only an empty first page shows the empty layout; an empty later page hides
                    // it, appends nothing and sets hasMore to false.
                    if (data.getDataBean().getData().size() == 0 && isRefreshing) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        refreshData(data.getDataBean().getData(), 10);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        if (isRefreshing) {
                            refreshData(data.getDataBean().getData(), 10);
                        } else {
                            appendData(data.getDataBean().getData(), 10);
                        }
                    }
                    averageLevelView.setText(data.getDataBean().getAverage_level());
                }
                loadingDialog.dismiss();
                endRefresh();
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showToast(HistoricalEvaluationActivity.this, message);
                // A refresh needs no rollback because it always starts again from firstPage.
                if (!isRefreshing) {
                    page -= 1;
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

    private void initAverageLevelView() {
        averageLevelView = (TextView) findViewById(R.id.average_level_text);
    }

    private void initEmptyLayout() {
        emptyLayout = (LinearLayout) findViewById(R.id.evaluate_no_infoLay);
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.evaluate_refresh_view);
        refreshLayout.setDelegate(this);
        // Sets this activity as the delegate so its begin-refreshing and begin-loading-more
        // callbacks drive requestData.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

    }

    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.tenant_evaluate_recycler_view);
        adapter = new EvaInfoAdapter(this);
        adapter.setLayoutResId(R.layout.item_tenant_evaluate);
        adapter.setOnImageClickListener((imageList, imagePosition) -> {
            showPhotoPreview(imageList, imagePosition);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 处理结果
     */
    private void handleResult(List<EvaluateListResult.DataBeanX.DataBean> dataBeans, int pageSize) {
        endRefresh();
        // A full page means more may follow: with a page size of 10, 10 rows give true and 7 rows
        // or a null list give false.
        hasMore = dataBeans != null && dataBeans.size() >= pageSize;
    }

    /**
     * 显示照片
     */
    private void showPhotoPreview(List imageList, int imagePosition) {
        Bundle bundle = new Bundle();
        // The cast needs the adapter to hand over an ArrayList of strings.
        bundle.putStringArrayList("photoList", (ArrayList<String>) imageList);
        bundle.putInt("showPosition", imagePosition);
        PhotoViewFragment fragment = PhotoViewFragment.newInstance();
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "ZOOM");
    }

    private void refreshData(List<EvaluateListResult.DataBeanX.DataBean> evaluations, int pageSize) {
        handleResult(evaluations, pageSize);
        // Clears the old list before dataList is pointed at the new rows.
        dataList.clear();
        dataList = evaluations;
        adapter.setItems(dataList);
    }

    private void appendData(List<EvaluateListResult.DataBeanX.DataBean> evaluations, int pageSize) {
        handleResult(evaluations, pageSize);
        dataList.addAll(evaluations);
        adapter.setItems(dataList);
    }

    private void initView() {
        TextView mTitle = (TextView) findViewById(R.id.evaluate_company);
        mTitle.getPaint().setFakeBoldText(true);
        dataList = new ArrayList<>();
        initEmptyLayout();
        initLoadingDialog();
        initRefreshLayout();
        initAverageLevelView();
        initRecyclerView();
        // Called last because it sends the first request, which uses the dialog, layouts and
        // adapter set up above.
        initRequest();
    }

    @Override
    protected void onInitViews() {
        setTitle2("历史评价");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = firstPage;
        isRefreshing = true;
        requestData();
    }

    public void loadNextPage() {
        // The page advances before the request, and a failed load moves it back.
        page += 1;
        isRefreshing = false;
        requestData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load-more begins, so page stays unchanged.
        if (!hasMore)
            return false;
        loadNextPage();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupContent(savedInstanceState, R.layout.activity_historical_evaluation);
        initView();
    }

}
