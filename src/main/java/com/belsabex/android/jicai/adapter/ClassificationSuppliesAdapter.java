/*
 * Shows catalog categories, each with a checkbox, a name and a drill-down arrow, over a list and
 * mode that setItems supplies together. In select mode (navigateOnClick false), checking a box
 * writes the choice into its CatalogData and reports it with an all-selected flag. In navigate
 * mode a check reports only the category's name and id. Taps on the name or arrow report the id,
 * selection state and name through onItemClicked. The list is held by reference, so selections
 * change the caller's objects.
 */
package com.belsabex.android.jicai.adapter;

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

//分类物资2	分类物资用
public class ClassificationSuppliesAdapter extends RecyclerView.Adapter<ClassificationSuppliesAdapter.SupplyViewHolder> {

    private List<CatalogData> catalogs;
    /**
     * Applied to each checkbox at bind time; because setClickable does not refresh the list, a
     * change takes effect only on rows bound afterwards.
     */
    private boolean clickable = true;
    /**
     * Fixed at construction: false stores checkbox changes in the data, while true turns a check
     * into an onSupplySelected call instead.
     */
    private final boolean navigateOnClick;
    /**
     * Set by setItems: 3 hides the arrow on every row, and any other value shows it on all rows
     * except the one named "全部".
     */
    private int mode;
    private SuppliesAdapterListener listener;

    public ClassificationSuppliesAdapter(boolean navigateOnClick) {
        this.navigateOnClick = navigateOnClick;
    }

    @Override
    public void onBindViewHolder(@NonNull SupplyViewHolder holder, final int position) {
        holder.nameText.setText(catalogs.get(position).getName());
        // Only the arrow is hidden; the name stays tappable and still reaches onItemClicked.
        if (mode == 3 || "全部".equals(catalogs.get(position).getName())) {
            holder.arrowIcon.setVisibility(View.GONE);
        } else {
            holder.arrowIcon.setVisibility(View.VISIBLE);
        }
        // The listener is attached after setChecked, so restoring the saved state on a reused box
        // does not run onCheckChanged. The position used is the one from this bind.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setClickable(this.clickable);
        holder.checkBox.setChecked(catalogs.get(position).isSelect());
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(position, buttonView, isChecked));
        holder.nameText.setOnClickListener(v -> onNameClick(position, v));
        holder.arrowIcon.setOnClickListener(v -> onArrowClick(position, v));
    }

    private void onCheckChanged(int position, CompoundButton buttonView, boolean isChecked) {

        if (!navigateOnClick) {
            catalogs.get(position).setSelect(isChecked);
            // selectAll starts true and turns false at the first unselected item. Example: with
            // three items, two of them selected after this change, the loop stops at the third and
            // reports false; checking that one too reports true.
            boolean selectAll = true;
            for (CatalogData catalog : catalogs) {
                if (!catalog.isSelect()) {
                    selectAll = false;
                    break;
                }
            }

            if (listener != null)
                listener.onSelectChanged(catalogs.get(position), isChecked, selectAll, catalogs);
        } else {
            // In navigate mode the item's select flag is left unchanged, and only the name and id
            // are passed on.
            listener.onSupplySelected(catalogs.get(position).getName(), catalogs.get(position).getId());
        }
    }

    /**
     * The name and the arrow lead to the same onItemClicked values, so both regions behave alike.
     */
    private void onNameClick(int position, View v) {
        if (listener != null) {
            listener.onItemClicked(catalogs.get(position).getId(), catalogs.get(position).isSelect(), catalogs.get(position).getName());
        }
    }

    private void onArrowClick(int position, View v) {
        if (listener != null) {
            listener.onItemClicked(catalogs.get(position).getId(), catalogs.get(position).isSelect(), catalogs.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        return catalogs == null ? 0 : catalogs.size();
    }

    @NonNull
    @Override
    public SupplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_supply, parent, false);
        return new SupplyViewHolder(v);
    }

    /**
     * Setting the list and the mode together before the full refresh keeps arrow visibility and
     * checkbox state consistent with the new mode. The list is stored, not copied.
     */
    public void setItems(List<CatalogData> classes, int mode) {
        this.catalogs = classes;
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }


    /**
     * Looks up the three child views once per inflated row so binds reuse them.
     */
    static class SupplyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CheckBox checkBox;
        public ImageView arrowIcon;

        public SupplyViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txt_name);
            checkBox = view.findViewById(R.id.checkbox_select);
            arrowIcon = view.findViewById(R.id.img_arrow);
        }
    }

    public void setOnSuppliesAdapterListener(SuppliesAdapterListener listener) {
        this.listener = listener;
    }

    public interface SuppliesAdapterListener {
        void onSelectChanged(CatalogData supplies, boolean checked, boolean selectAll, List<CatalogData> catalogs);

        void onItemClicked(String id, boolean select, String name);

        void onSupplySelected(String name, String id);
    }
}
