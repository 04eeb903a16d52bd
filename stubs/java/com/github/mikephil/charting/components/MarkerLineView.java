package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Stand-in, in MPAndroidChart's package, for MarkerLineView, a marker class the app's code has there but the
 * library lacks: a MarkerView that also draws a vertical guide line through the highlighted entry, and keeps the
 * string (the marker's type) given by setStr.
 */
public class MarkerLineView extends MarkerView {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String str;

    public MarkerLineView(Context context, int layoutResource) {
        super(context, layoutResource);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(1f);
    }

    public void setStr(String str) {
        this.str = str;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        canvas.drawLine(posX, 0, posX, canvas.getHeight(), linePaint);
        super.draw(canvas, posX, posY);
    }
}
