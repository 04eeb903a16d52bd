/*
 * Lists supplier cities by name, using the list and layout resource given to the constructor, and
 * passes a tapped city to the listener's onItemClick.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.view.View;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.homePage.bean.SupplierCityData;

import java.util.List;

public class SupplierAddressAdapter extends CommonRecyclerAdapter<SupplierCityData> {
	public SupplierAddressAdapter(Context context, List<SupplierCityData> list, int layoutRes) {
		super(context, list, layoutRes);
	}

	@Override
	protected void bindItem(CommonViewHolder holder, final int position, final SupplierCityData item) {
		holder.setText(R.id.tv_address_title, item.getName());
		holder.setItemClickListener(v -> onAddressClick(item, v));
	}

	private void onAddressClick(SupplierCityData item, View view) {
		// If no listener is registered, the tap is ignored; there is no fast-click guard here.
		if (itemClickListener != null) {
			itemClickListener.onItemClick(item);
		}
	}
}
