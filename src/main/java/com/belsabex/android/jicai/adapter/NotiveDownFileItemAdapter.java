/*
 * Lists notice files as the file name with a blue 下载 suffix; a tap passes the file to the
 * listener's onItemClick unless ClickUtils.isFastClick() returns true.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.ztbiao.RecordDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

/*
 * 通知下载
 * */
public class NotiveDownFileItemAdapter extends CommonRecyclerAdapter<RecordDetailResult.DataBean.NoticeDataBean.FileBean> {
	public NotiveDownFileItemAdapter(Context context) {
		super(context);
	}

	@Override
	public void setItems(List<RecordDetailResult.DataBean.NoticeDataBean.FileBean> items) {
		super.setItems(items);
	}

	@Override
	protected void bindItem(CommonViewHolder holder, final int position, final RecordDetailResult.DataBean.NoticeDataBean.FileBean item) {
		TextView tvName = (TextView) holder.getView(R.id.tv_name);
		// A null name renders as the text null before the suffix.
		String str=item.getName()+"    下载";
		SpannableString spannableString = new SpannableString(str);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(TimeUtils.getColor(context, R.color.blue_FF3891FF));
		// Only the two suffix characters are colored. Example: the name notice.doc has 10
		// characters; adding four spaces and the suffix gives 16, so indices 14 to 16 are colored.
		int startIndex = str.length() - 2;
		int endIndex = str.length();
		spannableString.setSpan(colorSpan, startIndex, endIndex,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvName.setText(spannableString);
		holder.setItemClickListener(v -> onFileClick(item, v));
	}

	private void onFileClick(RecordDetailResult.DataBean.NoticeDataBean.FileBean item, View view) {
		// The fast-click check runs only when a listener exists; with no listener the tap is
		// dropped.
		if (itemClickListener != null && !ClickUtils.isFastClick()) {
			itemClickListener.onItemClick(item);
		}
	}
}
