/*
 * Wraps a PickerUI wheel of strings in a bottom PopupWindow and reports the confirmed position as
 * an index through PickListener. The constructor does all the building: it finds the start index
 * for selectedItem, then inflates the layout, configures the wheel and creates the window. The
 * wheel callback updates selectedIndex, confirm dismisses the window and passes that index on, and
 * cancel only dismisses. hidePopup and isPopupShowing act on the window built in the constructor.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dpizarro.uipicker.library.picker.PickerUI;
import com.dpizarro.uipicker.library.picker.PickerUISettings;
import com.belsabex.android.R;

import java.util.List;

public class PickerPopup {

    private Context context;
    private String title;
    private PopupWindow popupWindow;
    private PickListener listener;

    private List<String> dataList;
    private int selectedIndex; // 当前选中项的索引
    private int initialIndex;

    public PickerPopup(Context context, List<String> data, String title, String selectedItem) {
        this.context = context;
        this.dataList = data;
        this.title = title;

        // Every match overwrites initialIndex without breaking, so for data A, B, A and
        // selectedItem A it ends at 2; an empty selectedItem or no match leaves it at the default
        // 0.
        if (!TextUtils.isEmpty(selectedItem)) {
            for (int i = 0; i < data.size(); i++) {
                if (selectedItem.equals(data.get(i))) {
                    initialIndex = i;
                }
            }
        }

        // Until the wheel reports a change, a confirm delivers this starting index.
        selectedIndex = initialIndex;
        initPicker();
    }

    public interface PickListener {
        void onIndexPicked(int index);
    }

    private void initPicker() {
        createPicker(dataList);
    }

    private void setupPicker(View contentView, List<String> dataList) {
        PickerUI pickerUI = contentView.findViewById(R.id.picker);
        Button btnConfirm = contentView.findViewById(R.id.btn_confirm);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        // The same colour value is used for centred text, other text, the panel and the lines.
        pickerUI.setItems(context, dataList);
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

        pickerUI.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener() {
                    @Override
                    public void onItemClickPickerUI(int which, int position, String valueResult) {
                        // The picker updates selectedIndex here. It starts at initialIndex.
                        selectedIndex = position;
                    }
                }
        );

        // The settings repeat the item list and flags, and setSettings applies them after the
        // individual setters above.
        PickerUISettings pickerUISettings =
                new PickerUISettings.Builder()
                        .withItems(dataList)
                        .withBackgroundColor(Color.WHITE)
                        .withAutoDismiss(false)
                        .withItemsClickables(false)
                        .withUseBlur(false)
                        .build();


        pickerUI.setSettings(pickerUISettings);

        // 初始选中
        if (selectedIndex == -1) {
            pickerUI.slide();
        } else {
            if (initialIndex != -1) {
                // Here initialIndex holds the matched index or 0, so the wheel opens on that item.
                pickerUI.slide(initialIndex);
            } else {
                pickerUI.slide(selectedIndex);
            }
        }

        btnConfirm.setOnClickListener(v -> onConfirmClick(v));
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(v -> onCancelClick(v));

        // The true argument makes the window focusable, and WRAP_CONTENT keeps its height to that
        // of the layout.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.setOutsideTouchable(true);
        // A transparent background together with setOutsideTouchable lets a tap outside the window
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void createPicker(List<String> dataList) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_picker_layout, null);
        setupPicker(contentView, dataList);
    }

    private void onConfirmClick(View view) {
        popupWindow.dismiss();
        if (listener != null) {
            // Reports the wheel position as an index into the constructor's list, not the string
            // itself.
            listener.onIndexPicked(selectedIndex);
        }
    }

    private void onCancelClick(View view) {
        popupWindow.dismiss();
    }

    public void hidePopup() {
        // Dismisses only when showing, so calling this on a hidden popup does nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isPopupShowing() {
        return popupWindow.isShowing();
    }

    public void showAt(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void setOnPickListener(PickListener listener) {
        this.listener = listener;
    }
}
