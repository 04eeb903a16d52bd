/*
 * Shows a full-screen popup of five text options and a close button, and forwards option taps to a
 * SelectAddressListener. The constructor inflates the layout, looks up and wires every view, fills
 * the labels and only then configures the window, so the lookups must come before bindOptions and
 * setupWindow. Options one to four call the listener's matching method and option five calls
 * cancel. None of the option taps dismisses the window; only the close button does that here.
 * Until setOnSelectAddressPopWindowListener is called, option taps do nothing.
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

import com.belsabex.android.R;

import java.util.List;

public class AddressActionPopup extends PopupWindow {

    private View contentView;
    private SelectAddressListener listener;

    private TextView option1;
    private TextView option2;
    private TextView option3;
    private TextView option4;
    private TextView option5;

    public AddressActionPopup(Context context, List<String> options) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the view becomes the window's own content in
        // setupWindow rather than joining an existing hierarchy.
        contentView = inflater.inflate(R.layout.popup_address_action_layout, null);

        option1 = contentView.findViewById(R.id.option_1);
        option2 = contentView.findViewById(R.id.option_2);
        option3 = contentView.findViewById(R.id.option_3);
        option4 = contentView.findViewById(R.id.option_4);
        option5 = contentView.findViewById(R.id.option_5);

        TextView btnClose = contentView.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(v -> onCloseClick(v));

        option1.setOnClickListener(v -> onOption1Click(v));
        option2.setOnClickListener(v -> onOption2Click(v));
        option3.setOnClickListener(v -> onOption3Click(v));
        option4.setOnClickListener(v -> onOption4Click(v));
        option5.setOnClickListener(v -> onOption5Click(v));

        bindOptions(options);

        setupWindow();
    }

    private void setupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes key input while shown.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.Animation_AppCompat_Dialog);
        // new ColorDrawable() has colour 0, so the window adds no visible backdrop of its own
        // behind the layout.
        setBackgroundDrawable(new ColorDrawable());
    }

    private void bindOptions(List<String> options) {
        // Labels are set only for a list of exactly five; a null list or any other size, such as
        // four items, leaves every option with the text from the layout.
        if (options == null || options.size() != 5) return;
        option1.setText(options.get(0));
        option2.setText(options.get(1));
        option3.setText(options.get(2));
        option4.setText(options.get(3));
        option5.setText(options.get(4));
    }

    public interface SelectAddressListener {
        void onOption1();
        void onOption2();
        void onOption3();
        void onOption4();
        void cancel();
    }

    private void onCloseClick(View view) {
        dismissIfShowing();
    }

    private void onOption1Click(View view) {
        if (listener != null) listener.onOption1();
    }

    private void onOption2Click(View view) {
        if (listener != null) listener.onOption2();
    }

    private void onOption3Click(View view) {
        if (listener != null) listener.onOption3();
    }

    private void onOption4Click(View view) {
        if (listener != null) listener.onOption4();
    }

    private void onOption5Click(View view) {
        // The fifth option maps to cancel rather than to a fifth option method, and like the
        // others it leaves the popup open.
        if (listener != null) listener.cancel();
    }

    public void dismissIfShowing() {
        // Checks isShowing first, so calling this on a hidden popup does nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    public void showAt(View anchor) {
        // The anchor supplies the window token; with BOTTOM gravity and zero offsets the popup is
        // placed against the bottom of the screen.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setOnSelectAddressPopWindowListener(SelectAddressListener listener) {
        this.listener = listener;
    }
}
