/*
 * Keeps a row's root view and tags that view with this holder.
 */
package app.util2;

import android.view.View;

public class ItemViewHolder {
    public final View itemView;

    public ItemViewHolder(View itemView) {
        itemView.setTag(this);
        this.itemView = itemView;
    }
}
