/*
 * Lists bidders with a logo, a company name, participation and win counts, a formatted sign-up
 * time and a status title. The sign-up button and the row click both go through the shared
 * itemClickListener, as onItemSelected(item, false) and onItemClick(item).
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.ztbiao.BidListVResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ImageLoaderHolder;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TimeUtils;

public class TenderInfoAdapter extends CommonRecyclerAdapter<BidListVResult.DataBeanX> {

    public TenderInfoAdapter(Context context) {
        super(context);
    }

    /**
     * 报名点击事件
     */
    private void onSignUpClick(BidListVResult.DataBeanX item, View v) {
        // The sign-up button goes through onItemSelected with false, and the row click goes through
        // onItemClick.
        if (itemClickListener != null)
            itemClickListener.onItemSelected(item, false);
    }

    /**
     * 查看详情
     */
    private void onItemClick(BidListVResult.DataBeanX item, View v) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(item);
    }


    @Override
    protected void bindItem(CommonViewHolder holder, int position, BidListVResult.DataBeanX item) {
        ImageLoaderHolder.getImageLoader().displayImage(item.getCompanyLogo(),(ImageView) holder.getView(R.id.img_company_logo));
        TextView suppilerName = (TextView) holder.getView(R.id.txt_companyName);
        // For a company that is one of my suppliers, a space and two placeholder characters are
        // appended, and those last two characters are drawn as the icon. For example, "ABC"
        // becomes "ABC 12", and the span covers indices 4 to 6.
        if ("1".equals(item.getIs_my_supplier())){
            String text =item.getCompanyName()+" 12";
            SpannableString spannableString = new SpannableString(text);
            Drawable drawable = TimeUtils.getDrawable(context.getResources(),R.drawable.icon_mine);
            // A Drawable's default bounds are empty, so without this the ImageSpan would draw
            // nothing.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable);
            spannableString.setSpan(imageSpan,text.length()-2,text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            suppilerName.setText(spannableString);
        }else {
            suppilerName.setText(item.getCompanyName());
        }
        holder.setText(R.id.txt_joinBid, "参与投标" + item.getApplyCount() + "次" + " / " + "累计中标" + item.getWinCount() + "次");
        // The apply time string is parsed as a long and passed to TimeUtils.formatTimestamp for
        // display.
        holder.setText(R.id.txt_sign_up_time, "报名时间:" + TimeUtils.formatTimestamp(NumberUtils.parseLong(item.getApplyTime())));
        holder.setText(R.id.txt_sign_up_status,item.getApplyStatusTitle());
        holder.getView(R.id.txt_sign_up).setOnClickListener(v -> onSignUpClick(item, v));

        // The whole row layout opens details, separately from the sign-up button.
        holder.getView(R.id.layout).setOnClickListener(v -> onItemClick(item, v));
    }
}
