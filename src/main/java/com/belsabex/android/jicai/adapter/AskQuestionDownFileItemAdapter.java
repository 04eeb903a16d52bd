/*
 * Renders each attachment of a question-log entry as its file name followed by a blue "下载" label.
 * A tap on the row goes to the item listener when the click guard allows it.
 * AskQuestionItemAdapter creates one of these for every question row it binds.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.ztbiao.QuestionListResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

//询问招采问询日志下载附件 2
public class AskQuestionDownFileItemAdapter extends CommonRecyclerAdapter<QuestionListResult.DataBeanX.DataBean.FileNameData> {

    public AskQuestionDownFileItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, QuestionListResult.DataBeanX.DataBean.FileNameData data) {
        TextView tvName = holder.getView(R.id.tv_name);
        // Four spaces separate the name from the two-character label that the span below colours.
        String text = data.getFileName() + "    " + "下载";
        // Example: for "a.pdf" the text has 11 characters, so the span runs from index 9 to 11 and
        // covers exactly "下载"; a null name makes the text start with "null".
        SpannableString ss = new SpannableString(text);
        //设置前景颜色
        ss.setSpan(new ForegroundColorSpan(TimeUtils.getColor(context, R.color.text_blue)),
                text.length() - 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvName.setText(ss);
        holder.setItemClickListener(v -> onFileItemClick(data, v));
    }

    @Override
    public void setItems(List<QuestionListResult.DataBeanX.DataBean.FileNameData> items) {
        super.setItems(items);
    }

    /**
     * The listener is called only when one is set and ClickUtils.isFastClick() returns false;
     * otherwise the tap is ignored.
     */
    private void onFileItemClick(QuestionListResult.DataBeanX.DataBean.FileNameData data, View v) {
        if (itemClickListener != null) {
            if (!ClickUtils.isFastClick()) {
                itemClickListener.onItemClick(data);
            }
        }
    }
}
