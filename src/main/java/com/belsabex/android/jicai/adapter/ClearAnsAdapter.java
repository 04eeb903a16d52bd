/*
 * Lists the attachments of a clarification, each as its file name followed by a blue "下载" label.
 * The tapped file goes to the item listener when the click guard allows it. Rows use the same
 * format as the question-log file adapter.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.data.ztbiao.ClarifyListData;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

//规范附件2	规范附件
public class ClearAnsAdapter extends CommonRecyclerAdapter<ClarifyListData.FileNameData> {

    public ClearAnsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ClarifyListData.FileNameData data) {

        TextView tvName = holder.getView(R.id.tv_name);
        // The four-space gap separates name and label, and the span covers only the last two
        // characters. Example: "spec.docx" gives a 15-character text and a span from 13 to 15.
        String text = data.getFileName() + "    " + "下载";
        SpannableString ss = new SpannableString(text);
        //设置前景颜色
        ss.setSpan(new ForegroundColorSpan(TimeUtils.getColor(context, R.color.text_blue)),
                text.length() - 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvName.setText(ss);
        holder.setItemClickListener(v -> onFileItemClick(data, v));
    }

    @Override
    public void setItems(List<ClarifyListData.FileNameData> items) {
        super.setItems(items);
    }

    /**
     * The tap is silently ignored when no listener is set or ClickUtils.isFastClick() returns
     * true.
     */
    private void onFileItemClick(ClarifyListData.FileNameData data, View v) {
        if (itemClickListener != null) {
            if (!ClickUtils.isFastClick()) {
                itemClickListener.onItemClick(data);
            }
        }
    }
}
