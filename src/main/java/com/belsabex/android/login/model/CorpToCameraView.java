/*
 * Custom ImageView that shows a bitmap under a resizable crop rectangle and cuts out the area
 * beneath it. setBitmap picks a scale from the screen width, resets the image matrix and flags a
 * layout. The next onDraw then centres cropRect at the scaled bitmap size and places the bitmap
 * exactly over it. A touch picks an edge or corner once per gesture through findHandle, and
 * moveCrop resizes cropRect by each move's delta, clamped to the view and a 60-pixel minimum.
 * getClipRectImage renders the view without the frame and crops that render to cropRect.
 */
package com.belsabex.android.login.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.belsabex.android.base.BaseApplication;
import com.belsabex.android.utils.ToastUtils;

@SuppressLint("AppCompatCustomView")
public class CorpToCameraView extends ImageView {

    private static final int TOUCH_STATE_NOTHING = 0;

    private static final int TOUCH_STATE_DRAG = 1;

    /**
     * Minimum crop width and height in pixels, kept by the clamp methods.
     */
    private static final int SMALL_CROP_SIZE = 60;

    /**
     * Handle codes come from findHandle and are switched on in moveCrop; DRAG_NONE means the touch
     * missed every edge and corner.
     */
    private static final int DRAG_NONE = -1;

    private static final int DRAG_MOVEABLE = 8;

    private static final int DRAG_TL = 0;

    private static final int DRAG_TR = 1;

    private static final int DRAG_BL = 2;

    private static final int DRAG_BR = 3;

    private static final int DRAG_T = 4;

    private static final int DRAG_B = 5;

    private static final int DRAG_L = 6;

    private static final int DRAG_R = 7;

    private static final int CIRCLE_RADIUS = 50;

    // Distance from an edge or corner within which a touch grabs it
    private static final float HANDLE_TOUCH_RANGE = 30.0F;

    private int touchState = TOUCH_STATE_NOTHING;

    private Matrix imageMatrix = new Matrix();

    private Matrix savedMatrix = new Matrix();

    private PointF downPoint = new PointF();

    /**
     * Position of the previous event; moveCrop measures from it, so each move applies only its own
     * increment.
     */
    private PointF lastPoint = new PointF();

    private Bitmap bitmap;

    private Paint borderPaint;

    private Paint handlePaint;

    private Paint textPaint;

    private Paint linePaint;

    private Paint maskPaint;

    private Paint shadePaint;

    /**
     * Chosen at ACTION_DOWN and fixed for the rest of the gesture.
     */
    private int dragHandle;

    /**
     * True only while getClipRectImage builds the drawing cache, so onDraw leaves out the border
     * and handles.
     */
    private boolean hideOverlay = false;

    /**
     * Set to (0, 0, width, height) at the layout draw and not refreshed when the view is resized
     * until setBitmap starts another layout.
     */
    private RectF viewBounds;

    /**
     * In view pixels; null until the first layout draw, which findHandle and getClipRectImage
     * depend on.
     */
    private RectF cropRect;

    /**
     * Bounds, crop rect and image matrix are built at the first draw with a bitmap.
     * setBitmap sets this back to true.
     */
    private boolean needsLayout = true;

    private Context context;

    /**
     * 该属性设置会直接影响到图片最终的取景大小
     */
    float scale = 0.2F;

    /**
     * Non-null only after setBitmap was given a non-null bitmap; onDraw needs it before it lays
     * out or draws anything.
     */
    private String imageMarker;

    public CorpToCameraView(Context context) {
        super(context);
        this.initPaints(context);
    }

    public CorpToCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaints(context);
    }

    private void initPaints(Context context) {
        this.context = context;
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setFilterBitmap(true);
        this.borderPaint = new Paint();
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(Color.parseColor("#d54600"));
        this.borderPaint.setStrokeWidth(10.0F);
        this.handlePaint = new Paint();
        this.handlePaint.setColor(Color.parseColor("#d54600"));
        this.textPaint = new Paint();
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(150.0F);
        this.textPaint.setStrokeWidth(8.0F);
        this.textPaint.setColor(Color.parseColor("#fc6940"));
        this.linePaint = new Paint();
        this.linePaint.setColor(Color.parseColor("#FFFFFF"));
        this.maskPaint = new Paint();
        this.maskPaint.setColor(Color.parseColor("#44FFFFFF"));
        this.maskPaint.setAlpha(150);
        this.shadePaint = new Paint();
        this.shadePaint.setColor(Color.parseColor("#66FFFFFF"));
        this.shadePaint.setAlpha(150);
    }

    /**
     * Cuts from the on-screen render, so the result has the bitmap at its displayed scale, not at
     * its source resolution. Needs a completed layout draw, since cropRect is null before it.
     */
    public Bitmap getClipRectImage() {
        // Hide the crop frame so the drawing cache only holds the image
        this.hideOverlay = true;
        this.destroyDrawingCache();
        this.setDrawingCacheEnabled(true);
        this.buildDrawingCache();
        Bitmap bmp = this.getDrawingCache();
        this.hideOverlay = false;
        // Edges are truncated to int: cropRect (100.7, 420.2, 980.9, 1080.5) cuts x 100, y 420,
        // width 880, height 660.
        return Bitmap.createBitmap(bmp, (int) this.cropRect.left, (int) this.cropRect.top, (int) this.cropRect.width(),
                (int) this.cropRect.height());
    }

    /**
     * Afterwards onDraw draws nothing until setBitmap supplies a new bitmap.
     */
    public void recycleBitmap() {
        bitmap.recycle();
        bitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Runs once per setBitmap. Bounds come first because initCropRect centres in them, then
        // cropRect, whose top-left is used by translateImage and as the scale pivot. Example: a
        // 1080x1500 view, a 2000x1500 bitmap and scale 0.44 give an 880x660 crop at (100, 420).
        // Translating to (100, 420) and then scaling by 0.44 about that same point puts the bitmap
        // exactly on the crop, at (100, 420)-(980, 1080).
        if (this.needsLayout && this.imageMarker != null) {
            this.initBounds();
            this.initCropRect();
            this.translateImage();
            if (this.bitmap != null) {
                // 图片缩放
                this.imageMatrix.postScale(scale, scale,
                        (this.viewBounds.width() - this.bitmap.getWidth() * scale) / 2,
                        (this.viewBounds.height() - this.bitmap.getHeight() * scale) / 2);
            }

            this.needsLayout = false;

        }
        // Both checks are needed, because imageMarker stays set after recycleBitmap clears bitmap.
        if (this.imageMarker != null && this.bitmap != null) {

            canvas.drawBitmap(this.bitmap, this.imageMatrix, null);
            if (!this.hideOverlay) {
                canvas.drawRect(this.cropRect.left, this.cropRect.top, this.cropRect.right, this.cropRect.bottom,
                        this.borderPaint);
                this.drawHandles(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.touchState = TOUCH_STATE_DRAG;
                this.downPoint.set(event.getX(), event.getY());
                this.lastPoint.set(event.getX(), event.getY());
                getParent().requestDisallowInterceptTouchEvent(true);
                try {
                    // Throws if cropRect does not exist yet, before the first layout draw.
                    // dragHandle is then DRAG_NONE.
                    this.dragHandle = this.findHandle(event.getX(), event.getY());
                } catch (NullPointerException e) {
                    this.dragHandle = DRAG_NONE;
                    ToastUtils.showToast(context, "图片有误");
                }
                if (this.dragHandle == DRAG_NONE) {
                    this.savedMatrix.set(this.imageMatrix); // save matrix for pan/zoom
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting a second finger ends the drag; later moves are ignored until a new
                // ACTION_DOWN.
                this.touchState = TOUCH_STATE_NOTHING;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.touchState == TOUCH_STATE_DRAG && this.dragHandle != DRAG_NONE) {
                    this.moveCrop(event);
                }
                // Updated after moveCrop, so the next move measures from this one; updating first
                // would make every delta zero.
                this.lastPoint.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                this.touchState = TOUCH_STATE_NOTHING;
                break;
            default:
                break;
        }

        // Returning true after ACTION_DOWN keeps this view receiving the rest of the gesture.
        this.invalidate();
        return true;
    }

    /**
     * A corner moves one horizontal and one vertical edge, and a side moves one edge; any other
     * handle code leaves cropRect unchanged.
     */
    private void moveCrop(MotionEvent event) {
        float dx = event.getX() - this.lastPoint.x;
        float dy = event.getY() - this.lastPoint.y;
        switch (this.dragHandle) {
            case DRAG_TL:
                this.dragTop(dy);
                this.dragLeft(dx);
                break;
            case DRAG_TR:
                this.dragTop(dy);
                this.dragRight(dx);
                break;
            case DRAG_BL:
                this.dragBottom(dy);
                this.dragLeft(dx);
                break;
            case DRAG_BR:
                this.dragBottom(dy);
                this.dragRight(dx);
                break;
            case DRAG_T:
                this.dragTop(dy);
                break;
            case DRAG_B:
                this.dragBottom(dy);
                break;
            case DRAG_L:
                this.dragLeft(dx);
                break;
            case DRAG_R:
                this.dragRight(dx);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order: the interior, then edge bands that exclude the corner zones, then
     * squares of twice the range around each corner. Example: with cropRect (100, 420)-(980,
     * 1080), a touch at (110, 430) fails the interior and edge tests because x is not above 130
     * and y is not above 450, and lands in the top-left square, giving DRAG_TL. The bounds are
     * strict, so a touch at exactly x = left + 30 matches nothing.
     */
    private int findHandle(float x, float y) {
        if (x > this.cropRect.left + HANDLE_TOUCH_RANGE && x < this.cropRect.right - HANDLE_TOUCH_RANGE
                && y > this.cropRect.top + HANDLE_TOUCH_RANGE && y < this.cropRect.bottom - HANDLE_TOUCH_RANGE) {
            return DRAG_MOVEABLE;
        }
        if (x > this.cropRect.left + HANDLE_TOUCH_RANGE && x < this.cropRect.right - HANDLE_TOUCH_RANGE) {
            if (y > this.cropRect.top - HANDLE_TOUCH_RANGE && y < this.cropRect.top + HANDLE_TOUCH_RANGE) {
                return DRAG_T;
            }
            if (y > this.cropRect.bottom - HANDLE_TOUCH_RANGE && y < this.cropRect.bottom + HANDLE_TOUCH_RANGE) {
                return DRAG_B;
            }
        }
        if (y > this.cropRect.top + HANDLE_TOUCH_RANGE && y < this.cropRect.bottom - HANDLE_TOUCH_RANGE) {
            if (x > this.cropRect.left - HANDLE_TOUCH_RANGE && x < this.cropRect.left + HANDLE_TOUCH_RANGE) {
                return DRAG_L;
            }
            if (x > this.cropRect.right - HANDLE_TOUCH_RANGE && x < this.cropRect.right + HANDLE_TOUCH_RANGE) {
                return DRAG_R;
            }
        }
        if (x > this.cropRect.left - HANDLE_TOUCH_RANGE && x < this.cropRect.left + HANDLE_TOUCH_RANGE) {
            if (y > this.cropRect.top - HANDLE_TOUCH_RANGE && y < this.cropRect.top + HANDLE_TOUCH_RANGE) {
                return DRAG_TL;
            }
            if (y > this.cropRect.bottom - HANDLE_TOUCH_RANGE && y < this.cropRect.bottom + HANDLE_TOUCH_RANGE) {
                return DRAG_BL;
            }
        }
        if (x > this.cropRect.right - HANDLE_TOUCH_RANGE && x < this.cropRect.right + HANDLE_TOUCH_RANGE) {
            if (y > this.cropRect.top - HANDLE_TOUCH_RANGE && y < this.cropRect.top + HANDLE_TOUCH_RANGE) {
                return DRAG_TR;
            }
            if (y > this.cropRect.bottom - HANDLE_TOUCH_RANGE && y < this.cropRect.bottom + HANDLE_TOUCH_RANGE) {
                return DRAG_BR;
            }
        }

        return DRAG_NONE;
    }

    /**
     * Each drag method shifts one edge and clamps that same edge, so the opposite edge never
     * moves.
     */
    private void dragLeft(float dx) {
        this.cropRect.left += dx;
        this.clampLeft();
    }

    private void dragBottom(float dy) {
        this.cropRect.bottom += dy;
        this.clampBottom();
    }

    private void dragTop(float dy) {
        this.cropRect.top += dy;
        this.clampTop();
    }

    private void dragRight(float dx) {
        this.cropRect.right += dx;
        this.clampRight();
    }

    /**
     * Keeps the top inside viewBounds, then restores the minimum height by moving the top up.
     * Example: top 420, bottom 1080 and dy +650 give top 1070 and height 10, so top becomes 1020.
     */
    private void clampTop() {
        if (this.cropRect.top < this.viewBounds.top) {
            this.cropRect.top = this.viewBounds.top;
        }
        if (this.cropRect.height() < SMALL_CROP_SIZE) {
            this.cropRect.top = this.cropRect.bottom - SMALL_CROP_SIZE;
        }
    }

    private void clampRight() {
        if (this.cropRect.right > this.viewBounds.right) {
            this.cropRect.right = this.viewBounds.right;
        }
        if (this.cropRect.width() < SMALL_CROP_SIZE) {
            this.cropRect.right = this.cropRect.left + SMALL_CROP_SIZE;
        }
    }

    private void clampBottom() {
        if (this.cropRect.bottom > this.viewBounds.bottom) {
            this.cropRect.bottom = this.viewBounds.bottom;
        }
        if (this.cropRect.height() < SMALL_CROP_SIZE) {
            this.cropRect.bottom = this.cropRect.top + SMALL_CROP_SIZE;
        }
    }

    private void clampLeft() {
        if (this.cropRect.left < this.viewBounds.left) {
            this.cropRect.left = this.viewBounds.left;
        }
        if (this.cropRect.width() < SMALL_CROP_SIZE) {
            this.cropRect.left = this.cropRect.right - SMALL_CROP_SIZE;
        }
    }

    private void translateImage() {
        this.imageMatrix.postTranslate(this.cropRect.left, this.cropRect.top);
    }

    /**
     * Centres a rect of the scaled bitmap size in viewBounds, or a 200x200 square when bitmap is
     * null; a scaled size larger than the view gives a negative left or top.
     */
    private void initCropRect() {
        float width;
        float height;
        if (this.bitmap == null) {
            width = 200;
            height = 200;
        } else {
            width = this.bitmap.getWidth() * scale;
            height = this.bitmap.getHeight() * scale;
        }
        this.cropRect = new RectF();
        this.cropRect.left = (this.viewBounds.width() - width) / 2;
        this.cropRect.top = (this.viewBounds.height() - height) / 2;
        this.cropRect.right = this.cropRect.left + width;
        this.cropRect.bottom = this.cropRect.top + height;
    }

    /**
     * Reads the measured size, so it only gives real bounds when called during a draw.
     */
    private void initBounds() {
        this.viewBounds = new RectF();
        this.viewBounds.left = 0;
        this.viewBounds.top = 0;
        this.viewBounds.right = this.getWidth();
        this.viewBounds.bottom = this.getHeight();
    }

    private void drawHandles(Canvas canvas) {
        this.drawHandleAt(canvas, this.cropRect.left, this.cropRect.top);
        this.drawHandleAt(canvas, this.cropRect.right, this.cropRect.top);
        this.drawHandleAt(canvas, this.cropRect.left, this.cropRect.bottom);
        this.drawHandleAt(canvas, this.cropRect.right, this.cropRect.bottom);
    }

    private void drawHandleAt(Canvas canvas, float cx, float cy) {
        canvas.drawCircle(cx, cy, CIRCLE_RADIUS, this.handlePaint);
    }

    /**
     * The scale fits the bitmap width into the screen width minus 200: a 1080-pixel-wide screen
     * and a 2000-pixel-wide bitmap give (1080 - 200) / 2000 = 0.44. A null bitmap keeps the old
     * scale and clears imageMarker, so nothing is drawn. The reset matrix and needsLayout make the
     * next onDraw rebuild the bounds, crop rect and placement.
     */
    public void setBitmap(Bitmap newBitmap) {
        if (newBitmap == null) {
            this.imageMarker = null;
        } else {
            this.imageMarker = "11111";
        }
        // 图片压缩比例
        if (newBitmap != null)
            scale = (float) (BaseApplication.getScreenWidth(BaseApplication.getAppContext()) - 200) / newBitmap.getWidth();
        this.bitmap = newBitmap;
        this.imageMatrix.reset();
        this.needsLayout = true;
        this.invalidate();
    }

}
