/*
 * Binds evaluation-result rows. Each row shows a bold tender title, the company name and a time
 * range of the form "start 至 end". Tapping a row passes its data to the shared item click
 * listener. When the package count is anything other than "1" or "0", the title gets a
 * package-count phrase appended, drawn at 80% size in one colour through GradientTextSpan.
 */
package com.belsabex.android.homePage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.data.ztbiao.EvaluateResultListData;
import com.belsabex.android.utils.GradientTextSpan;

/**
 * Description:
 * 评标结果adapter
 */
public class EvaluationResultAdapter extends CommonRecyclerAdapter<EvaluateResultListData> {

    public EvaluationResultAdapter(Context context) {
        super(context);
    }

    /**
     * Only the data object reaches the listener. If no listener is set, the tap does nothing.
     */
    private void onItemClick(EvaluateResultListData data, View view) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(data);
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, EvaluateResultListData data) {
        TextView textview = (TextView) holder.getView(R.id.tv_title);
        textview.getPaint().setFakeBoldText(true);
        // The test is a string comparison, so a null package count also takes the appended-phrase
        // branch.
        if (!"1".equals(data.getPackage_num()) && !"0".equals(data.getPackage_num())) {
            String packageNum = "共有" + data.getPackage_num() + "个包件";
            String content = data.getTender_name_str() + " " + packageNum
                    + " ";
            Spannable spannable = new SpannableString(content);
            // The span covers exactly the package phrase and leaves out the trailing space. For
            // example, with a 2-character name and the 6-character phrase "共有3个包件", the content is
            // 10 characters long, so start = 10 - 1 - 6 = 3 and end = 9.
            int start = content.length() - 1 - packageNum.length();
            int end = content.length() - 1;
            spannable.setSpan(new RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new GradientTextSpan(context, Color.parseColor("#fc6940"), Color.parseColor("#fc6940")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textview.setText(spannable);
        } else {
            textview.setText(data.getTender_name_str());
        }
        holder.setText(R.id.tv_sub_title, data.getCompany_name());
        holder.setText(R.id.tv_subpoint_title, data.getCreate_time_str() + " 至 " + data.getEnd_time_str());

        holder.setItemClickListener(view -> onItemClick(data, view));
    }

}
