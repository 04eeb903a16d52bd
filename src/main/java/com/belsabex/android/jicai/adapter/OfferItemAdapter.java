/*
 * Shows each tender package's code in bold and its synthetic price. The price is formatted when
 * NumberUtils accepts it as a number; otherwise the raw text is shown with a fixed top margin.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.ztbiao.TenderDetailsNewResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.NumberUtils;

import java.util.List;

public class OfferItemAdapter extends CommonRecyclerAdapter<TenderDetailsNewResult.DataBean.TenderDataBean.PackageArrBean> {
	public OfferItemAdapter(Context context) {
		super(context);
	}

	@Override
	public void setItems(List<TenderDetailsNewResult.DataBean.TenderDataBean.PackageArrBean> items) {
		super.setItems(items);
	}

	@Override
	protected void bindItem(CommonViewHolder holder, final int position, final TenderDetailsNewResult.DataBean.TenderDataBean.PackageArrBean item) {
		TextView tvCode = (TextView) holder.getView(R.id.tv_package_code);
		tvCode.getPaint().setFakeBoldText(true);
		tvCode.setText(item.getPackage_code());

		TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvPrice.getLayoutParams();
			// The layout's original top margin is saved in the view's tag on its first bind, so a
			// recycled view whose margin was set to 10 can be put back.
			Object baseTopMargin = tvPrice.getTag(R.id.tv_price);
			if (baseTopMargin == null) {
				baseTopMargin = params.topMargin;
				tvPrice.setTag(R.id.tv_price, baseTopMargin);
			}
			if (NumberUtils.isValidNumber(item.getSynthetic_price_app())) {
				params.topMargin = (Integer) baseTopMargin;
				tvPrice.setLayoutParams(params);
				// The price is parsed and then reformatted, so the shown text follows
				// NumberUtils.formatPrice rather than the server string.
				tvPrice.setText(NumberUtils.formatPrice(NumberUtils.parsePrice(item.getSynthetic_price_app())));
			}else {
				// Margins on LayoutParams are in pixels, so this is 10px whatever the screen
				// density.
				params.topMargin=10;
				tvPrice.setLayoutParams(params);
				tvPrice.setText(item.getSynthetic_price_app());
			}
		}
}
