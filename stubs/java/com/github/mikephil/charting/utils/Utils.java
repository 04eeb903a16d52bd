package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Stand-in for MPAndroidChart's Utils (not served here): text measuring and drawing helpers.
 */
public final class Utils {
    private Utils() {
    }

    public static FSize calcTextSize(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return new FSize(paint.measureText(text), bounds.height());
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /** The size of the box holding a rectangle turned by the given degrees. */
    public static FSize getSizeOfRotatedRectangleByDegrees(float width, float height, float degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.abs(Math.cos(radians));
        float sin = (float) Math.abs(Math.sin(radians));
        return new FSize(width * cos + height * sin, width * sin + height * cos);
    }

    /** Draws text with its anchor point (fractions of its size) at x, y, turned by angleDegrees around it. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor,
                                      float angleDegrees) {
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        FSize size = calcTextSize(paint, text);
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(text, x - size.width * anchor.x, y - size.height * anchor.y + size.height, paint);
        c.restore();
        paint.setTextAlign(align);
    }
}
