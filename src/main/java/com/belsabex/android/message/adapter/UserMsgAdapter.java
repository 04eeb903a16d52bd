/*
 * Binds message list entries to recycler rows and passes row taps on to the adapter's click
 * listener. Each row gets a bold title, time, HTML-rendered content and an unread dot that follows
 * the item's read flag.
 */
package com.belsabex.android.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.common.EventListData;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.HtmlUtils;

public class UserMsgAdapter extends CommonRecyclerAdapter<EventListData.DataBean> {

    public UserMsgAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, EventListData.DataBean item) {
        TextView bid_title_name_view = holder.getView(R.id.bid_title_name_view);
        bid_title_name_view.getPaint().setFakeBoldText(true);

        // Only "0" and "1" change the dot. Any other read value leaves the dot as the recycled row
        // already had it.
        if ("0".equals(item.getRead())) {
            holder.setVisible(R.id.point_id, true);
        }

        if ("1".equals(item.getRead())) {
            holder.setVisible(R.id.point_id, false);
        }
        holder.setText(R.id.bid_title_name_view, item.getTitle());
        holder.setText(R.id.bid_title_date_view, item.getTime());
        holder.setText(R.id.bid_content_info_view, HtmlUtils.fromHtml(item.getContent()));
        holder.setItemClickListener(view -> onItemClick(item, view));
    }

    private void onItemClick(EventListData.DataBean item, View v) {
        // A tap is dropped when no listener is set or when ClickUtils reports it as a fast repeat.
        if (itemClickListener != null && !ClickUtils.isFastClick()) {
            itemClickListener.onItemClick(item);
        }
    }
}
