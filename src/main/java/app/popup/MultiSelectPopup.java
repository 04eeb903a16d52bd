/*
 * Shows a popup anchored at the bottom that lists groups for multi-selection and, on confirm,
 * passes the chosen items to a SelectionListener. Selection state lives in the adapter, and the
 * popup reads it only at confirm time through getSelectedItems. Both close and confirm end in
 * dismissPopup, and confirm with no listener just closes.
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

import com.zalbelia.retrofit_http_library.models.friend.SelectedGroupForAppResult;
import com.belsabex.android.user.adapter.multiSelectAdapter;
import com.belsabex.android.R;

import java.util.List;

public class MultiSelectPopup extends PopupWindow {

    private final Context context;
    private final View contentView;
    private final RecyclerView recyclerView;
    private SelectionListener listener;
    /**
     * Holds the selection state; built in the constructor before the window is set up.
     */
    private multiSelectAdapter adapter;

    @SuppressLint("InflateParams")
    public MultiSelectPopup(Context context, List<SelectedGroupForAppResult.DataBean> groups) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_multi_select, null);
        recyclerView = contentView.findViewById(R.id.recycle_view);
        contentView.findViewById(R.id.tv_close).setOnClickListener(this::onCloseClick);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);
        initAdapter(groups);
        setupWindow();

    }

    private void setupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.Animation_AppCompat_Dialog);
        setBackgroundDrawable(new ColorDrawable());
    }

    private void initAdapter(List<SelectedGroupForAppResult.DataBean> groups) {
        adapter = new multiSelectAdapter(context, groups, R.layout.item_multiselect);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void onCloseClick(View view) {
        dismissPopup();
    }


    private void onConfirmClick(View view) {
        // With no listener set, confirm becomes a plain close and nothing is reported.
        if (adapter == null ||  listener == null){
            dismissPopup();
            return;
        }
        // The selection is read at the moment of the tap, so choices made just before confirm are
        // included.
        listener.onSelected(adapter.getSelectedItems());

        dismissPopup();
    }

    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void showPopup(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Can be set any time before confirm, since the field is read only when confirm is tapped.
     */
    public void setOnMultiSelectPopWindowListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onSelected(List<SelectedGroupForAppResult.DataBean> data);
    }
}
