/*
 * Draws the view's drawable clipped to a rounded rectangle with a 60 px corner radius. On every
 * draw the drawable is rendered into a new bitmap sized from the screen width. That bitmap becomes
 * a repeating shader, and the view's bounds are filled as a rounded rectangle painted with it
 * inside a saved layer. The paints are created lazily on the first draw.
 */
package com.belsabex.android.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.belsabex.android.utils.CouponDisplayView;
import com.belsabex.android.utils.StatusBarUtils;

public class AllRoundedImageView extends AppCompatImageView {

    private Paint imagePaint;
    private Paint maskPaint;
    private final Context context;

    public AllRoundedImageView(Context context) {
        super(context);
        this.context = context;
    }

    public AllRoundedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AllRoundedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The bitmap size ignores both the drawable and the view. Its width is the screen width less
     * 15 dp on each side, and its height keeps a 572:1242 ratio, so a 990 px width gives (int)(990
     * / 1242f * 572) = 455 px.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        int margin = CouponDisplayView.dpToPx(context, 15);
        int maxWidth = StatusBarUtils.getScreenWidth() - margin * 2;
        int maxHeight = (int)(maxWidth / (float) 1242 * 572);
        bitmap = Bitmap.createBitmap(
                maxWidth,
                maxHeight,
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, maxWidth, maxHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    public void initPaints(Drawable drawable) {
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        maskPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // A drawable with no intrinsic size, such as a plain colour, is not drawn at all.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int width = this.getWidth();
        int height = this.getHeight();
        if (imagePaint == null) {
            initPaints(drawable);
        }
        Bitmap imageBitmap = drawableToBitmap(drawable);
        // With REPEAT tiling, a view larger than the bitmap shows the image tiled rather than
        // stretched.
        BitmapShader imageShader = new BitmapShader(imageBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        imagePaint.setShader(imageShader);
        maskPaint.setShader(imageShader);
        RectF layerRectF = new RectF(0, 0, width, height);
        // Drawing inside a layer bounded by the view composites the rounded shape as one unit
        // before restoreToCount merges it back.
        int saveCount = canvas.saveLayer(layerRectF, null, Canvas.ALL_SAVE_FLAG);
        //绘制圆角图片
        canvas.drawRoundRect(layerRectF, 60, 60, imagePaint);
        //将画布回正
        canvas.restoreToCount(saveCount);
    }
}
