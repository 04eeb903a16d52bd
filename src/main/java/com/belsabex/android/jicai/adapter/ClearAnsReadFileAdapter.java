/*
 * Lists, for one clarification, each company's log entry. An entry shows the company name, read
 * state, user name and mobile, and whether the attachment was downloaded.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.contract.ClarifyDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

import java.util.List;

//答疑查看2	澄清详情列表
public class ClearAnsReadFileAdapter extends CommonRecyclerAdapter<ClarifyDetailResult.DataBean.LogBean> {

    public ClearAnsReadFileAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<ClarifyDetailResult.DataBean.LogBean> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ClarifyDetailResult.DataBean.LogBean data) {
        TextView tvCompany = holder.getView(R.id.tv_company);
        TextView tvState = holder.getView(R.id.tv_state);
        TextView tvUser = holder.getView(R.id.tv_user);
        TextView tvFile = holder.getView(R.id.tv_file);
        // A null entry leaves all four texts as they already were on the holder.
        if (data != null) {
            tvCompany.setText(data.getCompany_name());
            // Only the exact string "1" counts as read; null, "0" or any other value shows "未读".
            // The is_down flag below follows the same rule for downloaded.
            tvState.setText("1".equals(data.getIs_view()) ? "已读" : "未读");
            // Name and mobile are joined by two spaces; a missing value prints as "null".
            tvUser.setText(data.getUser_name() + "  " + data.getUser_mobile());
            tvFile.setText("附件: " + ("1".equals(data.getIs_down()) ? "已下载" : "未下载"));
        }
    }
}
