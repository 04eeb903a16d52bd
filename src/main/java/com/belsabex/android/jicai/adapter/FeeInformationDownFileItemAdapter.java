/*
 * Lists fee files as the file name followed by a blue 下载 suffix, and forwards a tapped file to the
 * listener's onItemClick with no fast-click guard.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.ztbiao.FeeInformationResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

/*
 * 费用下载
 * */
public class FeeInformationDownFileItemAdapter extends CommonRecyclerAdapter<FeeInformationResult.DataBeanX.DataBean.ListBean.FileBean> {
	public FeeInformationDownFileItemAdapter(Context context) {
		super(context);
	}

	@Override
	public void setItems(List<FeeInformationResult.DataBeanX.DataBean.ListBean.FileBean> items) {
		super.setItems(items);
	}

	@Override
	protected void bindItem(CommonViewHolder holder, final int position, final FeeInformationResult.DataBeanX.DataBean.ListBean.FileBean item) {
		TextView tvName = (TextView) holder.getView(R.id.tv);
		// Four spaces separate the name from the suffix; a null name still renders, as the text
		// null.
		String str=item.getName()+"    下载";
		SpannableString spannableString = new SpannableString(str);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(TimeUtils.getColor(context, R.color.blue_FF3891FF));
		// The span covers the last two characters, which are the suffix. Example: the name a.pdf
		// gives an 11-character string, so indices 9 to 11 are colored.
		int startIndex = str.length() - 2;
		int endIndex = str.length();
		spannableString.setSpan(colorSpan, startIndex, endIndex,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvName.setText(spannableString);
		holder.setItemClickListener(v -> onFileClick(item, v));
	}

	private void onFileClick(FeeInformationResult.DataBeanX.DataBean.ListBean.FileBean item, View view) {
		// If no listener is registered, the tap is ignored.
		if (itemClickListener != null) {
			itemClickListener.onItemClick(item);
		}
	}
}
