/*
 * Edits a company's business information: CommercialInfoView draws the form and calls back through
 * CommercialInfoListener, and the activity answers by opening pickers or child screens and passing
 * the chosen values back to it. Starting values come from CompanyPreferences in initView, and the
 * province, city and district lists come from a network request started in initData. Each edit
 * only sets a "changed" flag. onInfoSaved writes the flagged groups to CompanyPreferences, sets
 * result 101 and finishes. Child screens return through onActivityResult with request code 1024
 * for supplies and 1025 for the address.
 */
package com.belsabex.android.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.popup.PickerPopup;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.login.bean.AreaAllData;
import com.belsabex.android.utils.EnableLinearLayout;

import com.bigkoo.pickerview.OptionsPickerView;
import app.request2.AreaAllRequest;
import app.session.CompanyPreferences;
import app.account.ui.CommercialInfoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommercialInfoActivity extends TitleActivity implements CommercialInfoView.CommercialInfoListener {

    private CommercialInfoView presenter;

    private PickerPopup annualTurnoverPopup;

    @NonNull
    private List<String> loadStringArray(int id) {
        List<String> strings = new ArrayList<>();
        Collections.addAll(strings, getResources().getStringArray(id));
        return strings;
    }


    /**
     * Three nested lists that share indexes: provinceNames[i], cityNames[i][j] and
     * districtNames[i][j][k], in the shape OptionsPickerView.setPicker takes.
     */
    List<String> provinceNames;
    List<ArrayList<String>> cityNames;
    List<ArrayList<ArrayList<String>>> districtNames;

    /**
     * Fresh lists on each call, so a retry after a failure does not append to half-filled data.
     */
    private void loadAreaData(){
        provinceNames = new ArrayList<>();
        cityNames = new ArrayList<>();
        districtNames = new ArrayList<>();
        AreaAllRequest request = new AreaAllRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<AreaAllData>() {
            @Override
            public void onSuccess(AreaAllData response) {
                areaData = response;
                // areaLoaded is set before the null check, so a response without data still lets
                // the picker open, with empty lists. On failure it stays false and
                // showCompanyAddressPopup requests the list again.
                areaLoaded = true;
                areaLoading = false;
                if(null!=response.getData()){
                    for(int i=0; i<response.getData().size(); i++){
                        ArrayList<String> cityNameList = new ArrayList<>();
                        ArrayList<ArrayList<String>> districtNameList = new ArrayList<>();
                        // Every level gets at least one entry. A province without cities gets one
                        // "" city holding one "" district, and a city without areas gets one ""
                        // district. For example, a province whose second city has no areas yields
                        // cities [A, B] and districts [[a1, a2], [""]], so picker index 0 is valid
                        // at every level.
                        if(null!=response.getData().get(i).getCity() && response.getData().get(i).getCity().size()!=0){
                            for(int j=0; j<response.getData().get(i).getCity().size(); j++){
                                cityNameList.add(response.getData().get(i).getCity().get(j).getName());
                                ArrayList<String> districtList = new ArrayList<>();
                                if(null!=response.getData().get(i).getCity().get(j).getArea() && response.getData().get(i).getCity().get(j).getArea().size()!=0){
                                    for(int k=0; k<response.getData().get(i).getCity().get(j).getArea().size(); k++){
                                        districtList.add(response.getData().get(i).getCity().get(j).getArea().get(k).getName());
                                    }
                                } else{
                                    districtList.add("");
                                }
                                districtNameList.add(districtList);
                            }
                        } else {
                            cityNameList.add("");
                            ArrayList<String> districtList = new ArrayList<>();
                            districtList.add("");
                            districtNameList.add(districtList);
                        }

                        provinceNames.add(response.getData().get(i).getName());
                        cityNames.add(cityNameList);
                        districtNames.add(districtNameList);
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg, int statusCode) {
                areaLoading = false;
                Toast.makeText(CommercialInfoActivity.this, "地区数据加载失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
        // Set before the request is sent, so taps made while it is pending do not start another
        // request.
        areaLoading = true;
        request.request();
    }

    private void initAnnualTurnoverPopup() {
        final List<String> annualTurnovers = loadStringArray(R.array.annual_turnovers);
        // The popup opens on the turnover index stored earlier.
        annualTurnoverPopup = new PickerPopup(this, annualTurnovers, "请选择年营业额", CompanyPreferences.getInstance(this).getAnnualTurnover());
        annualTurnoverPopup.setOnPickListener(index ->
                onAnnualTurnoverSelected(annualTurnovers, index));
    }

    private PickerPopup companyTypePopup;

    private void initCompanyTypePopup() {
        final List<String> companyTypes = loadStringArray(R.array.company_types);
        companyTypePopup = new PickerPopup(this, companyTypes, "请选择企业类型", CompanyPreferences.getInstance(this).getCompanyType());
        companyTypePopup.setOnPickListener(index ->
                onCompanyTypeSelected(companyTypes, index));
    }

    private PickerPopup taxpayerTypePopup;

    private void initData(){
        loadAreaData();
    }

    private AreaAllData areaData;
    private boolean areaLoaded;
    private boolean areaLoading;
    private void initTaxpayerTypePopup() {
        final List<String> taxpayerTypes = loadStringArray(R.array.taxpayer_types);
        taxpayerTypePopup = new PickerPopup(this, taxpayerTypes, "请选择纳税人类型", CompanyPreferences.getInstance(this).getTaxpayerType());
        taxpayerTypePopup.setOnPickListener(index ->
                onTaxpayerTypeSelected(taxpayerTypes, index));
    }

    /**
     * Hides the popup only if it is showing.
     */
    private void dismissPopup(PickerPopup popup) {
        if (popup.isPopupShowing()) {
            popup.hidePopup();
        }
    }

    /**
     * The index is read from the same list the popup was built from, so the text and the position
     * stay in step.
     */
    private void onAnnualTurnoverSelected(List<String> choices, int index) {
        presenter.setAnnualTurnover(choices.get(index), index);
    }

    private void onCompanyTypeSelected(List<String> choices, int index) {
        presenter.setCompanyType(choices.get(index), index);
    }

    private void onTaxpayerTypeSelected(List<String> items, int index) {
        presenter.setTaxpayerType(items.get(index), index);
    }

    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;
    /**
     * The names are joined with no separator, and "" placeholders add nothing to the text. The
     * three indexes are kept so that onInfoSaved can look up the matching codes in areaData.
     */
    private void onAreaSelected(int province, int city, int district, View v) {
        String area = provinceNames.get(province) + cityNames.get(province).get(city) + districtNames.get(province).get(city).get(district);
        presenter.setAddress(area, province, city, district);
        provinceIndex = province;
        cityIndex = city;
        districtIndex = district;
        areaChanged = true;
    }

    private void showAreaPicker(){
        // The picker opens on the stored province, city and area indexes, each set to 0 when
        // nothing is stored.
        OptionsPickerView addressPopup = new OptionsPickerView.Builder(this, this::onAreaSelected)
                .setTitle("城市选择")//标题
                .setTitleColor(Color.BLACK)
                .setTextColor(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setTextSize(20).setSelectOptions(CompanyPreferences.getInstance(this).getCompanyAddress()==null?0:CompanyPreferences.getInstance(this).getCompanyAddress(),
                        CompanyPreferences.getInstance(this).getCompanyAddressCity()==null?0:CompanyPreferences.getInstance(this).getCompanyAddressCity(),
                        CompanyPreferences.getInstance(this).getCompanyAddressArea()==null?0:CompanyPreferences.getInstance(this).getCompanyAddressArea())
                .build();
        addressPopup.setPicker(provinceNames, cityNames, districtNames);
        addressPopup.show();
    }

    private void initView() {
        presenter = new CommercialInfoView(this, getWindow(), getIntent().getStringExtra("type"));
        presenter.setOnCommercialInfoViewListener(this);
        EnableLinearLayout el = findViewById(R.id.el_company_type);
        // The "renewal" extra makes the company-type row non-clickable.
        el.setNoClick(getIntent().getBooleanExtra("renewal",false));
        initCompanyTypePopup();
        initTaxpayerTypePopup();
        initAnnualTurnoverPopup();
        RadioGroup businessTypeGroup = findViewById(R.id.businessTypeRadioGroup);
        RadioButton billBtn = findViewById(R.id.billTypeBtn);
        RadioButton invoiceBtn = findViewById(R.id.invoiceTypeBtn);
        // Each stored value replaces a default only when it is non-empty.
        if(!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getSeleAddressCode())){
            addressCode = CompanyPreferences.getInstance(this).getSeleAddressCode();
        }
        if(!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getSeleAddress())){
            addressName = CompanyPreferences.getInstance(this).getSeleAddress();
            presenter.setIndustry(CompanyPreferences.getInstance(this).getSeleAddress());
        }
        if(!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getCommercialInfo())){
            suppliesNames = CompanyPreferences.getInstance(this).getCommercialInfo();
            presenter.setRemark(CompanyPreferences.getInstance(this).getCommercialInfo());
        }
        if(!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getCommercialInfoIds())){
            suppliesIds = CompanyPreferences.getInstance(this).getCommercialInfoIds();
        }
        if(!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getInvoiceType())){
            businessType = CompanyPreferences.getInstance(this).getInvoiceType();
        }

        // "1" checks the bill button; anything else, the default "2" included, checks the invoice
        // button.
        if("1".equals(businessType)){
            billBtn.setChecked(true);
        } else {
            invoiceBtn.setChecked(true);
        }

        businessTypeGroup.setOnCheckedChangeListener(this::onBusinessTypeChecked);
    }

    private String businessType = "2";
    private boolean businessTypeChanged;
    private void onBusinessTypeChecked(RadioGroup radioGroup, int checkedId) {
        // Any change of the radio buttons sets the flag, even a change back to the starting value.
        businessTypeChanged = true;
        if(checkedId == R.id.billTypeBtn){
            businessType = "1";
        } else if(checkedId == R.id.invoiceTypeBtn) {
            businessType = "2";
        }
    }

    private boolean suppliesChanged;
    private String suppliesNames;
    private String suppliesIds;
    private boolean addressChanged;
    private boolean areaChanged;
    private String addressName;
    private String addressCode;

    @Override
    public void onRemarkRequested() {
        // Sends the current supply names and ids; the edited list comes back under request code
        // 1024.
        Intent intent = new Intent(this, ClassificationSuppliesNewActivity.class);
        intent.putExtra("Supplies.list", suppliesNames);
        intent.putExtra("Supplies.list.codes", suppliesIds);
        startActivityForResult(intent, 1024);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancel is rejected here; any other result code reaches the request-code checks
        // below.
        if(resultCode==RESULT_CANCELED) return;
        if(requestCode == 1024){
            // Replaced even when empty, so clearing every chip lets onInfoSaved store null for
            // both values.
            suppliesNames = data.getStringExtra("listobj");
            suppliesIds = data.getStringExtra("listids");
            presenter.setRemark(suppliesNames);
            suppliesChanged = true;
        }
        if(requestCode == 1025){
            addressName = data.getStringExtra("seleAddress");
            addressCode = data.getStringExtra("seleAddressCode");
            presenter.setIndustry(addressName);
            addressChanged = true;
        }
    }

    @Override
    protected void initContent() {
        setTitleText("工商信息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupPage(savedInstanceState, R.layout.activity_commercial_info);
        initView();
        initData();
    }

    @Override
    public void onInfoSaved(boolean next) {
        // Only the flagged groups are written, and the supplies and address flags are then
        // cleared.
        if(businessTypeChanged){
            CompanyPreferences.getInstance(this).setInvoiceType(businessType);
        }
        if(suppliesChanged){
            if(!TextUtils.isEmpty(suppliesNames)){
                CompanyPreferences.getInstance(this).setCommercialInfo(suppliesNames);
            } else {
                CompanyPreferences.getInstance(this).setCommercialInfo(null);
            }

            if(!TextUtils.isEmpty(suppliesIds)){
                CompanyPreferences.getInstance(this).setCommercialInfoIds(suppliesIds);
            } else {
                CompanyPreferences.getInstance(this).setCommercialInfoIds(null);
            }
            suppliesChanged = false;
        }
        if(addressChanged){
            // Empty address values are skipped, so the address stored earlier stays as it was.
            if(!TextUtils.isEmpty(addressName)){
                CompanyPreferences.getInstance(this).setSeleAddress(addressName);
            }
            if(!TextUtils.isEmpty(addressCode)){
                CompanyPreferences.getInstance(this).setSeleAddressCode(addressCode);
            }
            addressChanged = false;
        }
        if(areaChanged){
            // Codes are read from areaData at the indexes kept by onAreaSelected. Where that level
            // had only a placeholder entry (no cities or no areas), the name and code are stored
            // as "". Appending "" turns codeX into text.
            CompanyPreferences.getInstance(this).setProvince(provinceNames.get(provinceIndex));
            CompanyPreferences.getInstance(this).setProvinceCode(areaData.getData().get(provinceIndex).getCodeX()+"");
            if(null!=areaData.getData().get(provinceIndex).getCity() && areaData.getData().get(provinceIndex).getCity().size()!=0){
                CompanyPreferences.getInstance(this).setCity(cityNames.get(provinceIndex).get(cityIndex));
                CompanyPreferences.getInstance(this).setCityCode(areaData.getData().get(provinceIndex).getCity().get(cityIndex).getCodeX()+"");
                if(null!=areaData.getData().get(provinceIndex).getCity().get(cityIndex).getArea() && areaData.getData().get(provinceIndex).getCity().get(cityIndex).getArea().size()!=0){
                    CompanyPreferences.getInstance(this).setArea(districtNames.get(provinceIndex).get(cityIndex).get(districtIndex));
                    CompanyPreferences.getInstance(this).setAreaCode(areaData.getData().get(provinceIndex).getCity().get(cityIndex).getArea().get(districtIndex).getCodeX()+"");
                }else {
                    CompanyPreferences.getInstance(this).setArea("");
                    CompanyPreferences.getInstance(this).setAreaCode("");
                }
            } else {
                CompanyPreferences.getInstance(this).setCity("");
                CompanyPreferences.getInstance(this).setCityCode("");
                CompanyPreferences.getInstance(this).setArea("");
                CompanyPreferences.getInstance(this).setAreaCode("");
            }
        }
        Intent data = new Intent(this, EnterpriseCertificationActivity.class);
        // The result carries "Commercial" set to true and "confrim" set to the value of next.
        data.putExtra("Commercial", true);
        data.putExtra("confrim", next);
        setResult(101, data);
        finish();
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(this, BusinessAreaActivity.class);
        // Opens the address screen with the current name and code; its choice returns under
        // request code 1025.
        intent.putExtra("address", addressName);
        intent.putExtra("addressCode", addressCode);
        startActivityForResult(intent, 1025);
    }

    @Override
    public void showAnnualTurnoverPopup(View view) {
        // The other two popups are hidden first, so only one picker is open at a time.
        dismissPopup(taxpayerTypePopup);
        dismissPopup(companyTypePopup);
        annualTurnoverPopup.showAt(view);
        hideKeyboard();
    }

    @Override
    public void showCompanyAddressPopup(View view) {
        // Until the area request has succeeded, a tap requests the area list again.
        if(areaLoaded){
            showAreaPicker();
            hideKeyboard();
        } else if(!areaLoading){
            loadAreaData();
        }
    }

    @Override
    public void showCompanyTypePopup(View view) {
        dismissPopup(annualTurnoverPopup);
        dismissPopup(taxpayerTypePopup);
        companyTypePopup.showAt(view);
        hideKeyboard();
    }

    @Override
    public void showTaxpayerTypePopup(View view) {
        dismissPopup(annualTurnoverPopup);
        dismissPopup(companyTypePopup);
        taxpayerTypePopup.showAt(view);
        hideKeyboard();
    }

    @Override
    protected void titleBackAction() {
        // Back asks the presenter to save with next set to false; nothing happens if initView has
        // not yet created the presenter.
        if(null!=presenter){
            presenter.saveInfo(false);
        }
    }
}
