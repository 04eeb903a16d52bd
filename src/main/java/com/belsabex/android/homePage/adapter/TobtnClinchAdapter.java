/*
 * Binds awarded-bid rows. Each row shows a bold tender title, a subtitle about the winners and the
 * creation time followed by "发布". Tapping a row passes its data to the item click listener. When
 * the package count is neither "1" nor "0", the title gets a package-count phrase appended, drawn
 * smaller in one colour. The subtitle depends on whether a winner-name string is present and, if
 * it is not, on the winner count.
 */
package com.belsabex.android.homePage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.data.ztbiao.WinBidListData;
import com.belsabex.android.utils.GradientTextSpan;
import com.belsabex.android.utils.NumberUtils;

/**
 * Description:
 * 中标成交
 */
public class TobtnClinchAdapter extends CommonRecyclerAdapter<WinBidListData> {

    public TobtnClinchAdapter(Context context) {
        super(context);
    }

    private void onItemClick(WinBidListData data, View view) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(data);
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, WinBidListData data) {
        TextView textview = (TextView) holder.getView(R.id.tv_title);
        textview.getPaint().setFakeBoldText(true);
        if (!"1".equals(data.getPackage_num()) && !"0".equals(data.getPackage_num())) {
            String packageNum = "共有" + data.getPackage_num() + "个包件";
            String content = data.getTender_name_str() + " " + packageNum
                    + " ";
            Spannable spannable = new SpannableString(content);
            // The span covers only the package phrase, and the trailing space stays outside it.
            int start = content.length() - 1 - packageNum.length();
            int end = content.length() - 1;
            spannable.setSpan(new RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new GradientTextSpan(context, Color.parseColor("#fc6940"), Color.parseColor("#fc6940")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textview.setText(spannable);
        } else {
            textview.setText(data.getTender_name_str());
        }
        if (!TextUtils.isEmpty(data.getWin_seller_str_all())) {
            // When the names contain commas, only the first name is shown, followed by the count.
            // For example, "X,Y" with count 2 gives "X等2家公司中标". A single name without a comma is
            // used whole.
            if (data.getWin_seller_str_all().contains(",")) {
                holder.setText(R.id.tv_sub_title, data.getWin_seller_str_all().split(",")[0] + "等" + data.getWin_seller_num() + "家公司中标");
            } else {
                holder.setText(R.id.tv_sub_title, data.getWin_seller_str_all() + "等" + data.getWin_seller_num() + "家公司中标");
            }
        } else {
            // With no winner names, the winner count is parsed by NumberUtils.toInt. A count of 1
            // or more shows "已中标". Otherwise the notice type name is shown, or "已流标" if that is
            // empty.
            if (NumberUtils.toInt(data.getWin_seller_num()) >= 1) {
                holder.setText(R.id.tv_sub_title, "已中标");
            } else {
                holder.setText(R.id.tv_sub_title, TextUtils.isEmpty(data.getNotice_type_name()) ? "已流标" : data.getNotice_type_name());
                // The discount text is cleared only in this no-winner branch.
                holder.setText(R.id.tv_discount, "");
            }
        }

        holder.setText(R.id.tv_subpoint_title, data.getCreate_time_str() + "  发布");

        // Rebinding the listener on every bind means a recycled holder always reports the current
        // row's data.
        holder.setItemClickListener(view -> onItemClick(data, view));
    }
}
