package com.belsabex.android.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.R;

/**
 * A view-binding screen with its own title bar in its layout (title_text, and a back button
 * title_back_button). setupContent shows the binding's root, sets the title and lets back close
 * the screen.
 */
public class BindingTitleActivity extends BaseActivity {

    protected void setupContent(Bundle savedInstanceState, View root, String title) {
        super.onCreate(savedInstanceState);
        setContentView(root);
        TextView titleView = root.findViewById(R.id.title_text);
        if (titleView != null) {
            titleView.setText(title);
        }
        View backButton = root.findViewById(R.id.title_back_button);
        if (backButton != null) {
            backButton.setOnClickListener(v -> finish());
        }
    }
}
