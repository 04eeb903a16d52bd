/*
 * Lists change records, each with a bold title and the change time. A tapped record goes to the
 * item listener unless the click guard rejects it.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.ztbiao.RecordListResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;

import java.util.List;

//列表页-变更列表 2
public class ChangeItemAdapter extends CommonRecyclerAdapter<RecordListResult.DataBean> {

    public ChangeItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<RecordListResult.DataBean> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, RecordListResult.DataBean data) {
        TextView title = holder.getView(R.id.tv_title);
        title.getPaint().setFakeBoldText(true);
        // A null or empty title falls back to the tender name, so the heading is filled whenever
        // either field has a value.
        if (TextUtils.isEmpty(data.getTitle())) {
            holder.setText(R.id.tv_title, data.getTender_name());
        } else {
            holder.setText(R.id.tv_title, data.getTitle());
        }
        // "变更" is appended to the time; a time value T shows as "T变更", and a null time gives
        // "null变更".
        holder.setText(R.id.tv_time, data.getTime() + "变更");
        holder.setItemClickListener(v -> onItemClick(data, v));
    }

    /**
     * Calls the listener only when one exists and ClickUtils.isFastClick() returns false.
     */
    private void onItemClick(RecordListResult.DataBean data, View v) {
        if (itemClickListener != null) {
            if (!ClickUtils.isFastClick()) {
                itemClickListener.onItemClick(data);
            }
        }
    }
}
