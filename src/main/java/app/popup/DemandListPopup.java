/*
 * Shows a full-screen list of demands, one row per DataBean with its title and status text.
 * Tapping a row closes the popup and passes that bean to the DemandListener, if one is set. The
 * close button dismisses it without a callback.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.zalbelia.retrofit_http_library.models.friend.DemandListForAppResult;

import java.util.List;

/**
 * Full-screen list of the buyer's own demands when inviting one supplier: each row shows the
 * category and the supplier's standing on it. Tapping a row closes the popup and hands that demand on.
 */
public class DemandListPopup extends PopupWindow {

    /**
     * Optional; when null a picked row only closes the popup.
     */
    private DemandListener listener;

    @SuppressLint("InflateParams")
    public DemandListPopup(Context context, List<DemandListForAppResult.DataBean> demands) {
        super(context);
        // Inflated with no parent; the popup sets its own width and height below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_demand_select, null);
        contentView.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        CommonRecyclerAdapter<DemandListForAppResult.DataBean> adapter =
                new CommonRecyclerAdapter<DemandListForAppResult.DataBean>(context, demands, R.layout.item_select_reapply_category) {
                    @Override
                    protected void bindItem(CommonViewHolder holder, int position, DemandListForAppResult.DataBean item) {
                        holder.setText(R.id.tv_itemActivitySelectReapplyCategory_name, item.getTitle());
                        holder.setText(R.id.tv_itemActivitySelectReapplyCategory_status, item.getStatus_text());
                        // The lambda captures the item bound at this position, so each rebind
                        // points the row's click at its current bean.
                        holder.setItemClickListener(v -> onPicked(item));
                    }
                };
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // With a background set and the popup focusable and outside-touchable, touches outside it
        // and the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable());
    }

    private void onPicked(DemandListForAppResult.DataBean demand) {
        // Dismisses before notifying, so a listener that opens another screen or popup does not
        // find this one still showing.
        dismiss();
        if (listener != null) {
            listener.onSelected(demand);
        }
    }

    public void showAt(View anchor) {
        // At full-screen height the bottom gravity only anchors the window; the offsets are zero.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setOnDemandListener(DemandListener listener) {
        this.listener = listener;
    }

    public interface DemandListener {
        void onSelected(DemandListForAppResult.DataBean demand);
    }
}
