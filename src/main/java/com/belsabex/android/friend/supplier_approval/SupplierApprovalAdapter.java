/*
 * Fills each row of the approval list from one audit record: company, type, join-way label and
 * times. The status string picks the icon and decides which of the reason text, detail, delete and
 * revoke controls are shown. Every click is routed to OnActionListener, or to the inherited item
 * listener for the whole row, and each handler drops the click when ClickUtils.isFastClick reports
 * a rapid repeat or no listener is set.
 */
package com.belsabex.android.friend.supplier_approval;

import android.content.Context;
import android.view.View;

import com.zalbelia.retrofit_http_library.models.friend.AuditListForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;

/**
 * 供应商待处理列表数据适配器
 */
public class SupplierApprovalAdapter extends CommonRecyclerAdapter<AuditListForAppResult.DataBean.DataBean1> {

    public SupplierApprovalAdapter(Context context) {
        super(context);
    }

    /**
     * Stays null until setActionListener is called; until then the revoke, detail, delete and
     * remind clicks do nothing.
     */
    private OnActionListener listener;

    @Override
    protected void bindItem(CommonViewHolder holder, int position, AuditListForAppResult.DataBean.DataBean1 item) {
        holder.setText(R.id.txt_user_tel, item.getCompany_name());
        holder.setText(R.id.txt_circlegroup, item.getYoushang_type_title());//友商分类
        // join_way "1" is labelled as an invitation; any other value, including null, is labelled
        // as an application.
        holder.setText(R.id.txt_status, "1".equals(item.getJoin_way()) ? "邀请加入" : "申请加入");//申请状态
        holder.setText(R.id.hint_tv, item.getCreate_time() + "  添加");
        holder.setText(R.id.txt_buss_name, item.getStatus_name());//状态名称
        holder.setText(R.id.hintte_tv, "审核时间: " + item.getUpdate_time());


        //是否加急 是--显示加急标识； 否--不显示
        holder.setVisible(R.id.urgent_tag, "1".equals(item.getIs_expire()));
        //限制天数
        holder.setVisible(R.id.tv_limit_day, "1".equals(item.getIs_limit()));
        // "1" shows only the icon, and "2" additionally shows the revoke button. "3" and "5" both
        // show a reason and the delete button; "3" uses refuse_reason and "5" uses back_reason.
        // Any other value, such as "4", uses the default icon.
        switch (item.getStatus()) {
            case "1":
                holder.setVisible(R.id.reject_reason, false);
                holder.setVisible(R.id.item_goods_specifications, false);
                holder.setVisible(R.id.btn_del, false);
                holder.setVisible(R.id.order_status, false);
                holder.setImageResource(R.id.tb_oder_type_icon, R.drawable.jieshou);//待处理
                break;
            case "2":
                holder.setVisible(R.id.reject_reason, false);
                holder.setVisible(R.id.item_goods_specifications, false);
                holder.setVisible(R.id.btn_del, false);
                holder.setVisible(R.id.order_status, true);
                holder.setImageResource(R.id.tb_oder_type_icon, R.drawable.jijiexiaoxi);//已撤销
                break;
            case "3":
                holder.setVisible(R.id.reject_reason, true);
                // When is_limit is "1" the detail button is hidden, so a limited row shows the
                // remind tag in its place.
                if ("1".equals(item.getIs_limit())) {
                    holder.setVisible(R.id.item_goods_specifications, false);
                } else {
                    holder.setVisible(R.id.item_goods_specifications, true);
                }
                holder.setVisible(R.id.btn_del, true);
                holder.setVisible(R.id.order_status, false);
                holder.setText(R.id.reject_reason, "拒绝原因: " + item.getRefuse_reason());
                holder.setImageResource(R.id.tb_oder_type_icon, R.drawable.shenheshibai);//黑名单
                break;
            case "5":
                holder.setVisible(R.id.reject_reason, true);
                if ("1".equals(item.getIs_limit())) {
                    holder.setVisible(R.id.item_goods_specifications, false);
                } else {
                    holder.setVisible(R.id.item_goods_specifications, true);
                }
                holder.setVisible(R.id.btn_del, true);
                holder.setVisible(R.id.order_status, false);
                holder.setText(R.id.reject_reason, "不通过原因: " + item.getBack_reason());
                holder.setImageResource(R.id.tb_oder_type_icon, R.drawable.shenheshibai);
                break;
            default:
                holder.setVisible(R.id.reject_reason, false);
                holder.setVisible(R.id.item_goods_specifications, false);
                holder.setVisible(R.id.btn_del, false);
                holder.setInvisible(R.id.order_status, false);
                holder.setImageResource(R.id.tb_oder_type_icon, R.drawable.tubiao);//已处理
                break;
        }

        //撤销按钮
        holder.setViewClickListener(R.id.order_status, v -> onRevokeClick(item, v));
        //详情按钮
        holder.setViewClickListener(R.id.item_goods_specifications, v -> onSupplierClick(item, v));
        //删除按钮
        holder.setViewClickListener(R.id.btn_del, v -> onDeleteClick(item, v));
        //气泡
        holder.setItemClickListener(v -> onItemClick(item, v));

        //催促
        holder.setViewClickListener(R.id.tv_limit_day, v -> onRemindClick(item, v));
    }


    private void onRemindClick(AuditListForAppResult.DataBean.DataBean1 item, View v) {
        if (listener != null && !ClickUtils.isFastClick()) {
            // The remind, delete and revoke callbacks pass only the record id, while the detail
            // callback also passes the supplier id and the limit flag.
            listener.onRemind(v, item.getId());
        }
    }

    private void onItemClick(AuditListForAppResult.DataBean.DataBean1 item, View v) {
        // itemClickListener is inherited from CommonRecyclerAdapter and receives the whole item,
        // not just its id.
        if (itemClickListener != null && !ClickUtils.isFastClick()) {
            itemClickListener.onItemClick(item);
        }
    }

    private void onDeleteClick(AuditListForAppResult.DataBean.DataBean1 item, View v) {
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onDelete(v, item.getId());
        }
    }

    private void onSupplierClick(AuditListForAppResult.DataBean.DataBean1 item, View v) {
        if (listener != null && !ClickUtils.isFastClick()) {
            // supplier_id is passed in the companyId parameter, and is_limit is passed as the raw
            // string.
            listener.onSupplierClick(item.getId(), item.getSupplier_id(), item.getIs_limit(), v);
        }
    }

    private void onRevokeClick(AuditListForAppResult.DataBean.DataBean1 item, View v) {
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onRevoke(item.getId());
        }
    }

    public void setActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen that hosts the list; each method receives the record id of the
     * clicked row.
     */
    public interface OnActionListener {
        /**
         * 撤销
         */
        void onRevoke(String id);

        /**
         * 删除
         */
        void onDelete(View view, String id);

        /**
         * 点击了供应商
         *
         * @param is_limit  是否限制期限
         */
        void onSupplierClick(String id, String companyId, String is_limit, View view);

        /**
         * 催促
         */
        void onRemind(View view, String id);

    }
}
