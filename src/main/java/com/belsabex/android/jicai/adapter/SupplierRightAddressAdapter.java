/*
 * Shows city entries as tag rows with a checkbox each and keeps at most one selected code. A
 * checkbox click changes the selct flags in the shared list and tells the registered listener,
 * then the whole list is rebound from those flags. A listener must be registered before the first
 * click that checks a box.
 */
package com.belsabex.android.jicai.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.R;
import com.belsabex.android.homePage.bean.SupplierCityData;

import java.util.List;

public class SupplierRightAddressAdapter extends RecyclerView.Adapter<SupplierRightAddressAdapter.AddressViewHolder> {
    private final List<SupplierCityData.CityBean> cityList;

    public SupplierRightAddressAdapter(List<SupplierCityData.CityBean> cityList) {
        this.cityList = cityList;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tag_view, parent, false);
        return new AddressViewHolder(view);
    }

    private OnAddressSelectedListener listener;
    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        // The click lambda captures the bind-time position; every click ends in a full rebind, so
        // each row's captured position is refreshed.
        holder.nameText.setText(cityList.get(position).getName());
        holder.checkBox.setOnClickListener(view -> onItemChecked(position,view));
        // The checkbox state always comes from the model flag, because a recycled view would
        // otherwise keep the previous row's checked state.
        if (cityList.get(position).isSelct()) {
            holder. checkBox.setChecked(true);
        } else {
            holder. checkBox.setChecked(false);
        }
    }

    private void onItemChecked(int position, View view) {
        // CompoundButton toggles before the click listener runs, so this reads the state the user
        // just produced.
        if (((CheckBox)view).isChecked()) {
            // The listener is told about the clicked city before the flags change, and the second
            // argument is always false here.
            listener.onAddressSelected(cityList.get(position),false);
            for (SupplierCityData.CityBean cityBean : cityList) {
                // Every entry whose code matches the clicked one is flagged and all others are
                // cleared. For example, with codes A, B, C and a click on B, only B ends up
                // selected.
                if (cityList.get(position).getCodeX() == cityBean.getCodeX()) {
                    cityBean.setSelct(true);
                } else {
                    cityBean.setSelct(false);
                }
            }
        } else {
            cityList.get(position).setSelct(false);
        }
        // A full rebind is needed because clearing other entries changes rows other than the
        // clicked one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return cityList == null ? 0 : cityList.size();
    }

    public void setOnSuppliesAdapterkListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(SupplierCityData.CityBean bean, boolean isSelected);
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CheckBox checkBox;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tag_text);
            checkBox = itemView.findViewById(R.id.tag_check);
        }
    }
}
