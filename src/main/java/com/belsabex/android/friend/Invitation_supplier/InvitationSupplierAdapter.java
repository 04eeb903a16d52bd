/*
 * Binds each supplier row to its company name and a "real name / mobile" line. It also forwards
 * taps on the row and on the invite button to one listener that the host screen sets. Taps are
 * dropped when no listener is set or when ClickUtils reports a fast click.
 */
package com.belsabex.android.friend.Invitation_supplier;

import android.content.Context;
import android.view.View;

import com.zalbelia.retrofit_http_library.models.friend.SupplierSearchListForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;

/**
 * 供应商数据适配器
 */
public class InvitationSupplierAdapter extends CommonRecyclerAdapter<SupplierSearchListForAppResult.DataBean.DataBean1> {

    /**
     * Null until the host sets it; every tap handler checks for null first.
     */
    private OnSupplierActionListener listener;

    public InvitationSupplierAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, SupplierSearchListForAppResult.DataBean.DataBean1 item) {
        holder.setText(R.id.tv_supplier_name, item.getCompany_name());
        // The contact line joins name and mobile with " / ", e.g. "Li / 138…".
        holder.setText(R.id.tv_relation, item.getReal_name() + " / " + item.getUser_mobile());

        // The pressed invite button is passed on, so the host can anchor a popup to it.
        holder.setViewClickListener(R.id.btn_invite, view -> handleInviteClick(item, view));
        holder.setItemClickListener(view -> handleItemClick(item, view));
    }

    public void setOnInvitationSupplierAdapterListener(OnSupplierActionListener listener) {
        this.listener = listener;
    }

    /**
     * One listener receives both row and invite taps.
     */
    public interface OnSupplierActionListener {
        void onItemClick(SupplierSearchListForAppResult.DataBean.DataBean1 item);
        void onInviteClick(SupplierSearchListForAppResult.DataBean.DataBean1 item, View view);
    }

    private void handleItemClick(SupplierSearchListForAppResult.DataBean.DataBean1 item, View view) {
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onItemClick(item);
        }
    }

    private void handleInviteClick(SupplierSearchListForAppResult.DataBean.DataBean1 item, View view) {
        // The fast-click check stops double taps from starting duplicate demand requests.
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onInviteClick(item, view);
        }
    }

}
