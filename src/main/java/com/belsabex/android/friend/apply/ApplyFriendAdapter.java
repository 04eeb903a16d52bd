/*
 * Binds each purchaser row to its company name and contact mobile. A tap on the row is passed to
 * the listener's onItemSelected with false, and taps that ClickUtils reports as too fast are
 * dropped.
 */
package com.belsabex.android.friend.apply;

import android.content.Context;
import android.view.View;

import com.zalbelia.retrofit_http_library.models.friend.PurchaserSearchListForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;

public class ApplyFriendAdapter extends CommonRecyclerAdapter<PurchaserSearchListForAppResult.DataBean.DataBean1> {

    public ApplyFriendAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final PurchaserSearchListForAppResult.DataBean.DataBean1 model) {

        holder.setText(R.id.friend_name, model.getCompany_name());
        holder.setText(R.id.friend_contact, "联系方式: " + model.getUser_mobile());

        // The listener is set again on every bind, so it always points at the row's current model.
        holder.setViewClickListener(R.id.item_layout, v -> onItemClick(model, v));
    }

    private void onItemClick(PurchaserSearchListForAppResult.DataBean.DataBean1 model, View v) {
        if (itemClickListener != null) {
            // Dropping rapid repeat taps keeps one tap from starting several demand requests.
            if (!ClickUtils.isFastClick()) {
                itemClickListener.onItemSelected(model, false);
            }
        }
    }

}
