/*
 * Shows evaluation entries: company name, a creation date, the description, and, when picture URLs
 * exist, a nested three-column image grid. A tap on a grid image is forwarded to
 * OnImageClickListener with the entry's full URL list and the tapped position.
 */
package com.belsabex.android.quick_bidding.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.models.common.EvaluateListResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.user.adapter.GoodsCommentsListItemAdapter;

import java.util.List;

public class EvaInfoAdapter extends CommonRecyclerAdapter<EvaluateListResult.DataBeanX.DataBean> {

    private OnImageClickListener imageClickListener;


    public EvaInfoAdapter(Context context) {
        super(context);
    }

    private void onImageClicked(EvaluateListResult.DataBeanX.DataBean item, String picUrl, int position) {
        if (imageClickListener != null) {
            // Sends the whole URL list with the tapped index, not the single URL, so the receiver
            // can page through all images starting from that position.
            imageClickListener.onImageClick(item.getDescribe_url(), position);
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, EvaluateListResult.DataBeanX.DataBean item) {
        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.rv_list);
        holder.setText(R.id.tv_company_name, item.getCompany_name());
        // Text up to the first 日 is kept and each 年 and 月 becomes a hyphen, so Y年M月D日 hh:mm
        // displays as Y-M-D. Values without 日 are shown unchanged.
        if (item.getCreate_time().contains("日")) {
            holder.setText(R.id.tv_create_time, item.getCreate_time().substring(0, item.getCreate_time().indexOf("日")).replace("年", "-").replace("月", "-"));
        } else {
            holder.setText(R.id.tv_create_time, item.getCreate_time());
        }
        holder.setText(R.id.tv_describe, item.getDescribe());
        // A null list and an empty list both hide the grid and its container.
        if (null == item.getDescribe_url() || item.getDescribe_url().size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            holder.setVisible(R.id.layout_pic, false);
        } else {
            holder.setVisible(R.id.layout_pic, true);
            mRecyclerView.setVisibility(View.VISIBLE);
            // A new inner adapter and GridLayoutManager are created on every bind of a row with
            // pictures, so a recycled row never shows the previous entry's images.
            GoodsCommentsListItemAdapter mGoodsCommentsListItemAdapter = new GoodsCommentsListItemAdapter(context);
            mGoodsCommentsListItemAdapter.setLayoutResId(R.layout.item_evaluate_pic);
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            mRecyclerView.setAdapter(mGoodsCommentsListItemAdapter);
            mGoodsCommentsListItemAdapter.setItemListener(((picUrl, position1) -> onImageClicked(item, picUrl, position1)));
            mGoodsCommentsListItemAdapter.setItems(item.getDescribe_url());
        }

    }

    public void setOnImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(List<String> picUrls, int position);
    }
}
