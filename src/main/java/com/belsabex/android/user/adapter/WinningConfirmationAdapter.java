/*
 * Lists winning suppliers with a plain RecyclerView.Adapter instead of CommonRecyclerAdapter.
 * setWinBeans stores the list and calls notifyDataSetChanged, and getItemCount reports 0 until a
 * list is set. onCreateViewHolder inflates item_ztb_win_doc, WinViewHolder looks up its three
 * TextViews once, and onBindViewHolder fills them for each position.
 */
package com.belsabex.android.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.models.user.WinDocDataResult;
import com.belsabex.android.R;

import java.util.List;

public class WinningConfirmationAdapter extends RecyclerView.Adapter<WinningConfirmationAdapter.WinViewHolder> {
    private final Context context;
    /**
     * Null until setWinBeans is called, and onBindViewHolder reads it with get(position).
     */
    private List<WinDocDataResult.DataBean.WinBeanX.WinBean> winBeans;

    public WinningConfirmationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull WinViewHolder holder, int position) {
        // Supplier name and amount are set on every bind, with the amount shown as "中标金额:" + value
        // + "元".
        holder.supplierName.setText(winBeans.get(position).getSupplier_name());
        holder.amountText.setText("中标金额:" + winBeans.get(position).getWin_bid_fgj_price_zje() + "元");
        // Both branches set visibility, because a reused holder may have hidden the remark for an
        // earlier row.
        if (TextUtils.isEmpty(winBeans.get(position).getRemarks_str())) {
            holder.remarkText.setVisibility(View.GONE);
        }else {
            holder.remarkText.setVisibility(View.VISIBLE);
            holder.remarkText.setText("备注:" + winBeans.get(position).getRemarks_str());
        }
    }

    @NonNull
    @Override
    public WinViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ztb_win_doc, viewGroup, false);
        return new WinViewHolder(view);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list need another call here or a
     * notify to be shown.
     */
    public void setWinBeans(List<WinDocDataResult.DataBean.WinBeanX.WinBean> winBeans) {
        this.winBeans = winBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return null == winBeans ? 0 : winBeans.size();
    }


    /**
     * Holds the three TextViews found once per inflated row, so binding does no view lookups.
     */
    static class WinViewHolder extends RecyclerView.ViewHolder {
        TextView supplierName;
        TextView amountText;
        TextView remarkText;

        public WinViewHolder(View view) {
            super(view);

            supplierName = view.findViewById(R.id.seller_name);
            amountText = view.findViewById(R.id.tv_winning_amount);
            remarkText = view.findViewById(R.id.tv_remark);
        }
    }

}
