package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for pickerview's CustomListener (not served here): given the custom layout inflated into a picker, to
 * wire its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
