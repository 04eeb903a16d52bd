/*
 * Vertical layout that clips a text view to a few lines, with a toggle row that animates it
 * between the collapsed height and the full height. The three-argument setText sets needsMeasure.
 * The next onMeasure then removes the line limit to measure the full text height, puts the limit
 * back if collapsed, and posts computeHeights to record the collapsed height and the non-text
 * height. toggle flips collapsed, notifies the listener and runs ExpandAnimation, which resizes
 * the layout frame by frame while touches are intercepted.
 */
package com.belsabex.android.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsabex.android.R;

/**
 * 长文本控件的展开和收起
 */
public class FriendExpandableTextView extends LinearLayout {

    public interface OnExpandListener {
        void onExpandChanged(boolean collapsed);
    }

    TextView contentText;
    OnExpandListener expandListener;
    private LinearLayout expandLayout;
    private ImageView expandIcon;

    int maxLines = 0;
    int animDuration = 0;

    /**
     * Set by the three-argument setText; onMeasure runs the full-text measurement once and then
     * clears it.
     */
    boolean needsMeasure = false;
    /**
     * Height of every text line plus compound padding, from getTextHeight; used as the text part
     * of the expanded target.
     */
    int fullTextHeight = 0;
    // 默认定义为收起
    boolean collapsed = true;
    /**
     * Whole-layout height while collapsed, captured after layout by computeHeights.
     */
    int collapsedHeight = 0;
    // 控件高度与文本高度之差
    int extraHeight = 0;
    /**
     * True while an ExpandAnimation runs; onInterceptTouchEvent returns it, so children get no
     * touches mid-animation.
     */
    boolean animating = false;

    public FriendExpandableTextView(Context context) {
        this(context, null);
    }

    public FriendExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        this.setOrientation(LinearLayout.VERTICAL);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ExpandableTextViewAttr);

        /**
         * 这里先写了写死数据，业务逻辑是默认折叠5行，动画切换效果1000毫秒
         */
        maxLines = typedArray.getInteger(R.styleable.ExpandableTextViewAttr_animDuration, 5);
        animDuration = typedArray.getInteger(R.styleable.ExpandableTextViewAttr_animDuration, 1000);

        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentText = (TextView)findViewById(R.id.expand_text_view);
        expandLayout = (LinearLayout)findViewById(R.id.show_all_layout);
        expandIcon = (ImageView)findViewById(R.id.expand_icon);

        // The children are looked up by id after inflation, so the XML must contain all three or
        // the listener call throws.
        expandLayout.setOnClickListener(this::toggle);
    }

    /**
     * Animates from the current height, so each toggle starts at the real size. Expanding targets
     * fullTextHeight + extraHeight, e.g. 400 + 40 = 440 px.
     */
    private void toggle(View view){
        Animation animation;
        collapsed = !collapsed;
        if (collapsed) {
            expandIcon.setImageResource(R.drawable.ic_arrow_drop_down_white_24dp);
            if (expandListener != null) {
                expandListener.onExpandChanged(collapsed);
            }
            animation = new ExpandAnimation(getHeight(), collapsedHeight);
        } else {
            expandIcon.setImageResource(R.drawable.ic_arrow_drop_up_white_24dp);
            if (expandListener != null) {
                expandListener.onExpandChanged(collapsed);
            }
            animation = new ExpandAnimation(getHeight(), fullTextHeight + extraHeight);
        }
        // Keeps the final frame applied after the animation ends.
        animation.setFillAfter(true);
        animation
                .setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        clearAnimation();
                        animating = false;
                    }
                });

        this.clearAnimation();
        startAnimation(animation);
    }

    /**
     * Posted so it runs after layout, when getHeight shows the collapsed size. extraHeight is the
     * layout height minus the text height, e.g. 300 - 260 = 40 px for the toggle row and padding.
     */
    private void computeHeights(){
        extraHeight = getHeight() - contentText.getHeight();
        collapsedHeight = getMeasuredHeight();
    }

    private void updateExpandVisibility(int maxLines){
        if (contentText.getLineCount() > maxLines) {
            expandLayout.setVisibility(View.VISIBLE);
        } else {
            expandLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Also updates the toggle row, showing it only above 5 lines, a fixed threshold independent of
     * maxLines.
     */
    public int getLineCount() {
        int lineCount = contentText.getLineCount();
        if (lineCount > 5) {
            expandLayout.setVisibility(View.VISIBLE);
        } else {
            expandLayout.setVisibility(View.GONE);
        }
        return lineCount;
    }

    // 全部文本行的高度加上上下内边距
    private int getTextHeight(TextView textView) {
        // Needs the text view's Layout, which exists here because it is called only after a
        // measure pass.
        return textView.getLayout().getLineTop(textView.getLineCount()) + textView.getCompoundPaddingBottom()
                + textView.getCompoundPaddingTop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Skips the extra passes when the view is hidden or no new text is waiting to be measured.
        if (this.getVisibility() == View.GONE || !needsMeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        needsMeasure = false;
        // 指定TextView的显示行数,以获取整体的行数
        contentText.setMaxLines(Integer.MAX_VALUE);

        // Measures with no line limit so getLineCount and getTextHeight see the whole text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Text that fits in maxLines needs no collapse, so the full-size measurement is kept.
        if (contentText.getLineCount() <= maxLines) {
            return;
        }
        fullTextHeight = getTextHeight(contentText);

        if (collapsed) {
            contentText.setMaxLines(maxLines);
        }

        // Measures again with the limit applied, so the collapsed size is what gets laid out.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (collapsed) {
            contentText.post(this::computeHeights);

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return animating; // Disables clicks, checks, etc. during the animation.
    }

    /**
     * Interpolates linearly: height = start + (end - start) * t, e.g. 200 to 440 at t = 0.5 gives
     * 320. The text's max height is that value minus extraHeight, which leaves room for the toggle
     * row.
     */
    private class ExpandAnimation extends Animation {
        int startHeight = 0;
        int endHeight = 0;

        public ExpandAnimation(int startHeight, int endHeight) {
            setDuration(animDuration);
            this.startHeight = startHeight;
            this.endHeight = endHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            contentText.setMaxHeight(newHeight - extraHeight);
            FriendExpandableTextView.this.getLayoutParams().height = newHeight;
            FriendExpandableTextView.this.requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    public void setListener(OnExpandListener listener) {
        expandListener = listener;
    }

    public void setText(String text) {
        contentText.setText(text);
    }

    /**
     * Always schedules a fresh measurement, and posts the toggle-row update so it reads the line
     * count after the new text is laid out.
     */
    public void setText(String text, boolean remeasure, int lines) {
        needsMeasure = true;
        contentText.setText(text);
        contentText.post(() -> updateExpandVisibility(lines));
    }
}
