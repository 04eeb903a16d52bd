/*
 * Lets the user build a list of business areas from a three-level province, city and district
 * picker, and returns the chosen names and codes to the caller. Names and codes from the "address"
 * and "addressCode" extras, joined by "、", seed two parallel lists. The area request then fills
 * the picker rows. Each pick adds a name and a code, and each deselection in the list removes
 * them. Taps on the select layout act only after the request has succeeded or failed, and backing
 * out returns both lists joined, with result code 0x401.
 */
package com.belsabex.android.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.SkuAdapter;
import app.request2.AreaAllRequest;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.login.bean.AreaAllData;
import com.belsabex.android.utils.ListViewForScrollView;
import com.belsabex.android.utils.ToastUtils;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 经营区域
 */

public class BusinessAreaActivity extends TitleActivity {

    /**
     * Display names of the chosen areas, kept in the same order as selectedCodes; the adapter
     * shows this list, and its row positions are used to remove codes.
     */
    private List<String> selectedAddresses;
    /**
     * Area codes parallel to selectedAddresses; entries seeded from the intent may be empty or
     * "0", and these are dropped only when the result is built.
     */
    private List<String> selectedCodes;
    private ListViewForScrollView listView;
    private SkuAdapter adapter;
    private boolean adapterRemoved;//是否被删除adapter
    private LinearLayout selectLayout;
    /**
     * Picker columns built by fillAreaLists from the converted data, so an index into provinces,
     * cities and areas points at the same entry in areaData, and one picked index triple addresses
     * both.
     */
    List<String> provinces;
    List<ArrayList<String>> cities;
    List<ArrayList<ArrayList<String>>> areas;
    /**
     * Stays false if the area request fails; a later tap on the picker then requests the data
     * again.
     */
    private boolean dataLoaded;
    /**
     * Set by a failed area request and cleared by the next tap before retrying. While a request is
     * pending neither this flag nor dataLoaded is set, so taps do nothing.
     */
    private boolean requestFailed;
    /**
     * 所有省市地区
     */
    private AreaAllData areaData;

    /**
     * 请求地区数据
     */
    private void requestAreaData() {
        // Fresh lists on every request, so a retry after a failure starts empty instead of
        // appending a second copy of the rows.
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        areas = new ArrayList<>();
        AreaAllRequest allRequest = new AreaAllRequest(this);
        allRequest.setListener(new BaseHttpRequest.IRequestListener<AreaAllData>() {
            @Override
            public void onSuccess(AreaAllData areaAllData) {
                dataLoaded = true;
                // The server tree is converted first, adding the "不限" rows, so the string columns
                // and areaData share the same shape.
                fillAreaLists(convertAreaData(areaAllData));
            }

            @Override
            public void onFailed(String err, int code) {
                requestFailed = true;
                ToastUtils.showToast(BusinessAreaActivity.this, err);
            }
        });
        allRequest.request();
    }

    private void setListeners() {
        selectLayout.setOnClickListener(this::onCityLayoutClick);
    }

    private void initListView() {
        listView = (ListViewForScrollView) findViewById(R.id.list);
        adapter = new SkuAdapter(this);
        listView.setAdapter(adapter);
        if (selectedAddresses != null) {
            adapter.setItems(selectedAddresses);
        }
        //设置选择事件
        adapter.setOnItemSelectListener(this::onCityDeselected);
    }

    /**
     * Copies the server tree and appends a "不限" row after every city's districts and after every
     * province's cities. The extra district takes its city's code. The extra city takes its
     * province's code and has no districts. So a province with two cities gets three city rows,
     * and picking "no limit" at a level yields the code of the level above. The copy is kept in
     * areaData for onCityPicked.
     */
    private AreaAllData convertAreaData(AreaAllData areaAllData) {
        areaData = new AreaAllData();
        List<AreaAllData.JsonBean> jsonBeanList = new ArrayList<>();
        for (AreaAllData.JsonBean jsonBean : areaAllData.getData()) {
            AreaAllData.JsonBean provinceCopy = new AreaAllData.JsonBean();
            List<AreaAllData.JsonBean.CityBean> cityBeanList = new ArrayList<>();
            AreaAllData.JsonBean.CityBean unlimitedCity = new AreaAllData.JsonBean.CityBean();
            for (AreaAllData.JsonBean.CityBean cityBean : jsonBean.getCity()) {
                AreaAllData.JsonBean.CityBean cityCopy = new AreaAllData.JsonBean.CityBean();
                List<AreaAllData.JsonBean.CityBean.AreaBean> areaBeanList = new ArrayList<>();
                AreaAllData.JsonBean.CityBean.AreaBean unlimitedArea = new AreaAllData.JsonBean.CityBean.AreaBean();
                for (AreaAllData.JsonBean.CityBean.AreaBean areaBean : cityBean.getArea()) {
                    AreaAllData.JsonBean.CityBean.AreaBean areaCopy = new AreaAllData.JsonBean.CityBean.AreaBean();
                    areaCopy.setName(areaBean.getName());
                    areaCopy.setCodeX(areaBean.getCodeX());
                    areaBeanList.add(areaCopy);
                }
                unlimitedArea.setName("不限");
                unlimitedArea.setCodeX(cityBean.getCodeX());
                areaBeanList.add(unlimitedArea);
                cityCopy.setName(cityBean.getName());
                cityCopy.setCodeX(cityBean.getCodeX());
                cityCopy.setArea(areaBeanList);
                cityBeanList.add(cityCopy);
            }
            unlimitedCity.setName("不限");
            unlimitedCity.setCodeX(jsonBean.getCodeX());
            unlimitedCity.setArea(null);
            cityBeanList.add(unlimitedCity);
            provinceCopy.setName(jsonBean.getName());
            provinceCopy.setCodeX(jsonBean.getCodeX());
            provinceCopy.setCity(cityBeanList);
            jsonBeanList.add(provinceCopy);
        }
        areaData.setData(jsonBeanList);
        return areaData;
    }

    /**
     * 填充地区数据
     */
    private void fillAreaLists(AreaAllData areaAllData) {
        // Empty or missing city or district lists get a single empty string, so each wheel always
        // has one row. The "不限" city added by convertAreaData has null districts and therefore
        // shows one blank district.
        if (areaAllData.getData() != null) {
            for (int i = 0; i < areaAllData.getData().size(); i++) {
                ArrayList<String> cityNames = new ArrayList<>();
                ArrayList<ArrayList<String>> cityAreaNames = new ArrayList<>();
                if (areaAllData.getData().get(i).getCity() == null || areaAllData.getData().get(i).getCity().size() == 0) {
                    cityNames.add("");
                    ArrayList<String> areaNames = new ArrayList<>();
                    areaNames.add("");
                    cityAreaNames.add(areaNames);
                } else {
                    for (int j = 0; j < areaAllData.getData().get(i).getCity().size(); j++) {
                        cityNames.add(areaAllData.getData().get(i).getCity().get(j).getName());

                        ArrayList<String> areaNames = new ArrayList<>();
                        if (areaAllData.getData().get(i).getCity().get(j).getArea() == null || areaAllData.getData().get(i).getCity().get(j).getArea().size() == 0) {
                            areaNames.add("");
                        } else {
                            for (int k = 0; k < areaAllData.getData().get(i).getCity().get(j).getArea().size(); k++) {
                                areaNames.add(areaAllData.getData().get(i).getCity().get(j).getArea().get(k).getName());
                            }
                        }
                        cityAreaNames.add(areaNames);
                    }
                }
                // All three lists grow by exactly one entry per province, which keeps their
                // indexes aligned.
                provinces.add(areaAllData.getData().get(i).getName());
                cities.add(cityNames);
                areas.add(cityAreaNames);
            }
        }
    }


    /**
     * Taps open the picker once the area data has arrived, or request it again after a failure.
     */
    private void onCityLayoutClick(View view) {
        if (dataLoaded) {
            showCityPicker();
        } else if (requestFailed) {
            requestFailed = false;
            requestAreaData();
        }
    }

    /**
     * The address is removed by value but the code by the adapter position, which relies on both
     * lists keeping the same order. Saved codes may be fewer, as empty and "0" codes were left out,
     * so a position past the codes removes no code. An unknown title leaves both lists unchanged
     * but still refreshes the view.
     */
    private void onCityDeselected(String title, int position) {
        if (selectedAddresses.contains(title)) {
            selectedAddresses.remove(title);
            if (position < selectedCodes.size()) {
                selectedCodes.remove(position);
            }
        }
        updateSelectedList(selectedAddresses);
    }

    private void onBackClick(View view) {
        titleBackAction();
    }

    /**
     * Builds the name by appending city and district to the province and leaving out any "不限"
     * part, so province P with city "不限" gives just "P". The code starts at the province and steps
     * down to the city, then to the district, unless that level's name is "不限". A "不限" district
     * carries its city's code, so both routes agree.
     */
    private void onCityPicked(int options1, int options2, int options3, View view) {
        String cityName = provinces.get(options1) + ("不限".equals(cities.get(options1).get(options2)) ? "" : cities.get(options1).get(options2)) + ("不限".equals(areas.get(options1).get(options2).get(options3)) ? "" : areas.get(options1).get(options2).get(options3));
        // Duplicates are detected by display name only; a duplicate changes neither list, but the
        // list view is still refreshed below.
        if (selectedAddresses.contains(cityName)) {
            ToastUtils.showToast(this, "您已选过该城市");
        } else {
            selectedAddresses.add(cityName);
            String cityCode = "" + areaData.getData().get(options1).getCodeX();
            if (!"不限".equals(areaData.getData().get(options1).getName())) {
                cityCode = "" + areaData.getData().get(options1).getCity().get(options2).getCodeX();
            }
            // This check also keeps the district lookup away from the "不限" city, whose district
            // list is null.
            if (!"不限".equals(areaData.getData().get(options1).getCity().get(options2).getName())) {
                cityCode = "" + areaData.getData().get(options1).getCity().get(options2).getArea().get(options3).getCodeX();
            }
            selectedCodes.add(cityCode);
        }

        updateSelectedList(selectedAddresses);
    }

    /**
     * 选择城市
     */
    private void showCityPicker() {


        // The picker reports the selected index of each of its three wheels to onCityPicked.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, this::onCityPicked)
                .setTitle("城市选择")
                .setTextColor(Color.BLACK)
                .setBgColor(Color.BLACK)
                .setTextColor(Color.WHITE)
                .setTextSize(20)
                .build();

        // Relies on cities being indexed by province position and areas by province and city
        // position, as fillAreaLists builds them.
        pvOptions.setPicker(provinces, cities, areas);
        pvOptions.show();
    }

    private void initView() {
        selectedAddresses = new ArrayList<>();
        selectedCodes = new ArrayList<>();

        //返回按钮监听
        ImageView backImage = (ImageView) findViewById(R.id.title_back);
        backImage.setOnClickListener(this::onBackClick);

        selectLayout = (LinearLayout) findViewById(R.id.ll_select);

        // Splitting on "、" matches the join in titleBackAction. Names and codes are split
        // separately, so their counts can differ.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("address"))) {
            selectedAddresses.addAll(Arrays.asList(getIntent().getStringExtra("address").split("、")));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("addressCode"))) {
            selectedCodes.addAll(Arrays.asList(getIntent().getStringExtra("addressCode").split("、")));
        }
    }

    @Override
    protected void initContent() {
        setTitleText("经营区域");
    }

    /**
     * 更新列表
     */
    public void updateSelectedList(List<String> addresses) {
        // The parameter holds the selected address names. An empty list
        // detaches the adapter instead of showing empty rows.
        if (adapter != null && addresses != null) {
            if (addresses.size() == 0) {
                adapterRemoved = true;
                listView.setAdapter(null);
            } else {
                if (adapterRemoved) {
                    listView.setAdapter(adapter);
                }
                adapter.setItems(addresses);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first, because it creates the selection lists and finds selectLayout
        // before setListeners binds it. The adapter is created last, and updateSelectedList
        // ignores calls until it exists.
        super.setupPage(savedInstanceState, R.layout.business_activity_layout);
        initView();
        setListeners();
        requestAreaData();
        initListView();
    }

    @Override
    protected void titleBackAction() {
        // With nothing selected the activity finishes without setting a result.
        if (selectedAddresses == null || selectedAddresses.size() == 0) {
            finish();
            return;
        }
        Intent busiAreaIntent = new Intent(this, CommercialInfoActivity.class);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectedAddresses.size(); i++) {
            if (i == selectedAddresses.size() - 1) {
                stringBuilder.append(selectedAddresses.get(i));
            } else {
                stringBuilder.append(selectedAddresses.get(i));
                stringBuilder.append("、");
            }
        }

        // Codes are joined without empty and "0" entries, with the separator written only before a
        // kept code. For example, ["11","0","","1101"] becomes "11、1101", so the returned codes
        // may be fewer than the returned names.
        StringBuilder stringBuilderCode = new StringBuilder();
        for (int i = 0; i < selectedCodes.size(); i++) {
            if(!TextUtils.isEmpty(selectedCodes.get(i)) && !"0".equals(selectedCodes.get(i))){
                if (stringBuilderCode.length() > 0) {
                    stringBuilderCode.append("、");
                }
                stringBuilderCode.append(selectedCodes.get(i));
            }
        }

        busiAreaIntent.putExtra("seleAddress", stringBuilder.toString());
        busiAreaIntent.putExtra("seleAddressCode", stringBuilderCode.toString());
        setResult(0x401, busiAreaIntent);
        finish();
    }
}
