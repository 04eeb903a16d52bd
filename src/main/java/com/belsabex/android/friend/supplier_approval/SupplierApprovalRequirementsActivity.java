/*
 * Shows a supplier's join requirements from a serialized "templateInfo" intent extra, with no
 * network call. showRequirements first sets the notice text when a requirement string exists. It
 * then turns the describe_src JSON object into one downloadable entry per key, built from the key
 * and its string value. Tapping an entry passes its path and name to onFriendDown. Without a
 * template or describe_src, the list is hidden.
 */
package com.belsabex.android.friend.supplier_approval;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalbelia.retrofit_http_library.models.friend.AuditDetailForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.FriendFileUploadData;
import com.belsabex.android.databinding.ActivitySupplierApprovalRequirementsBinding;
import com.belsabex.android.friend.DownFileFriendItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierApprovalRequirementsActivity extends BindingTitleActivity {
    private void showRequirements(final ActivitySupplierApprovalRequirementsBinding binding) {
        AuditDetailForAppResult.DataBean.TemplateInfoBean templateInfoBean = (AuditDetailForAppResult.DataBean.TemplateInfoBean)
                getIntent().getSerializableExtra("templateInfo");
        DownFileFriendItemAdapter itemAdapter = new DownFileFriendItemAdapter(this);
        itemAdapter.setLayoutResId(R.layout.preferred_item);
        // A null template or an empty requirement leaves the layout's default notice text.
        if (templateInfoBean != null &&  !TextUtils.isEmpty(templateInfoBean.getRequirement())){
            binding.noticeText.setText(templateInfoBean.getRequirement());
        }
        // Only taps do anything; selection changes are ignored.
        itemAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<FriendFileUploadData>() {
            @Override
            public void onItemClick(FriendFileUploadData item) {
                onFriendDown(item.getPath(), item.getName(), SupplierApprovalRequirementsActivity.this);
            }

            @Override
            public void onItemSelected(FriendFileUploadData item, boolean isSelected) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(itemAdapter);

        if(templateInfoBean != null && templateInfoBean.getDescribe_src() != null){
            List<FriendFileUploadData> fileUploadDataList = new ArrayList<>();
            // Each key of the object becomes one row, e.g. an object with two keys yields a
            // two-item list in the order the keys iterate.
            JSONObject jsonObject = new JSONObject(templateInfoBean.getDescribe_src());
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = String.valueOf(keys.next());
                String value = null;
                try {
                    // A failed read is logged, and the entry is still added with a null value.
                    value = jsonObject.getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                fileUploadDataList.add(new FriendFileUploadData(key, value ));
            }
            itemAdapter.setItems(fileUploadDataList);
        }else{
            // The list is hidden only when the template or describe_src is missing; an empty JSON
            // object keeps it visible but empty.
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivitySupplierApprovalRequirementsBinding binding = ActivitySupplierApprovalRequirementsBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "供应商审批(加入要求)");

        showRequirements(binding);
    }
}
