/*
 * Shows a paged, pull-to-refresh list of evaluation results fetched through EvaluateResultRequest,
 * and opens a detail screen when a row is tapped. onViewCreated reads an optional comma-separated
 * filter argument, binds the views and calls createRequest, which builds the request with its
 * callback and asks for the first page. Pull-down, load-more and every hide/show change go through
 * requestData, which sends the page number, a status code mapped from orderStatus and a keyword.
 * The refreshing flag decides whether a successful response replaces or extends the list, and
 * hasMore, set from the size of each response, gates further load-more calls.
 */
package com.belsabex.android.homePage.fragment;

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
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.EvaluateResultListData;
import com.belsabex.android.homePage.EvaluationResultDetailActivity;
import com.belsabex.android.homePage.adapter.EvaluationResultAdapter;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.ToastUtils;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.request3.EvaluateResultRequest;

public class EvaluationResultFragment  extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    public EvaluationResultFragment() {
    }

    public static EvaluationResultFragment newInstance() {
        return new EvaluationResultFragment();
    }

    private List<EvaluateResultListData> dataList;
    private EvaluationResultAdapter adapter;
    /**
     * Pages are numbered from 1; refreshes reset pageIndex to this value, and a failed load-more
     * never steps below it.
     */
    private final int initialPage = 1 ;
    private int pageIndex = initialPage;
    private EvaluateResultRequest request;
    private EUserOrderStatus orderStatus;
    private BGARefreshLayout refreshLayout;
    private LinearLayout emptyView;

    private String statusCode ;//由 orderStatus 映射出的状态码 0~3

    private String filter;
    /**
     * True while the filter argument should still be parsed for a keyword; set in onViewCreated
     * and cleared after the first successful response.
     */
    private boolean filterActive;
    private String wordKey;
    /**
     * True for a first-page load, whose result replaces the list; false for load-more, whose
     * result is appended.
     */
    private boolean refreshing = true;
    private boolean hasMore = true; // 是否还有更多，初始为true

    private void stopRefreshing() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * Each matching branch overwrites statusCode. If orderStatus matches none, for example when
     * setOrderStatus was never called, the previous value is returned unchanged (null at first),
     * and requestData then sends an empty string.
     */
    private String  getStatusCode (){
        if( EUserOrderStatus.TOBTNCLINCH_ALL.equals(orderStatus)){
            statusCode = "0";
        }
        if( EUserOrderStatus.TOBTNCLINCH_ALL_BID.equals(orderStatus)){
            statusCode = "1";
        }
        if( EUserOrderStatus.HAVE_CALIBRATION_BID.equals(orderStatus)){
            statusCode = "2";
        }
        if( EUserOrderStatus.HAS_SPENT_BID.equals(orderStatus)){
            statusCode = "3";
        }
        return statusCode;
    }

    private void requestData() {
        // 从 filter 中取出第一个 wordKey=值 作为关键字
        if (!TextUtils.isEmpty(filter) && filterActive && filter.contains("wordKey")) {
            // Example: filter "type=2,wordKey=pump" yields "pump", the text between the first and
            // second "=". The scan ends at the first token holding both "wordKey" and "=";
            // "wordKey=" splits to one element because String.split drops trailing empty strings,
            // so wordKey keeps its old value.
            List<String> filterPraram = new ArrayList<>(Arrays.asList(filter.split(",")));
            for (String s : filterPraram){
                if (s.contains("wordKey") && s.contains("=")){
                    int len = Arrays.asList(s.split("=")).size();
                    if (len > 1){
                        wordKey = s.split("=")[1];
                    }
                    break;
                }
            }
        }

        if ( TextUtils.isEmpty(wordKey)){
            wordKey  = "";
        }
        request.requestEvaluateList(pageIndex+"",!TextUtils.isEmpty(getStatusCode())?getStatusCode():"",wordKey);

    }

    private void createRequest() {
        // 创建
        request = new EvaluateResultRequest(getActivity());
        // Each call makes a new request object and listener and requests right away; the callback
        // relies on emptyView and refreshLayout already being bound by onViewCreated.
        request.setListener(new BaseHttpRequest.IRequestListener<List<EvaluateResultListData>>() {
            @Override
            public void onSuccess(List<EvaluateResultListData> data) {
                if (data != null) {
                    // On a first-page load, an empty response shows the empty view and still
                    // replaces the list, so earlier rows are dropped; an empty load-more page is
                    // appended without showing it.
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
                // After the first successful response the filter is no longer parsed and the
                // keyword is cleared, so later refreshes and pages are sent with an empty keyword.
                if (filterActive){
                    filterActive = false;
                    if (!TextUtils.isEmpty(wordKey)){
                        wordKey = "";
                    }
                }
                stopRefreshing();
            }

            @Override
            public void onFailed(String errorMsg, int state) {
                // Undoes the increment made by loadNextPage so the next load-more asks for the
                // same page again; first-page loads keep pageIndex at 1.
                if (!refreshing && pageIndex > initialPage) {
                    pageIndex--;
                }
                ToastUtils.showToast(requireActivity(), errorMsg);
                stopRefreshing();
            }
        });
        requestData();
    }

    private void bindEmptyView(View root) {
        emptyView = root.findViewById(R.id.layout_order_content_noData);
    }

    private void initRefreshLayout(View root) {
        refreshLayout = root.findViewById(R.id.rl_supplydata_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }

    private void initRecyclerView(View root) {
        bindEmptyView(root);
        RecyclerView recyclerView = root.findViewById(R.id.rv_order_list);

        dataList = new ArrayList<>();
        adapter = new EvaluationResultAdapter(getActivity());
        adapter.setLayoutResId(R.layout.item_eval_result);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<EvaluateResultListData>() {
            @Override
            public void onItemClick(EvaluateResultListData item) {
                if (!ClickUtils.isFastClick()) {
                    Intent intent = new Intent(getActivity(),
                            EvaluationResultDetailActivity.class);
                    intent.putExtra("EResult", item.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemSelected(EvaluateResultListData item, boolean selected) {

            }

        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void updatePagingState(List<EvaluateResultListData> newData, int pageSize) {
        stopRefreshing();

        // With pageSize 10, 10 rows leave hasMore true, while 7 rows set it false and stop further
        // load-more; a null list also counts as no more.
        hasMore = newData != null && newData.size() >= pageSize;
    }

    private void replaceData(List<EvaluateResultListData> data, int requestNum) {
        updatePagingState(data, requestNum);
        // The old list is emptied and then replaced by the response list itself, so later
        // appendData calls add into that same object.
        this.dataList.clear();
        this.dataList = data;
        adapter.setItems(this.dataList);
    }

    private void appendData(List<EvaluateResultListData> data, int requestNum) {
        updatePagingState(data, requestNum);
        this.dataList.addAll(data);
        adapter.setItems(this.dataList);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means no load-more starts; true means loadNextPage has sent a request,
        // and the callback will end the loading state.
        if(!hasMore){
            return false;
        }

        loadNextPage();
        return true;
    }

    public void loadNextPage() {
        // 执行请求
        pageIndex++;
        refreshing = false;
        requestData();
    }

    /**
     * Read on every request through getStatusCode, so a change takes effect from the next load.
     */
    public void setOrderStatus(EUserOrderStatus orderStatus){
        this.orderStatus = orderStatus;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list2, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs on hide and on show alike. Each time the request is rebuilt and the list is
        // reloaded from the first page.
        pageIndex = initialPage;
        refreshing = true;
        createRequest();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("filter"))){
            filter = getArguments().getString("filter");
            filterActive = true;
        }


        // Views are bound before createRequest because the response callback uses refreshLayout
        // and emptyView.
        initRefreshLayout(view);
        initRecyclerView(view);

        pageIndex = initialPage;
        refreshing = true;
        createRequest();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 执行请求
        pageIndex = initialPage;
        refreshing = true;
        requestData();
    }
}
