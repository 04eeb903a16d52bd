/*
 * Lists the change notices of one tender, identified by the "tId" extra, and opens
 * ChangeAnnouncementDetailActivity for the notice that is tapped. The list is fetched once in
 * onCreate, after initRecyclerView has read the id and created the adapter. There is no refresh,
 * and a failure only shows a toast.
 */
package com.belsabex.android.jicai;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.RecordListRequest;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.ztbiao.RecordListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.RecordListData;
import com.belsabex.android.databinding.ActivityChangeAnnouncementListBinding;
import com.belsabex.android.jicai.adapter.ChangeItemAdapter;
import com.belsabex.android.utils.ToastUtils;

public class ChangeAnnouncementListActivity extends BindingBlueTitleActivity {
    private ChangeItemAdapter changeAdapter;
    private String tenderId;

    private void initRecyclerView(ActivityChangeAnnouncementListBinding binding) {
        tenderId = getIntent().getStringExtra("tId");
        changeAdapter = new ChangeItemAdapter(this);
        changeAdapter.setLayoutResId(R.layout.change_item_layout);
        changeAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<RecordListResult.DataBean>() {
            @Override
            public void onItemClick(RecordListResult.DataBean item) {
                // The keys "notice_id" and "t_id" must match the ones
                // ChangeAnnouncementDetailActivity reads. Both ids come from the tapped item, not
                // from this screen's tenderId.
                Intent intent = new Intent(ChangeAnnouncementListActivity.this, ChangeAnnouncementDetailActivity.class);
                intent.putExtra("notice_id", item.getNotice_id());
                intent.putExtra("t_id", item.getTender_id());
                startActivity(intent);
            }
            @Override
            public void onItemSelected(RecordListResult.DataBean item, boolean isSelected) {

            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(changeAdapter);
    }

    private void loadChangeList() {
        RecordListRequest request = new RecordListRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<RecordListData>() {
            @Override
            public void onSuccess(RecordListData data) {
                // The whole response list is handed to the adapter in one call.
                changeAdapter.setItems(data.getDataBean());
            }
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(ChangeAnnouncementListActivity.this, msg);
            }
        });
        // tenderId is set by initRecyclerView, which onCreate calls before this method.
        request.send(tenderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityChangeAnnouncementListBinding binding = ActivityChangeAnnouncementListBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "变更公告列表");
        initRecyclerView(binding);
        loadChangeList();
    }
}
