/*
 * Builds the pick list from two strings kept in SearchConfigStore, one of stored paths and one of
 * display names, split on the same separator and paired by index. An empty view shows when no pair
 * is found. A tap on a row returns that NearFileBean under "allData" with result code 1024 and
 * closes the screen.
 */
package com.belsabex.android.main.upload_demo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.session.SearchConfigStore;

/**
 * Lists the files kept in the app's file store (files opened with the app) to pick one for an
 * upload; the pick is returned with result code 1024 and the NearFileBean under "allData".
 */
public class UploadNearFileActivity extends BlueTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState, R.layout.activity_upload_near_file);
        setTitle2("选择文件");
        List<NearFileBean> files = new ArrayList<>();
        String paths = SearchConfigStore.getInstance(this).getMainFileUpload();
        String names = SearchConfigStore.getInstance(this).getMainFileUploadName();
        // If either string is empty, nothing is listed and the empty view shows.
        if (!TextUtils.isEmpty(paths) && !TextUtils.isEmpty(names)) {
            // split takes a regular expression; this pattern splits on its text as written, and
            // both strings must use the same separator.
            List<String> pathList = Arrays.asList(paths.split("、、]"));
            List<String> nameList = Arrays.asList(names.split("、、]"));
            // Stops at the shorter list: with three paths and two names, only the first two become
            // entries.
            for (int i = 0; i < pathList.size() && i < nameList.size(); i++) {
                NearFileBean bean = new NearFileBean();
                bean.setFileName(pathList.get(i));
                bean.setFileRealName(nameList.get(i));
                files.add(bean);
            }
        }
        findViewById(R.id.near_file_empty).setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        UploadFileInfoAdapter adapter = new UploadFileInfoAdapter(this);
        adapter.setLayoutResId(R.layout.item_upload_file_info);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<NearFileBean>() {
            @Override
            public void onItemClick(NearFileBean data) {
                // The result code is 1024, not RESULT_OK, so the caller must check for 1024.
                setResult(1024, new Intent().putExtra("allData", data));
                finish();
            }

            @Override
            public void onItemSelected(NearFileBean data, boolean selected) {
            }
        });
        RecyclerView list = findViewById(R.id.near_file_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setItems(files);
    }
}
