/*
 * Shows a list of address strings, writing each into the address_text view and reporting the
 * tapped row's string to the inherited itemClickListener.
 */
package com.belsabex.android.user.adapter;

import android.content.Context;
import android.view.View;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

import java.util.List;

public class AddressAdapter extends CommonRecyclerAdapter<String> {


    public AddressAdapter(Context context, List<String> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, String item) {
        holder.setText(R.id.address_text, item);
        holder.setItemClickListener(view -> {onAddressClick(item,view);});
    }

    /**
     * Does nothing when no listener has been set; the view argument is not used.
     */
    private void onAddressClick(String address, View v) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(address);
        }
    }
}
