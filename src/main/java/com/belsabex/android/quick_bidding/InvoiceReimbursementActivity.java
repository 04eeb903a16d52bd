/*
 * Lists a company's purchase records, filtered by invoice status and an optional date range, and
 * lets the user tick uninvoiced rows and pass their ids to InputInvoiceActivity for invoicing.
 * onCreate builds the views, and onResume creates the request and reloads every time the screen
 * returns. Tab clicks and date picks change the invoiceType, startDate and endDate fields, which
 * loadInvoices sends. Selection lives in the rows' select flags and in selectedAmount. Every
 * successful load resets both, and submit requires selectedAmount to be at least 300.
 */
package com.belsabex.android.quick_bidding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.common.InvoiceListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.InvoiceListData;
import com.belsabex.android.databinding.ActivityInvoiceReimbursementBinding;
import com.belsabex.android.databinding.LayoutSelectDateBinding;
import com.belsabex.android.quick_bidding.adapter.InvoiceReimburseAdapter;
import com.belsabex.android.quick_bidding.bean.EditInvoiceParameterBean;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TimePickerView;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.session.UserPrefsStore;
import app.request2.InvoiceListRequest;

public class InvoiceReimbursementActivity extends BindingBlueTitleActivity {
    private ActivityInvoiceReimbursementBinding binding;
    private LayoutSelectDateBinding dateBinding;
    private LoadingDialog loadingDialog;
    private InvoiceReimburseAdapter adapter;
    private InvoiceListRequest invoiceRequest;
    /**
     * Tab positions 0, 1 and 2 map to invoiceType "", "2" and "0" in onTabSelected, so this order
     * must match that switch.
     */
    List<String> tabTitles = new ArrayList<>();
    /**
     * Holds the last successful load. onSelectAllClick and onInvoiceSubmitClick walk its rows, so
     * they act on whatever list was last shown.
     */
    private InvoiceListData invoiceListData;
    // 开票状态：0=未开票，2=已开票，空=全部
    private String invoiceType = "";
    /**
     * Dates as "yyyy-MM-dd" strings for the request. An empty string leaves that bound unfiltered.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Epoch milliseconds of the picked dates, used only for ordering checks. 0 means no date has
     * been picked on that side.
     */
    private long startTime, endTime;
    /**
     * Sum of total_price over the selected rows. It is reset to 0 on every reload and tab change,
     * and it decides whether submit proceeds.
     */
    private double selectedAmount;
    /**
     * The last picked date for each side, so the picker reopens on it. onDismiss resets it to now.
     */
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    /**
     * Static handle to the live screen. initView sets it, and onDestroy clears it only while it
     * still points here.
     */
    public static Activity instance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before setupBindingContent takes its root. dateBinding is then
        // bound from the same root.
        binding = ActivityInvoiceReimbursementBinding.inflate(getLayoutInflater());
        super.setupBindingContent(savedInstanceState, binding.getRoot(), "发票与报销");
        dateBinding = LayoutSelectDateBinding.bind(binding.getRoot());
        // initView creates loadingDialog and adapter, and the load started from onResume needs
        // both.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new request and reload on each resume, so coming back from InputInvoiceActivity
        // refreshes the list and drops any selection.
        initRequest();
    }

    @Override
    protected void onDestroy() {
        // Keeps a newer instance's reference from being cleared by an older screen being
        // destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initRequest() {
        invoiceRequest = new InvoiceListRequest(this);
        invoiceRequest.setListener(new BaseHttpRequest.IRequestListener<InvoiceListData>() {
            @Override
            public void onSuccess(InvoiceListData result) {
                // Every result replaces invoiceListData and clears the selection, so select-all
                // and submit only work on the rows now listed.
                invoiceListData = result;
                selectedAmount = 0;
                binding.hidden.setChecked(false);
                binding.primaryText.setText("已选0条");
                binding.secondaryText.setText("共0.00元");
                // With no rows, llBottom is shown, the list is hidden, the select-all box is
                // disabled and the totals are zeroed. The adapter is not given the empty list, so
                // it keeps its old rows behind the hidden list.
                if (result.getDataBean().getData().size() == 0) {
                    binding.llBottom.setVisibility(View.VISIBLE);
                    binding.totalText.setText("购买报价总次数共0次，消费总金额0.0元");
                    binding.primaryText.setText("已选0条");
                    binding.secondaryText.setText("共0.0元");
                    binding.hidden.setEnabled(false);
                    binding.formList.setVisibility(View.GONE);
                } else {
                    binding.hidden.setEnabled(true);
                    binding.llBottom.setVisibility(View.GONE);
                    binding.formList.setVisibility(View.VISIBLE);
                    invoiceListData = result;
                    adapter.setItems(result.getDataBean().getData());
                    // Totals are computed over every returned row, not only the selected ones.
                    updateSummary(result);
                }
                // Dismissed in both branches and in onFailed, pairing with the show in
                // loadInvoices.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                // On failure the previous rows, selection and totals stay as they were.
                ToastUtils.showToast(InvoiceReimbursementActivity.this, msg);
                loadingDialog.dismiss();
            }
        });
        loadInvoices();
    }

    private void loadInvoices() {
        // Shown before sending. Only the listener callbacks dismiss it.
        loadingDialog.show();
        // Arguments go in this order: company id, endDate, invoiceType, startDate. Empty strings
        // mean no filter.
        invoiceRequest.send(UserPrefsStore.getInstance(this).getCompanyId(), endDate, invoiceType, startDate);
    }

    /**
     * valueText shows the start date and label shows the end date. startLayout opens the start
     * picker and endLayout opens the end picker. The placeholders double as "not chosen" markers
     * and are compared as text in onEndDateClick.
     */
    private void initDateViews() {
        dateBinding.label.setText("请选择结束日期");
        dateBinding.valueText.setText("请选择开始日期");
        dateBinding.startLayout.setOnClickListener(this::onStartDateClick);
        dateBinding.endLayout.setOnClickListener(this::onEndDateClick);
    }

    private void initLoadingDialog() {
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("载入中...");
        // Cancelable, so the user can close it while the request runs. The callbacks still call
        // dismiss later.
        loadingDialog.setCancelable(true);
    }

    private void initButtonListeners() {
        binding.hidden.setOnClickListener(this::onSelectAllClick);
        binding.button.setOnClickListener(this::onInvoiceSubmitClick);
    }

    private void initAdapter() {
        adapter = new InvoiceReimburseAdapter(this);
        adapter.setLayoutResId(R.layout.layout_invoice_item);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<InvoiceListResult.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(InvoiceListResult.DataBeanX.DataBean item) {
                // Count and total are rebuilt from all rows on each click rather than adjusted by
                // the clicked item. For example, selected rows priced 100 and 250 give 2 rows and
                // 350, which is enough to submit.
                List<InvoiceListResult.DataBeanX.DataBean> items = adapter.getItems();
                boolean anyUnselected = false;
                double totalAmount = 0;
                int count = 0;
                for (InvoiceListResult.DataBeanX.DataBean dataBean : items) {
                    if (dataBean.isSelect()) {
                        totalAmount += NumberUtils.toDouble(dataBean.getTotal_price());
                        count++;
                    }

                    // Only uninvoiced rows ("0") decide the select-all box. It ends up checked
                    // when none of them is left unselected, whatever the state of the invoiced
                    // rows.
                    if ("0".equals(dataBean.getIs_invoice()) && !dataBean.isSelect()) {
                        anyUnselected = true;
                    }
                }
                binding.hidden.setChecked(!anyUnselected);
                // Setting the same list again makes the adapter redraw it with the current flags.
                adapter.setItems(items);
                binding.primaryText.setText("已选" + count + "条");
                binding.secondaryText.setText("共" + NumberUtils.formatAmount(totalAmount) + "元");
                selectedAmount = totalAmount;
            }

            @Override
            public void onItemSelected(InvoiceListResult.DataBeanX.DataBean item, boolean select) {

            }
        });
        binding.formList.setLayoutManager(new LinearLayoutManager(this));
        binding.formList.setAdapter(adapter);
    }

    private void updateSummary(InvoiceListData result) {
        int count = 0;
        double totalAmount = 0;
        for (InvoiceListResult.DataBeanX.DataBean dataBean : result.getDataBean().getData()) {
            // quote_time and total_price are summed across all rows, whatever their status. Rows
            // with times 2 and 3 and prices 50 and 70.5 give 5 and 120.5 before formatting.
            count += NumberUtils.toInt(dataBean.getQuote_time());
            totalAmount += NumberUtils.toDouble(dataBean.getTotal_price());
        }
        binding.totalText.setText("购买报价总次数共" + count + "次，消费总金额" + NumberUtils.formatAmount(totalAmount) + "元");
    }

    private void onEndDateClick(View view) {
        // The start placeholder text doubles as the "no start date" marker, so the end picker
        // opens only once the start view shows a real date.
        if ("请选择开始日期".equals(dateBinding.valueText.getText().toString())) {
            ToastUtils.showToast(this, "请先选择开始日期");
        } else {
            showDatePicker(true);
        }
    }

    private void onStartDateClick(View view) {
        showDatePicker(false);
    }

    /**
     * The box's state after the click decides the action. Checking selects only uninvoiced rows
     * and totals them. Unchecking clears the flag on every row.
     */
    private void onSelectAllClick(View view) {
        if (binding.hidden.isChecked()) {
            double totalAmount = 0;
            int count = 0;
            for (InvoiceListResult.DataBeanX.DataBean dataBean : invoiceListData.getDataBean().getData()) {
                // Rows not marked "0" keep their current flag and are left out of the count and
                // total.
                if ("0".equals(dataBean.getIs_invoice())) {
                    dataBean.setSelect(true);
                    totalAmount += NumberUtils.toDouble(dataBean.getTotal_price());
                    count++;
                }
            }
            adapter.setItems(invoiceListData.getDataBean().getData());
            binding.primaryText.setText("已选" + count + "条");
            binding.secondaryText.setText("共" + NumberUtils.formatAmount(totalAmount) + "元");
            selectedAmount = totalAmount;
        } else {
            for (InvoiceListResult.DataBeanX.DataBean dataBean : invoiceListData.getDataBean().getData()) {
                dataBean.setSelect(false);
            }
            adapter.setItems(invoiceListData.getDataBean().getData());
            binding.primaryText.setText("已选0条");
            binding.secondaryText.setText("共0.00元");
            selectedAmount = 0;
        }
    }

    private void onInvoiceSubmitClick(View view) {
        // Drops repeated taps so a double tap cannot open InputInvoiceActivity twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The threshold is compared in the same units as total_price. Exactly 300 passes and
        // 299.99 shows the toast.
        if (selectedAmount < 300) {
            ToastUtils.showToast(this, "开票金额必须大于300元");
        } else {
            List<EditInvoiceParameterBean.IdInfo> selectedInvoices = new ArrayList<>();
            for (InvoiceListResult.DataBeanX.DataBean dataBean : invoiceListData.getDataBean().getData()) {
                // Only rows that are both uninvoiced and selected are sent.
                if ("0".equals(dataBean.getIs_invoice()) && dataBean.isSelect()) {
                    EditInvoiceParameterBean.IdInfo idInfo = new EditInvoiceParameterBean.IdInfo();
                    idInfo.setId(dataBean.getId());
                    selectedInvoices.add(idInfo);
                }
            }
            Intent intent = new Intent(this, InputInvoiceActivity.class);
            // The ids travel as a JSON array of IdInfo objects under "invoice_ids".
            intent.putExtra("invoice_ids", new Gson().toJson(selectedInvoices));
            startActivity(intent);
        }
    }

    private void initView() {
        instance = InvoiceReimbursementActivity.this;
        tabTitles.add("全部");
        tabTitles.add("已开票");
        tabTitles.add("未开票");
        for (int i = 0; i < tabTitles.size(); i++) {
            binding.titleLabel.addTab(tabTitles.get(i), true, 0, i);
        }
        binding.titleLabel.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any position outside 0 to 2 would leave invoiceType unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        invoiceType = "";
                        break;

                    case 1:
                        invoiceType = "2";
                        break;

                    case 2:
                        invoiceType = "0";
                        break;
                }
                // Clears the selection display before the reload. onSuccess resets it again once
                // data arrives.
                binding.hidden.setChecked(false);
                binding.totalText.setText("购买报价总次数共0次，消费总金额0.00元");
                binding.primaryText.setText("已选0条");
                binding.secondaryText.setText("共0.00元");
                selectedAmount = 0;
                // Reloads with the new status while keeping any date bounds already set.
                loadInvoices();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        initLoadingDialog();
        initAdapter();
        initDateViews();
        initButtonListeners();

    }

    public void showDatePicker(final boolean end) {
        // Both bounds keep today's month and day and move only the year.
        Calendar maxDate = Calendar.getInstance();
        // The picker spans five years either side of today.
        maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) + 5);
        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - 5);

        String title = (end ? "请选择结束日期" : "请选择开始日期");

        TimePickerView.OnTimeSelectListener dateSelectListener = new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date == null) {
                    return;
                }

                // Same pattern as the date strings sent to the request and shown in the two date
                // views.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = sdf.format(date);
                if (end) {
                    // startTime is 0 until a start is picked, and again after a start-side
                    // dismiss.
                    if (startTime == 0) {
                        ToastUtils.showToast(InvoiceReimbursementActivity.this, "请先选择开始日期");
                        return;
                    }
                    // Only a start after the end is rejected, so the same day for both gives a
                    // one-day range.
                    if (startTime > date.getTime()) {
                        ToastUtils.showToast(InvoiceReimbursementActivity.this, "开始时间需要小于结束时间");
                        return;
                    }

                    endTime = date.getTime();
                    endCalendar.setTime(date);
                    dateBinding.label.setText(dateString);
                    // startTime is nonzero here, so valueText holds the picked start date rather
                    // than its placeholder.
                    startDate = dateBinding.valueText.getText().toString();
                    endDate = dateString;
                    // The request goes out with both bounds, and the selection display is then
                    // zeroed to match the coming reload.
                    loadInvoices();
                    binding.hidden.setChecked(false);
                    binding.primaryText.setText("已选0条");
                    binding.secondaryText.setText("共0.00元");
                    selectedAmount = 0;
                } else {
                    // With no end date yet, picking a start only stores and shows it without
                    // reloading. Once an end exists, a new start reloads with both bounds.
                    if (endTime == 0) {
                        startTime = date.getTime();
                        dateBinding.valueText.setText(dateString);
                        startCalendar.setTime(date);
                    } else {
                        if (date.getTime() > endTime) {
                            ToastUtils.showToast(InvoiceReimbursementActivity.this, "开始时间需要小于结束时间");
                            return;
                        }
                        startTime = date.getTime();
                        dateBinding.valueText.setText(dateString);
                        startDate = dateString;
                        // label holds the end date here, because endTime is nonzero.
                        endDate = dateBinding.label.getText().toString();
                        startCalendar.setTime(date);
                        loadInvoices();
                    }
                }
            }

            @Override
            public void onDismiss() {
                // Puts the placeholder back and zeroes the date, time and calendar for the side
                // this picker edits. It does not reload.
                if (end) {
                    dateBinding.label.setText("请选择结束日期");
                    endDate = "";
                    endTime = 0;
                    endCalendar.setTime(new Date());
                } else {
                    dateBinding.valueText.setText("请选择开始日期");
                    startDate = "";
                    startTime = 0;
                    startCalendar.setTime(new Date());
                }
            }
        };
        TimePickerView.TimePickerBuilder datePickerBuilder = new TimePickerView.TimePickerBuilder(this, dateSelectListener);
        // Only year, month and day wheels are on. The picker opens on that side's last date and is
        // limited to the range from minDate to maxDate.
        datePickerBuilder.setTypes(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setItemTextSize(15)
                .setTitleTextSize(17)
                .setTitleText(title)
                .setDividerColor(-1)
                .setDialog(false)
                .setTitleColor(TimeUtils.getColor(this, R.color.font_color_dark_gray))
                .setGravity(Gravity.CENTER)
                .setDividerColor(TimeUtils.getColor(this, R.color.line_color_gray))
                .setItemTextSize(16)
                .setLabels("年   ", "月   ", "日   ", ":", ":", "")
                .setSelectedDate(end ? endCalendar : startCalendar)
                .setRangeDate(minDate, maxDate)
                .build()
                .show();
    }
}
