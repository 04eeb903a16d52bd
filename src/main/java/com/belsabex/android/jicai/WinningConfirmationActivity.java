/*
 * Sets up a full-screen window with a transparent status bar and hands the window and the
 * tender_id extra to a WinningConfirmationView. That view calls back onNext, which opens the
 * inherited dialog, or onFinish, which closes the activity.
 */
package com.belsabex.android.jicai;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;

import app.tender.detail.WinningConfirmationView;

public class WinningConfirmationActivity extends BaseActivity implements WinningConfirmationView.WinningConfirmationListener {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set before setContentView so that the layout is drawn under the
        // status bar.
        Window window = getWindow();
        //取消状态栏透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //布局延伸到状态栏下方
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_winning_confirmation);
        initView();
    }

    private void initView() {
        // The view receives this activity's window after the content is set; no reference to it is
        // kept, and this activity is registered as its listener.
        WinningConfirmationView confirmationView = new WinningConfirmationView(this,getWindow(),getIntent().getStringExtra("tender_id"));
        confirmationView.setOnWinningConfirmationViewListener(this);
    }

    @Override
    public void onNext() {
        dialogShow();
    }

    @Override
    public void onFinish() {
        finish();
    }
}
