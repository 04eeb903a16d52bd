package com.belsabex.android.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60-second wait after a verification code is sent. While it runs the send button is
 * disabled and shows the seconds left ("59秒后重新获取"); at the end, or when onFinish is called
 * after cancel, the button gets its text back and is enabled again.
 */
public class VerifyCodeTimer extends CountDownTimer {

    private static final long COUNTDOWN_MILLIS = 60_000;

    private final TextView view;
    private final String text;
    private final int normalColor;
    private final int tickingColor;

    /**
     * @param text         the button text to restore at the end
     * @param normalColor  text colour when the button can be pressed
     * @param tickingColor text colour while counting down
     */
    public VerifyCodeTimer(TextView view, String text, int normalColor, int tickingColor) {
        super(COUNTDOWN_MILLIS, 1000);
        this.view = view;
        this.text = text;
        this.normalColor = normalColor;
        this.tickingColor = tickingColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setTextColor(tickingColor);
        // Rounded up, so the first tick after start shows 60.
        view.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setTextColor(normalColor);
        view.setText(text);
    }
}
