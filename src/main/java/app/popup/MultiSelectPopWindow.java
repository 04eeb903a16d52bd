/*
 * Shows a full-screen list of a purchaser's demands through SupplierInvitationSelectAdapter, with
 * the enabled flag passed to that adapter. Only an item click reaches this class: it closes the
 * popup and passes the bean to the listener, if one is set. The close button dismisses without a
 * callback.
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
import com.belsabex.android.friend.adapter.SupplierInvitationSelectAdapter;
import com.zalbelia.retrofit_http_library.models.friend.BuyerDemandListForAppResult;

import java.util.List;

/**
 * Full-screen list of a purchaser's demands, one per supplier category. SupplierInvitationSelectAdapter
 * decides which rows can be taken; taking one closes the popup and hands that demand to the listener.
 */
public class MultiSelectPopWindow extends PopupWindow {

    private DemandSelectListener listener;

    @SuppressLint("InflateParams")
    public MultiSelectPopWindow(Context context, List<BuyerDemandListForAppResult.DataBean> demands, boolean enabled) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_demand_select, null);
        contentView.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        // enabled is handed to the adapter as it is; this class does not read it.
        SupplierInvitationSelectAdapter adapter = new SupplierInvitationSelectAdapter(context, demands,
                R.layout.item_select_reapply_category, enabled);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<BuyerDemandListForAppResult.DataBean>() {
            @Override
            public void onItemClick(BuyerDemandListForAppResult.DataBean demand) {
                // Closes before notifying, so whatever the listener opens next is not covered by
                // this popup.
                dismiss();
                if (listener != null) {
                    listener.onSelected(demand);
                }
            }

            // Select changes reported by the adapter do nothing here; only onItemClick closes the
            // popup.
            @Override
            public void onItemSelected(BuyerDemandListForAppResult.DataBean demand, boolean selected) {
            }
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Together with focusable and outside-touchable, the background lets outside touches and
        // the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable());
    }

    public void showAt(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setOnMultiSelectPopWindowListener(DemandSelectListener listener) {
        this.listener = listener;
    }

    public interface DemandSelectListener {
        void onSelected(BuyerDemandListForAppResult.DataBean demand);
    }
}
