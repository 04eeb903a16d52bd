/*
 * Binds one partner row: company name, role title, phone, add time, and an expiry tag when
 * is_expire is "1".
 */
package com.belsabex.android.friend.business_friends;

import android.content.Context;

import com.zalbelia.retrofit_http_library.models.friend.GroupBuyerListForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

public class BusinessFriendsAdapter extends CommonRecyclerAdapter<GroupBuyerListForAppResult.DataBean.DataBean1> {

    public BusinessFriendsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, GroupBuyerListForAppResult.DataBean.DataBean1 data) {
        holder.setText(R.id.company_name, data.getCompany_name());
        holder.setText(R.id.role, data.getYoushang_type_title());
        holder.setText(R.id.phone, "联系方式:" + data.getUser_mobile());
        holder.setText(R.id.apply_add_time, data.getCreate_time() + " 添加");

        // Both expiry tags are shown only for is_expire "1", and then one of them is hidden by
        // title length. A role title of 14 characters or more keeps role_expire_long, and 13 or
        // fewer keeps role_expire_short. For any other is_expire value both stay hidden.
        holder.setVisible(R.id.role_expire_short, "1".equals(data.getIs_expire()));
        holder.setVisible(R.id.role_expire_long, "1".equals(data.getIs_expire()));
        if ("1".equals(data.getIs_expire())) {
            if (data.getYoushang_type_title().length() > 13) {
                holder.setVisible(R.id.role_expire_short, false);
            } else {
                holder.setVisible(R.id.role_expire_long, false);
            }
        }
    }

}
