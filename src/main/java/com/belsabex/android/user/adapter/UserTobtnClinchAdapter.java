/*
 * Binds CompanyWinBidListResult.DataBeanX.DataBean entries into won-bid rows. The bold name gains
 * a smaller, colored package count when there is more than one package. A winner summary is built
 * from the first winner and the winner count, with the notice type name used when there are no
 * winners, and the create time is shown with a "发布" suffix. A tap forwards the item to onItemClick
 * when a listener is set.
 */
package com.belsabex.android.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.ztbiao.CompanyWinBidListResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.GradientTextSpan;

public class UserTobtnClinchAdapter extends CommonRecyclerAdapter<CompanyWinBidListResult.DataBeanX.DataBean> {

    public UserTobtnClinchAdapter(final Context context) {
        super(context);
    }

    private void onItemClicked(CompanyWinBidListResult.DataBeanX.DataBean item, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, CompanyWinBidListResult.DataBeanX.DataBean item) {

        TextView tvName = (TextView) holder.getView(R.id.tv_bidding_name);
        tvName.getPaint().setFakeBoldText(true);

        // Any package count other than "1" or "0", null included, adds the phrase.
        if (!"1".equals(item.getPackage_num()) && !"0".equals(item.getPackage_num())) {
            String packageStr = "共有" + item.getPackage_num() + "个包件";
            // For name "X" and count "3", packageStr has 6 characters and tenderName is "X 共有3个包件
            // " with 9. spanEnd is 8, so both spans cover [2, 8), exactly the phrase, leaving out
            // the trailing space.
            String tenderName = item.getTender_name_str() + " " + packageStr + " ";

            Spannable spannable = new SpannableString(tenderName);
            int spanEnd = tenderName.length() - 1;
            CharacterStyle span = new RelativeSizeSpan(0.8f);
            spannable.setSpan(span, spanEnd - packageStr.length(), spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Start and end colors are equal, so GradientTextSpan gives one solid color.
            int startColor = Color.parseColor("#fc6940");
            int endColor = Color.parseColor("#fc6940");
            CharacterStyle styleSpan = new GradientTextSpan(context, startColor, endColor);
            spannable.setSpan(styleSpan, spanEnd - packageStr.length(), spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(spannable);
        } else {
            tvName.setText(item.getTender_name_str());
        }

        // With commas only the first winner is named, for example "A,B" with count 2 gives
        // "A等2家公司中标". Without a comma the whole string is used.
        if (!TextUtils.isEmpty(item.getWin_seller_str_all())) {
            if(item.getWin_seller_str_all().contains(",")){
                String[] split = item.getWin_seller_str_all().split(",");
                String winBidMsg = split[0] + "等" + item.getWin_seller_num() + "家公司中标";
                holder.setText(R.id.win_bid_msg, winBidMsg);
            }else {
                String winBidMsg = item.getWin_seller_str_all() + "等" + item.getWin_seller_num() + "家公司中标";
                holder.setText(R.id.win_bid_msg, winBidMsg);
            }
        } else {
            // Without winners, the notice type name or a blank is shown, and tv_down is cleared
            // only in this branch.
            holder.setText(R.id.win_bid_msg, TextUtils.isEmpty(item.getNotice_type_name())?"":item.getNotice_type_name());
            holder.setText(R.id.tv_down, "");
        }

        // Two spaces separate the time from "发布".
        holder.setText(R.id.tv_addTime, item.getCreate_time_str() + "  发布");
        holder.setItemClickListener(view -> onItemClicked(item, view));
    }

}
