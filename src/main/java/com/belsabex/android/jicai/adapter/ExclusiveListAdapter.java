/*
 * Binds tender list rows: a status block whose layout and colors depend on the status code, a
 * procurement-type tag placed beside or below it, the delivery area, name, budget, buyer and
 * publish time, and an optional share button. Row taps go to the listener's onItemClick and share
 * taps go to onItemSelected(item, false). Both are dropped when ClickUtils.isFastClick() returns
 * true. The share button's visibility comes from the showShare flag passed to the constructor.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.data.ztbiao.TenderListData;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

public class ExclusiveListAdapter extends CommonRecyclerAdapter<TenderListData> {

	private final boolean showShare;

	public ExclusiveListAdapter(Context context, boolean showShare) {
		super(context);
		this.showShare = showShare;
	}

	@Override
	public void setItems(List<TenderListData> items) {
		super.setItems(items);
	}

	@Override
	protected void bindItem(CommonViewHolder holder, final int position, final TenderListData item) {

		// All three status views are hidden first, so a recycled row never keeps views shown for
		// its previous item. The branches below then turn on only the views this status needs.
		holder.setVisible(R.id.tv_time, false);
		holder.setVisible(R.id.tv_doing, false);
		holder.setVisible(R.id.tv_state, false);
		if (TextUtils.isEmpty(item.getDataBean().getStatusTitle())) {
			holder.setVisible(R.id.fl_more, false);
		} else {
			holder.setVisible(R.id.fl_more, true);

			// Codes 1, 2 and 3 use the countdown view with the title in tv_doing; any other code
			// shows the title alone in tv_state.
			switch (item.getDataBean().getStatus()) {
				case "1":
				case "2":
				case "3":
					holder.setVisible(R.id.tv_time, true);
					holder.setVisible(R.id.tv_doing, true);
					holder.setText(R.id.tv_doing, item.getDataBean().getStatusTitle());
					break;
				default:
					holder.setVisible(R.id.tv_state, true);
					holder.setText(R.id.tv_state, item.getDataBean().getStatusTitle());
					break;
			}
		}

		if (TextUtils.isEmpty(item.getDataBean().getCglx())) {
			holder.setVisible(R.id.tv_point_type, false);
			holder.setVisible(R.id.tv_vertical_point_type, false);
		} else {
			if (TextUtils.isEmpty(item.getDataBean().getStatusTitle())) {
				holder.setVisible(R.id.tv_point_type, true);
				holder.setText(R.id.tv_point_type, item.getDataBean().getCglx());
				holder.setVisible(R.id.tv_vertical_point_type, false);
			} else {
				// The countdown and the type share one line. Example: a 10-character countdown
				// plus a 5-character type gives 15, which is over 14, so the type moves to the
				// vertical view; 8 plus 4 gives 12, so it stays inline.
				int timeLength = item.getDataBean().getTimeDown().length() + item.getDataBean().getCglx().length();
				if (timeLength > 14) {
					holder.setVisible(R.id.tv_vertical_point_type, true);
					holder.setVisible(R.id.tv_point_type, false);
					holder.setText(R.id.tv_vertical_point_type, item.getDataBean().getCglx());
				} else {
					holder.setVisible(R.id.tv_vertical_point_type, false);
					holder.setVisible(R.id.tv_point_type, true);
					holder.setText(R.id.tv_point_type, item.getDataBean().getCglx());
				}
			}
		}

		//招标-已结束背景
		String status = item.getDataBean().getStatus();
		// This switch runs whatever the title check above decided, so backgrounds may be set on
		// views that are hidden. Codes 1 and 2 get red countdown styling and 3 gets blue; codes 4,
		// 5, 6 and all others only set the tv_state background.
		switch (status) {
			case "3":
				holder.setTextColor(R.id.tv_time, TimeUtils.getColor(context, R.color.blue_2B69EE));
				holder.setText(R.id.tv_time, item.getDataBean().getTimeDown());

				TimeUtils.setBackgroundResource(holder.getView(R.id.tv_doing), R.drawable.gray_ea_5r_bg, context.getResources());
				TimeUtils.setBackgroundResource(holder.getView(R.id.fl_more), R.drawable.blue_2b69_3r_bg, context.getResources());
				break;
			case "1":
			case "2":
				holder.setText(R.id.tv_time, item.getDataBean().getTimeDown());
				holder.setTextColor(R.id.tv_time, TimeUtils.getColor(context, R.color.red_E11919));
				TimeUtils.setBackgroundResource(holder.getView(R.id.tv_doing), R.drawable.red_e1_5r_bg, context.getResources());
				TimeUtils.setBackgroundResource(holder.getView(R.id.fl_more), R.drawable.orange_f8_3r_bg, context.getResources());
				break;
			case "4":
				TimeUtils.setBackgroundResource(holder.getView(R.id.tv_state), R.drawable.orange_f8_bg_tips, context.getResources());
				break;
			case "5":
				TimeUtils.setBackgroundResource(holder.getView(R.id.tv_state), R.drawable.gray_ca_bg_tips, context.getResources());
				break;
			case "6":
				TimeUtils.setBackgroundResource(holder.getView(R.id.tv_state), R.drawable.green_ff_bg_tips, context.getResources());
				break;
			default:
				TimeUtils.setBackgroundResource(holder.getView(R.id.tv_state), R.drawable.blue_bg_tips, context.getResources());
		}

		// With an area, the iv_place icon is hidden; without one, the label stands alone and the
		// icon shows.
		if (!TextUtils.isEmpty(item.getDataBean().getArea())) {
			holder.setVisible(R.id.iv_place, false);
			holder.setText(R.id.tv_mall, "交付地点：" + item.getDataBean().getArea());
		} else {
			holder.setText(R.id.tv_mall, "交付地点：");
			holder.setVisible(R.id.iv_place, true);
		}
		TextView tvName = (TextView) holder.getView(R.id.tv_bidding);
		tvName.setText(TextFormatUtils.formatText(item.getDataBean().getName()));
		holder.setText(R.id.tv_budget, item.getDataBean().getCgfs());
		holder.setText(R.id.tv_qiugou_details, item.getDataBean().getBuyerName());
		holder.setText(R.id.tv_qiugou_time, item.getDataBean().getCreateTime() + "发布");

		holder.setItemClickListener(v -> onTenderClick(item, v));
		// showShare is fixed when the adapter is built, so the share button is shown or hidden
		// the same way on every row.
		holder.setVisible(R.id.btn_apply, this.showShare);
		holder.setViewClickListener(R.id.btn_apply, v -> onShareClick(item, v));
	}

	private void onShareClick(TenderListData item, View view) {
		// The share tap goes through onItemSelected with false, so the listener can tell it apart
		// from a row tap, which uses onItemClick.
		if (itemClickListener != null && !ClickUtils.isFastClick()) {
			itemClickListener.onItemSelected(item, false);
		}
	}

	private void onTenderClick(TenderListData item, View view) {
		if (itemClickListener != null && !ClickUtils.isFastClick()) {
			itemClickListener.onItemClick(item);
		}
	}
}
