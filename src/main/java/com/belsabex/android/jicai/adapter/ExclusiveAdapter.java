/*
 * Shows inquiry attachments as rows with the attachment name and a PDF icon, and passes the tapped
 * attachment to the base adapter's itemClickListener.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.view.View;

import com.zalbelia.retrofit_http_library.models.common.InquiryDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

public class ExclusiveAdapter extends CommonRecyclerAdapter<InquiryDetailResult.DataBean.InquiryAttachInfoBean> {
	public ExclusiveAdapter(Context context) {
		super(context);
	}

	@Override
	protected void bindItem(CommonViewHolder holder, final int position, final InquiryDetailResult.DataBean.InquiryAttachInfoBean item) {
		holder.setText(R.id.tv, item.getName());
		// Every row gets the PDF drawable; the attachment's own type is never checked.
		holder.setImageResource(R.id.iv_type, R.drawable.icon_pdf);

		holder.setItemClickListener(v -> onBeanClick(item, v));
	}

	private void onBeanClick(InquiryDetailResult.DataBean.InquiryAttachInfoBean item, View view) {
		// If no listener is registered, the tap is dropped.
		if (itemClickListener != null) {
			itemClickListener.onItemClick(item);
		}
	}
}
