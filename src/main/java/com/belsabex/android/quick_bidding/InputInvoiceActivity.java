/*
 * Collects invoice details and sends them with EditInvoiceRequest. InvoiceForm gathers the fields
 * and calls submit, which adds the invoice type chosen with the radio group and, when given, the
 * invoice ids parsed from the "invoice_ids" intent extra. On success it closes this screen and
 * also InvoiceReimbursementActivity when that instance is set.
 */
package com.belsabex.android.quick_bidding;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.quick_bidding.bean.EditInvoiceParameterBean;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.List;

import app.offer.InvoiceForm;
import app.request2.EditInvoiceRequest;

/**
 * 填写发票信息界面
 */

public class InputInvoiceActivity extends BlueTitleActivity implements InvoiceForm.SubmitListener {

    private RadioButton typeTwoButton;
    private RadioButton typeOneButton;
    /**
     * Code sent as the invoice type; invoice_radio1 maps to "2" and invoice_radio2 to "1".
     */
    private String invoiceType = "2";
    private List<EditInvoiceParameterBean.IdInfo> invoiceIds;

    private void onInvoiceTypeChanged(RadioGroup radioGroup, int checkedId) {
        // The checked button gets white text and the other oqblack.
        if (checkedId == R.id.invoice_radio1) {
            invoiceType = "2";
            typeTwoButton.setTextColor(TimeUtils.getColor(this, R.color.white));
            typeOneButton.setTextColor(TimeUtils.getColor(this, R.color.oqblack));
        } else if (checkedId == R.id.invoice_radio2) {
            invoiceType = "1";
            typeOneButton.setTextColor(TimeUtils.getColor(this, R.color.white));
            typeTwoButton.setTextColor(TimeUtils.getColor(this, R.color.oqblack));
        }
    }

    private void initView() {
        RadioGroup typeGroup = (RadioGroup) findViewById(R.id.invoice_type_group);
        typeTwoButton = (RadioButton) findViewById(R.id.invoice_radio1);
        typeOneButton = (RadioButton) findViewById(R.id.invoice_radio2);

        // Intent 中传入的 invoice_ids，若为空则不解析
        if (!TextUtils.isEmpty(getIntent().getStringExtra("invoice_ids"))) {
            Gson gson = new Gson();
            // The extra is a JSON array parsed into IdInfo objects; when the extra is missing or
            // empty, invoiceIds stays null.
            invoiceIds = gson.fromJson(getIntent().getStringExtra("invoice_ids"),
                    new TypeToken<List<EditInvoiceParameterBean.IdInfo>>() {
                    }.getType());
        }

        new InvoiceForm(this, getWindow()).setSubmitListener(this);
        // The type is read at submit time, so changing the selection after opening the form still
        // counts.
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> onInvoiceTypeChanged(group, checkedId));
    }

    @Override
    protected void onInitViews() {
        setTitle2("填写发票信息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupContent(savedInstanceState, R.layout.activity_input_invoice);
        initView();
    }

    @Override
    public void submit(EditInvoiceParameterBean bean) {
        bean.setInvoice_type(invoiceType);
        // With no parsed ids, the bean keeps whatever id info the form set.
        if (invoiceIds != null) {
            bean.setId_info(invoiceIds);
        }
        EditInvoiceRequest editRequest = new EditInvoiceRequest(InputInvoiceActivity.this);
        editRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showToast(InputInvoiceActivity.this, "开票成功");
                finish();
                // Closes the reimbursement screen too, when its instance is set, so both screens
                // leave the stack after a successful request; on failure only a toast is shown and
                // this screen stays open.
                Activity currentActivity = InvoiceReimbursementActivity.instance;
                if (currentActivity != null){
                    currentActivity.finish();
                }
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showToast(InputInvoiceActivity.this, message);
            }
        });
        editRequest.request(bean);
    }
}
