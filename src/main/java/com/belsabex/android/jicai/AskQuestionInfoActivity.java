/*
 * Shows the question list of one tender, identified by the "tId" extra, one page at a time.
 * Pull-to-refresh resets to page 1, and load-more advances one page. firstPage, currentPage and
 * hasMore are shared between those callbacks and the single request listener, which replaces the
 * list for a first page and appends to it otherwise. initView must run before setupRequest,
 * because the first response uses the list, adapter and empty layout that initView creates.
 */
package com.belsabex.android.jicai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.QuestionListRequest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.ztbiao.QuestionListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.data.ztbiao.QuestionListData;
import com.belsabex.android.jicai.adapter.AskQuestionItemAdapter;
import com.belsabex.android.utils.ToastUtils;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AskQuestionInfoActivity extends BlueTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private AskQuestionItemAdapter questionAdapter;
    /**
     * Refresh and load-more set this before each request, and onSuccess reads it to decide between
     * replacing and appending.
     */
    private boolean firstPage = true;
    private boolean hasMore = true;
    private BGARefreshLayout refreshLayout;
    private final int startPage = 1;
    private int currentPage = startPage;
    private List<QuestionListResult.DataBeanX.DataBean> questions;
    private LinearLayout emptyView;
    private QuestionListRequest questionRequest;
    private String tenderId = "";

    /**
     * Both animations are ended because one listener answers both refresh and load-more requests.
     */
    private void endRefreshing() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    private void requestQuestions() {
        // The page number is sent as a string; page 2 becomes "2".
        questionRequest.loadQuestionList(tenderId, "" + currentPage);
    }

    private void setupRequest() {
        questionRequest = new QuestionListRequest(this);
        questionRequest.setListener(new BaseHttpRequest.IRequestListener<QuestionListData>() {
            @Override
            public void onSuccess(QuestionListData data) {
                if (data != null) {
                    // An empty first page still replaces the list, clearing earlier rows, before
                    // the empty layout is shown.
                    if (data.getDataBean().size() == 0 && firstPage) {
                        replaceQuestions(data.getDataBean(), 10);
                        emptyView.setVisibility(View.VISIBLE);
                        endRefreshing();
                        return;
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (firstPage) {
                        replaceQuestions(data.getDataBean(), 10);
                    } else {
                        appendQuestions(data.getDataBean(), 10);
                    }
                }
                endRefreshing();
            }
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(AskQuestionInfoActivity.this, msg);
                // Undoing the increment from loadNextPage makes the next load-more ask for the
                // same page again. If page 3 fails, currentPage goes back to 2 and the retry
                // requests 3.
                if (!firstPage) {
                    currentPage--;
                }
                endRefreshing();
            }
        });
        requestQuestions();
    }
    private void findEmptyView() {
        emptyView = findViewById(R.id.emptyLayout);
    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.refreshAskQuestionLayout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    /**
     * A page shorter than pageSize is taken as the last one. With 10 per page, 10 items keep
     * hasMore true, while 7 items or a null list set it false. A last page of exactly 10 therefore
     * needs one more request to find the end.
     */
    private void updateLoadState(List<QuestionListResult.DataBeanX.DataBean> items, int pageSize) {
        endRefreshing();
        if (items == null || items.size() < pageSize) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }
    private void downloadFile(QuestionListResult.DataBeanX.DataBean.FileNameData fileItem)
    {
        // A missing URL only shows a toast; no download starts.
        if (TextUtils.isEmpty(fileItem.getFileUrl())){
            ToastUtils.showToast(this, "下载链接有误");
        } else {
            onDown(fileItem.getFileUrl(), fileItem.getFileName(), AskQuestionInfoActivity.this);
        }
    }
    private void replaceQuestions(List<QuestionListResult.DataBeanX.DataBean> items, int pageSize) {
        updateLoadState(items, pageSize);
        this.questions.clear();
        // From here on, questions refers to the response's list, so later pages are appended to
        // that list.
        this.questions = items;
        this.questionAdapter.setItems(items);
    }
    private void appendQuestions(List<QuestionListResult.DataBeanX.DataBean> items, int pageSize) {
        updateLoadState(items, pageSize);
        this.questions.addAll(items);
        this.questionAdapter.setItems(this.questions);
    }

    private void initView() {
        findEmptyView();
        initRefreshLayout();
        questions = new ArrayList<>();
        tenderId = getIntent().getStringExtra("tId");
        RecyclerView recyclerView = findViewById(R.id.askQuestionRv);
        questionAdapter = new AskQuestionItemAdapter(this);
        questionAdapter.setLayoutResId(R.layout.question_item_layout);
        questionAdapter.setListener(fileItem -> downloadFile(fileItem));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(questionAdapter);
    }

    @Override
    protected void onInitViews() {
        setTitle2("提问信息");
    }
    public void loadNextPage() {
        currentPage++;
        firstPage = false;
        requestQuestions();
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Once a short page has set hasMore to false, load-more sends no request and returns
        // false, until a refresh brings back a full page.
        if (!hasMore) {
            return false;
        }
        loadNextPage();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState, R.layout.activity_ask_question_info);
        initView();
        setupRequest();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting both fields makes the response replace the list, starting again from page 1.
        currentPage = startPage;
        firstPage = true;
        requestQuestions();
    }
}
