/*
 * Shows a full-screen popup listing strings in a vertical RecyclerView and reports the tapped
 * value through RadioItemSelectListener. The constructor inflates popup_radio_items_layout, wires
 * the close and submit buttons, builds the list and then configures the window. A row tap calls
 * the listener only when one is set and ClickUtils.isFastClick returns false, and then always
 * dismisses the popup. The close and submit buttons only dismiss, without reporting a value.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.user.adapter.RadioSelectAdapter;
import com.belsabex.android.utils.ClickUtils;

import java.util.List;

public class RadioSelectPopup extends PopupWindow {

    private final Context context;
    private final RecyclerView recyclerView;
    private final View contentView;
    private RadioItemSelectListener listener;

    @SuppressLint("InflateParams")
    public RadioSelectPopup(Context context, List<String> values) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_radio_items_layout, null);
        recyclerView = contentView.findViewById(R.id.recycler_view);

        // Both the close and submit buttons end in dismissPopup; neither reports anything to the
        // listener.
        TextView closeButton = contentView.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(v -> onCloseClick(v));
        TextView submitButton = contentView.findViewById(R.id.submit);
        submitButton.setOnClickListener(v -> onCancelClick(v));

        initList(values);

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

    private void initList(List<String> values) {
        // RadioSelectAdapter draws each string with item_address_laout, stacked by the linear
        // layout manager below.
        CommonRecyclerAdapter<String> adapter = new RadioSelectAdapter(context, values, R.layout.item_address_laout);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutmanager);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<String>() {

            @Override
            public void onItemClick(String value) {
                // isFastClick is evaluated only when a listener is set; a tap judged too fast is
                // not reported but still closes the popup.
                if (listener != null && !ClickUtils.isFastClick()) {
                    listener.onItemSelected(value);
                }
                dismissPopup();
            }

            @Override
            public void onItemSelected(String value, boolean isSelected) {
            }
        });
    }

    public interface RadioItemSelectListener {
        void onItemSelected(String value);
    }

    /**
     * 关闭
     */
    private void onCloseClick(View view){
        dismissPopup();
    }
    /**
     * 关闭
     */
    private void onCancelClick(View view){
        dismissPopup();
    }

    public void dismissPopup() {
        // Guarded by isShowing, so closing an already hidden popup does nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    public void showAt(View anchor) {
        // BOTTOM gravity with zero offsets places the popup against the bottom of the screen; the
        // anchor supplies the window token.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setOnRadioItemSelectListener(RadioItemSelectListener listener){
        this.listener = listener;
    }
}
