/*
 * Shows a two-column picker in which the left list holds top-level regions and the right list
 * holds the sub-cities of the region last tapped. The constructor fills the right list from the
 * first region, so the supplied list must hold at least one element. A region tap writes its code
 * and name into the shared selectedCity and rebuilds the right list. A city tap writes the city
 * code and name, leaves only that city flagged across every region, and hands the same
 * selectedCity object to the CitySelectListener.
 */
package app.popup;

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
import com.belsabex.android.homePage.bean.SelectAddCityBean;
import com.belsabex.android.homePage.bean.SupplierCityData;
import com.belsabex.android.jicai.adapter.SupplierAddressAdapter;
import com.belsabex.android.jicai.adapter.SupplierRightAddressAdapter;
import com.belsabex.android.R;

import java.util.List;

/**
 * Des  地址选择
 */
public class CityPopup extends PopupWindow {
    private RecyclerView cityRecyclerView;
    private Context context;
    private RecyclerView subCityRecyclerView;
    private CitySelectListener listener;
    /**
     * One instance is reused for every pick, so the listener gets the same object each time, with
     * its fields overwritten in place. A city picked before any region tap carries no region code
     * or name from this popup.
     */
    private final SelectAddCityBean selectedCity;
    /**
     * Shared with the left adapter and walked when a city is picked, so the selection flags are
     * set on these same objects.
     */
    private List<SupplierCityData> cities;

    public CityPopup(Context context, List<SupplierCityData> supplierCityData) {
        super(context);
        this.context = context;
        this.cities = supplierCityData;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popup_city, null);

        cityRecyclerView = contentView.findViewById(R.id.city_recyclerview);
        subCityRecyclerView = contentView.findViewById(R.id.sub_city_recyclerview);
        contentView.findViewById(R.id.tv_close).setOnClickListener(this::onCloseClick);

        initCityList();
        // Shows the first region's cities before any tap; an empty list throws here.
        initSubCityList(supplierCityData.get(0).getCity());
        // Assigned after both lists are built, which works because it is only read inside click
        // callbacks, and those run after the constructor returns.
        selectedCity = new SelectAddCityBean();

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.Animation_AppCompat_Dialog);
        setBackgroundDrawable(new ColorDrawable());
    }

    private void initCityList() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        cityRecyclerView.setLayoutManager(linearLayoutManager);
        CommonRecyclerAdapter<SupplierCityData> adapter = new SupplierAddressAdapter(context, cities, R.layout.item_address);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<SupplierCityData>() {
            @Override
            public void onItemClick(SupplierCityData item) {
                if (cities.contains(item)) {
                    // indexOf uses equals, so if two regions are equal the first one supplies the
                    // city list.
                    int i = cities.indexOf(item); //拿到集合中选中的索引
                    selectedCity.setCode(item.getCodeX()); //拿到集合中选中的省code
                    selectedCity.setName(item.getName()); //拿到集合中选中的省name
                    initSubCityList(cities.get(i).getCity());
                }
            }

            @Override
            public void onItemSelected(SupplierCityData item, boolean isSelected) {

            }
        });
        cityRecyclerView.setAdapter(adapter);
    }

    /**
     * The parameter shadows the cities field, which is why the callback below reaches the field
     * through CityPopup.this.cities.
     */
    private void initSubCityList(List<SupplierCityData.CityBean> cities) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        subCityRecyclerView.setLayoutManager(linearLayoutManager);
        // A region without a city list clears the right column instead of leaving the previous
        // region's cities visible.
        if (cities == null) {
            subCityRecyclerView.setAdapter(null);
        } else {
            // Each call makes a new adapter and layout manager, replacing the ones from the last
            // region.
            SupplierRightAddressAdapter adapter = new SupplierRightAddressAdapter(cities);
            adapter.setOnSuppliesAdapterkListener(new SupplierRightAddressAdapter.OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(SupplierCityData.CityBean cityBean, boolean isSelected) {
                    selectedCity.setCityCode(cityBean.getCodeX()); //拿到集合中选中的市code
                    selectedCity.setCityName(cityBean.getName()); //拿到集合中选中的市name
                    // Clears the flag on every city across all provinces, so only the city
                    // matching both name and code stays flagged. Provinces with no city list are
                    // skipped.
                    for (int i = 0; i < CityPopup.this.cities.size(); i++) {
                        for (int j = 0; CityPopup.this.cities.get(i).getCity() != null && j < CityPopup.this.cities.get(i).getCity().size(); j++) {
                            if(cityBean.getName().equals(CityPopup.this.cities.get(i).getCity().get(j).getName()) && cityBean.getCodeX() == CityPopup.this.cities.get(i).getCity().get(j).getCodeX()){
                                CityPopup.this.cities.get(i).getCity().get(j).setSelct(true);
                            }else {
                                CityPopup.this.cities.get(i).getCity().get(j).setSelct(false);
                            }
                        }
                    }
                    // Fires after the flags are updated. For example, with region A holding x and
                    // y and region B holding z, picking z leaves x and y false and z true, and the
                    // listener then gets the city fields of z plus whichever region was last
                    // tapped.
                    listener.onCitySelected(selectedCity);
                }
            });
            subCityRecyclerView.setAdapter(adapter);
        }
    }

    private void onCloseClick(View view) {
        dismissPopup();
    }

    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setOnCitySelectListener(CitySelectListener listener) {
        this.listener = listener;
    }

    public void showPopup(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public interface CitySelectListener {
        void onCitySelected(SelectAddCityBean cityBean);
    }
}
