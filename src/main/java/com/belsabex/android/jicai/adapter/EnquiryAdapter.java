/*
 * Lists the attachments of a quote with their names and one shared icon. A tapped attachment goes
 * to the item listener.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.view.View;

import com.zalbelia.retrofit_http_library.models.common.QuoteDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

//查看附件	询价
public class EnquiryAdapter extends CommonRecyclerAdapter<QuoteDetailResult.PicNameOrUrlData> {

    public EnquiryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, QuoteDetailResult.PicNameOrUrlData data) {
        holder.setText(R.id.tv_name, data.getName());
        // The icon is fixed to ic_ppt for every row, whatever the file's type.
        holder.setImageResource(R.id.iv_ins, R.drawable.ic_ppt);
        holder.setItemClickListener(v -> onItemClick(data, v));
    }

    /**
     * There is no fast-click check, so each tap reaches the listener whenever one is set.
     */
    private void onItemClick(QuoteDetailResult.PicNameOrUrlData data, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(data);
        }
    }
}
