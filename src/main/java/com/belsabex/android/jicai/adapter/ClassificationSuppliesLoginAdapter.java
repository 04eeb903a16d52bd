/*
 * Shows catalog categories where each row shows either a checkbox or a drill-down arrow, depending
 * on the mode and whether the item is selected. In select mode (navigateOnClick false) a check
 * change writes into the CatalogData and reports the item along with the whole list. In navigate
 * mode a check reports only the name and id. Tapping the name or arrow either toggles the
 * checkbox, which then runs the same check-change path, or reports the item with its position
 * through onItemClicked. toggleSelect flips an item from outside and redraws every row.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.R;
import com.belsabex.android.data.CatalogData;

import java.util.List;

//分类物资
public class ClassificationSuppliesLoginAdapter extends RecyclerView.Adapter<ClassificationSuppliesLoginAdapter.LoginSupplyViewHolder> {

    private List<CatalogData> catalogs;
    private boolean clickable = true;
    private final boolean navigateOnClick;
    private int mode;
    private SuppliesLoginListener listener;

    /**
     * The Context argument is not kept; only the navigation flag is stored.
     */
    public ClassificationSuppliesLoginAdapter(Context context, boolean navigateOnClick) {
        this.navigateOnClick = navigateOnClick;

    }

    @Override
    public void onBindViewHolder(@NonNull LoginSupplyViewHolder holder, final int position) {
        holder.nameText.setText(catalogs.get(position).getName());
        // Mode 3 shows checkboxes on every row. In other modes only already-selected items show a
        // checkbox and the rest show the arrow.
        if (mode == 3 || catalogs.get(position).isSelect()) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.arrowIcon.setVisibility(View.GONE);

        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.arrowIcon.setVisibility(View.VISIBLE);
        }

        // The listener is attached only after setChecked runs below. Binding a reused box with a
        // different state therefore does not fire onCheckChanged.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setClickable(this.clickable);
        holder.checkBox.setChecked(catalogs.get(position).isSelect());
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(position, buttonView, isChecked));
        holder.nameText.setOnClickListener(v -> onNameClick(position, holder, v));
        holder.arrowIcon.setOnClickListener(v -> onArrowClick(position, holder, v));
    }

    private void onCheckChanged(int position, CompoundButton buttonView, boolean isChecked) {

        if (!navigateOnClick) {
            // Changing the flag here does not rebind the row. Outside mode 3, the swap between
            // checkbox and arrow appears only at the next bind, for example after toggleSelect or
            // setItems.
            catalogs.get(position).setSelect(isChecked);

            // No all-selected flag is computed here; the listener gets the item, its new state and
            // the full list.
            if (listener != null)
                listener.onSelectChanged(catalogs.get(position), isChecked, catalogs);
        } else {
            listener.onSupplySelected(catalogs.get(position).getName(), catalogs.get(position).getId());
        }
    }

    private void onNameClick(int position, LoginSupplyViewHolder holder, View v) {
        if (listener != null) {
            // Toggling applies in mode 3 and to selected items in modes 1 and 2. Flipping the
            // checkbox fires its change listener, so the tap reaches onCheckChanged just like a
            // direct check. Any other case, such as an unselected item in mode 1, goes to
            // onItemClicked with the position. With no listener set the tap does nothing, not even
            // the toggle.
            if (mode == 3 || (mode == 2 && catalogs.get(position).isSelect()) || (mode == 1 && catalogs.get(position).isSelect())) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else {
                listener.onItemClicked(catalogs.get(position).getId(), catalogs.get(position).isSelect(), catalogs.get(position).getName(), position);
            }
        }
    }

    /**
     * Uses the same decision as onNameClick, so the arrow and the name act alike.
     */
    private void onArrowClick(int position, LoginSupplyViewHolder holder, View v) {
        if (listener != null) {
            if (mode == 3 || (mode == 2 && catalogs.get(position).isSelect()) || (mode == 1 && catalogs.get(position).isSelect())) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else {
                listener.onItemClicked(catalogs.get(position).getId(), catalogs.get(position).isSelect(), catalogs.get(position).getName(), position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return catalogs == null ? 0 : catalogs.size();
    }

    @NonNull
    @Override
    public LoginSupplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_supply_login, parent, false);
        return new LoginSupplyViewHolder(v);
    }

    /**
     * The list is stored by reference. Because the mode decides visibility during binding, both
     * values are set before the full refresh.
     */
    public void setItems(List<CatalogData> classes, int mode) {
        this.catalogs = classes;
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * Affects only touch on the checkbox. Toggles from the name or arrow go through setChecked, so
     * they still work when this is false.
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Flips the item's flag and redraws all rows without calling the listener; the redraw
     * re-evaluates which rows show a checkbox. The position must lie within the current list.
     */
    public void toggleSelect(int position) {
        catalogs.get(position).setSelect(!catalogs.get(position).isSelect());
        notifyDataSetChanged();
    }


    static class LoginSupplyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CheckBox checkBox;
        public ImageView arrowIcon;

        public LoginSupplyViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txt_name);
            checkBox = view.findViewById(R.id.checkbox_select);
            arrowIcon = view.findViewById(R.id.img_arrow);
        }
    }

    public void setOnSuppliesAdapterListener(SuppliesLoginListener listener) {
        this.listener = listener;
    }

    public interface SuppliesLoginListener {
        void onSelectChanged(CatalogData supplies, boolean checked, List<CatalogData> catalogs);

        void onItemClicked(String id, boolean select, String name, int position);

        void onSupplySelected(String name, String id);
    }
}
