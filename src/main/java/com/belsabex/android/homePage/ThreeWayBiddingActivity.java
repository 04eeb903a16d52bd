/*
 * Lists third-party bidding notices in a paged, pull-to-refresh list that can be narrowed by
 * keyword, bid type and area, and opens a notice's detail in a web view. onCreate wires the views,
 * then starts two requests at once: one loads the areas for the area popup, the other builds the
 * shared list request and fetches page 1. Every search, filter change and pull-down resets page
 * and isRefresh before calling requestList, which always sends the current keyword, type and area
 * together. The isRefresh flag set before each request tells the list callback whether to replace
 * the list or append to it.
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

import app.popup.AddressPopup;
import app.popup.CitySelectPopup;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import app.request2.AreaAllRequest;
import app.request3.ThirdbidDetailRequest;
import app.request3.ThirdbidListRequest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.ThirdbidDetailData;
import com.belsabex.android.data.ztbiao.ThirdbidListData;
import com.belsabex.android.homePage.adapter.ThreeWayBiddingAdapter;
import com.belsabex.android.homePage.bean.CityBean;
import com.belsabex.android.login.bean.AreaAllData;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh delegate, so pull-down and load-more gestures arrive in the two
 * callbacks at the end of the class.
 */
public class ThreeWayBiddingActivity extends BlueTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Read by the list callbacks to choose between replacing and appending; each request path sets
     * it just before calling requestList.
     */
    private boolean isRefresh = true;
    /**
     * Written only by updateLoadState; while false, load-more gestures are declined.
     */
    private boolean hasMore = true;
    private final int firstPage = 1;
    /**
     * Raised before a load-more request and stepped back if that request fails, so after a failure
     * it names the last page that loaded.
     */
    private int page = firstPage;

    private EditText searchEditText;
    private String keyword;
    private String areaCode;
    /**
     * Starts at 0, the same code the "全部" choice sets, so the first request uses that type code.
     */
    private int bidType;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;

    /**
     * Replaced by each first page and grown by each later page.
     */
    private List<ThirdbidListData> dataList;
    private ThreeWayBiddingAdapter adapter;
    private BGARefreshLayout refreshLayout;

    private AddressPopup typePopWindow;
    private TextView typeText;
    private CitySelectPopup areaPopWindow;
    private TextView cityText;

    /**
     * Built once in createListRequest and reused by every later request, so its single listener
     * receives all list results.
     */
    private ThirdbidListRequest listRequest;

    private void initSearch() {
        searchEditText = (EditText) findViewById(R.id.title_search_box_et);
        searchEditText.setOnKeyListener((view, keyCode, event) -> onSearchKey(view, keyCode, event));
    }

    private void initEmptyView() {
        emptyView = (LinearLayout) findViewById(R.id.noData);
    }

    private void initRefresh() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    private void initAdapter() {
        adapter = new ThreeWayBiddingAdapter(this);
        adapter.setLayoutResId(R.layout.item_three_way_bidding);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<ThirdbidListData>() {
            @Override
            public void onItemClick(ThirdbidListData item) {
                ThirdbidDetailRequest request = new ThirdbidDetailRequest(ThreeWayBiddingActivity.this);
                request.setListener(new BaseHttpRequest.IRequestListener<ThirdbidDetailData>() {
                    @Override
                    public void onSuccess(ThirdbidDetailData data) {
                        if (data != null) {
                            Intent intent = new Intent(ThreeWayBiddingActivity.this, BaseWebViewActivity.class);
                            intent.putExtra("title", "招标详情");
                            intent.putExtra("url", data.getContent_wap());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailed(String errorINFO, int errorNO) {
                        ToastUtils.showToast(ThreeWayBiddingActivity.this, errorINFO);
                    }
                });
                // The list item only carries an id, so the detail is fetched first. The web view
                // opens only on a non-null result, and a failed request shows the error.
                request.requestThirdbidDetail(item.getId());
            }

            @Override
            public void onItemSelected(ThirdbidListData item, boolean isSelected) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        // Both requests run at once; areaPopWindow stays null until the area list arrives, which
        // showAreaPopWindow checks before showing it.
        requestAreas();
        createListRequest();
    }

    private void createListRequest() {
        listRequest = new ThirdbidListRequest(this);
        listRequest.setListener(new BaseHttpRequest.IRequestListener<List<ThirdbidListData>>() {
            @Override
            public void onSuccess(List<ThirdbidListData> data) {
                if (data != null) {
                    // An empty first page clears the list, shows the placeholder and returns.
                    // An empty later page falls through to appendList, where its
                    // size of 0 sets hasMore to false.
                    if (data.size() == 0 && isRefresh) {
                        // Empty first page: show the placeholder and stop here
                        showList(data, 10);
                        emptyView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        emptyView.setVisibility(View.GONE);
                        if (isRefresh) {
                            showList(data, 10);
                        } else {
                            appendList(data, 10);
                        }
                    }
                }
                // Also reached when data is null; there it is the only call that stops the
                // spinners, and the list and hasMore stay as they were.
                finishRefresh();
            }

            @Override
            public void onFailed(String errorINFO, int errorNO) {
                ToastUtils.showToast(ThreeWayBiddingActivity.this, errorINFO);
                // A failed load-more undoes the page++ from loadMore, so the next attempt asks for
                // the same page again; a failed refresh leaves page at firstPage.
                if (!isRefresh) {
                    page--;
                }
                finishRefresh();
            }
        });
        requestList();
    }

    /**
     * Ends both indicators because the callbacks do not track which gesture started the request.
     */
    private void finishRefresh() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }


    @Override
    protected void onInitViews() {
        setTitle2("三方招标");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupContent(savedInstanceState, R.layout.activity_three_way_bidding);
        initEmptyView();
        initView();
        // The views must exist first, since the list callback touches emptyView, adapter and
        // refreshLayout.
        loadData();
    }

    private void initTypeFilter() {
        // onTypeSelected maps these labels to codes by their text, not their position, so each
        // label here must match a case there.
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("公开招标");
        list.add("邀请招标");
        list.add("询比价");
        list.add("竞争性谈判");
        typePopWindow = new AddressPopup(this, list);
        typePopWindow.setOnSelectAddressPopWindowListener((selected) -> {
            onTypeSelected(selected);
        });
    }

    private void requestAreas() {
        AreaAllRequest areaAllRequest = new AreaAllRequest(this);
        areaAllRequest.setListener(new BaseHttpRequest.IRequestListener<AreaAllData>() {
            @Override
            public void onSuccess(AreaAllData data) {
                // A "全国" entry with an empty code is put ahead of the server's areas; selecting it
                // sets areaCode back to empty.
                List<CityBean> cityBeans = new ArrayList<>();
                CityBean bean = new CityBean();
                bean.setCode("");
                bean.setName("全国");
                cityBeans.add(bean);
                for (AreaAllData.JsonBean item : data.getData()) {
                    CityBean cityBean = new CityBean();
                    cityBean.setName(item.getName());
                    // Concatenating with "" turns codeX into the String code that CityBean stores.
                    cityBean.setCode(item.getCodeX() + "");
                    cityBeans.add(cityBean);
                }
                areaPopWindow = new CitySelectPopup(ThreeWayBiddingActivity.this, cityBeans);
                areaPopWindow.setOnSelectAddressPopWindowListener((CityBean selected) -> {
                    selectCity(selected);
                });
            }

            @Override
            public void onFailed(String errorINFO, int errorNO) {
                ToastUtils.showToast(ThreeWayBiddingActivity.this, errorINFO);
            }

            // Resets to page 1 in replace mode so the list shows only results for the new area.
            private void selectCity(CityBean selected) {
                cityText.setText(selected.getName());
                areaPopWindow.dismissPopup();
                areaCode = selected.getCode();
                isRefresh = true;
                page = firstPage;
                requestList();
            }

        });
        areaAllRequest.request();
    }

    private void initView() {
        initSearch();
        dataList = new ArrayList<>();

        initRefresh();

        // Must be found before initAdapter, which attaches the layout manager and adapter to it.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        initAdapter();

        initFilterViews();
        initTypeFilter();
    }

    private void initFilterViews() {
        cityText = (TextView) findViewById(R.id.nav_city_select_tv);
        typeText = (TextView) findViewById(R.id.nav_filter_tv);
        LinearLayout filterLL = (LinearLayout) findViewById(R.id.nav_filter);
        LinearLayout areaLL = (LinearLayout) findViewById(R.id.nav_city_select);
        areaLL.setOnClickListener((v) -> onAreaClick(v));
        filterLL.setOnClickListener((v) -> onFilterClick(v));
    }

    private void onFilterClick(View v) {
        hideKeyboard();
        showTypePopWindow(v);
    }

    private void onAreaClick(View v) {
        hideKeyboard();
        showAreaPopWindow(v);
    }

    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A blank or whitespace-only entry clears the keyword instead of keeping the previous
            // one.
            if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                keyword = "";
            } else {
                keyword = searchEditText.getText().toString().trim();
            }
            isRefresh = true;
            page = firstPage;
            requestList();
        }
        // Returning false leaves the key event unconsumed, so the EditText still receives it.
        return false;
    }

    private void onTypeSelected(String selected) {
        // An empty selection changes nothing and leaves the popup open.
        if (!TextUtils.isEmpty(selected)) {
            typeText.setText(selected);
            typePopWindow.dismissPopup();
            // Codes do not follow popup order: "询比价", fourth in the popup, maps to 4, while
            // "竞争性谈判", fifth, maps to 3. A label with no case keeps the previous bidType.
            switch (selected) {
                case "全部":
                    bidType = 0;
                    break;
                case "公开招标":
                    bidType = 1;
                    break;
                case "询比价":
                    bidType = 4;
                    break;
                case "竞争性谈判":
                    bidType = 3;
                    break;
                case "邀请招标":
                    bidType = 2;
                    break;
            }
            isRefresh = true;
            page = firstPage;
            requestList();
        }
    }


    /**
     * With pageSize 10, a page of 10 items sets hasMore to true, while 7 items or an empty page
     * set it to false, so the first short page is taken as the last.
     */
    private void updateLoadState(List<ThirdbidListData> data, int pageSize) {
        finishRefresh();
        boolean hasMore = false;
        if (data != null && data.size() >= pageSize) {
            hasMore = true;
        }
        this.hasMore = hasMore;
    }

    private void showList(List<ThirdbidListData> data, int pageSize) {
        updateLoadState(data, pageSize);
        dataList.clear();
        // The field now refers to the response list itself, and appendList later adds to that same
        // list.
        dataList = data;
        adapter.setItems(data);
    }

    private void appendList(List<ThirdbidListData> data, int pageSize) {
        updateLoadState(data, pageSize);
        dataList.addAll(data);
        adapter.setItems(dataList);
    }


    private void showTypePopWindow(View v) {
        typePopWindow.showPopup(v);
    }

    private void showAreaPopWindow(View v) {
        // Null until the area request succeeds; taps before then do nothing.
        if (areaPopWindow != null) {
            areaPopWindow.showAt(v);
        }
    }

    private void requestList() {
        // Both fields are null until first set; TextUtils.isEmpty treats null as empty, so they
        // are sent as "".
        String key = TextUtils.isEmpty(keyword) ? "" : keyword;
        String area = TextUtils.isEmpty(areaCode) ? "" : areaCode;
        listRequest.request(key, bidType, area, page);
    }


    // Pull-to-refresh: reload from the first page
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = firstPage;
        isRefresh = true;
        requestList();
    }

    // Load more; returns false when there are no further pages
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the gesture, so no page is requested after a short page has
        // arrived.
        if (!hasMore) {
            return false;
        }
        loadMore();
        return true;
    }

    public void loadMore() {
        // Raised before the request; onFailed lowers it again if the request fails.
        page++;
        isRefresh = false;
        requestList();
    }

}
