/*
 * Lists the field changes of one record, one row per old/new value pair, numbered from 1. Each
 * bind hides empty old or new texts and measures the change row. That width decides whether the
 * row is laid out side by side or stacked, each with a matching arrow image. The last row has no
 * bottom divider, so the list ends without a trailing line.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.ztbiao.RecordDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.BadgeUtils;
import com.belsabex.android.utils.StatusBarUtils;

//询问招采-变更时间-查看2的适配器
public class AskQuestionChangeTimeItemAdapter extends CommonRecyclerAdapter<RecordDetailResult.DataBean.RecordDataBean> {

    public AskQuestionChangeTimeItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, RecordDetailResult.DataBean.RecordDataBean data) {
        // Row numbers are one-based, so position 0 shows "1".
        holder.setText(R.id.tv_xh, (position + 1) + "");
        TextView title = holder.getView(R.id.tv_change_title);
        title.getPaint().setFakeBoldText(true);
        holder.setText(R.id.tv_change_title, data.getTitle());
        // TextUtils.isEmpty treats both null and "" as empty, so either case hides the old value
        // instead of leaving a blank line; the new value below follows the same rule.
        if (TextUtils.isEmpty(data.getOld())) {
            holder.setVisible(R.id.tv_old, false);
        } else {
            holder.setVisible(R.id.tv_old, true);
            holder.setText(R.id.tv_old, data.getOld());
        }
        if (TextUtils.isEmpty(data.getNewX())) {
            holder.setVisible(R.id.tv_new, false);
        } else {
            holder.setVisible(R.id.tv_new, true);
            holder.setText(R.id.tv_new, data.getNewX());
        }
        holder.setText(R.id.tv_new, data.getNewX());
        LinearLayout changeLayout = holder.getView(R.id.ll_change);
        // Measuring with 0 specs (UNSPECIFIED) gives the row's natural width before layout, which
        // the width test below needs.
        changeLayout.measure(0, 0);
        //如果超出则要设置成竖向换行
        if (changeLayout.getMeasuredWidth() + BadgeUtils.dpToPx(context, 50.0F) > StatusBarUtils.getScreenWidth()) {
            changeLayout.setOrientation(LinearLayout.VERTICAL);
            holder.setImageResource(R.id.iv_right, R.drawable.ztbiao_change_ans2);
        } else {
            changeLayout.setOrientation(LinearLayout.HORIZONTAL);
            holder.setImageResource(R.id.iv_right, R.drawable.ztbiao_change_ans1);
        }
        // items is the base adapter's list, so this hides the divider only under the final row;
        // the else branch restores it when a recycled holder is bound to another position.
        if (position == items.size() - 1) {
            holder.setVisible(R.id.view_bottom, false);
        } else {
            holder.setVisible(R.id.view_bottom, true);
        }
    }
}
