/*
 * Vertical layout for an upward-scrolling two-row ticker. ScrollRunnable calls scrollNext and
 * reposts itself every autoScrollInterval ms. scrollNext slides firstView and secondView up by one
 * itemHeight, then resets their translation and has the adapter rebind child 0 with the next item.
 * The layout's height defaults to 50dp when it is wrap_content; otherwise the measured height
 * becomes itemHeight. stopScroll, also run on detach, removes the pending runnable.
 */
package com.belsabex.android.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.belsabex.android.R;

import app.util2.AdverAdapter;

/**
 * 京东垂直方向滚动广播实现
 */
public class JDAdverView extends LinearLayout {
    /**
     * Grows by one per scroll; the adapter position is currentIndex % count, e.g. 5 with 3 items
     * gives 2.
     */
    private int currentIndex;
    private AdverAdapter adapter;
    // 自动翻页间隔
    private final int autoScrollInterval = 2000;

    /**
     * Row height in px: starts at 50dp and is replaced by the measured height unless the layout
     * height is wrap_content; scrollNext moves both rows by this amount.
     */
    private float itemHeight;

    /**
     * Each slide lasts 1000 ms, half the 2000 ms interval, so a slide ends before the next one
     * starts.
     */
    private final int animDuration = 1000;
    private String text;

    private Paint paint;

    public JDAdverView(Context context) {
        this(context, null);
    }

    public JDAdverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JDAdverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        itemHeight = 0;
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        this.setOrientation(LinearLayout.VERTICAL);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.JDAdverView);

        // 50dp in pixels, e.g. 150 px at density 3.
        itemHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                50,
                getResources().getDisplayMetrics());
        /**
         * 这里先写了写死数据，业务逻辑是默认滚动间隔时间2000毫秒，动画切换效果1000毫秒
         */
        typedArray.getInteger(1, 2000);

        typedArray.getInteger(0, 1000);

        typedArray.recycle();

    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 对高度进行调整
        if (LinearLayout.LayoutParams.WRAP_CONTENT == this.getLayoutParams().height) {
            // Sets wrap_content to the item height; the parent reads the new value on its next
            // layout pass.
            this.getLayoutParams().height = (int) itemHeight;
        } else {
            itemHeight = getMeasuredHeight();
        }

        // Keeps both rows exactly one item tall, so a one-step slide brings the next row fully
        // into view.
        if (firstView != null) {
            firstView.getLayoutParams().height = (int) itemHeight;
        }
        if (secondView != null) {
            secondView.getLayoutParams().height = (int) itemHeight;
        }


    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the self-reposting runnable so scrolling stops when the view leaves the window.
        stopScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 必须调用super
        super.onDraw(canvas);

        paint.setColor(Color.WHITE);
        paint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                20,
                getResources().getDisplayMetrics()));
        paint.setStyle(Paint.Style.STROKE);
        if (text != null) {
            // Baseline at two thirds of the height and 20 px from the left; 20sp is 60 px at
            // density 3.
            canvas.drawText(text, 20F, getHeight() * 2 / 3, paint);
        }
    }

    private View firstView, secondView;

    public void setAdapter(AdverAdapter adapter, String text) {
        this.adapter = adapter;
        setupAdapter(text);
    }

    /**
     * Clears the existing children, then returns when the adapter has no items.
     */
    private void setupAdapter(String text) {
        this.removeAllViews();
        if (adapter.getCount() <= 0) {
            return;
        }
    }

    private class ScrollRunnable implements Runnable {

        @Override
        public void run() {
            scrollNext();
            // Reposts after each scroll, so it repeats until stopScroll removes it.
            postDelayed(this, autoScrollInterval);
        }
    }

    ScrollRunnable scrollRunnable = new ScrollRunnable();

    public void stopScroll() {
        this.removeCallbacks(scrollRunnable);
        running = false;
    }

    /**
     * 运行状态: true 运行，false 停止
     */
    private boolean running;

    private void scrollNext() {
        ObjectAnimator firstAnim, secondAnim;

        // Targets are relative to the current translation, so each call moves a row one itemHeight
        // up from where it is.
        firstAnim = ObjectAnimator.ofFloat(firstView, "translationY",
                firstView.getTranslationY() - itemHeight);
        secondAnim = ObjectAnimator.ofFloat(secondView, "translationY",
                secondView.getTranslationY() - itemHeight);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(firstAnim, secondAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 初始化view位置, 等待运行下一即可
                firstView.setTranslationY(0);
                // Resetting translation and then rebinding child 0 replaces the slide with new
                // content at the rows' original positions.
                secondView.setTranslationY(0);

                // 替换数据
                View bottom = JDAdverView.this.getChildAt(0);
                currentIndex++;
                adapter.getView(currentIndex % adapter.getCount(), bottom);
            }
        });
        animatorSet.setDuration(animDuration);
        animatorSet.start();
    }

}
