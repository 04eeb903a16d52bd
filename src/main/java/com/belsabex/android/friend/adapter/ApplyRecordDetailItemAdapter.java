/*
 * Binds one group per application field: a title built from the field's name and remark, and a
 * nested list of that field's files. On each bind a new ApplyRecordDetailAdapter draws the files.
 * File taps travel up through that adapter's item click listener and reach this adapter's
 * ApplyRecordDetailItemListener as onFileClick. The listener is read at tap time, so setting it
 * after the rows are bound still takes effect.
 */
package com.belsabex.android.friend.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.models.friend.InvitationDetailForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

import java.util.List;

public class ApplyRecordDetailItemAdapter
        extends CommonRecyclerAdapter<InvitationDetailForAppResult.DataBean.ApplyExtDataBean> {
    private ApplyRecordDetailItemListener listener;

    public ApplyRecordDetailItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<InvitationDetailForAppResult.DataBean.ApplyExtDataBean> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position,
                            final InvitationDetailForAppResult.DataBean.ApplyExtDataBean item) {
        // When both parts are empty the title is hidden. The else branch makes it visible again,
        // because a recycled row may have been hidden by an earlier bind.
        if (TextUtils.isEmpty(item.getName()) && TextUtils.isEmpty(item.getRemark())) {
            holder.setVisible(R.id.tv_itemFriendShow_infoName, false);
        } else {
            // An empty name becomes "" and the remark is bracketed with surrounding spaces. For
            // example, name "ID" and remark "front" give "ID (front) ", and a remark "front" alone
            // gives " (front) ".
            holder.setText(R.id.tv_itemFriendShow_infoName, (TextUtils.isEmpty(item.getName()) ? "" : item.getName()) +
                    (!TextUtils.isEmpty(item.getRemark()) ? " (" + item.getRemark() + ") " : ""));
            holder.setVisible(R.id.tv_itemFriendShow_infoName, true);
        }
        RecyclerView rv_itemFriendShow_files = (RecyclerView) holder.getView(R.id.rv_itemFriendShow_files);
        // A fresh inner adapter on each bind keeps a recycled row from showing the files of the
        // item it held before.
        ApplyRecordDetailAdapter applyRecordDetailAdapter = new ApplyRecordDetailAdapter(context);
        applyRecordDetailAdapter.setLayoutResId(R.layout.item_apply_record_detail);
        applyRecordDetailAdapter.setItemClickListener(new ItemClickListener<InvitationDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean>() {
            @Override
            public void onItemClick(InvitationDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean item) {
                // Taps are dropped while no listener is set.
                if (listener != null) {
                    listener.onFileClick(item);
                }
            }

            @Override
            public void onItemSelected(InvitationDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean item, boolean isSelected) {
                //No Use
            }
        });
        rv_itemFriendShow_files.setLayoutManager(new LinearLayoutManager(context));
        rv_itemFriendShow_files.setAdapter(applyRecordDetailAdapter);
        applyRecordDetailAdapter.setItems(item.getFiles());
    }

    public void setOnApplyRecordDetailItemAdapterListener(ApplyRecordDetailItemListener listener) {
        this.listener = listener;
    }

    public interface ApplyRecordDetailItemListener {
        void onFileClick(InvitationDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean item);
    }
}
