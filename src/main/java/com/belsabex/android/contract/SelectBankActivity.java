/*
 * Lets the user search banks by keyword and returns the chosen branch to the calling activity.
 * Each non-blank edit of the search field sends a bank-info request. Results without a sub-branch
 * name are dropped before the adapter shows them, and an empty answer reveals the empty layout.
 * Tapping a result puts bank, branch, CNAPS code, province and city into a result Intent with code
 * 2003 and closes the screen. A name passed in the "select_bank_name" extra, or text returned for
 * request code 1102, is written into the search field and so starts a search as well.
 */
package com.belsabex.android.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.contract.BankInfoResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.contract.adapter.BankSearchAdapter;
import com.belsabex.android.data.BankInfoData;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;

import api.BankInfoRequest;

public class SelectBankActivity extends BaseActivity {

    // 标题部分
    private EditText searchEditText;  // 搜索
    private LinearLayout emptyLayout;

    // 中间RecyclerView部分
    private RecyclerView recyclerView;
    private BankSearchAdapter bankAdapter;
    /**
     * Trimmed text of the search field, or "" when it is blank; it is read when a response
     * arrives, so results are shown with the latest keyword rather than necessarily the one that
     * was requested.
     */
    private String keyword;//关键词
    /**
     * Created once in initBankRequest and reused for every search; it must exist before any text
     * reaches the search field.
     */
    private BankInfoRequest bankRequest;


    private void initBankRequest(){
        bankRequest = new BankInfoRequest(  SelectBankActivity.this);
        bankRequest.setListener(new BaseHttpRequest.IRequestListener<BankInfoData>() {
            @Override
            public void onSuccess(BankInfoData response) {
                // Null or empty data clears the list and shows the empty layout.
                if (response.getDataBean().getData() == null || response.getDataBean().getData().size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    bankAdapter.updateItems(keyword, new ArrayList<>());
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    // Items with an empty sub-branch are removed in place through the iterator, so
                    // the list handed to the adapter holds only entries that have a branch name.
                    for (Iterator<BankInfoResult.DataBeanX.DataBean> itr = response.getDataBean().getData().iterator(); itr.hasNext();) {
                        if (TextUtils.isEmpty(itr.next().getSubbranch())  ) {
                            itr.remove();
                        }
                    }
                    bankAdapter.updateItems(keyword,response.getDataBean().getData());
                }
            }

            @Override
            public void onFailed(String error, int errorCode) {
                ToastUtils.showToast(SelectBankActivity.this,error);
            }
        });
    }

    /**
     * 初始化搜索视图
     */
    private void initSearchView() {
        searchEditText = findViewById(R.id.search_edt);
        ImageView btnBack = findViewById(R.id.back);
        btnBack.setOnClickListener(this::onBackClick);

        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank input only resets keyword; no request is sent and the previous results
                // stay on screen.
                if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                    keyword = "";
                } else {
                    keyword = searchEditText.getText().toString().trim();
                    // A request is sent on every change, with no delay between keystrokes.
                    bankRequest.request(keyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        emptyLayout = findViewById(R.id.empty_layout);

        bankAdapter = new BankSearchAdapter(this);
        bankAdapter.setLayoutResId(R.layout.item_bank_info_layout);
        recyclerView.setLayoutManager( new LinearLayoutManager(this));
        recyclerView.setAdapter(bankAdapter);
        bankAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<BankInfoResult.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(BankInfoResult.DataBeanX.DataBean item) {
                Intent resultIntent = new Intent(SelectBankActivity.this, ContractPersonalInfoActivity.class);
                resultIntent.putExtra("bankName", item.getBank());
                resultIntent.putExtra("subBankName", item.getSubbranch());
                resultIntent.putExtra("cnaps_code", item.getCnapsCode());
                resultIntent.putExtra("bank_province", item.getProvince());
                resultIntent.putExtra("bank_city", item.getCity());
                // setResult delivers this Intent to the activity that started this one for a
                // result; the class named in it is not launched.
                setResult(2003,resultIntent);
                finish();
            }

            @Override
            public void onItemSelected(BankInfoResult.DataBeanX.DataBean item, boolean selected) {
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);

        ImageView ivSearchScan = findViewById(R.id.iv_search_scan);
        initSearchView();
        initRecyclerView();
        ivSearchScan.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1102) {
            try {
                // The returned "confrimInfo" text becomes the search text, which starts a search
                // through the watcher; missing data or missing text shows the recognition-failed
                // toast.
                if (null != data && !TextUtils.isEmpty(data.getStringExtra("confrimInfo"))) {
                    searchEditText.setText(data.getStringExtra("confrimInfo"));
                } else {
                    ToastUtils.showToast(this, "证件识别失败");
                }
            } catch (NullPointerException e) {
                ToastUtils.showToast(this, "证件识别失败");
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyLightStatusBar(this, getWindow());
        StatusBarUtils.applyStatusBarDarkMode(this);
        setContentView(R.layout.activity_select_bank);
        initView();
        // The request must be set up before the extra below is applied, because setText fires the
        // watcher, and the watcher calls bankRequest.
        initBankRequest();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("select_bank_name"))) {
            searchEditText.setText(getIntent().getStringExtra("select_bank_name"));
        }
    }
}
