/*
 * Builds a two-level list. Each group row shows its name and remark and contains a nested
 * RecyclerView of the group's files, driven by DownFileFriendAdapter. Clicks on a file in any
 * nested list are forwarded to the single FileClickListener set through setItemClickListener2, not
 * to the base item listener.
 */
package com.belsabex.android.friend;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.models.friend.AuditDetailForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

import java.util.List;

public class DownFileDataFriendItemAdapter extends CommonRecyclerAdapter<AuditDetailForAppResult.DataBean.ApplyExtDataBean> {


    public DownFileDataFriendItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<AuditDetailForAppResult.DataBean.ApplyExtDataBean> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final AuditDetailForAppResult.DataBean.ApplyExtDataBean item) {
        holder.setText(R.id.tv_file_group_name, item.getName());
        holder.setText(R.id.tvFileName, item.getRemark());
        // Every bind creates a new inner adapter and layout manager. A recycled row therefore
        // never keeps the previous group's files or listener.
        RecyclerView list = (RecyclerView) holder.getView(R.id.list);
        DownFileFriendAdapter adapter = new DownFileFriendAdapter(context);
        adapter.setLayoutResId(R.layout.item_down_file_friend_return_list);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<AuditDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean>() {
            @Override
            public void onItemClick(AuditDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean item) {
                // The outer listener is read at click time, so it can be set after binding. Clicks
                // are ignored while it is unset.
                if (itemClickListener2!=null)itemClickListener2.onItemClick(item);
            }

            @Override
            public void onItemSelected(AuditDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean item, boolean selected) {

            }
        });
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // The layout resource and click listener are set before the items are handed over, so the
        // first inner layout already uses them.
        adapter.setItems(item.getFiles());
    }

    /**
     * Receives file clicks from every nested list. It is null until setItemClickListener2 is
     * called.
     */
    private FileClickListener itemClickListener2;

    public void setItemClickListener2(FileClickListener onFileName) {
        itemClickListener2 = onFileName;
    }

    public interface FileClickListener {
        void onItemClick(AuditDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean item);
    }
}
