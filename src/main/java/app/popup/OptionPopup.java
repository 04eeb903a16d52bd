/*
 * Shows a popup anchored at the bottom with three tappable rows and a close button, and each row
 * forwards to its own OptionListener method. Row taps do not close the popup, so the listener must
 * call dismissPopup if the window should go away. Taps made before a listener is set are ignored.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belsabex.android.R;

/**
 * Des  单选地址
 */
public class OptionPopup extends PopupWindow {


    private View contentView;
    private OptionListener listener;
    /**
     * Rows looked up once in the constructor, each bound to its own click handler.
     */
    private LinearLayout firstOptionView,secondOptionView,thirdOptionView;

    public OptionPopup(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_option, null);
        firstOptionView = contentView.findViewById(R.id.first_ll);
        secondOptionView = contentView.findViewById(R.id.second_ll);
        thirdOptionView = contentView.findViewById(R.id.third_ll);
        contentView.findViewById(R.id.tv_close).setOnClickListener(this::onCloseClick);
        firstOptionView.setOnClickListener(this::onFirstClick);
        secondOptionView.setOnClickListener(this::onSecondClick);
        thirdOptionView.setOnClickListener(this::onThirdClick);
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


    private void onCloseClick(View view) {
        dismissPopup();
    }

    /**
     * Ignored while no listener is set; the popup stays open after the call.
     */
    private void onFirstClick(View view) {
        if (listener != null) {
        listener.onFirstOption();
        }
    }
    private void onSecondClick(View view) {
        if (listener != null) {
        listener.onSecondOption();
        }
    }
    private void onThirdClick(View view) {
        if (listener != null) {
        listener.onThirdOption();
        }
    }
    /**
     * The isShowing guard lets both the close button and the listener call this safely more than
     * once.
     */
    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void showPopup(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void setOnOptionListener(OptionListener listener) {
        this.listener = listener;
    }


    /**
     * One callback per row, in the order first_ll, second_ll and third_ll.
     */
    public interface OptionListener {
        void onFirstOption();
        void onSecondOption();
        void onThirdOption();
    }
}
