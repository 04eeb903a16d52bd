/*
 * Binds scatter-result entries as rows with an icon, a name, a progress bar and a percentage. It
 * chooses between count-based and money-based figures using the progressType that setItemsByType
 * stores before handing over the list. Taps go to the inherited itemClickListener unless
 * ClickUtils.isFastClick() reports a fast click.
 */
package com.belsabex.android.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.zalbelia.retrofit_http_library.models.user.ZcScatterResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.NumberUtils;

import java.util.List;

public class ChartsCompanyListAdapter extends CommonRecyclerAdapter<ZcScatterResult.DataBeanX.DataBean> {
    /**
     * Only "1" selects the money figures; null or any other value, including before setItemsByType
     * is first called, selects the count figures.
     */
    private String progressType;

    public ChartsCompanyListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ZcScatterResult.DataBeanX.DataBean item) {
        // The company name and com icon are used only when the item name is empty and the company
        // name is not; otherwise the item name and pro icon are shown, even if both names are
        // empty.
        if (TextUtils.isEmpty(item.getItem_name()) && !TextUtils.isEmpty(item.getCompany_name())) {
            holder.setText(R.id.item_company_name, item.getCompany_name());
            holder.setImageResource(R.id.top_image, R.drawable.com);
        } else {
            holder.setText(R.id.item_company_name, item.getItem_name());
            holder.setImageResource(R.id.top_image, R.drawable.pro);
        }

        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.item_team_progress);
        if (!"1".equals(progressType)) {
            //中标数量
            if (NumberUtils.isPositive(NumberUtils.parseDouble(item.getCount_pro()))) {
                progressBar.setProgress(NumberUtils.toProgress(NumberUtils.parseDouble(item.getCount_pro())));
            } else {
                progressBar.setProgress(0);
            }
            // The percentage text is written only when getCount_pro() passes
            // NumberUtils.isNumeric; otherwise the label is cleared so a recycled row does not
            // keep an earlier value.
            if (NumberUtils.isNumeric(item.getCount_pro())) {
                holder.setText(R.id.item_win_proportion, NumberUtils.formatDecimal(NumberUtils.parseRate(item.getCount_pro())) + "%");
            } else {
                holder.setText(R.id.item_win_proportion, "");
            }
            // Shows wins over total; for example, win 3 and count 10 give "3/10".
            holder.setText(R.id.item_money_desc, item.getWin() + "/" + item.getCount());
        } else {
            if (NumberUtils.isPositive(NumberUtils.parseDouble(item.getMoney_pro()))) {
                progressBar.setProgress(NumberUtils.toProgress(NumberUtils.parseDouble(item.getMoney_pro())));
            } else {
                progressBar.setProgress(0);
            }

            if (NumberUtils.isNumeric(item.getMoney_pro())) {
                holder.setText(R.id.item_win_proportion, NumberUtils.formatDecimal(NumberUtils.parseRate(item.getMoney_pro())) + "%");
            } else {
                holder.setText(R.id.item_win_proportion, "");
            }
            // Money mode shows the formatted amount between the "¥ " prefix and the " 万" suffix.
            holder.setText(R.id.item_money_desc, "¥ " + item.getMoney_format() + " 万");
        }

        holder.setItemClickListener(view -> {onChartItemClick(item,view);});
    }

    private void onChartItemClick(ZcScatterResult.DataBeanX.DataBean item, View v) {
        if (itemClickListener != null && !ClickUtils.isFastClick()) {
            itemClickListener.onItemClick(item);
        }
    }

    /**
     * Stores the type before calling super.setItems, so any binding of the new items reads the new
     * mode.
     */
    public void setItemsByType(List<ZcScatterResult.DataBeanX.DataBean> items, String type) {
        this.progressType = type;
        super.setItems(items);
    }
}
