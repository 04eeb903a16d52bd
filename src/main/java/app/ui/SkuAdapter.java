/*
 * Shows a list of SKU name strings as a single adapter row holding a flow layout, with one
 * inflated item view per name whose button reports the name and its index to an
 * OnItemSelectListener. setItems stores the list and refreshes, getCount then reports one row, and
 * getView rebuilds every item view on each call.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.utils.SkuFlowLayout;

import java.util.List;

public class SkuAdapter extends BaseAdapter {

    /**
     * Must be set through setOnItemSelectListener before any select button is clicked, since
     * onItemClick calls it directly.
     */
    private OnItemSelectListener listener;
    private final Context context;
    private List<String> items;

    public SkuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public String getItem(int i) {
        if (items == null) {
            return null;
        } else {
            return items.get(i);
        }
    }


    private void onItemClick(int position, View v) {
        listener.onItemSelected(items.get(position), position);
    }

    public void setItems(List<String> data) {
        // A null or empty list is ignored, so the items already shown stay in place and no refresh
        // happens.
        if (data != null && data.size() > 0) {
            items = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // At most one row: all names render inside that row's flow layout rather than one row per
        // name.
        return items == null ? 0 : 1;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated each time, so a recycled view never
        // carries old item views.
        convertView = View.inflate(parent.getContext(), R.layout.product_detail_sku_layout, null);
        SkuFlowLayout flowLayout = convertView.findViewById(R.id.sku_flow_layout);
        if (items != null && items.size() > 0) {
            flowLayout.removeAllViews();
            for (int j = 0; j < items.size(); j++) {
                View itemView = LayoutInflater.from(context)
                        .inflate(R.layout.product_detail_sku_item_layout, null, false);
                final TextView txt = (TextView) itemView.findViewById(R.id.item_name);
                final Button btn = (Button) itemView.findViewById(R.id.select_btn);
                // Copies the loop index into a final local so each button's lambda reports its own
                // position.
                final int position = j;
                btn.setOnClickListener(v -> onItemClick(position, v));
                txt.setText(items.get(j));
                flowLayout.addView(itemView);
            }
        }
        return convertView;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public interface OnItemSelectListener {
        void onItemSelected(String itemName, int position);
    }
}
