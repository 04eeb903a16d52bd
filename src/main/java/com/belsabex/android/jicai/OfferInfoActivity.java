/*
 * Shows the offers of one package as a list: onCreate sets the layout, then initView reads the
 * PackageOfferBean from the "tdata" extra and gives its getPackageArr items to an
 * OfferItemAdapter.
 */
package com.belsabex.android.jicai;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.jicai.adapter.OfferItemAdapter;
import com.belsabex.android.jicai.bean.PackageOfferBean;

public class OfferInfoActivity extends BlueTitleActivity {


    private void initView(){
        PackageOfferBean packageOfferBean = (PackageOfferBean) getIntent().getSerializableExtra("tdata");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        OfferItemAdapter adapter = new OfferItemAdapter(this);
        adapter.setLayoutResId(R.layout.list_offer_item);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Without a "tdata" extra the adapter gets no items and the list stays empty.
        if (packageOfferBean != null){
            adapter.setItems(packageOfferBean.getPackageArr());
        }
    }

    @Override
    protected void onInitViews() {
        // The screen title is set in the base class's view setup hook.
        setTitle2("投标列表");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState, R.layout.activity_offer_info);
        initView();
    }
}
