/*
 * Shows offline-payment bank details received as intent extras and copies them to the clipboard as
 * one string joined by semicolons. onCreate sets the layout, initView looks up the views and the
 * clipboard service, and showBankInfo then fills the views and wires the copy button. That order
 * is needed because showBankInfo writes to the views and the copy handler uses clipboardManager.
 */
package com.belsabex.android.quick_bidding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.utils.ToastUtils;

public class PayModeActivity extends BlueTitleActivity {

    private TextView bankNameView,openBankView,accountView, numberView;

    private Button copyButton;

    private ClipboardManager clipboardManager;

    private String copyText;

    private void showBankInfo(){
        bankNameView.setText("账户名称: " + getIntent().getStringExtra("bank_name"));
        openBankView.setText("开户银行: " + getIntent().getStringExtra("open_bank_name"));
        accountView.setText("账户号码:" + getIntent().getStringExtra("bank_account"));
        numberView.setText(getResources().getString(R.string.bank_number) + getIntent().getStringExtra("bank_number"));
        // The copy string is built once, with the four extras in display order joined by ";". For
        // example, name A, bank B, account C and number D give "A;B;C;D".
        copyText = getIntent().getStringExtra("bank_name") + ";" +
                getIntent().getStringExtra("open_bank_name") + ";" + getIntent().getStringExtra("bank_account") + ";" +
                getIntent().getStringExtra("bank_number");
        copyButton.setOnClickListener(this::copyToClipboard);
    }

    // 复制文本内容到剪贴板
    private void copyToClipboard(View view) {
        // 创建一个ClipData对象
        ClipData clipData = ClipData.newPlainText(null, copyText);
        // 将ClipData设置到剪贴板
        clipboardManager.setPrimaryClip(clipData);
        // 判断剪贴板是否有内容
        if (clipboardManager.hasPrimaryClip()) {
            // 如果有内容，则获取剪贴板中的第一项内容
            ClipData.Item clipDataItem = clipboardManager.getPrimaryClip().getItemAt(0);
            // 获取具体内容
            CharSequence clip = clipDataItem.getText();
        }
        // The toast is shown every time, whatever the clipboard check found.
        ToastUtils.showToast(PayModeActivity.this, "复制成功");
    }


    private void initView() {
        bankNameView = findViewById(R.id.bank_name);
        openBankView = findViewById(R.id.open_bank_name);
        accountView = findViewById(R.id.bank_account);
        copyButton = findViewById(R.id.copy_button);
        numberView = findViewById(R.id.bank_number);
        // 获取剪贴板管理器对象
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    @Override
    protected void onInitViews() {
        setTitle2("线下支付");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, or findViewById would find none of these views.
        super.setupContent(savedInstanceState, R.layout.layout_pay_mode_manual);

        initView();
        showBankInfo();
    }
}
