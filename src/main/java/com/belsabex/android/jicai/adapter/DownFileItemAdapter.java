/*
 * Lists a tender's attachments as the name plus a blue "下载" label. The tapped attachment goes to
 * the item listener when the click guard allows it.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.ztbiao.TenderContentResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

//条件2	查看附件下载
public class DownFileItemAdapter extends CommonRecyclerAdapter<TenderContentResult.DataBean.AttachBean> {

    public DownFileItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, TenderContentResult.DataBean.AttachBean data) {
        TextView tvName = holder.getView(R.id.tv_name);
        // Example: a name "plan.pdf" gives "plan.pdf    下载", 14 characters, so the span from 12 to
        // 14 colours just the label; a null name prints as "null".
        String text = data.getName() + "    " + "下载";
        SpannableString ss = new SpannableString(text);
        //设置前景颜色
        ss.setSpan(new ForegroundColorSpan(TimeUtils.getColor(context, R.color.text_blue)),
                text.length() - 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvName.setText(ss);
        holder.setItemClickListener(v -> onFileItemClick(data, v));
    }

    @Override
    public void setItems(List<TenderContentResult.DataBean.AttachBean> items) {
        super.setItems(items);
    }

    /**
     * Requires both a registered listener and ClickUtils.isFastClick() returning false before the
     * attachment is handed on.
     */
    private void onFileItemClick(TenderContentResult.DataBean.AttachBean data, View v) {
        if (itemClickListener != null) {
            if (!ClickUtils.isFastClick()) {
                itemClickListener.onItemClick(data);
            }
        }
    }
}
