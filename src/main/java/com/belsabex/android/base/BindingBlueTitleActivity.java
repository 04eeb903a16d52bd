package com.belsabex.android.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.R;

/**
 * A view-binding screen whose layout includes the blue title bar (layout_blue_title or
 * layout_binding_blue_title). setupContent shows the binding's root, titles the bar and lets its
 * back button run titleBackAction.
 */
public class BindingBlueTitleActivity extends BaseActivity {

    protected void setupContent(Bundle savedInstanceState, View root, String title) {
        super.onCreate(savedInstanceState);
        setContentView(root);
        TextView titleView = root.findViewById(R.id.title_text);
        if (titleView != null) {
            titleView.setText(title);
        }
        View backButton = root.findViewById(R.id.title_back_button);
        if (backButton != null) {
            backButton.setOnClickListener(v -> titleBackAction());
        }
    }

    protected void setupBindingContent(Bundle savedInstanceState, View root, String title) {
        setupContent(savedInstanceState, root, title);
    }

    /**
     * What the title bar's back button does; closing the screen unless a subclass says otherwise.
     */
    protected void titleBackAction() {
        finish();
    }
}
