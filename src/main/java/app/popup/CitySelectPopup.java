/*
 * Shows a full-screen popup listing CityBean items in a vertical RecyclerView and reports a tapped
 * city through CitySelectListener. The constructor inflates the layout, wires the close button,
 * builds the adapter and layout manager with the stored context, and then configures the window. A
 * tap on a row calls onCitySelected but leaves the popup open; in this code only the close button,
 * through dismissPopup, closes it.
 */
package app.popup;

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
import com.belsabex.android.homePage.bean.CityBean;
import com.belsabex.android.user.adapter.SelectAddressAdapter;

import java.util.List;

public class CitySelectPopup extends PopupWindow {

    private Context context;
    private RecyclerView recyclerView;
    private View contentView;
    private CitySelectListener listener;

    public CitySelectPopup(Context context, List<CityBean> cityBeanList) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_city_select_layout, null);
        recyclerView = contentView.findViewById(R.id.recycler_view);

        TextView btnClose = contentView.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(v -> onCloseClick(v));

        initList(cityBeanList);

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

    private void initList(List<CityBean> addressList) {
        // SelectAddressAdapter renders each CityBean with item_city_select_laout; the list is
        // passed in as given.
        CommonRecyclerAdapter<CityBean> adapter = new SelectAddressAdapter(context, addressList, R.layout.item_city_select_laout);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<CityBean>() {

            @Override
            public void onItemClick(CityBean cityBean) {
                // The listener field is read at tap time, so it must be set through
                // setOnSelectAddressPopWindowListener before a row can be tapped.
                listener.onCitySelected(cityBean);
            }

            @Override
            public void onItemSelected(CityBean cityBean, boolean isSelected) {
            }
        });
        // Default LinearLayoutManager settings lay the rows out vertically, top to bottom.
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutmanager);
        recyclerView.setAdapter(adapter);
    }

    public interface CitySelectListener {
        void onCitySelected(CityBean cityBean);
    }

    /**
     * 关闭
     */
    private void onCloseClick(View view){
        dismissPopup();
    }

    public void dismissPopup() {
        // Guarded by isShowing, so closing an already hidden popup does nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    public void showAt(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setOnSelectAddressPopWindowListener(CitySelectListener listener){
        this.listener = listener;
    }
}
