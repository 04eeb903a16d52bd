/*
 * Shows a full-screen popup anchored at the bottom that lists address strings and reports the
 * tapped one to a listener. The constructor inflates the layout, wires the close button, builds
 * the list adapter and then applies the window settings. A row tap passes its string straight to
 * the AddressSelectListener set through setOnSelectAddressPopWindowListener, so that listener has
 * to be set before the list is shown. Closing goes through dismissPopup, which dismisses only
 * while the window is showing.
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

import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.user.adapter.AddressAdapter;
import com.belsabex.android.R;

import java.util.List;

/**
 * Des  地址显示
 */
public class AddressPopup extends PopupWindow {

    private final Context context;
    private final View contentView;
    private final RecyclerView recyclerView;
    private AddressSelectListener listener;

    @SuppressLint("InflateParams")
    public AddressPopup(Context context, List<String> addresslist) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the view becomes the popup's whole content rather
        // than a child of a layout; the lint suppression covers this.
        contentView = inflater.inflate(R.layout.popup_address, null);
        recyclerView = contentView.findViewById(R.id.recycle_view);
        contentView.findViewById(R.id.tv_close).setOnClickListener(this::onCloseClick);
        initAdapter(addresslist);
        setupWindow();

    }

    private void setupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.Animation_AppCompat_Dialog);
        // An explicit background drawable is what lets outside touches dismiss the focusable popup
        // on older Android versions.
        setBackgroundDrawable(new ColorDrawable());
    }

    private void initAdapter(List<String> addresslist) {
        CommonRecyclerAdapter<String> adapter = new AddressAdapter(context, addresslist, R.layout.item_address);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<String>() {
            @Override
            public void onItemClick(String item) {
                // The listener field is read at click time, so a listener set after construction
                // still receives the tap.
                listener.onAddressSelected(item);
            }

            @Override
            public void onItemSelected(String item, boolean isSelected) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void onCloseClick(View view) {
        dismissPopup();
    }

    public void dismissPopup() {
        // The isShowing guard makes repeated close calls harmless.
        if (isShowing()) {
            dismiss();
        }
    }

    public void showPopup(View view) {
        // The popup sits at the bottom with zero offsets, and the given view only supplies the
        // window token.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void setOnSelectAddressPopWindowListener(AddressSelectListener listener) {
        this.listener = listener;
    }


    public interface AddressSelectListener {
        void onAddressSelected(String item);
    }
}
