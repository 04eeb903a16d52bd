package list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a hand-built list: it makes its own view and carries the click listener that the
 * row's buttons use. A subclass overrides getView or bindView; getView falls back to bindView.
 */
public abstract class ListItem {

    private View.OnClickListener clickListener;

    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public View getView(Context context, boolean expanded, View convertView, ViewGroup parent) {
        return bindView(context, expanded, convertView, parent);
    }

    /**
     * Builds the row; items that override getView instead leave this returning null.
     */
    public View bindView(Context context, boolean expanded, View convertView, ViewGroup parent) {
        return null;
    }
}
