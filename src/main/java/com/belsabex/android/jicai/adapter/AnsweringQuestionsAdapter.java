/*
 * Shows each answer attachment of a tender's answer section as a row with its name, and hands the
 * tapped answer to the item listener held by the base adapter.
 */
package com.belsabex.android.jicai.adapter;

import android.view.View;

import com.zalbelia.retrofit_http_library.models.ztbiao.TenderDetailsResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

//列表投标-答疑澄清-答疑2	查看附件的适配器
public class AnsweringQuestionsAdapter extends CommonRecyclerAdapter<TenderDetailsResult.DataBean.answer> {

    protected AnsweringQuestionsAdapter() {
        // Passes null where the other adapters pass a Context; the row binding below reads only
        // the answer itself.
        super(null);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, TenderDetailsResult.DataBean.answer data) {
        holder.setText(R.id.tv_name, data.getName());
        holder.setItemClickListener(v -> notifyItemClicked(data, v));
    }

    /**
     * A tap is dropped when no item listener is set; there is no fast-click check here, so quick
     * repeated taps each reach the listener.
     */
    private void notifyItemClicked(TenderDetailsResult.DataBean.answer data, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(data);
        }
    }
}
