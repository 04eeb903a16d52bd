/*
 * Image view that draws its drawable into a bitmap sized from half the screen width and paints it
 * as a rounded rectangle on an offscreen layer. Each onDraw rescales the drawable, shades two
 * paints with that bitmap and draws the round rect. Then, for each corner whose XML flag is false,
 * it fills the corner square back in from the same bitmap using DST_ATOP, so only corners whose
 * flag is true stay rounded.
 */
package com.belsabex.android.common;

import android.content.Context;
import android.content.res.TypedArray;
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

import androidx.appcompat.widget.AppCompatImageView;

import com.belsabex.android.R;
import com.belsabex.android.utils.CouponDisplayView;
import com.belsabex.android.utils.StatusBarUtils;

/**
 * 把原始图片进行缩放，剪切之后，保留指定圆角的图片控件
 */
public class HomeRectRoundedImageView extends AppCompatImageView {

    private boolean topLeftSquare;
    private boolean topRightSquare;
    private boolean bottomLeftSquare;
    private boolean bottomRightSquare;

    private Paint roundPaint; //画笔
    private Paint cornerPaint;
    private Context context;
    private int viewWidth;
    private int viewHeight;

    public HomeRectRoundedImageView(Context context) {
        this(context, null);
    }

    public HomeRectRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public HomeRectRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RectRoundedImageView);

        //不需要折叠的角
        topLeftSquare = array.getBoolean(R.styleable.RectRoundedImageView_square_top_left, false);
        topRightSquare = array.getBoolean(R.styleable.RectRoundedImageView_square_top_right, false);
        bottomLeftSquare = array.getBoolean(R.styleable.RectRoundedImageView_square_bottom_left, false);
        bottomRightSquare = array.getBoolean(R.styleable.RectRoundedImageView_square_bottom_right, false);
        array.recycle();
    }

    /**
     * Width is half the screen width minus 15dp, and height keeps a 410:172 ratio. Example: a 1080
     * px screen at density 3 gives 540 - 45 = 495 wide and (int)(495 / 410 * 172) = 207 high. The
     * size is also stored for onDraw's rectangle.
     */
    public Bitmap scaleDrawableToBitmap(Drawable drawable) {
        //计算截取的宽度
        int padding = CouponDisplayView.dpToPx(context, 15);
        int viewWidth = StatusBarUtils.getScreenWidth() / 2 - padding;
        int viewHeight = (int)(viewWidth / 410.0f * 172);
        Bitmap output = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // The drawable is stretched to these bounds whatever its own aspect ratio.
        drawable.setBounds(0, 0, viewWidth, viewHeight);
        drawable.draw(canvas);
        this.viewHeight = viewHeight;
        this.viewWidth = viewWidth;
        return output;
    }

    /**
     * Created lazily on the first draw that has a drawable. cornerPaint's DST_ATOP keeps existing
     * pixels and fills only the transparent ones it covers.
     */
    public void initPaints(Drawable drawable) {

        roundPaint = new Paint();
        roundPaint.setAntiAlias(true);

        cornerPaint = new Paint();
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        cornerPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        if (drawable == null) {
            return;
        }

        // Drawables without an intrinsic size, such as plain colors, are not drawn.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }

        if (roundPaint == null) {
            initPaints(drawable);
        }

        // Rebuilt on every draw; it also sets viewWidth and viewHeight used below.
        Bitmap bitmap = scaleDrawableToBitmap(drawable);

        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        roundPaint.setShader(bitmapShader);
        cornerPaint.setShader(bitmapShader);

        // The rect matches the bitmap, and the layer saved over it lets the corner fills blend
        // only with the round rect, not with what the canvas already holds.
        RectF rect = new RectF(0, 0, viewWidth, viewHeight);

        //先画圆角矩形
        int saved = canvas.saveLayer(rect, null, Canvas.ALL_SAVE_FLAG);
        // Fixed radius of 60 px; each corner fill covers a radius-by-radius square.
        int radius = 60;
        canvas.drawRoundRect(rect, radius, radius, roundPaint);

        if (!topLeftSquare) {
            canvas.drawRect(0, 0, radius, radius, cornerPaint);
        }
        if (!topRightSquare) {
            canvas.drawRect(rect.right - radius, 0, rect.right, radius, cornerPaint);
        }
        if (!bottomLeftSquare) {
            canvas.drawRect(0, rect.bottom - radius, radius, rect.bottom, cornerPaint);
        }
        if (!bottomRightSquare) {
            canvas.drawRect(rect.right - radius, rect.bottom - radius, rect.right, rect.bottom, cornerPaint);
        }

        // Composites the layer back onto the canvas.
        canvas.restoreToCount(saved);

    }
}
