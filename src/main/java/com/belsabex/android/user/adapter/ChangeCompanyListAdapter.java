/*
 * Lists roles as rows of a name and a checkbox for single selection. bindItem draws each row from
 * the item's check flag. A tap that checks a box makes onCompanyChecked clear every other item's
 * flag, rebind the whole list and pass the chosen item to the inherited itemClickListener.
 */
package com.belsabex.android.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.zalbelia.retrofit_http_library.models.common.ChangeRoleListResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.TimeUtils;

public class ChangeCompanyListAdapter extends CommonRecyclerAdapter<ChangeRoleListResult.DataBean> {

    public ChangeCompanyListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ChangeRoleListResult.DataBean item) {
        holder.setText(R.id.department_name, item.getRole_name());
        CheckBox checkBox = (CheckBox) holder.getView(R.id.department_check);

        // A checked row gets a disabled checkbox, so the current choice cannot be unticked by
        // tapping it again; only picking another row moves the selection.
        if (item.isCheck()) {
            checkBox.setEnabled(false);
            holder.setTextColor(R.id.department_name, TimeUtils.getColor(context, R.color.colorPrimaryDark));
        } else {
            checkBox.setEnabled(true);
            holder.setTextColor(R.id.department_name, TimeUtils.getColor(context, R.color.textColorNormal));
        }

        checkBox.setChecked(item.isCheck());

        checkBox.setOnClickListener(view -> {onCompanyChecked(holder,position,item, view);});
    }

    private void onCompanyChecked(CommonViewHolder holder,int position,ChangeRoleListResult.DataBean item, View view) {
        CheckBox checkBox = (CheckBox) view;
        // A tap that leaves the box unchecked changes nothing.
        if (!checkBox.isChecked()) {
            return;
        }

        holder.getView(R.id.department_name).setEnabled(false);
        holder.setTextColor(R.id.department_name,TimeUtils.getColor(context, R.color.colorPrimaryDark));
        // Example: with three items and row 2 tapped, rows 0 and 1 get false and row 2 gets true;
        // notifyDataSetChanged then rebinds every row, so row 2's checkbox becomes disabled.
        for (int i = 0; i < items.size(); i++) {
            ChangeRoleListResult.DataBean role = items.get(i);
            if (i == position) {
                role.setCheck(true);
            } else {
                role.setCheck(false);
            }
        }
        notifyDataSetChanged();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }
}
