/*
 * Fills the spanned text with a vertical gradient from the start colour at the top to the end
 * colour at the bottom, rebuilt from the current text size on every redraw.
 */
package com.belsabex.android.utils;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Paints the spanned text with a colour gradient from top (start colour) to bottom (end colour).
 */
public class GradientTextSpan extends CharacterStyle implements UpdateAppearance {

    private final int startColor;
    private final int endColor;

    public GradientTextSpan(Context context, int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(startColor);
        // The gradient runs from y 0 to the text size, so 42 px text gives 0 to 42; CLAMP keeps
        // the end colours beyond that range.
        paint.setShader(new LinearGradient(0, 0, 0, paint.getTextSize(), startColor, endColor, Shader.TileMode.CLAMP));
    }
}
