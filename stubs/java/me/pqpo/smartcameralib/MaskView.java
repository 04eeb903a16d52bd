package me.pqpo.smartcameralib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

/**
 * Stand-in for SmartCameraView's MaskView (me.pqpo:SmartCameraLib, not served here): draws the frame a document
 * is to be held in, centred and moved by the offset, with a still scan line across its middle when shown.
 */
public class MaskView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scanPaint = new Paint();
    private int maskWidth;
    private int maskHeight;
    private int offsetX;
    private int offsetY;
    private int maskRadius;
    private boolean showScanLine;
    private int scanStartColor;
    private int scanEndColor;
    private int scanSpread;

    public MaskView(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setMaskSize(int width, int height) {
        maskWidth = width;
        maskHeight = height;
        invalidate();
    }

    public void setMaskOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        invalidate();
    }

    public void setMaskLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setMaskLineWidth(int width) {
        linePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setMaskRadius(int radius) {
        maskRadius = radius;
        invalidate();
    }

    public void setShowScanLine(boolean show) {
        showScanLine = show;
        invalidate();
    }

    public void setScanLineGradient(int startColor, int endColor) {
        scanStartColor = startColor;
        scanEndColor = endColor;
        invalidate();
    }

    /** The scan line is drawn still. */
    public void setScanSpeed(int speed) {
    }

    /** Height of the scan line's gradient, in pixels. */
    public void setScanGradientSpread(int spread) {
        scanSpread = spread;
        invalidate();
    }

    /** The frame in this view's coordinates. */
    public RectF getMaskRect() {
        float left = (getWidth() - maskWidth) / 2f + offsetX;
        float top = (getHeight() - maskHeight) / 2f + offsetY;
        return new RectF(left, top, left + maskWidth, top + maskHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF mask = getMaskRect();
        canvas.drawRoundRect(mask, maskRadius, maskRadius, linePaint);
        if (showScanLine && scanSpread > 0) {
            float y = mask.centerY();
            scanPaint.setShader(new LinearGradient(0, y, 0, y - scanSpread, scanStartColor, scanEndColor,
                    Shader.TileMode.CLAMP));
            canvas.drawRect(mask.left, y - scanSpread, mask.right, y, scanPaint);
        }
    }
}
