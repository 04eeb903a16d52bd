package com.belsabex.android.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.R;

/**
 * A screen under the blue title bar (back button and title). Subclasses call setupContent from
 * onCreate, set the title in initTitle or onInitViews, and may hide the bar or its back button.
 */
public class BlueTitleActivity extends BaseActivity {

    private View titleBar;
    private View backButton;
    private TextView titleView;

    /**
     * Creates the activity with the title bar and layoutRes as its content, then calls
     * initTitle and onInitViews.
     */
    protected void setupContent(Bundle savedInstanceState, int layoutRes) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_blue_title_page);
        getLayoutInflater().inflate(layoutRes, findViewById(R.id.title_content), true);
        titleBar = findViewById(R.id.blue_title_bar);
        titleView = findViewById(R.id.title_text);
        backButton = findViewById(R.id.title_back_button);
        backButton.setOnClickListener(v -> titleBackAction());
        initTitle();
        onInitViews();
    }

    protected void initTitle() {
    }

    /**
     * Looks up and fills the screen's views; called once the page is laid out.
     */
    protected void onInitViews() {
    }

    /**
     * What the title bar's back button does; closing the screen unless a subclass says otherwise.
     */
    protected void titleBackAction() {
        finish();
    }

    public void setTitle2(String title) {
        titleView.setText(title);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void hideTitle() {
        titleBar.setVisibility(View.GONE);
    }

    public void showTitle() {
        titleBar.setVisibility(View.VISIBLE);
    }

    public void hideBackButton() {
        backButton.setVisibility(View.INVISIBLE);
    }

    public void showBackButton() {
        backButton.setVisibility(View.VISIBLE);
    }
}
