package com.belsabex.android.common;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter with an optional header view at position 0 and an optional footer view at the last
 * position. View types are 0 for the header, 1 for a data item and 2 for the footer.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected List<T> items;
    protected ItemClickListener<T> itemClickListener;
    protected Context context;
    protected LayoutInflater inflater;
    protected int layoutResId;
    private View headerView;
    private View footerView;
    protected Resources resources;

    /**
     * The Binder will bind every item by passing the item data and its position to this method,
     * so you can complete your work here for data mapping.
     *
     * @param holder   holder of the item, use it to find or update views.
     * @param position current position of the item.
     * @param item     data of the item
     */
    protected abstract void bindItem(CommonViewHolder holder, int position, T item);

    public interface ItemClickListener<T> {
        /**
         * Called while some item has been clicked.
         *
         * @param data    the data of the item
         */
        void onItemClick(T data);

        /**
         * Called while some item has been selected.
         *
         */
        void onItemSelected(T data, boolean selected);
    }

    public CommonRecyclerAdapter(Context context) {
        this(context, null);
    }

    public CommonRecyclerAdapter(Context context, List<T> items) {
        this(context, items, 0);
    }

    /**
     * items may be null, which counts as empty. layoutResId is 0 from the shorter constructors and
     * must be set before rows are created, because onCreateViewHolder inflates it.
     */
    public CommonRecyclerAdapter(Context context, List<T> items, int layoutResId) {
        this.resources = context.getResources();
        this.items = items;
        this.context = context;
        this.layoutResId = layoutResId;
        this.inflater = LayoutInflater.from(context);
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /**
     * get the current display items
     */
    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // With neither header nor footer, every row is a data item.
        if (headerView == null && footerView == null) {
            return 1;
        }
        if (headerView != null && position == 0) {
            return 0;
        }
        if (footerView != null && position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    /**
     * Same rule as getItemViewType. It is used where a row kind is needed without RecyclerView
     * asking for it: binding and grid span sizes.
     */
    public int getItemType(int position) {
        if (headerView == null && footerView == null) {
            return 1;
        }
        if (headerView != null && position == 0) {
            return 0;
        }
        if (footerView != null && position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    /**
     * Converts a row position to a list index, e.g. with a header, row 3 maps to items index 2.
     */
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        if (headerView != null) {
            position -= 1;
        }
        return position;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (headerView != null && viewType == 0) {
            return new CommonViewHolder(headerView);
        }
        if (footerView != null && viewType == 2) {
            return new CommonViewHolder(footerView);
        }
        return new CommonViewHolder(inflater.inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        // Header and footer rows carry no data and are left as given.
        if (getItemType(position) == 0 || getItemType(position) == 2) return;
        int dataPosition = getDataPosition(holder);
        T data = items.get(dataPosition);
        // bindItem receives the row position, which includes the header offset, not the list
        // index.
        bindItem(holder, position, data);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        int count = items == null ? 0 : items.size();
        if (headerView != null || footerView != null) {
            count += 1;
        }
        return count;
    }

    /**
     * set the data to populate.
     *
     * @param items items to show on the recyclerview.
     */
    public void setItems(List<T> items) {
        // null is ignored and the previous list stays. The list is kept by reference, so later
        // changes to it show only after a notify call.
        if (items == null) return;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * set the item click listener.
     *
     * @param itemClickListener listener to callback when some item has been clicked.
     */
    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // In a grid, header and footer take the whole row and data items take one span. This is
        // set only if the layout manager is in place before the adapter is attached.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) manager);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemType(position) == 0
                            || getItemType(position) == 2) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }
}
