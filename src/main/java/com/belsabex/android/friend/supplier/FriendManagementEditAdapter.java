/*
 * Binds evaluation records from EvaluateListForAppResult into rows that show the evaluator and
 * time, a letter grade and the evaluation text. Row taps go to the inherited itemClickListener,
 * filtered through ClickUtils.isFastClick so that rapid repeat taps are dropped.
 */
package com.belsabex.android.friend.supplier;

import android.content.Context;
import android.view.View;

import com.zalbelia.retrofit_http_library.models.friend.EvaluateListForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;

/**
 * 功能描述: 友商管理编辑适配器
 */
public class FriendManagementEditAdapter extends CommonRecyclerAdapter<EvaluateListForAppResult.DataBean> {

    public FriendManagementEditAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, EvaluateListForAppResult.DataBean item) {
        holder.setText(R.id.tv_realname_time, item.getReal_name() + " " + item.getCreate_time() + " 评价");
        
        String supplierLevel = item.getOld_supplier_level();
        // Maps the stored level code to a letter, "1" to A up to "4" to D; any other string, such
        // as "5" or "", shows a dash.
        switch (supplierLevel) {
            case "1":
                holder.setText(R.id.tv_level, "A");
                break;
            case "2":
                holder.setText(R.id.tv_level, "B");
                break;
            case "3":
                holder.setText(R.id.tv_level, "C");
                break;
            case "4":
                holder.setText(R.id.tv_level, "D");
                break;
            default:
                holder.setText(R.id.tv_level, "-");
                break;
        }
        
        holder.setText(R.id.tv_content, item.getLevel_text());
        holder.setItemClickListener(view -> handleItemClick(item, view));
    }

    private void handleItemClick(EvaluateListForAppResult.DataBean item, View view) {
        // A tap is ignored when no listener is set or when isFastClick reports it as a quick
        // repeat.
        if (this.itemClickListener != null && !ClickUtils.isFastClick()) {
            this.itemClickListener.onItemClick(item);
        }
    }
}
