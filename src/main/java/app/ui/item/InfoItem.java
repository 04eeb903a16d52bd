/*
 * List row that shows a title and an optional subtitle. getView inflates item_info on the first
 * call and caches the holder. Every later call returns that same view and ignores convertView, but
 * it still reapplies the click listener and both texts.
 */
package app.ui.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsabex.android.R;

import app.util2.ExpandableItem;
import app.util2.ItemViewHolder;

public class InfoItem extends ExpandableItem {

    private final String title;
    private final String subtitle;
    private InfoViewHolder viewHolder;

    public InfoItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(Context context, boolean parentDividerShow, View convertView, ViewGroup parent) {
        if (null == viewHolder) {
            // A null parent means the layout params on the layout's root are not applied, hence
            // the lint suppression.
            View view = LayoutInflater.from(context).inflate(R.layout.item_info, null);
            viewHolder = new InfoViewHolder(view);
        }
        // The listener goes on the container view, not on the row's root view.
        viewHolder.container.setOnClickListener(getClickListener());
        // A null or empty subtitle hides its line, leaving the title alone in the row.
        if (TextUtils.isEmpty(subtitle)) {
            viewHolder.subtitleView.setVisibility(View.GONE);
        } else {
            viewHolder.subtitleView.setVisibility(View.VISIBLE);
            viewHolder.subtitleView.setText(subtitle);
        }
        viewHolder.titleView.setText(title);
        return viewHolder.itemView;
    }

    /**
     * Binds the title, subtitle and container views from item_info by id; the superclass tags the
     * root view with this holder.
     */
    protected static class InfoViewHolder extends ItemViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public LinearLayout container;

        public InfoViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.nlf_exp_title);
            subtitleView = itemView.findViewById(R.id.nlf_exp_sub_title);
            container = itemView.findViewById(R.id.item_container);
        }
    }

}
