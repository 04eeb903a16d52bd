package app.offer;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belsabex.android.R;

/**
 * Popup shown when no quote credits are left: the user picks how many quotes to buy, and the
 * listener gets that number as the pay mode and then offers the ways to pay.
 */
public class PayPopWindow extends PopupWindow {

    private PayPopWindowListener listener;

    public PayPopWindow(Activity activity) {
        super(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_pay_layout, null);
        ViewGroup options = contentView.findViewById(R.id.pay_options);
        for (int i = 0; i < options.getChildCount(); i++) {
            options.getChildAt(i).setOnClickListener(this::onOptionClick);
        }
        contentView.findViewById(R.id.pay_cancel).setOnClickListener(v -> close());
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Each option carries the number of quotes it buys as its tag.
     */
    private void onOptionClick(View view) {
        if (listener != null) {
            listener.onPayModeSelected(view, String.valueOf(view.getTag()));
        }
    }

    public void setOnPayPopWindowListener(PayPopWindowListener listener) {
        this.listener = listener;
    }

    public void showAt(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }

    public interface PayPopWindowListener {
        void onPayModeSelected(View view, String payMode);
    }
}
