/*
 * Lists tender invitations that match a search term in a pull-to-refresh list, with paging and
 * sign-up or decline actions on each item. onCreate builds the dialogs, the adapter and the
 * listeners, then setupRequest attaches a listener to a new ApplyListRequest and fetches page 1.
 * Pull-down, the Enter key and a successful sign-up or decline each reset pageIndex to firstPage
 * and set refreshing, so the reply replaces the list. Pull-up raises pageIndex and clears
 * refreshing, so the reply is appended. The trigger methods and the listener share pageIndex,
 * refreshing and hasMore, and a page of fewer than 10 items ends paging.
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
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.data.ztbiao.ApplyListData;
import com.belsabex.android.databinding.ActivityInvitationTenderSearchBinding;
import com.belsabex.android.jicai.ExclusiveDetailActivity;
import com.belsabex.android.user.adapter.InvitationTenderAdapter;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import app.request3.ApplyListRequest;
import app.request3.TenderStatusRequest;

public class InvitationTenderSearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private ActivityInvitationTenderSearchBinding binding;
    private final int firstPage = 1;
    /**
     * The page sent with the next request. loadNextPage raises it before fetching, and onFailed
     * lowers it again when a load-more attempt fails.
     */
    private int pageIndex = 1;
    private InvitationTenderAdapter listAdapter;
    private List<ApplyListData> applyList;
    private ApplyListRequest listRequest;
    private LoadingDialog loadingDialog;
    private LoadingDialog submitDialog;

    private String searchText;
    /**
     * True means the next reply replaces the list; false means it is appended. Each trigger sets
     * this before it calls requestList.
     */
    private boolean refreshing = true;
    /**
     * Set by updateHasMore from the size of the last page. When false, load-more requests are
     * refused.
     */
    private boolean hasMore = true;

    private void stopRefreshing() {
        binding.mRefreshLayout.endRefreshing();
        binding.mRefreshLayout.endLoadingMore();
    }

    private void requestList() {
        // The type comes from the launching intent and the page number is sent as text. searchText
        // goes in as stored, which may be null before the user first presses Enter.
        listRequest.fetch(getIntent().getStringExtra("type"), "0", "" + pageIndex, searchText, "0");
    }

    /**
     * Builds a new request object with a new listener and fetches straight away. It runs from
     * onCreate and again after each successful submitApply.
     */
    private void setupRequest() {
        listRequest = new ApplyListRequest(this);
        listRequest.setListener(new BaseHttpRequest.IRequestListener<List<ApplyListData>>() {
            @Override
            public void onSuccess(List<ApplyListData> data) {
                // A null reply changes neither the list nor the flags, but the dialogs and the
                // refresh indicators are still closed below.
                if (data != null) {
                    // An empty first page shows llBottom. An empty later page takes the
                    // append path, which sets hasMore to false.
                    if (data.size() == 0 && refreshing) {
                        binding.llBottom.setVisibility(View.VISIBLE);
                        replaceList(data, 10);
                    } else {
                        binding.llBottom.setVisibility(View.GONE);
                        if (refreshing) {
                            // A refresh with items, for example 10 on page 1, replaces the list
                            // and leaves hasMore true.
                            replaceList(data, 10);
                        } else {
                            appendList(data, 10);
                        }
                    }
                }
                loadingDialog.dismiss();
                stopRefreshing();
            }

            @Override
            public void onFailed(String error, int code) {
                ToastUtils.showToast(InvitationTenderSearchActivity.this, error);
                // Only a failed load-more rolls back. If page 3 fails, pageIndex returns to 2, so
                // the next pull-up asks for page 3 again. A failed refresh stays on page 1.
                if (!refreshing && pageIndex > firstPage) {
                    pageIndex--;
                }
                stopRefreshing();
                loadingDialog.dismiss();
            }
        });

        requestList();
    }

    private void initDialogs() {
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("载入中...");
        loadingDialog.setCancelable(true);

        submitDialog = DialogUtils.createLoadingDialog(this);
        submitDialog.setCancelable(true);
    }

    private void bindListeners() {
        binding.txtTitleCenterText.setOnClickListener(this::onBackClick);
        binding.editText.setOnKeyListener(this::onSearchKey);
    }

    private void initRefreshLayout() {
        binding.mRefreshLayout.setDelegate(this);
        binding.mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    /**
     * Also ends both refresh indicators. With pageSize 10, a page of 7 items sets hasMore to
     * false, while exactly 10 keeps it true.
     */
    private void updateHasMore(List<ApplyListData> data, int pageSize) {
        stopRefreshing();
        hasMore = data != null && data.size() >= pageSize;
    }

    private void onBackClick(View view) {
        finish();
    }

    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        // Only the Enter key-down starts a search; the key-up and every other key return false and
        // get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Blank or whitespace-only input becomes an empty search term, so a new search lists
            // everything on page 1.
            if (TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
                searchText = "";
            } else {
                searchText = binding.editText.getText().toString().trim();
            }
            pageIndex = firstPage;
            refreshing = true;
            requestList();
            return true;
        }

        return false;
    }

    /**
     * Sends the action code as text ("1" or "2") with the package and tender ids. On success it
     * shows the toast for that code and rebuilds the request to reload page 1.
     */
    private void submitApply(int type, String packageId, String tenderId) {
        submitDialog.show();
        TenderStatusRequest tenderStatusRequest = new TenderStatusRequest(this);
        tenderStatusRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                submitDialog.dismiss();
                // Type 1 comes from onPackageAction and type 2 from onPackageConfirm; each code
                // has its own success toast.
                switch (type) {
                    case 1:
                        ToastUtils.showToast(InvitationTenderSearchActivity.this, "报名成功");
                        break;
                    case 2:
                        ToastUtils.showToast(InvitationTenderSearchActivity.this, "拒绝成功");
                        break;
                }
                pageIndex = firstPage;
                refreshing = true;
                setupRequest();
            }

            @Override
            public void onFailed(String error, int code) {
                submitDialog.dismiss();
                ToastUtils.showToast(InvitationTenderSearchActivity.this, error);
            }
        });

        tenderStatusRequest.requestTenderStatus(packageId, tenderId, "" + type);
    }

    private void replaceList(List<ApplyListData> data, int pageSize) {
        updateHasMore(data, pageSize);

        // Empties the previous list before the field is pointed at the reply. After this,
        // applyList is the reply's own list object, and appendList adds to that object.
        if (applyList != null) {
            applyList.clear();
        }

        applyList = data;
        listAdapter.setData(data);
    }

    private void appendList(List<ApplyListData> data, int pageSize) {
        updateHasMore(data, pageSize);

        // Safe to call without a null check because initView gives applyList an empty list before
        // any request is sent.
        applyList.addAll(data);
        listAdapter.setData(applyList);
    }

    private void initView() {
        initDialogs();
        bindListeners();
        initRefreshLayout();
        // The starting term comes from the search.str extra and is also put in the edit box, so
        // the first request and the visible text agree.
        searchText = getIntent().getStringExtra("search.str");
        binding.editText.setText(searchText);
        // The isShowBtn.str extra, false when absent, is passed to the adapter.
        boolean isShowBtn = getIntent().getBooleanExtra("isShowBtn.str", getIntent().getBooleanExtra("isShowBtn.str", false));
        applyList = new ArrayList<>();
        listAdapter = new InvitationTenderAdapter(this, isShowBtn);
        listAdapter.setOnInvitationTenderAdapterListener(new InvitationTenderAdapter.ActionListener() {
            @Override
            public void onTenderAction(String tenderId) {
                // Opening an item's tender passes its id as tender_id to the detail screen.
                Intent detailIntent = new Intent(InvitationTenderSearchActivity.this, ExclusiveDetailActivity.class);
                detailIntent.putExtra("tender_id", tenderId);
                startActivity(detailIntent);
            }

            @Override
            public void onPackageAction(String packageId, String tenderId) {
                submitApply(1, packageId, tenderId);
            }

            @Override
            public void onPackageConfirm(String packageId, String tenderId) {
                submitApply(2, packageId, tenderId);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(listAdapter);
    }

    /**
     * Moves the page forward before the request; onFailed moves it back if the load fails.
     */
    public void loadNextPage() {
        pageIndex++;
        refreshing = false;
        requestList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-down always restarts at firstPage with replace mode on.
        pageIndex = firstPage;
        refreshing = true;
        requestList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false tells BGARefreshLayout that no load is running, so no load-more
        // indicator is left waiting.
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
        binding = ActivityInvitationTenderSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must come first, because the listener created in setupRequest uses listAdapter
        // and loadingDialog, and setupRequest sends its first request at once.
        initView();
        setupRequest();
    }
}
