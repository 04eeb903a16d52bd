/*
 * Lists clarification entries, each with a bold title, its content and the publish time. A tapped
 * entry goes to the item listener unless the click guard rejects it.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.data.ztbiao.ClarifyListData;
import com.belsabex.android.utils.ClickUtils;

import java.util.List;

//列表页-答疑列表 2
public class ClearAnswerItemAdapter extends CommonRecyclerAdapter<ClarifyListData> {

    public ClearAnswerItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<ClarifyListData> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ClarifyListData data) {
        TextView title = holder.getView(R.id.tv_title);
        title.getPaint().setFakeBoldText(true);
        title.setText(data.getTitle());
        holder.setText(R.id.tv_content1, data.getContent());
        // "发布" is appended to the time, so a null time reads "null发布".
        holder.setText(R.id.tv_publish_time, data.getAdd_time_i() + "发布");
        holder.setItemClickListener(v -> onItemClick(data, v));
    }

    /**
     * Same guard as the other list adapters: without a listener, or when ClickUtils.isFastClick()
     * returns true, no callback is made.
     */
    private void onItemClick(ClarifyListData data, View v) {
        if (itemClickListener != null) {
            if (!ClickUtils.isFastClick()) {
                itemClickListener.onItemClick(data);
            }
        }
    }
}
