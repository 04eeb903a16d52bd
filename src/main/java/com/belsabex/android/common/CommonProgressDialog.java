/*
 * Shows a progress dialog that reports the bar's values in megabytes and as a bold percentage.
 * Calls to setMessage, setMax and setProgress made before the views exist are parked in pending
 * fields. They are replayed from onCreate, and progress is replayed from onStart, because progress
 * reaches the bar only while the dialog is started. Each bar change posts a message to a handler
 * created in onCreate, which rebuilds both labels from the bar's current values.
 */
package com.belsabex.android.common;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belsabex.android.R;

import java.text.NumberFormat;

/**
 * 多功能进度条
 */
public class CommonProgressDialog extends AlertDialog implements View.OnClickListener {

    public OkAndCancelListener okAndCancelListener;

    public interface OkAndCancelListener {

    }

    private ProgressBar progressBar;
    private TextView numberView;
    private TextView percentView;
    private TextView messageView;

    private NumberFormat percentFormat;
    private String numberFormatString;
    private Handler handler;

    private CharSequence pendingMessage;
    private int pendingMax;
    /**
     * True only between onStart and onStop, and setProgress writes to the bar only then.
     */
    private boolean started;
    /**
     * Holds the last setProgress value sent while not started, and onStart applies it. A pending
     * value of 0 is never replayed.
     */
    private int pendingProgress;

    protected CommonProgressDialog(Context context) {
        super(context);
    }

    /**
     * This needs the handler from onCreate, and it is only reached once progressBar exists or
     * started is true, both of which come after onCreate.
     */
    private void scheduleUpdate() {
        handler.sendEmptyMessage(0);
    }

    @Override
    public void setMessage(CharSequence message) {
        if (messageView != null) {
            messageView.setText(message);
        } else {
            pendingMessage = message;
        }
    }

    /**
     * Before onCreate the value is only stored, and onCreate replays it only when it is above 0.
     */
    public void setMax(int max) {
        if (progressBar != null) {
            progressBar.setMax(max);
            scheduleUpdate();
        } else {
            pendingMax = max;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.material_w_progress_dialog);
        progressBar = findViewById(R.id.progress);
        numberView = findViewById(R.id.progress_number);
        percentView = findViewById(R.id.progress_percent);
        messageView = findViewById(R.id.message);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int progress = progressBar.getProgress();
                int max = progressBar.getMax();
                // 以 MB 为单位显示
                double dProgress = (double) progress / (1024 * 1024);
                // For example, a progress of 5242880 and a max of 10485760 give 5.0 and 10.0,
                // which are passed to numberFormatString in that order.
                double dMax = (double) max / (1024 * 1024);
                if (numberFormatString != null) {
                    numberView.setText(String.format(numberFormatString, dProgress, dMax));
                } else {
                    numberView.setText("");
                }
                if (percentFormat != null) {
                    // The same values give 0.5 here, and the bold span covers the whole formatted
                    // text.
                    double percent = (double) progress / (double) max;
                    SpannableString percentText = new SpannableString(percentFormat.format(percent));
                    percentText.setSpan(new StyleSpan(Typeface.BOLD), 0, percentText.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    percentView.setText(percentText);
                } else {
                    percentView.setText("");
                }
            }
        };
        // Fills the labels from the bar's initial values before any pending values are replayed.
        scheduleUpdate();
        if (pendingMessage != null) {
            setMessage(pendingMessage);
        }
        if (pendingMax > 0) {
            setMax(pendingMax);
        }
        if (pendingProgress > 0) {
            // Here started is still false, so this call only stores the value in pendingProgress
            // again, and onStart is what applies it.
            setProgress(pendingProgress);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        if (pendingProgress > 0) {
            int value = pendingProgress;
            // The pending value is cleared first, because started is now true and setProgress
            // writes straight to the bar.
            pendingProgress = 0;
            setProgress(value);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
    }

    public void setProgress(int value) {
        if (started) {
            progressBar.setProgress(value);
            scheduleUpdate();
        } else {
            pendingProgress = value;
        }
    }

    public void setOnOkAndCancelListener(OkAndCancelListener listener) {
        okAndCancelListener = listener;
    }
}
