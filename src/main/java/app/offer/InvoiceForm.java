/*
 * Collects invoice and mailing details from a window's text fields, lets the user pick a province,
 * city and district from region data loaded from the server, and packs it all into an
 * EditInvoiceParameterBean for the SubmitListener. The constructor binds the views and starts the
 * region request. On success, fillAreaLists builds three nested name lists whose indexes match
 * areaData, and the picker uses them. onCitySelected stores the chosen names and indexes; text
 * watchers keep the field strings current and enable the submit button once everything is filled.
 * submit checks each value again and uses the stored indexes to read region codes from areaData.
 */
package app.offer;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.login.bean.AreaAllData;
import com.belsabex.android.quick_bidding.bean.EditInvoiceParameterBean;
import com.belsabex.android.utils.ToastUtils;

import app.request2.AreaAllRequest;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class InvoiceForm {
    private final Context context;

    public interface SubmitListener {
        void submit(EditInvoiceParameterBean bean);
    }


    private SubmitListener submitListener;

    private TextView areaView;
    private Button submitButton;

    /**
     * Raw region response; submit reads province, city and area codes from it by the stored
     * indexes, so it must stay index-aligned with the three name lists.
     */
    private AreaAllData areaData;
    /**
     * Set only on a successful region request; until then taps on the area label do nothing.
     */
    private boolean dataLoaded;

    private String receiveAddress;
    private String invoiceTitle;
    private String receiver;
    private String recivePhone;
    private String registerAddress;
    private String registerPhone;
    private String taxpayerId;
    private String bankName;
    private String bankAccount;
    /**
     * These names are sent only if no pick is made; the three indexes start at 0, the first entry
     * of each level.
     */
    private String province = "北京";
    private String city = "北京市";
    private String area = "东城区";
    /**
     * Set only in onCitySelected; they index both areaData and the name lists, and also set where
     * the picker opens.
     */
    private int provinceIndex;
    private int cityIndex;
    private int areaIndex;

    /**
     * provinces.get(i), cities.get(i).get(c) and areas.get(i).get(c).get(a) name the same entries
     * as areaData.getData() at those indexes.
     */
    List<String> provinces;  //省份列表
    List<ArrayList<String>> cities;  //城市列表
    List<ArrayList<ArrayList<String>>> areas;  //地区列表

    public InvoiceForm(Context context, Window window) {
        this.context = context;
        bindViews(window);
        loadAreaData();
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    private void submit() {
        // With no listener set, nothing happens at all, not even the checks or their toasts.
        if (submitListener != null) {
            // The checks run in this fixed order; only the first empty field gets a toast, and
            // submission stops there.
            if (TextUtils.isEmpty(taxpayerId)) {
                ToastUtils.showToast(context, "纳税人识别号为空");
                return;
            }
            if (TextUtils.isEmpty(invoiceTitle)) {
                ToastUtils.showToast(context, "发票抬头为空");
                return;
            }
            if (TextUtils.isEmpty(bankName)) {
                ToastUtils.showToast(context, "银行名称为空");
                return;
            }
            if (TextUtils.isEmpty(bankAccount)) {
                ToastUtils.showToast(context, "银行账号为空");
                return;
            }
            if (TextUtils.isEmpty(registerAddress)) {
                ToastUtils.showToast(context, "注册地址为空");
                return;
            }
            if (TextUtils.isEmpty(registerPhone)) {
                ToastUtils.showToast(context, "注册电话为空");
                return;
            }
            if (TextUtils.isEmpty(receiveAddress)) {
                ToastUtils.showToast(context, "详细收票地址为空");
                return;
            }
            if (TextUtils.isEmpty(receiver)) {
                ToastUtils.showToast(context, "收票人为空");
                return;
            }
            if (TextUtils.isEmpty(recivePhone)) {
                ToastUtils.showToast(context, "联系手机号为空");
                return;
            }
            // The area label is compared with the prompt text, so submission stops until a region
            // has been picked.
            if ("请选择省市区".equals(areaView.getText().toString())) {
                ToastUtils.showToast(context, "邮寄地址为空");
                return;
            }
            EditInvoiceParameterBean editInvoiceParameterBean = new EditInvoiceParameterBean();
            // The city and area fields are filled only when that level exists in areaData;
            // otherwise they are sent as empty strings. For example, if the chosen city has no
            // areas, the city name and code are set but area and area_code are "". Codes are
            // turned into strings by concatenating them with "".
            if (areaData.getData().get(provinceIndex).getCity() != null && areaData.getData().get(provinceIndex).getCity().size() != 0) {
                editInvoiceParameterBean.setCity(city);  //城市
                editInvoiceParameterBean.setCity_code(
                        areaData.getData().get(provinceIndex).getCity().get(cityIndex).getCodeX() + ""
                ); //城市code
                if (areaData.getData().get(provinceIndex).getCity().get(cityIndex).getArea() != null && areaData.getData().get(provinceIndex).getCity().get(cityIndex).getArea().size() != 0) {
                    editInvoiceParameterBean.setArea_code(
                            areaData.getData().get(provinceIndex).getCity().get(cityIndex).getArea().get(areaIndex).getCodeX() + "");
                    editInvoiceParameterBean.setArea(area);//地区
                } else {
                    editInvoiceParameterBean.setArea_code("");//地区
                    editInvoiceParameterBean.setArea("");//地区
                }
            } else {
                editInvoiceParameterBean.setCity("");  //城市
                editInvoiceParameterBean.setCity_code(""); //城市code
                editInvoiceParameterBean.setArea_code("");//地区
                editInvoiceParameterBean.setArea("");//地区
            }
            // The province code always comes from provinceIndex, whatever the lower levels hold.
            editInvoiceParameterBean.setProvince_code(areaData.getData().get(provinceIndex).getCodeX() + "");//省
            editInvoiceParameterBean.setProvince(province);//省
            editInvoiceParameterBean.setReceive_address(receiveAddress);//收票地址
            editInvoiceParameterBean.setReceiver(receiver);//收票人
            editInvoiceParameterBean.setRecive_phone(recivePhone);//收票人联系电话
            editInvoiceParameterBean.setRegister_address(registerAddress);//注册地址
            editInvoiceParameterBean.setRegister_phone(registerPhone);//注册电话
            editInvoiceParameterBean.setInvoice_title(invoiceTitle);
            editInvoiceParameterBean.setTaxpayer_identity_number(taxpayerId);
            editInvoiceParameterBean.setBank_deposit(bankName);//开户银行
            editInvoiceParameterBean.setBank_account(bankAccount);//银行账号
            // The form keeps all its values after handing off the bean, so another tap builds and
            // sends a new bean from the same data.
            submitListener.submit(editInvoiceParameterBean);
        }
    }

    /**
     * 加载省市区信息
     */
    private void loadAreaData() {
        // The lists exist before the request starts, so they are non-null while loading and after
        // a failure; fillAreaLists only appends to them.
        provinces = new ArrayList<>();  //省份列表
        cities = new ArrayList<>();  //城市列表
        areas = new ArrayList<>();  //地区列表
        AreaAllRequest areaAllRequest = new AreaAllRequest(context);
        areaAllRequest.setListener(new BaseHttpRequest.IRequestListener<AreaAllData>() {
            @Override
            public void onSuccess(AreaAllData t) {
                // areaData and the flag are set before the lists are filled; on failure both stay
                // unset, and the area label never opens the picker.
                areaData = t;
                dataLoaded = true;
                fillAreaLists(areaData);
            }

            @Override
            public void onFailed(String errMsg, int status) {
                ToastUtils.showToast(context, errMsg);
            }
        });
        areaAllRequest.request();
    }

    private void showCityPicker() {
        // setSelectOptions reopens the picker on the last choice, or on 0,0,0 before any pick; the
        // chosen indexes go to onCitySelected.
        OptionsPickerView cityPicker = new OptionsPickerView.Builder(context, this::onCitySelected)
                .setTitle("城市选择").setTitleColor(Color.BLACK).setTextColor(Color.BLACK).setTitleColor(Color.BLACK).setTextSize(20)
                .setSelectOptions(provinceIndex, cityIndex, areaIndex)
                .build();
        // The three lists are linked: the second and third columns show the entries found under
        // the selected first and second indexes.
        cityPicker.setPicker(provinces, cities, areas);
        cityPicker.show();
    }

    private void bindViews(Window window) {
        areaView = (TextView) window.findViewById(R.id.edit_invoice_quick_bidding_city);
        areaView.setOnClickListener(this::onAreaClick);
        submitButton = (Button) window.findViewById(R.id.btn_submit);
        // The watchers and click listeners set up here are the only code that writes the form's
        // string fields; submitButton is assigned first because the watchers reach it through
        // checkFormComplete.
        bindTextWatchers(window);
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    // 绑定文本监听
    private void bindTextWatchers(Window window) {
        ((EditText) window.findViewById(R.id.edit_invoice_quick_bidding_invoice_title)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
                // Every watcher below stores the current text, including empty text, so submit
                // sees a cleared field as empty.
                //发票抬头
                invoiceTitle = source.toString();
                // The completeness check runs only for non-empty text, and it can only enable the
                // button. Clearing a field leaves the button enabled, and submit's own checks then
                // catch the empty value.
                if (!TextUtils.isEmpty(source)) {
                    checkFormComplete();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        ((EditText) window.findViewById(R.id.edit_invoice_quick_bidding_taxpayer_identity_number)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
                //纳税人识别号
                taxpayerId = source.toString();
                // taxpayerId is the first value submit checks.
                if (!TextUtils.isEmpty(source)) {
                    checkFormComplete();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ((EditText) window.findViewById(R.id.edit_invoice_quick_bidding_register_address)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
                //注册地址
                registerAddress = source.toString();
                // The same store-then-check pattern as the fields above; each watcher differs only
                // in the field it writes.
                if (!TextUtils.isEmpty(source)) {
                    checkFormComplete();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ((EditText) window.findViewById(R.id.edit_invoice_quick_bidding_register_phone)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
                //注册电话
                registerPhone = source.toString();
                if (!TextUtils.isEmpty(source)) {
                    checkFormComplete();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ((EditText) window.findViewById(R.id.edit_invoice_quick_bidding_bank_deposit)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
                //银行名称
                bankName = source.toString();
                // bankName is sent as the bank_deposit value of the bean.
                if (!TextUtils.isEmpty(source)) {
                    checkFormComplete();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ((EditText) window.findViewById(R.id.edit_invoice_quick_bidding_bank_account)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
                //银行账号
                bankAccount = source.toString();
                if (!TextUtils.isEmpty(source)) {
                    checkFormComplete();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ((EditText) window.findViewById(R.id.edit_invoice_quick_bidding_city_receive_address)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
                //详细地址
                receiveAddress = source.toString();
                // receiveAddress is the street-level text, separate from the province, city and
                // area chosen in the picker.
                if (!TextUtils.isEmpty(source)) {
                    checkFormComplete();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        ((EditText) window.findViewById(R.id.edit_invoice_quick_bidding_city_receive_reciver)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
                //收票人
                receiver = source.toString();
                if (!TextUtils.isEmpty(source)) {
                    checkFormComplete();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ((EditText) window.findViewById(R.id.edit_invoice_quick_bidding_city_receive_phone)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
                //收票人电话
                recivePhone = source.toString();
                if (!TextUtils.isEmpty(source)) {
                    // This is the last watcher; the nine together cover every string that
                    // checkFormComplete and submit test.
                    checkFormComplete();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    // 地址数据填充
    private void fillAreaLists(AreaAllData data) {
        // If the response has no data list, all three lists stay empty, and the picker has nothing
        // to show.
        if (data.getData() != null) {
            for (int i = 0; i < data.getData().size(); i++) {
                ArrayList<String> city_list = new ArrayList<>();
                ArrayList<ArrayList<String>> district_list = new ArrayList<>();
                // A level with no children gets one "" entry, so every picker column has something
                // at index 0. For example, a province with two cities, where the first has three
                // areas and the second has none, gives cities [c0, c1] and areas [[a0, a1, a2],
                // [""]]. A province with no cities gives [""] and [[""]].
                if (data.getData().get(i).getCity() != null && data.getData().get(i).getCity().size() != 0) {
                    for (int c = 0; c < data.getData().get(i).getCity().size(); c++) {
                        // 城市名称
                        String cityName = data.getData().get(i).getCity().get(c).getName();
                        city_list.add(cityName);
                        ArrayList<String> street_list = new ArrayList<>();
                        if (data.getData().get(i).getCity().get(c).getArea() != null && data.getData().get(i).getCity().get(c).getArea().size() != 0) {
                            for (int area = 0; area < data.getData().get(i).getCity().get(c).getArea().size(); area++) {
                                //区域名称
                                String areaName = data.getData().get(i).getCity().get(c).getArea().get(area).getName();
                                street_list.add(areaName);
                            }
                        } else {
                            street_list.add("");
                        }
                        district_list.add(street_list);
                    }
                } else {
                    city_list.add("");
                    ArrayList<String> street_list = new ArrayList<>();
                    street_list.add("");
                    district_list.add(street_list);
                }
                // The three adds run together once per province, which keeps index i the same in
                // all three lists and in data.getData().
                provinces.add(data.getData().get(i).getName());// 省
                cities.add(city_list);
                areas.add(district_list);
            }
        }
    }

    private void checkFormComplete() {
        // The final test only checks that the area label is non-empty, not that it differs from
        // the prompt. An enabled button can therefore still lead to submit stopping with the
        // address toast.
        if (
                !TextUtils.isEmpty(receiveAddress) &&
                        !TextUtils.isEmpty(receiver) &&
                        !TextUtils.isEmpty(recivePhone) &&
                        !TextUtils.isEmpty(registerAddress) &&
                        !TextUtils.isEmpty(registerPhone) &&
                        !TextUtils.isEmpty(invoiceTitle) &&
                        !TextUtils.isEmpty(taxpayerId) &&
                        !TextUtils.isEmpty(bankName) &&
                        !TextUtils.isEmpty(bankAccount) &&
                        !TextUtils.isEmpty(areaView.getText().toString())
        ) {
            // There is no else branch; once enabled, the button stays enabled.
            submitButton.setEnabled(true);
        }
    }

    private void onAreaClick(View view) {
        // Taps before the region data has loaded, or after the request failed, are ignored.
        if (dataLoaded) {
            showCityPicker();
        }
    }

    private void onSubmitClick(View view) {
        submit();
    }

    //选择地址监听器
    private void onCitySelected(int options1Index, int options2Index, int options3Index, View view) {
        // The label is built as province-city-area. For a province with no cities, the empty
        // placeholders make it the province name followed by two hyphens.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(provinces.get(options1Index)).append("-")
                .append(cities.get(options1Index).get(options2Index)).append("-")
                .append(areas.get(options1Index).get(options2Index).get(options3Index));
        areaView.setText(stringBuilder.toString());
        province = provinces.get(options1Index);// 省
        city = cities.get(options1Index).get(options2Index);// 市
        area = areas.get(options1Index).get(options2Index).get(options3Index);// 区
        // The indexes are stored so that submit can look up the matching codes in areaData, and so
        // the picker reopens at the same position.
        provinceIndex = options1Index;
        cityIndex = options2Index;
        areaIndex = options3Index;
        // A region pick is one of the completeness conditions, so it can be what enables the
        // button.
        checkFormComplete();
    }
}
