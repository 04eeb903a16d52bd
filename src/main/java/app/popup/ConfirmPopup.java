/*
 * Shows a full-screen confirmation popup with a title, an optional subtitle and two buttons, and
 * reports only a confirm through ConfirmListener. The cancel button, the confirm button and a
 * click on the root layout all end in hidePopup, and confirm calls onConfirm first. showAt centres
 * the window on the screen.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belsabex.android.R;

public class ConfirmPopup extends PopupWindow {

    private final View contentView;
    private ConfirmListener listener;

    @SuppressLint("InflateParams")
    public ConfirmPopup(Context context, String title, boolean hasSubtitle, String subtitle) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_confirm_layout, null);

        TextView txtTitle = contentView.findViewById(R.id.txt_title);
        txtTitle.setText(title);

        TextView txtSubtitle = contentView.findViewById(R.id.txt_subtitle);
        // With hasSubtitle false the view is GONE and subtitle is never read, so it may then be
        // null.
        txtSubtitle.setVisibility(hasSubtitle ? View.VISIBLE : View.GONE);
        if (hasSubtitle) {
            txtSubtitle.setText(subtitle);
        }

        // btn_antify serves as the cancel button and btn_archive below as the confirm button.
        Button btnCancel = contentView.findViewById(R.id.btn_antify);
        btnCancel.setOnClickListener(v -> onCancelClick(v));
        Button btnConfirm = contentView.findViewById(R.id.btn_archive);
        btnConfirm.setOnClickListener(v -> onConfirmClick(v));
        ConstraintLayout layoutRoot = contentView.findViewById(R.id.root);
        // A click that reaches the root layout itself, rather than a child that handles its own
        // clicks, closes the popup.
        layoutRoot.setOnClickListener(v -> onRootClick(v));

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

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * 关闭
     */
    private void onCancelClick(View view){
        hidePopup();
    }

    /**
     * 确认
     */
    private void onConfirmClick(View view){
        // The listener runs before the popup closes; with no listener set, confirm still closes
        // it.
        if (this.listener != null) {
            this.listener.onConfirm();
        }
        hidePopup();
    }

    /**
     * 空白处关闭
     */
    private void onRootClick(View view){
        hidePopup();
    }

    public void hidePopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void showAt(View anchor) {
        // CENTER gravity with zero offsets centres the window against the screen.
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void setOnConfirmListener(ConfirmListener listener){
        this.listener = listener;
    }

}
