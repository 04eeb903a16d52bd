/*
 * Binds supplier rows from AllSupplierForAppResult into a shared row layout and forwards taps to
 * an optional OnSupplierActionListener. bindItem fills in the company, contact, creation time and
 * the two paired count and balance texts. It shows the blacklist tag only when the item is
 * flagged, and hides the level, group and both side buttons. Click handlers are attached on each
 * bind, and each checks the listener for null, so taps do nothing until
 * setOnFriendManagementAdapterListener is called.
 */
package com.belsabex.android.friend.supplier;

import android.content.Context;
import android.view.View;

import com.zalbelia.retrofit_http_library.models.friend.AllSupplierForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TimeUtils;

/**
 * 功能描述: 友商管理适配器
 */
public class FriendManagementAdapter extends CommonRecyclerAdapter<AllSupplierForAppResult.DataBean.DataBean1> {

    public interface OnSupplierActionListener {
        void onItemClick(AllSupplierForAppResult.DataBean.DataBean1 item);
        void onEditClick(AllSupplierForAppResult.DataBean.DataBean1 item);
        void onDeleteClick(AllSupplierForAppResult.DataBean.DataBean1 item, View view);
    }

    private OnSupplierActionListener listener;

    public FriendManagementAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, AllSupplierForAppResult.DataBean.DataBean1 item) {
        holder.setText(R.id.tv_comp_name, item.getCompany_name());
        holder.setText(R.id.tv_company_type, item.getYoushang_type_title());
        
        // Only the exact string "1" shows the tag; null, empty or any other value hides it. The
        // else branch must hide it explicitly because a recycled holder may still show the tag
        // from an earlier row.
        if ("1".equals(item.getIs_black())) {
            holder.setVisible(R.id.tv_relation_status, true);
            holder.setText(R.id.tv_relation_status, "黑名单");
        } else {
            holder.setVisible(R.id.tv_relation_status, false);
        }
        
        holder.setVisible(R.id.tv_company_level, false);
        holder.setVisible(R.id.tv_groupname, false);
        holder.setText(R.id.tv_supplier_name_phone, item.getReal_name() + "  " + item.getUser_mobile());
        // create_time is parsed to a number and formatted by TimeUtils before the suffix is added,
        // unlike FriendManagementFragmentAdapter, which shows the raw string.
        holder.setText(R.id.tv_create_time, TimeUtils.formatTimestamp(NumberUtils.parseNumber(item.getCreate_time())) + " 添加");
        // Each pair is joined as "first / second" by plain string concatenation, so a null getter
        // value appears as the text null.
        holder.setText(R.id.tv_account_info, item.getZb_cs() + " / " + item.getTb_cs());
        holder.setText(R.id.tv_account_balance, item.getZb() + " / " + item.getTb());
        holder.setVisible(R.id.tv_left, false);
        holder.setVisible(R.id.tv_right, false);

        // Listeners are set again on every bind, so a recycled holder reports the item it
        // currently shows, not the one it was first bound to.
        holder.setItemClickListener(view -> handleItemClick(item, view));
        holder.setViewClickListener(R.id.tv_left, view -> handleEditClick(item, view));
        holder.setViewClickListener(R.id.tv_right, view -> handleDeleteClick(item, view));
    }

    private void handleItemClick(AllSupplierForAppResult.DataBean.DataBean1 item, View view) {
        if (listener != null) {
            listener.onEditClick(item);
        }
    }

    private void handleEditClick(AllSupplierForAppResult.DataBean.DataBean1 item, View view) {
        if (listener != null) {
            listener.onDeleteClick(item, view);
        }
    }

    private void handleDeleteClick(AllSupplierForAppResult.DataBean.DataBean1 item, View view) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    public void setOnFriendManagementAdapterListener(OnSupplierActionListener listener) {
        this.listener = listener;
    }
}
