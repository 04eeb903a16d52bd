/*
 * Shows the top-level supply catalog and returns the chosen categories to the caller with result
 * 1024. loadSupplies fetches the root list once and pre-marks rows whose names were passed in
 * "Supplies.list". The adapter's onSelectChanged then maintains selectedList, which
 * submitSelection turns into name and id strings. Back closes the screen without a result.
 */
package com.belsabex.android.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.data.CatalogData;
import com.belsabex.android.jicai.adapter.ClassificationSuppliesAdapter;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import catalog.CatalogRequest;

public class ClassificationSuppliesActivity extends BaseActivity {
    private ClassificationSuppliesAdapter suppliesAdapter;
    /**
     * Rows to submit; preloaded names may put several here, but any change reported by the adapter
     * cuts the list to that single row.
     */
    private List<CatalogData> selectedList;

    private void onSubmitClick(View v) {
        submitSelection();
    }

    /**
     * 提交选择的分类并返回到商业信息页面。
     */
    private void submitSelection() {
        // Only rows whose isSelect() is true are written, names joined with "," and ids with "、",
        // and the list's last row adds no separator; for example, selected rows A (id 1) and B (id
        // 2) give "A,B" and "1、2".
        Intent intent = new Intent(ClassificationSuppliesActivity.this, CommercialInfoActivity.class);
        StringBuilder names = new StringBuilder(),
                ids = new StringBuilder();
        for (int i = 0; i < selectedList.size(); i++) {
            if (i != selectedList.size() - 1) {
                if (selectedList.get(i).isSelect()) {
                    names.append(selectedList.get(i).getName()).append(",");
                    ids.append(selectedList.get(i).getId()).append("、");
                }
            } else {
                if (selectedList.get(i).isSelect()) {
                    names.append(selectedList.get(i).getName());
                    ids.append(selectedList.get(i).getId());
                }
            }
        }
        intent.putExtra("listobj", names.toString());
        intent.putExtra("listobjCode", ids.toString());
        setResult(1024, intent);
        finish();
    }

    /**
     * 初始化视图和适配器。
     */
    private void initView() {
        bindViews();
        selectedList = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        suppliesAdapter = new ClassificationSuppliesAdapter(false);
        suppliesAdapter.setOnSuppliesAdapterListener(new ClassificationSuppliesAdapter.SuppliesAdapterListener() {
            @Override
            public void onSelectChanged(CatalogData catalogData, boolean isAll, boolean haveChild, List<CatalogData> dataList) {
                // Replaces the whole list with the changed row, whether it was selected or
                // cleared; submitSelection then writes it only if isSelect() is true.
                selectedList.clear();
                selectedList.add(catalogData);
            }

            @Override
            public void onSupplySelected(String selectStr, String selectId) {

            }

            @Override
            public void onItemClicked(String pid,boolean select, String parentName) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(suppliesAdapter);
    }

    /**
     * 加载目录数据并处理选择状态。
     */
    private void loadSupplies() {
        CatalogRequest request = new CatalogRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<List<CatalogData>>() {
            @Override
            public void onSuccess(List<CatalogData> result) {
                // The extra is a "-"-joined list of names; every row whose name matches is marked
                // and added to selectedList.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("Supplies.list"))) {
                    List<String> names = Arrays.asList(getIntent().getStringExtra("Supplies.list").split("-"));
                    for (String name : names) {
                        for (int i = 0; i < result.size(); i++) {
                            if (result.get(i).getName().equals(name)) {
                                result.get(i).setSelect(true);
                                selectedList.add(result.get(i));
                            }
                        }

                    }

                }

                // Level 3 is passed to the adapter for this root list.
                suppliesAdapter.setItems(result, 3);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(ClassificationSuppliesActivity.this, msg);
            }
        });
        // Only the root level "0" is requested; this screen never opens a deeper level.
        request.requestCatalog("0");
    }

    /**
     * 绑定视图组件并设置标题和点击事件。
     */
    private void bindViews() {
        ImageView backButton = findViewById(R.id.iv_tab_new);
        TextView title = findViewById(R.id.tv_title_four);
        TextView confirmButton = findViewById(R.id.tv_tTitle_ok_new);
        title.setText("选择物资分类");
        backButton.setOnClickListener(this::onBackClick);
        confirmButton.setOnClickListener(this::onSubmitClick);
    }

    private void onBackClick(View view) {
        titleBackAction();
    }

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        StatusBarUtils.applyLightStatusBar(this, getWindow());
        StatusBarUtils.applyStatusBarDarkMode(this);
        setContentView(R.layout.activity_classification_supply);
        initView();
        loadSupplies();
    }

    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED.
     */
    protected void titleBackAction() {
        finish();
    }
}
