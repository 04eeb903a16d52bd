/*
 * Binds categorized supplier rows from CateSupplierForAppResult for FriendManagementListFragment,
 * which supplies the row layout. A row tap goes to the listener's item callback, tv_right to its
 * edit callback and tv_left to its delete callback. Text fields come straight from the model. The
 * tv_left button is shown only for rows whose relation status name is 禁用. The group label lists
 * every group name, or is hidden when there are none.
 */
package com.belsabex.android.friend.supplier;

import android.content.Context;
import android.view.View;

import com.zalbelia.retrofit_http_library.models.friend.CateSupplierForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

/**
 * 功能描述: 友商管理Fragment适配器
 */
public class FriendManagementFragmentAdapter extends CommonRecyclerAdapter<CateSupplierForAppResult.DataBean.DataBean1> {

    public interface OnFragmentSupplierActionListener {
        void onItemClick(CateSupplierForAppResult.DataBean.DataBean1 item);
        void onEditClick(CateSupplierForAppResult.DataBean.DataBean1 item);
        void onDeleteClick(CateSupplierForAppResult.DataBean.DataBean1 item, View view);
    }

    private OnFragmentSupplierActionListener listener;

    public FriendManagementFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, CateSupplierForAppResult.DataBean.DataBean1 item) {
        holder.setText(R.id.tv_comp_name, item.getCompany_name());
        holder.setText(R.id.tv_company_type, item.getYoushang_type_title());
        holder.setText(R.id.tv_relation_status, item.getRelation_status_name());
        // The level name gets the 等级 prefix, so a level name of A shows as 等级A.
        holder.setText(R.id.tv_company_level, "等级" + item.getSupplier_level_name());
        holder.setText(R.id.tv_supplier_name_phone, item.getReal_name() + "  " + item.getUser_mobile());
        holder.setText(R.id.tv_create_time, item.getCreate_time() + " 添加");
        holder.setText(R.id.tv_account_info, item.getZb_cs() + " / " + item.getTb_cs());
        holder.setText(R.id.tv_account_balance, item.getZb() + " / " + item.getTb());

        // 设置禁用状态按钮
        if ("禁用".equals(item.getRelation_status_name())) {
            // The explicit hide in the else branch is needed because a recycled holder may still
            // show the button from a previous row.
            holder.setVisible(R.id.tv_left, true);
        } else {
            holder.setVisible(R.id.tv_left, false);
        }

        // 设置分组信息
        if (item.getGroup() != null && item.getGroup().size() > 0) {
            holder.setVisible(R.id.tv_groupname, true);
            StringBuilder groupNameString = new StringBuilder();
            for (CateSupplierForAppResult.DataBean.DataBean1.GroupBean bean : item.getGroup()) {
                groupNameString.append(bean.getName()).append("，");
            }
            // Each name is followed by a full-width comma, and the substring drops the last one:
            // groups X and Y build X，Y， and display X，Y. The size check above guarantees at least
            // one comma, so the end index is never negative.
            holder.setText(R.id.tv_groupname, groupNameString.substring(0, groupNameString.toString().length() - 1));
        } else {
            holder.setVisible(R.id.tv_groupname, false);
        }

        holder.setItemClickListener(view -> handleItemClick(item, view));
        // tv_right reaches onEditClick and tv_left reaches onDeleteClick, and tv_left is visible
        // only for rows in the 禁用 status.
        holder.setViewClickListener(R.id.tv_right, view -> handleEditClick(item, view));
        holder.setViewClickListener(R.id.tv_left, view -> handleDeleteClick(item, view));
    }

    private void handleItemClick(CateSupplierForAppResult.DataBean.DataBean1 item, View view) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    private void handleEditClick(CateSupplierForAppResult.DataBean.DataBean1 item, View view) {
        if (listener != null) {
            listener.onEditClick(item);
        }
    }

    private void handleDeleteClick(CateSupplierForAppResult.DataBean.DataBean1 item, View view) {
        if (listener != null) {
            listener.onDeleteClick(item, view);
        }
    }

    public void setListener(OnFragmentSupplierActionListener listener) {
        this.listener = listener;
    }
}
