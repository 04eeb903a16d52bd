/*
 * Binds each operation-log entry into a list row: the user name, the labelled update time and the
 * status text. A reason line appears only when the status equals the rejection text.
 */
package com.belsabex.android.friend.supplier_approval;

import android.content.Context;

import com.zalbelia.retrofit_http_library.models.friend.ApplyLogForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

public class SupplierApprovalRecordAdapter extends CommonRecyclerAdapter<ApplyLogForAppResult.DataBean> {
    public SupplierApprovalRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ApplyLogForAppResult.DataBean item) {
        holder.setText(R.id.text_eight, item.getUser_name());
        holder.setText(R.id.text_ten,"操作时间: "+item.getUpdate_time());

        String text = item.getStatus_text();
        // Visibility is set in both branches, so a recycled row never keeps a reason line from an
        // earlier rejected item.
        if("审核不通过".equals(text)){
            //失败
            holder.setVisible(R.id.text_seven,true);
            holder.setText(R.id.text_seven,"不通过原因: "+item.getReason());
        }else{
            holder.setVisible(R.id.text_seven,false);
        }
        // When is_expire_apply is "1", an expired-materials note is appended after the status
        // text; any other value shows the status alone.
        holder.setText(R.id.text_four,"1".equals(item.getIs_expire_apply()) ? text+"（资料已过期）": text);
    }
}
