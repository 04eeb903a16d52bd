/*
 * Lists a tender's projects with one-based serial numbers and a divider between rows. Tapping a
 * project's tv_btn hands the project to the listener's onItemClick, unless
 * ClickUtils.isFastClick() returns true.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.view.View;

import com.zalbelia.retrofit_http_library.models.ztbiao.TenderDetailsNewResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;

import java.util.List;

/*
 * 项目信息详情适配器
 * */
public class ProjectIntrodutionItemAdapter extends CommonRecyclerAdapter<TenderDetailsNewResult.DataBean.ProjectBeanX> {
	public ProjectIntrodutionItemAdapter(Context context) {
		super(context);
	}

	@Override
	public void setItems(List<TenderDetailsNewResult.DataBean.ProjectBeanX> items) {
		super.setItems(items);
	}

	@Override
	protected void bindItem(CommonViewHolder holder, final int position, final TenderDetailsNewResult.DataBean.ProjectBeanX item) {
		// position is zero-based, so the first row shows 1.
		holder.setText(R.id.tv_sn, String.valueOf(position + 1));
		// Only the last row hides ll_line. Both branches set it, so a recycled row gets its
		// divider back. With three items, position 2 hides it.
		if(position==items.size()-1){
			holder.setVisible(R.id.ll_line, false);
		}else {
			holder.setVisible(R.id.ll_line, true);
		}
		holder.setText(R.id.tv_content, item.getName());
		holder.setViewClickListener(R.id.tv_btn, v -> onProjectClick(item, v));
	}

	private void onProjectClick(TenderDetailsNewResult.DataBean.ProjectBeanX item, View view) {
		if (itemClickListener != null && !ClickUtils.isFastClick()) {
			itemClickListener.onItemClick(item);
		}
	}
}
