/*
 * Feeds an AdapterView with a list of strings, one built-in simple_list_item_1 row per entry;
 * setScopes swaps in a whole new list and refreshes the view.
 */
package scope;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A supplier's business scope (经营范围): one line per product class.
 */
public class ScopeAdapter extends BaseAdapter {

    private final Context context;
    private List<String> scopes = new ArrayList<>();

    public ScopeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself and calls notifyDataSetChanged; a null list would make
     * getCount throw.
     */
    public void setScopes(List<String> scopes) {
        this.scopes = scopes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return scopes.size();
    }

    @Override
    public Object getItem(int position) {
        return scopes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just the positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. A new row inflates android's simple_list_item_1,
        // whose root is a TextView, so the cast holds.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(scopes.get(position));
        return view;
    }
}
