/*
 * Image view that lets the user pan and pinch-zoom a bitmap beneath a movable, resizable crop
 * rectangle, then cut out what lies inside it. setBitmap stores the image and marks it present.
 * The first onDraw after that sizes viewRect to the view, centres a 200 by 200 cropRect and
 * centres the bitmap. onTouchEvent sorts each gesture into one of three cases. A single finger
 * outside every handle moves the image through imageMatrix, a finger on a handle or inside the
 * rectangle reshapes or moves cropRect through the adjust and clamp helpers, and two fingers scale
 * the image. getClipRectImage renders the view without the overlay and copies the cropRect area.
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

import com.belsabex.android.utils.ToastUtils;

/**
 * All geometry is in view pixel coordinates. viewRect and cropRect stay null until the first draw
 * after a bitmap is set, so code that reads them without a null check assumes that draw has
 * happened.
 */
@SuppressLint("AppCompatCustomView")
public class CorpToView extends ImageView {

    /**
     * 0 means no active gesture, 1 one finger down, 2 a second finger down. ACTION_MOVE only acts
     * on 1 or 2, so after any finger lifts, moves are ignored until the next ACTION_DOWN.
     */
    private int touchState = 0;

    /**
     * imageMatrix is the live transform used to draw the bitmap. savedMatrix is the snapshot taken
     * when a gesture starts; each move rebuilds imageMatrix from it, so a translation or scale is
     * measured from the gesture's start instead of piling up per event.
     */
    private Matrix imageMatrix;
    private Matrix savedMatrix;
    /**
     * downPoint holds where the current gesture began and drives image panning. lastPoint holds
     * the previous move position and drives crop resizing, which changes cropRect in place and so
     * needs per-event deltas.
     */
    private PointF downPoint;
    private PointF lastPoint;

    private Bitmap bitmap;

    private RectF viewRect;
    private RectF cropRect;
    private String imageMark;
    private Context context;
    private float oldSpacing;
    /**
     * Handle code from hitHandle for the current single-finger gesture: 0 to 3 are corners, 4 to 7
     * edges, 8 the middle, and -1 none, which pans the image.
     */
    private int dragMode;
    /**
     * Pinch centre recorded at ACTION_POINTER_DOWN. It is only set when the fingers are more than
     * 10 px apart, the same condition the move branch checks before using it.
     */
    private PointF midPoint;

    private Paint gridPaint;
    private Paint maskPaint;
    private Paint borderPaint;
    private Paint cornerPaint;
    /**
     * Set only while getClipRectImage builds the drawing cache, so the border, grid, corners and
     * shade are left out of the captured pixels.
     */
    private boolean hideOverlay = false;

    public CorpToView(Context context) {
        super(context);
        initPaints(context);
    }

    public CorpToView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }
    // 计算中点
    private PointF midPointOf(MotionEvent event) {
        // Averages the first two pointers. It reads pointer index 1, so it is only called while a
        // second finger is down.
        return new PointF(
                (event.getX(1) + event.getX(0)) / 2,
                (event.getY(1) + event.getY(0)) / 2
        );
    }

    /**
     * Euclidean distance between pointers 0 and 1; for example, (0,0) and (30,40) give 50.
     */
    private float spacingOf(MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }


    /**
     * Each adjust helper shifts one edge of cropRect by a delta and then clamps it. The null check
     * lets them run before the first draw has created cropRect.
     */
    private void adjustBottom(float deltaY) {
        if (cropRect != null) {
            // Adding first and clamping after means a drag past the view edge pins the edge there
            // instead of rejecting the whole move.
            cropRect.bottom += deltaY;
            clampBottom();
        }
    }

    private void adjustLeft(float deltaX) {
        if (cropRect != null) {
            cropRect.left += deltaX;
            clampLeft();
        }
    }

    private void adjustRight(float deltaX) {
        if (cropRect != null) {
            cropRect.right += deltaX;
            clampRight();
        }
    }

    private void adjustTop(float deltaY) {
        if (cropRect != null) {
            cropRect.top += deltaY;
            clampTop();
        }
    }


    /**
     * 判断触摸点是否在四个点区域内，用于拖动缩放裁剪
     */
    private int hitHandle(float x, float y) {
        // 中间
        if (x > cropRect.left + 10 && x < cropRect.right - 10 && y > cropRect.top + 10 && y < cropRect.bottom - 10) {
            // The middle test runs first. So a point inside the rectangle and more than 10 px from
            // every edge counts as a move, even inside a corner's 30 px box.
            return 8;
        }
        // 上边
        if (x > cropRect.left + 30 && x < cropRect.right - 30 && y > cropRect.top - 10 && y < cropRect.top + 10) {
            // Edge bands reach 10 px either side of the line and stop 30 px short of each end,
            // leaving the ends to the corner boxes.
            return 4;
        }
        // 下边
        if (x > cropRect.left + 30 && x < cropRect.right - 30 && y > cropRect.bottom - 10 && y < cropRect.bottom + 10) {
            return 5;
        }
        // 左边
        if (y > cropRect.top + 30 && y < cropRect.bottom - 30 && x > cropRect.left - 10 && x < cropRect.left + 10) {
            return 6;
        }
        // 右边
        if (y > cropRect.top + 30 && y < cropRect.bottom - 30 && x > cropRect.right - 10 && x < cropRect.right + 10) {
            return 7;
        }
        // 左上角
        if (x > cropRect.left - 10 && x < cropRect.left + 30 && y > cropRect.top - 10 && y < cropRect.top + 30) {
            // Corner boxes extend 10 px outside and 30 px inside the rectangle. For example, with
            // left 440 and top 860, a touch at (450, 880) fails the middle and edge tests and
            // returns 0.
            return 0;
        }
        // 右上角
        if (x > cropRect.right - 30 && x < cropRect.right + 10 && y > cropRect.top - 10 && y < cropRect.top + 30) {
            return 1;
        }
        // 左下角
        if (x > cropRect.left - 10 && x < cropRect.left + 30 && y > cropRect.bottom - 30 && y < cropRect.bottom + 10) {
            return 2;
        }
        // 右下角
        if (x > cropRect.right - 30 && x < cropRect.right + 10 && y > cropRect.bottom - 30 && y < cropRect.bottom + 10) {
            return 3;
        }
        // -1 tells onTouchEvent to pan the image rather than change the crop rectangle.
        return -1;
    }

    private void drawCorners(Canvas canvas) {
        // Radius-12 dots at each corner mark where the corner handles sit.
        canvas.drawCircle(cropRect.left, cropRect.top, 12, cornerPaint);
        canvas.drawCircle(cropRect.right, cropRect.top, 12, cornerPaint);
        canvas.drawCircle(cropRect.left, cropRect.bottom, 12, cornerPaint);
        canvas.drawCircle(cropRect.right, cropRect.bottom, 12, cornerPaint);
    }

    private void drawGrid(Canvas canvas) {
        // Splits the rectangle into thirds each way. For example, width 300 from left 100 gives
        // vertical lines at x 200 and x 300.
        float w = cropRect.width() / 3;
        float hStart = cropRect.left + w;
        float hEnd = cropRect.right - w;
        canvas.drawLine(hStart, cropRect.top, hStart, cropRect.bottom, gridPaint);
        canvas.drawLine(hEnd, cropRect.top, hEnd, cropRect.bottom, gridPaint);

        float h = cropRect.height() / 3;
        float vStart = cropRect.top + h;
        float vEnd = cropRect.bottom - h;
        canvas.drawLine(cropRect.left, vStart, cropRect.right, vStart, gridPaint);
        canvas.drawLine(cropRect.left, vEnd, cropRect.right, vEnd, gridPaint);
    }



    private void drawShade(Canvas canvas) {
        PointF leftTop = new PointF();
        PointF rightBottom = new PointF();

        // Four bands cover everything outside cropRect. The strips above and below span the full
        // width. The left and right strips are limited to the rectangle's height, so no area is
        // painted twice and the translucency stays even.
        leftTop.set(0, 0);
        rightBottom.set(viewRect.width(), cropRect.top);
        canvas.drawRect(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y, maskPaint);

        leftTop.set(0, cropRect.bottom);
        rightBottom.set(viewRect.width(), viewRect.height());
        canvas.drawRect(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y, maskPaint);

        leftTop.set(0, cropRect.top);
        rightBottom.set(cropRect.left, cropRect.bottom);
        canvas.drawRect(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y, maskPaint);

        leftTop.set(cropRect.right, cropRect.top);
        rightBottom.set(viewRect.width(), cropRect.bottom);
        canvas.drawRect(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y, maskPaint);
    }


    private void initPaints(Context context) {
        // 保存上下文
        this.context = context;
        // 初始化矩阵和触摸点
        imageMatrix = new Matrix();
        savedMatrix = new Matrix();
        downPoint = new PointF();
        lastPoint = new PointF();

        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setFilterBitmap(true);

        // 绘制边框
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#d54600"));
        borderPaint.setStrokeWidth(10);

        // 绘制9宫格
        gridPaint = new Paint();
        gridPaint.setColor(Color.parseColor("#AAFFFFFF"));
        gridPaint.setStrokeWidth(1);

        // 绘制4个角
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.parseColor("#d54600"));

        // 绘制阴影
        this.maskPaint = new Paint();
        // setAlpha(150) then replaces the alpha given in the colour string.
        this.maskPaint.setColor(Color.parseColor("#44FFFFFF"));
        this.maskPaint.setAlpha(150);
    }


    /**
     * 拖动图片
     */
    private void translateImage(MotionEvent event) {
        // Offsets are measured from downPoint and applied to savedMatrix. So after a 50 px drag to
        // the right, the image sits 50 px right of where the gesture began, whatever the number of
        // move events.
        float dx = event.getX() - downPoint.x;
        float dy = event.getY() - downPoint.y;
        imageMatrix.set(savedMatrix);
        imageMatrix.postTranslate(dx, dy);
    }

    /**
     * 缩放裁剪
     */
    private void resizeCrop(MotionEvent event) {
        // Uses the step since the previous move because the adjust helpers add to cropRect
        // directly. Corner codes change two edges, edge codes one, and 8 moves the whole
        // rectangle.
        float dx = event.getX() - lastPoint.x;
        float dy = event.getY() - lastPoint.y;

        switch (dragMode) {
            case 0:
                this.adjustTop(dy);
                this.adjustLeft(dx);
                break;
            case 1:
                this.adjustTop(dy);
                this.adjustRight(dx);
                break;
            case 2:
                this.adjustBottom(dy);
                this.adjustLeft(dx);
                break;
            case 3:
                this.adjustBottom(dy);
                this.adjustRight(dx);
                break;
            case 4:
                this.adjustTop(dy);
                break;
            case 5:
                this.adjustBottom(dy);
                break;
            case 6:
                this.adjustLeft(dx);
                break;
            case 7:
                this.adjustRight(dx);
                break;
            case 8:
                moveCropRect(dx, dy);
                break;
        }
    }

    private void moveCropRect(float dx, float dy) {
        // Width and height are read before any edge moves, because changing left alone would alter
        // width().
        float w = cropRect.width();
        float h = cropRect.height();

        cropRect.left += dx;
        if (cropRect.left < viewRect.left) {
            cropRect.left = viewRect.left;
        }
        // The origin is clamped so the whole rectangle stays in viewRect. For example, with view
        // width 1080 and crop width 200, a left moved to 950 becomes 880, and right is then
        // rebuilt as 1080.
        if (cropRect.left > viewRect.right - w) {
            cropRect.left = viewRect.right - w;
        }

        cropRect.top += dy;
        if (cropRect.top < viewRect.top) {
            cropRect.top = viewRect.top;
        }
        if (cropRect.top > viewRect.bottom - h) {
            cropRect.top = viewRect.bottom - h;
        }

        cropRect.right = cropRect.left + w;
        cropRect.bottom = cropRect.top + h;
    }

    /**
     * Each clamp first pins its edge to viewRect, then enforces a 60 px minimum by pushing that
     * same edge away from the opposite one. For example, top 500 with bottom dragged to 530 gives
     * bottom 560. The minimum check runs second, so it takes precedence.
     */
    private void clampBottom() {
        if (cropRect.bottom > viewRect.bottom) {
            cropRect.bottom = viewRect.bottom;
        }
        if (cropRect.height() < 60) {
            cropRect.bottom = cropRect.top + 60;
        }
    }

    private void clampLeft() {
        if (cropRect.left < viewRect.left) {
            cropRect.left = viewRect.left;
        }
        if (cropRect.width() < 60) {
            cropRect.left = cropRect.right - 60;
        }
    }

    private void clampRight() {
        if (cropRect.right > viewRect.right) {
            cropRect.right = viewRect.right;
        }
        if (cropRect.width() < 60) {
            cropRect.right = cropRect.left + 60;
        }
    }

    private void clampTop() {
        if (cropRect.top < viewRect.top) {
            cropRect.top = viewRect.top;
        }
        if (cropRect.height() < 60) {
            cropRect.top = cropRect.bottom - 60;
        }
    }

    /**
     * 初始化裁剪范围，默认200*200，如果需要指定裁剪大小，修改这里
     */
    private void initCropRect() {
        // Centres a 200 px square in the view. For example, a 1080 by 1920 view gives left 440,
        // top 860, right 640 and bottom 1060. A view smaller than 200 px gives a negative origin.
        cropRect = new RectF();
        cropRect.left = (viewRect.width() - 200) / 2;
        cropRect.top = (viewRect.height() - 200) / 2;
        cropRect.right = cropRect.left + 200;
        cropRect.bottom = cropRect.top + 200;
    }

    /**
     * 图片居中
     */
    private void centerImage() {
        // Only shifts along an axis where the bitmap is smaller than the view; an 800 px wide
        // bitmap in a 1080 px view moves right by 140. Larger axes stay at the origin, and no
        // scaling is applied.
        float dx = 0, dy = 0;
        if (bitmap.getWidth() < viewRect.width()) {
            dx = (viewRect.width() - bitmap.getWidth()) / 2;
        }
        if (bitmap.getHeight() < viewRect.height()) {
            dy = (viewRect.height() - bitmap.getHeight()) / 2;
        }
        imageMatrix.postTranslate(dx, dy);
    }

    /**
     * 初始化范围，整个图片显示范围
     */
    private void initViewRect() {
        // Uses the view's size at the first draw, which comes after layout. viewRect bounds both
        // the crop rectangle and the shade.
        viewRect = new RectF();
        viewRect.left = 0;
        viewRect.top = 0;
        viewRect.right = getWidth();
        viewRect.bottom = getHeight();
    }

    /**
     * 裁剪图片，返回裁剪后的bitmap，如果想矫正图片，尽量使用原图裁剪，防止模糊
     */
    public Bitmap getClipRectImage() {
        // The flag must be set before buildDrawingCache, which redraws the view through onDraw,
        // and cleared afterwards so the overlay returns on the next draw.
        hideOverlay = true;
        destroyDrawingCache(); // 先销毁已有的Cache
        setDrawingCacheEnabled(true);
        // 再将视图保存为位图
        buildDrawingCache();
        Bitmap bm = getDrawingCache();
        hideOverlay = false;
        // Cuts cropRect out of the rendered view pixels, so the result reflects the current pan
        // and zoom at screen resolution. Float edges are truncated to ints.
        return Bitmap.createBitmap(bm, (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
    }

    /**
     * 回收bitmap占用的内存空间
     */
    public void releaseBitmap() {
        // Requires a bitmap to have been set, because it calls recycle on it directly.
        bitmap.recycle();
        bitmap = null;
    }

    /**
     * Cleared only once, after the first draw with a bitmap. A later setBitmap keeps the existing
     * viewRect, cropRect and matrix.
     */
    private boolean needInit = true;

    @Override
    protected void onDraw(Canvas canvas) {
        // 如果需要初始化
        if (needInit) {
            // Setup waits for a bitmap because centerImage reads its size.
            if (imageMark != null) {
                // init viewRect
                this.initViewRect();
                // init cropRect
                this.initCropRect();
                // image center-align
                this.centerImage();

                needInit = false;
            }
        }

        if (imageMark != null) {
            /* 显示图片 */
            canvas.drawBitmap(this.bitmap, this.imageMatrix, null);

            if (!hideOverlay) {
                // The shade is drawn last, over the border, corners and grid, and covers only the
                // area outside cropRect.
                canvas.drawRect(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom, borderPaint);
                drawCorners(canvas);
                drawGrid(canvas);
                drawShade(canvas);
            }
        }
    }

    /**
     * 处理拖动事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 单点触摸按下动作
            case MotionEvent.ACTION_DOWN:
                touchState = 1;
                downPoint.set(event.getX(), event.getY());
                lastPoint.set(event.getX(), event.getY());
                // Stops parent containers from taking over the gesture while the user drags inside
                // the view.
                getParent().requestDisallowInterceptTouchEvent(true);
                try {
                    // hitHandle reads cropRect, which stays null until a bitmap has been drawn.
                    // The resulting exception is caught and shown as a toast, and dragMode keeps
                    // its previous value.
                    dragMode = hitHandle(event.getX(), event.getY());
                } catch (NullPointerException e) {
                    ToastUtils.showToast(context, "证件文件有误");
                }
                if (dragMode == -1) {
                    // Only a pan needs the matrix snapshot; crop edits change cropRect instead.
                    savedMatrix.set(imageMatrix);
                }
                break;
            // 触摸结束
            case MotionEvent.ACTION_UP:
                touchState = 0;
                break;
            // 多点触摸按下动作
            case MotionEvent.ACTION_POINTER_DOWN:
                touchState = 2;
                // A spacing of 10 px or less is ignored, so nearly coincident fingers cannot
                // produce an extreme scale ratio.
                oldSpacing = spacingOf(event);
                if (oldSpacing > 10f) {
                    midPoint = midPointOf(event);
                    savedMatrix.set(imageMatrix);
                }
                break;
            // 非主点松开触摸
            case MotionEvent.ACTION_POINTER_UP:
                touchState = 0;
                break;
            // 触摸点移动动作
            case MotionEvent.ACTION_MOVE:
                if (touchState == 1) {
                    if (dragMode == -1) {
                        translateImage(event);
                    } else {
                        resizeCrop(event);
                    }
                } else if (touchState == 2) {
                    float newSpacing = spacingOf(event);
                    if (newSpacing > 10f && oldSpacing > 10f) {
                        // The scale is relative to the spacing when the second finger arrived. For
                        // example, 200 px growing to 300 px gives 1.5 around midPoint, applied
                        // afresh to savedMatrix on each move.
                        float scale = newSpacing / oldSpacing;
                        imageMatrix.set(savedMatrix);
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                // Updated for every move, pinches included, so the next resizeCrop delta starts
                // from the latest position.
                lastPoint.set(event.getX(), event.getY());
                break;
        }
        // Every event triggers a redraw and is consumed.
        invalidate();
        return true;
    }


    public void setBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            // Only whether imageMark is null matters; onDraw uses it to decide whether there is
            // anything to set up and draw.
            this.imageMark = null;
        } else {
            this.imageMark = "11111";
        }
        this.bitmap = bitmap;
        invalidate();
    }
}
