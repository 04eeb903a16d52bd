/*
 * Wraps a PickerUI wheel in a bottom PopupWindow so the user can choose one company group from a
 * list of DataBean items. Nothing is built in the constructor: setData stores the list, finds the
 * start index and builds a fresh view and window, so showAt shows nothing until setData has run.
 * The wheel callback keeps selectedIndex current, and the confirm button dismisses the window and
 * hands the DataBean at that index to the OnSelectListener. dataList, selectedIndex and
 * popupWindow are shared by these steps, and each setData call replaces all three.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dpizarro.uipicker.library.picker.PickerUI;
import com.dpizarro.uipicker.library.picker.PickerUISettings;
import com.zalbelia.retrofit_http_library.models.friend.GroupByCompanyIdResult;
import com.belsabex.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CompanyPickerPopup {

    private final Context context;
    private final String title;
    private PopupWindow popupWindow;

    private List<GroupByCompanyIdResult.DataBean> dataList;
    /**
     * selectedIndex follows the wheel while the popup is in use; initialIndex is where the wheel
     * starts after setData.
     */
    private int selectedIndex;
    private int initialIndex;
    private OnSelectListener listener;

    public CompanyPickerPopup(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public interface OnSelectListener {
        void onSelected(GroupByCompanyIdResult.DataBean selected);
    }

    /**
     * data and selectedName must be non-null, because selectedName.equals is called on every name.
     * The first matching name wins, and no match falls back to index 0. Every call sets
     * selectedIndex to that index and builds a new view and window in place of the old ones.
     */
    public void setData(List<GroupByCompanyIdResult.DataBean> data, String selectedName) {
        this.dataList = data;
        this.selectedIndex = 0;
        boolean found = false;
        for (int i = 0; i < data.size(); i++) {
            if (selectedName.equals(data.get(i).getName())) {
                initialIndex = i;
                found = true;
                break;
            }
        }
        if (!found) {
            initialIndex = 0;
        }
        this.selectedIndex = initialIndex;
        rebuildPicker();
    }

    private void rebuildPicker() {
        createPicker(dataList);
    }

    private void setupPicker(View contentView, List<String> items) {
        // The inflated popup_picker_layout must contain the picker, btn_confirm, tv_title and
        // btn_cancel ids, or these lookups return null.
        PickerUI pickerUI = contentView.findViewById(R.id.picker);
        Button btnConfirm = contentView.findViewById(R.id.btn_confirm);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        pickerUI.setItems(context, items);
        // All four colour calls use the same value, so centred text, other text, the panel and the
        // divider lines share one colour.
        pickerUI.setColorTextCenter(Color.parseColor("#579FFF"));
        pickerUI.setColorTextNoCenter(Color.parseColor("#579FFF"));
        // 设置包含层的颜色
        pickerUI.setBackgroundColorPanel(Color.parseColor("#579FFF"));

        // 分割线颜色
        pickerUI.setLinesColor(Color.parseColor("#579FFF"));


        // 选项是否可点击
        pickerUI.setItemsClickables(false);
        // 控制选择器是否会自动消失
        pickerUI.setAutoDismiss(false);

        // Wheel changes go to onPickerChanged, which records the new position as selectedIndex.
        pickerUI.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position, String valueResult) {
                CompanyPickerPopup.this.onPickerChanged(which, position, valueResult);
            }
        });

        // The settings repeat the items, background, auto-dismiss and clickability values, and
        // setSettings applies them after the individual setters above.
        PickerUISettings pickerUISettings = new PickerUISettings.Builder()
                .withItems(items)
                .withBackgroundColor(Color.WHITE)
                .withAutoDismiss(false)
                .withItemsClickables(false)
                .withUseBlur(false)
                .build();

        pickerUI.setSettings(pickerUISettings);

        // Set initial selection
        if (selectedIndex == -1) {
            pickerUI.slide();
        } else {
            if (initialIndex != -1) {
                // setData leaves initialIndex at the matched index or 0, so for names A, B, C and
                // selectedName B the wheel starts on index 1.
                pickerUI.slide(initialIndex);
            } else {
                pickerUI.slide(selectedIndex);
            }
        }

        btnConfirm.setOnClickListener(v -> onConfirmClick(v));
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(v -> onCancelClick(v));

        // A new window is made on every build; the true argument makes it focusable, and
        // WRAP_CONTENT keeps its height to that of the layout.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.setOutsideTouchable(true);
        // A transparent background together with setOutsideTouchable lets a tap outside the window
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void createPicker(List<GroupByCompanyIdResult.DataBean> dataList) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_picker_layout, null);
        List<String> nameList = new ArrayList<>();

        // Both branches give the same names in data order; the stream path needs API level N or
        // later and the loop covers older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            nameList = dataList.stream()
                    .map(bean -> CompanyPickerPopup.getBeanName(bean))
                    .collect(Collectors.toList());
        } else {
            for (GroupByCompanyIdResult.DataBean st : dataList) {
                nameList.add(st.getName());
            }
        }
        setupPicker(contentView, nameList);
    }

    /**
     * Used as the mapping step of the stream branch in createPicker.
     */
    private static String getBeanName(GroupByCompanyIdResult.DataBean st) {
        return st.getName();
    }

    /**
     * 选择变化回调
     */
    private void onPickerChanged(int which, int position, String value) {
        // This callback is the only thing that changes selectedIndex after setData has set it to
        // the initial index.
        selectedIndex = position;
    }

    private void onConfirmClick(View view) {
        // The window is dismissed before the listener runs, and a null listener means a confirm
        // only closes the popup.
        popupWindow.dismiss();
        if (listener != null) {
            listener.onSelected(dataList.get(selectedIndex));
        }
    }

    private void onCancelClick(View view) {
        popupWindow.dismiss();
    }

    public void showAt(View anchor) {
        if (popupWindow != null) {
            // showAtLocation uses the anchor for its window token and places the window at the
            // bottom edge with no offset.
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
