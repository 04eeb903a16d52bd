/*
 * Shows one row per attached file with its name and a readable size. Tapping the row forwards the
 * file to itemClickListener.onItemClick.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.retrofit_http_library.models.ztbiao.FeeInformationResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.NumberUtils;

import java.util.List;

public class TenderDocumentFileAdapter extends CommonRecyclerAdapter<FeeInformationResult.DataBeanX.DataBean.ListBean.FileBean> {

    public TenderDocumentFileAdapter(Context context) {
        super(context);
    }


    /**
     * 文件点击事件
     */
    private void onItemClick(FeeInformationResult.DataBeanX.DataBean.ListBean.FileBean item, View itemView) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(item);
    }

    @Override
    public void setItems(List<FeeInformationResult.DataBeanX.DataBean.ListBean.FileBean> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, FeeInformationResult.DataBeanX.DataBean.ListBean.FileBean item) {
        holder.setText(R.id.txt_down_file_name, item.getName());

        // Empty or non-numeric sizes clear the size text.
        if (!TextUtils.isEmpty(item.getSize()) && NumberUtils.isNumber(item.getSize())) {
            // Both thresholds are strict and integer division truncates. So 1536 bytes shows
            // "1KB", 3145728 shows "3M", exactly 1024 shows "1024B", and exactly 1048576 shows
            // "1024KB".
            long size = NumberUtils.parseLong(item.getSize());
            if (size > 1024 * 1024) {
                holder.setText(R.id.txt_file_size, " 文件大小：" + (size / (1024 * 1024)) + "M");
            } else if (size > 1024) {
                holder.setText(R.id.txt_file_size, " 文件大小：" + (size / 1024) + "KB");
            } else {
                holder.setText(R.id.txt_file_size, " 文件大小：" + size + "B");
            }
        } else {
            // An empty or non-numeric size clears any text left by a recycled row.
            holder.setText(R.id.txt_file_size, "");
        }

        holder.setViewClickListener(R.id.layout_file, v -> onItemClick(item, v));
    }
}
