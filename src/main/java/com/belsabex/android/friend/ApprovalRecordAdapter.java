/*
 * Binds each approval log entry to a row showing its status text, the operator and the update
 * time. The reason line appears only for entries whose status is "5".
 */
package com.belsabex.android.friend;

import android.content.Context;

import com.zalbelia.retrofit_http_library.models.friend.ApplyLogForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

public class ApprovalRecordAdapter extends CommonRecyclerAdapter<ApplyLogForAppResult.DataBean> {
    public ApprovalRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ApplyLogForAppResult.DataBean item) {
        holder.setText(R.id.tvLeftUpText, item.getStatus_text());
        // Status is compared as the string "5", so null and any other value hide the reason. The
        // reason is hidden explicitly because a recycled row may still show it from a previous
        // item.
        if ("5".equals(item.getStatus())){
            holder.setText(R.id.tvReason, "原因: " + item.getReason());
            holder.setVisible(R.id.tvReason,true);
        }else {
            holder.setVisible(R.id.tvReason,false);
        }
        holder.setText(R.id.tvPerson, "操作员: " + item.getUser_name());
        holder.setText(R.id.tvTime, "操作时间: " + item.getUpdate_time());
    }
}
