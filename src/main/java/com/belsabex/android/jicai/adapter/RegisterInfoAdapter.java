/*
 * Lists sign-up entries: company logo and name, bid and win counts, sign-up time and status.
 * Entries whose is_my_supplier equals "1" get the pic_supplier image after the name. Tapping
 * fl_more reports onItemSelected(item, false) and tapping the layout reports onItemClick; neither
 * has a fast-click guard.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.ztbiao.ApplyListVResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ImageLoaderHolder;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TimeUtils;

public class RegisterInfoAdapter extends CommonRecyclerAdapter<ApplyListVResult.DataBeanX> {

	public RegisterInfoAdapter(Context context) {
		super(context);
	}

	@Override
	protected void bindItem(CommonViewHolder holder, final int position, final ApplyListVResult.DataBeanX item) {

		ImageLoaderHolder.getImageLoader().displayImage(item.getCompanyLogo(), (ImageView) holder.getView(R.id.iv_logo));
		TextView tvName = (TextView) holder.getView(R.id.tv_name);
		if ("1".equals(item.getIs_my_supplier())) {
			// The last two characters, the 12 after the space, are covered by the image span, so
			// the image is drawn in their place.
			String str = item.getCompanyName() + " 12";
			SpannableString spannableString = new SpannableString(str);
			int startIndex = str.length() - 2;
			int endIndex = str.length();

			Drawable drawable = TimeUtils.getDrawable(context.getResources(), R.drawable.pic_supplier);
			// ImageSpan draws within the drawable's bounds, so the bounds are set to its intrinsic
			// size; a drawable with empty bounds would draw nothing.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			ImageSpan imageSpan = new ImageSpan(drawable);
			spannableString.setSpan(imageSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			tvName.setText(spannableString);
		} else {
			tvName.setText(item.getCompanyName());
		}

		holder.setText(R.id.tv_apply_info, "参与投标" + item.getApplyCount() + "次 / " + "累计中标" + item.getWinCount() + "次");
		// applyTime is parsed to a timestamp first and then formatted for display.
		holder.setText(R.id.tv_apply_time, "报名时间:" + TimeUtils.formatTimestamp(NumberUtils.parseTimestamp(item.getApplyTime())));
		holder.setText(R.id.tv_apply_status, item.getApplyStatusTitle());

		// The listeners are set directly on the views, replacing those from a recycled row's
		// previous bind.
		holder.getView(R.id.fl_more).setOnClickListener(v -> onDetailClick(item, v));
		holder.getView(R.id.layout).setOnClickListener(v -> onRegisterClick(item, v));

	}

	private void onDetailClick(ApplyListVResult.DataBeanX item, View view) {
		if (itemClickListener != null) {
			itemClickListener.onItemSelected(item, false);
		}
	}

	private void onRegisterClick(ApplyListVResult.DataBeanX item, View view) {
		if (itemClickListener != null) {
			itemClickListener.onItemClick(item);
		}
	}
}
