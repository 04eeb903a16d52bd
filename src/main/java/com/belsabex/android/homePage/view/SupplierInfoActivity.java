/*
 * Shows a paged list of suppliers that the user can narrow by keyword, province and city, sort
 * order and category. onCreate builds the widgets first, then initRequests installs the supplier
 * request listener, fires the first load and fetches the area data behind the city popup. Every
 * filter change resets currentPage to startPage, sets isRefresh and calls loadSuppliers, which
 * sends the current keyword, area codes, order, page and category. When a response arrives, the
 * listener either replaces or appends the list depending on isRefresh, and updatePaging decides
 * from a page size of 10 whether load-more may run again. An optional comma-separated "filter"
 * extra seeds these parameters until the first successful response.
 */
package com.belsabex.android.homePage.view;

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
import app.popup.CityPopup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.SupplyListData;
import com.belsabex.android.homePage.adapter.FindSupplierAdapter;
import com.belsabex.android.homePage.bean.SupplierCityData;
import com.belsabex.android.login.ClassSuppliesNewActivity;
import com.belsabex.android.login.bean.AreaAllData;
import com.belsabex.android.user.activity.SupoliersDetailActivity;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.ToastUtils;

import app.request2.AreaAllRequest;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import app.request3.SupplyListRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 说明:供应商筛选
 */
public class SupplierInfoActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private EditText searchEdit; //搜索词
    private TextView addressText;//供应商所在地
    private TextView sortText;//综合排序
    private AddressPopup sortPopup; //排序弹框
    private List<SupplierCityData> cityList;//城市集合
    private CityPopup cityPopup; //城市弹框
    private LinearLayout noSupplierLayout;  //未找到供应商提示

    private BGARefreshLayout refreshLayout; //下拉刷新框架
    private LoadingDialog loadingDialog; //加载弹窗

    private FindSupplierAdapter supplierAdapter;  //供应商适配器

    /**
     * First page number; each refresh or filter change sets currentPage back to it.
     */
    private final int startPage = 1;
    private String keyword;  // 搜索关键字
    private String provinceCode;  //所在地搜索条件，省份
    private String cityCode;  //所在地搜索条件，城市
    /**
     * Holds "" for 综合, "win_bid" or "all_bid", set from the sort popup or from the filter extra.
     */
    private String orderType;  //综合排序， 综合的话传空字符串
    private int currentPage = startPage; //  当前页

    private SupplyListRequest supplyListRequest;  //供应商请求类
    /**
     * Read by the request listener when the response arrives, so the value set just before the
     * last loadSuppliers call decides whether results replace or extend the list.
     */
    private boolean isRefresh = true; //是否是刷新

    /**
     * Comma-separated key=value pairs taken from the intent extra of the same name; parsed in
     * loadSuppliers.
     */
    private String filter; //供应商筛选条件
    /**
     * Cleared by updatePaging when a page comes back shorter than 10 items; load-more is refused
     * while it is false.
     */
    private boolean hasMore = true; // 是否还有更多数据
    /**
     * After a refresh this refers to the response list itself; load-more then appends to it and
     * hands it to the adapter again.
     */
    private List<SupplyListData> supplyList;  //所有供应商数据

    private String categoryId; //所属分类id
    private TextView categoryText;
    private boolean fromFilter; //是否带筛选条件进入，默认false

    /**
     * Returning false starts no request, so no further page is fetched once a short page has been
     * seen.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // 是否还有更多数据
        if (!hasMore) {
            return false;
        }
        loadMore();
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh keeps all current filters and only restarts from the first page.
        currentPage = startPage;
        isRefresh = true;
        loadSuppliers();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        setContentView(R.layout.activity_suppllieree_info);
        // initView must run before initRequests, because the first request already uses
        // loadingDialog, and its response uses noSupplierLayout and the adapter.
        initView();
        initRequests();
    }

    private void initView() {
        // An absent or empty extra leaves fromFilter false, so loadSuppliers skips the parsing
        // step entirely.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("filter"))) {
            filter = getIntent().getStringExtra("filter");
            fromFilter = true;
        }
        // Created before any request so that setSupplierList and appendSupplierList always have a
        // list to clear or extend.
        supplyList = new ArrayList<>();
        initEmptyView();
        initRefreshLayout();
        initLoadingDialog();
        initSearchBar();
        initFilterBar();
        initSortPopup();
        initSupplierList();

    }

    //刷新初始化
    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.a_me_collect_store_refreshLayout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    //未找到供应商提示
    private void initEmptyView() {
        noSupplierLayout = (LinearLayout) findViewById(R.id.llNoSUpplier);
    }


    //绑定供应商适配器
    private void initSupplierList() {
        RecyclerView supplierList = (RecyclerView) findViewById(R.id.rv_main_list);
        supplierAdapter = new FindSupplierAdapter(this);
        supplierAdapter.setLayoutResId(R.layout.item_find_supplier);
        supplierAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<SupplyListData>() {
            @Override
            public void onItemSelected(SupplyListData item, boolean isSelect) {
            }

            @Override
            public void onItemClick(SupplyListData item) {
                // 进入供应商详情
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(SupplierInfoActivity.this, SupoliersDetailActivity.class);
                intent.putExtra("Company_id", item.getCompany_id());
                startActivity(intent);
            }
        });
        supplierList.setLayoutManager(new LinearLayoutManager(this));
        supplierList.setAdapter(supplierAdapter);
    }

    //初始化弹框
    private void initSortPopup() {
        // These labels are also the keys of the switch in onSortSelected and the labels written
        // back in loadSuppliers; changing one text means changing all three places.
        List<String> listSort = new ArrayList<>();
        listSort.add("综合");
        listSort.add("历史中标");
        listSort.add("参与投标数");
        sortPopup = new AddressPopup(this, listSort);
        sortPopup.setOnSelectAddressPopWindowListener(sort -> {
            onSortSelected(sort);
        });
    }

    //排序弹框选择回调
    private void onSortSelected(String sort) {
        // A label the switch does not know leaves orderType as it was but still reloads page 1.
        if (!TextUtils.isEmpty(sort)) {
            sortText.setText(sort);
            //综合排序， 综合的话传空字符串
            switch (sort) {
                case "综合":
                    orderType = "";
                    break;
                case "历史中标":
                    orderType = "win_bid";
                    break;
                case "参与投标数":
                    orderType = "all_bid";
                    break;
            }
            isRefresh = true;
            currentPage = startPage;
            loadSuppliers();
            sortPopup.dismissPopup();
        }
    }

    /**
     * 初始化组件
     */
    private void initSearchBar() {
        categoryText = findViewById(R.id.tv_supplier_category_info);
        searchEdit = (EditText) findViewById(R.id.a_me_supplier_search_et);
        categoryText.setOnClickListener(view -> {
            onClassClick(view);
        });
        // The key listener runs the search on Enter and consumes that key; every other key is
        // passed on by returning false.
        searchEdit.setOnKeyListener((view, keyCode, event) -> {
            return onSearchKey(view, keyCode, event);
        });
        TextView backTV = findViewById(R.id.a_page_zsp_back_iv);
        backTV.setOnClickListener(this::onBackClick);
    }

    private void initFilterBar() {
        addressText = (TextView) findViewById(R.id.me_collect_store_search_address_tv);
        sortText = (TextView) findViewById(R.id.tv_sort);
        LinearLayout llSort = findViewById(R.id.ll_search_class);
        llSort.setOnClickListener(this::showSortPopup);
        LinearLayout llZone = findViewById(R.id.ll_search_area);
        llZone.setOnClickListener(this::showCityPopup);

    }

    /**
     * 显示区域弹窗
     */
    private void showCityPopup(View v) {
        hideKeyboard();
        // cityPopup stays null until requestAreas succeeds, so taps on the area bar do nothing
        // before then or after a failed area request.
        if (cityPopup != null) {
            cityPopup.showPopup(v);
        }
    }

    /**
     * 显示排序弹窗
     */
    private void showSortPopup(View v) {
        hideKeyboard();
        if (sortPopup != null) {
            sortPopup.showPopup(v);
        }
    }

    private void onClassClick(View view) {
        // 显示供应商分类 多选
        Intent intent = new Intent(this, ClassSuppliesNewActivity.class);
        intent.putExtra("radio_or_multi_select", true);
        // The selection comes back through onActivityResult under this same request code 2003.
        startActivityForResult(intent, 2003);
    }

    private boolean onSearchKey(View view, int keyCode, KeyEvent keyEvent) {
        // 点击搜索键盘
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Input is trimmed first, so "  pipe " searches for "pipe" and whitespace-only input
            // clears the keyword.
            if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                keyword = "";
            } else {
                keyword = searchEdit.getText().toString().trim();
            }
            isRefresh = true;
            currentPage = startPage;
            loadSuppliers();
            return true;
        }
        return false;
    }

    private void onBackClick(View view) {
        finish();
    }


    private void initLoadingDialog() {
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("载入中...");
        loadingDialog.setCancelable(true);
    }

    private void initSupplyRequest() { // 实例化请求
        supplyListRequest = new SupplyListRequest(this);
        supplyListRequest.setListener(new BaseHttpRequest.IRequestListener<List<SupplyListData>>() {
            @Override
            public void onSuccess(List<SupplyListData> supplyListData) {
                // A null response shows the empty view but leaves the current list and hasMore as
                // they were.
                if (null != supplyListData) {
                    // An empty list shows the empty view and clears the list only on a refresh. On
                    // load-more, an empty list goes to the append branch, which shows nothing new but
                    // sets hasMore to false.
                    if (supplyListData.size() == 0 && isRefresh) {
                        noSupplierLayout.setVisibility(View.VISIBLE);
                        setSupplierList(supplyListData, 10);
                    } else {
                        noSupplierLayout.setVisibility(View.GONE);
                        if (isRefresh) {
                            // With a page size of 10, a refresh returning 10 items keeps load-more
                            // enabled, while a load-more returning 7 items appends them and turns
                            // it off.
                            setSupplierList(supplyListData, 10);
                        } else {
                            appendSupplierList(supplyListData, 10);
                        }

                    }
                } else {
                    noSupplierLayout.setVisibility(View.VISIBLE);
                }
                // 带筛选条件进入时
                if (fromFilter) {
                    // 筛选条件只解析一次，解析出的条件留给之后的刷新和加载更多
                    fromFilter = false;
                }
                // finishRefresh also runs here so the null-response path stops the refresh and
                // load-more indicators too.
                loadingDialog.dismiss();
                finishRefresh();
            }
            @Override
            public void onFailed(String msg, int code) {
                // Undoes the increment made by loadMore: if page 3 fails, currentPage returns to
                // 2, and the next load-more asks for page 3 again.
                if (!isRefresh && currentPage > startPage) {
                    currentPage--;
                }
                ToastUtils.showToast(SupplierInfoActivity.this, msg);
                loadingDialog.dismiss();
                finishRefresh();
            }
        });
        // The first supplier request is sent here, during onCreate, as a refresh of page 1.
        isRefresh = true;
        loadSuppliers();

    }

    private void loadSuppliers() { // 请求传参
        // The dialog is shown on every call and dismissed only by the listener's onSuccess or
        // onFailed.
        loadingDialog.show();
        // 带筛选条件进入时，从筛选条件中解析请求参数
        if (!TextUtils.isEmpty(filter) && fromFilter) {
            String[] split = filter.split(",");
            List<String> dataList = new ArrayList<>();
            Collections.addAll(dataList, split);
            for (int index = 0; index < dataList.size(); index++) {
                String entry = dataList.get(index);
                // Keys are matched by substring, and the continue statements make the first
                // matching check win; the "id" check is last, so any remaining key containing "id"
                // sets categoryId. Example: "key_name=pipe,province_code=11,order_type=win_bid"
                // gives keyword "pipe", provinceCode "11" and orderType "win_bid".
                if (entry.contains("key_name") && entry.contains("=")) {
                    String[] parts = entry.split("=");
                    // An entry such as "key_name=" splits into one part, so the field keeps its
                    // previous value; the value taken is the text between the first and second
                    // "=".
                    if (parts.length > 1) {
                        keyword = entry.split("=")[1];
                    }
                    continue;
                }
                if (entry.contains("province_code") && entry.contains("=")) {
                    String[] parts = entry.split("=");
                    if (parts.length > 1) {
                        provinceCode = entry.split("=")[1];
                    }
                    continue;
                }
                if (entry.contains("city_code") && entry.contains("=")) {
                    String[] parts = entry.split("=");
                    if (parts.length > 1) {
                        cityCode = entry.split("=")[1];
                    }
                    continue;
                }
                if (entry.contains("order_type") && entry.contains("=")) {
                    String[] parts = entry.split("=");
                    if (parts.length > 1) {
                        orderType = entry.split("=")[1];
                    }
                    continue;
                }
                if (entry.contains("id") && entry.contains("=")) {
                    String[] parts = entry.split("=");
                    if (parts.length > 1) {
                        categoryId = entry.split("=")[1];
                    }
                    continue;
                }
            }
            // Only the sort label is updated from the parsed values; the address and category
            // labels are not changed here.
            if ("win_bid".equals(orderType)) {
                sortText.setText("历史中标");
            }
            if ("all_bid".equals(orderType)) {
                sortText.setText("参与投标数");
            }
        }
        // Null or empty parameters are all sent as "", and the page number goes along as
        // currentPage.
        supplyListRequest.requestSupplyList(TextUtils.isEmpty(keyword) ? "" : keyword,
                TextUtils.isEmpty(provinceCode) ? "" : provinceCode, TextUtils.isEmpty(cityCode) ? "" : cityCode,
                TextUtils.isEmpty(orderType) ? "" : orderType, currentPage, TextUtils.isEmpty(categoryId)?"":categoryId);
    }

    // 请求地区
    private void requestAreas() { // 实例化请求
        // On success, builds cityList with a leading "全国" entry (code 0) holding a single "不限"
        // city, then one entry per province, each starting with its own "不限" city before the real
        // cities.
        AreaAllRequest areaAllRequest = new AreaAllRequest(this);
        areaAllRequest.setListener(new BaseHttpRequest.IRequestListener<AreaAllData>() {
            @Override
            public void onSuccess(AreaAllData areaAllData) {
                cityList = new ArrayList<>();
                SupplierCityData dataAllCity = new SupplierCityData();
                List<SupplierCityData.CityBean> cityListAll = new ArrayList<>();
                SupplierCityData.CityBean cityAll = new SupplierCityData.CityBean();
                cityAll.setCodeX(0);
                cityAll.setName("不限");
                cityListAll.add(cityAll);
                dataAllCity.setCity(cityListAll);
                dataAllCity.setCodeX(0);
                dataAllCity.setName("全国");
                cityList.add(dataAllCity);
                // The "不限" cities of the provinces get running codes starting at 2: the first
                // province gets 2, the second 3, and so on, while real cities keep their codes
                // from the response.
                int codeX = 1;
                for (AreaAllData.JsonBean jsonBean : areaAllData.getData()) {
                    codeX += 1;
                    SupplierCityData cityData = new SupplierCityData();
                    cityData.setCodeX(jsonBean.getCodeX());
                    cityData.setName(jsonBean.getName());
                    List<SupplierCityData.CityBean> provinceCities = new ArrayList<>();
                    SupplierCityData.CityBean city = new SupplierCityData.CityBean();
                    city.setCodeX(codeX);
                    city.setName("不限");
                    provinceCities.add(city);
                    for (AreaAllData.JsonBean.CityBean cityBean : jsonBean.getCity()) {
                        SupplierCityData.CityBean cityItem = new SupplierCityData.CityBean();
                        cityItem.setCodeX(cityBean.getCodeX());
                        cityItem.setName(cityBean.getName());
                        provinceCities.add(cityItem);
                    }
                    cityData.setCity(provinceCities);
                    cityList.add(cityData);
                }
                cityPopup = new CityPopup(SupplierInfoActivity.this, cityList);
                cityPopup.setOnCitySelectListener(sysAreaBean -> {
                    StringBuilder text = new StringBuilder();
                    // An empty name or "全国" clears provinceCode; otherwise the province code is
                    // used and its name starts the label. Choosing "不限" as the city clears
                    // cityCode, so province X with 不限 shows "X" and filters by province only.
                    if (!TextUtils.isEmpty(sysAreaBean.getName()) && !"全国".equals(sysAreaBean.getName())) {
                        provinceCode = sysAreaBean.getCode() + "";
                        text.append(sysAreaBean.getName());
                    } else {
                        text.append("全国");
                        provinceCode = "";
                    }
                    if (!"不限".equals(sysAreaBean.getCityName())) {
                        cityCode = sysAreaBean.getCityCode() + "";
                        text.append(sysAreaBean.getCityName());
                    } else {
                        cityCode = "";
                    }
                    // Any area choice restarts from page 1 with the new codes.
                    currentPage = startPage;
                    isRefresh = true;
                    loadSuppliers();
                    cityPopup.dismiss();
                    // This check runs after loadSuppliers, so it changes only the provinceCode
                    // used by later requests.
                    if ("0".equals(provinceCode)) {
                        provinceCode = "";
                    }
                    if (TextUtils.isEmpty(text.toString())) {
                        addressText.setText("全国");
                    } else {
                        addressText.setText(text.toString());
                    }

                });
            }


            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(SupplierInfoActivity.this, msg);
            }

        });
        areaAllRequest.request();
    }


    /**
     * 初始化请求及省市区弹框
     */
    private void initRequests() {
        initSupplyRequest();
        requestAreas();
    }


    private void finishRefresh() {
        // Both indicators are ended, whichever one was running.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }


    /**
     * 数据列表清空
     */
    private void setSupplierList(List<SupplyListData> supplyListData, int pageSize) {
        // hasMore is worked out from the new page before the list is replaced.
        updatePaging(supplyListData, pageSize);
        // 刷新的话集合要先清空
        supplyList.clear();
        // After clearing, the field is pointed at the response list, and the adapter receives that
        // same list.
        supplyList = supplyListData;
        supplierAdapter.setItems(supplyListData);
    }

    /**
     * 加载下一页
     */
    public void loadMore() {
        // The page is advanced before the request; onFailed steps it back if that request fails.
        currentPage++;
        isRefresh = false;
        loadSuppliers();
    }

    private void appendSupplierList(List<SupplyListData> supplyListData, int pageSize) {
        updatePaging(supplyListData, pageSize);
        supplyList.addAll(supplyListData);
        supplierAdapter.setItems(supplyList);
    }

    //分页判断
    private void updatePaging(List<SupplyListData> supplyListData, int pageSize) {
        finishRefresh();
        // With pageSize 10: 10 items give true, 9 or null give false. A full last page therefore
        // leads to one more request whose empty answer turns load-more off.
        hasMore = !(supplyListData == null || supplyListData.size() < pageSize);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the category page keeps the current category.
        if (resultCode == RESULT_CANCELED) {//没选择数据就返回

            return;
        }
        // A chosen category replaces any category taken from the filter extra and reloads from
        // page 1, keeping the other filters.
        if (requestCode == 2003) {//供应商分类
            String categoryName = data.getStringExtra("selectStr");
            categoryId = data.getStringExtra("selectId");
            categoryText.setText(categoryName);
            currentPage = startPage;
            isRefresh = true;
            loadSuppliers();
        }
    }

}
