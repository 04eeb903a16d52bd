/*
 * Runs a keyword search over ApplyListData records and shows the results in a paged RecyclerView
 * with pull-to-refresh and load-more. onCreate prepares the waiting dialog, refresh delegate,
 * results list and adapter. initRequest then registers the response listener and sends the first
 * request, using the "search.str" keyword and the "isType" type from the intent. Every request
 * goes through requestData with the current page. The refreshing flag decides whether a reply
 * replaces or extends the list, and hasMore, set from the reply size, gates later load-more calls.
 * Tapping a row opens ExclusiveDetailActivity with that row's tender id.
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
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.ApplyListData;
import com.belsabex.android.databinding.ActivityPublicBiddingSearchBinding;
import com.belsabex.android.jicai.ExclusiveDetailActivity;
import com.belsabex.android.user.adapter.PublicBuyBiddingAdapter;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import app.request3.ApplyListRequest;

public class PublicBuyBiddingSearchActivity extends BaseActivity
    implements BGARefreshLayout.BGARefreshLayoutDelegate {
  private ActivityPublicBiddingSearchBinding binding;
  private PublicBuyBiddingAdapter adapter;
  private LoadingDialog progressDialog;

  private String keyword;

  /**
   * Page numbers start at 1; pull-to-refresh and a new Enter search both reset page to this value.
   */
  private final int firstPage = 1;
  private int page = firstPage;
  /**
   * refreshing is true for first-page loads (initial, pull-to-refresh, Enter) and false for
   * load-more; hasMore stays true until a reply holds fewer than pageSize items.
   */
  private boolean refreshing = true, hasMore = true;
  /**
   * After a replace this points at the list the request returned, so later appends add into that
   * same list.
   */
  private List<ApplyListData> results;
  private String type;
  private ApplyListRequest request;

  private void resetRefreshLayout() {
    binding.refreshLayout.endRefreshing();
    binding.refreshLayout.endLoadingMore();
  }

  private void requestData() {
    progressDialog.show();
    // Sends the page as a string, so page 2 becomes "2"; keyword is null when the intent had no
    // "search.str" extra and no search was typed yet.
    request.fetch(type, "0", page + "", keyword, "0");
  }

  private void initRequest() {
    request = new ApplyListRequest(this);
    request.setListener(
        new BaseHttpRequest.IRequestListener<List<ApplyListData>>() {
          @Override
          public void onSuccess(List<ApplyListData> data) {
            // A null reply changes no list or flag, but the dialog and refresh indicators are
            // still closed below.
            if (data != null) {
              // An empty first page shows linearLayout1 and clears the adapter's current items.
              // An empty later page goes to appendData, which turns hasMore off.
              if (data.size() == 0 && refreshing) {
                binding.linearLayout1.setVisibility(View.VISIBLE);
                replaceData(data, 10);
              } else {
                binding.linearLayout1.setVisibility(View.GONE);
                if (refreshing) {
                  replaceData(data, 10);
                } else {
                  appendData(data, 10);
                }
              }
            }
            progressDialog.dismiss();
            resetRefreshLayout();
          }

          @Override
          public void onFailed(String errorMessage, int code) {
            ToastUtils.showToast(PublicBuyBiddingSearchActivity.this, errorMessage);
            // A failed load-more undoes the increment made in loadMore, so the next load-more asks
            // for the same page again; a failed refresh leaves page at firstPage.
            if (!refreshing) page--;
            resetRefreshLayout();
            progressDialog.dismiss();
          }
        });

    // The first request is sent only after the listener is set, so its reply is not missed.
    requestData();
  }

  private void initProgressDialog() {
    progressDialog = DialogUtils.createWaitingDialog(this);
    progressDialog.setMessage("载入中...");
    progressDialog.setCancelable(true);
  }

  private void bindListeners() {
    binding.textView1.setOnClickListener(this::closePage);
    binding.editText.setOnKeyListener(this::onSearchKey);
  }

  private void initRefresh() {
    binding.refreshLayout.setDelegate(this);
    binding.refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
  }

  private void updateHasMore(List<ApplyListData> data, int pageSize) {
    resetRefreshLayout();
    // With pageSize 10, a reply of 10 items keeps hasMore true and a reply of 7 sets it false,
    // stopping load-more; a null list also gives false.
    hasMore = data != null && data.size() >= pageSize;
  }

  private void closePage(View v) {
    finish();
  }

  // Starts a new search from the first page when Enter is pressed
  private boolean onSearchKey(View v, int keyCode, KeyEvent keyEvent) {
    if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
      if (TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
        keyword = "";
      } else {
        keyword = binding.editText.getText().toString().trim();
      }
      refreshing = true;
      page = firstPage;
      requestData();
    }
    return false;
  }

  private void replaceData(List<ApplyListData> data, int pageSize) {
    updateHasMore(data, pageSize);
    // Empties the old list before dropping it, then adopts data itself as the new results.
    results.clear();
    results = data;
    adapter.setItems(data);
  }

  private void appendData(List<ApplyListData> data, int pageSize) {
    updateHasMore(data, pageSize);
    // Adds onto the accumulated results and gives the whole list back to the adapter: 10 existing
    // rows plus 10 new ones shows 20.
    results.addAll(data);
    adapter.setItems(results);
  }

  private void initView() {
    bindListeners();

    // Missing extra means false; the flag is passed to the adapter when it is built below.
    boolean isShowBtn = getIntent().getBooleanExtra("isShowBtn", false);

    keyword = getIntent().getStringExtra("search.str");
    type = getIntent().getStringExtra("isType");

    adapter = new PublicBuyBiddingAdapter(this, isShowBtn);
    adapter.setLayoutResId(R.layout.cell_publicbuybidding);

    adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<ApplyListData>() {
          @Override
          public void onItemClick(ApplyListData data) {
            Intent it = new Intent(PublicBuyBiddingSearchActivity.this, ExclusiveDetailActivity.class);
            it.putExtra("tender_id", data.getTender_id());
            startActivity(it);
          }

          @Override
          public void onItemSelected(ApplyListData data, boolean isSelected) {

          }
        });

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setAdapter(adapter);
  }

  public void loadMore() {
    // Advances page before the request so requestData sends the next page; onFailed steps it back
    // if the call fails.
    page++;
    refreshing = false;
    requestData();
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // With no more pages, returns false without calling loadMore, so no request is sent.
    if (!hasMore) return false;
    loadMore();
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtils.applyDefaultStatusBar(this, getWindow());

    binding = ActivityPublicBiddingSearchBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Order matters: the dialog must exist before requestData shows it, results before any reply
    // is appended, and initView before initRequest because it reads keyword and type and builds
    // the adapter that onSuccess fills.
    initProgressDialog();
    initRefresh();
    results = new ArrayList<ApplyListData>();
    initView();
    initRequest();
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    // Pull-to-refresh reloads from the first page with the current keyword, and the reply replaces
    // the list.
    page = firstPage;
    refreshing = true;
    requestData();
  }
}
