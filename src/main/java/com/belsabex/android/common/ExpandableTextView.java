/*
 * A vertical LinearLayout that cuts its text to maxLines and animates its own height between
 * collapsed and full when the expand row is tapped. onFinishInflate finds expandable_text,
 * toggleTextView, expand_layout and arrowIcon by id, so the inflated layout must contain them. The
 * three-argument setText flags a remeasure. The next onMeasure then measures the full text height,
 * applies the line limit, and posts computeOffsets to record collapsedHeight and contentOffset
 * after layout. toggle animates between those recorded heights, and touches are intercepted while
 * the animation runs.
 */
package com.belsabex.android.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsabex.android.R;

public class ExpandableTextView extends LinearLayout {


    TextView contentView;
    TextView toggleTextView;
    int maxLines = 0; //the max lines to be displayed before collapsed
    /**
     * Length of each height animation, in milliseconds.
     */
    int animDuration = 0;
    /**
     * Set only by the three-argument setText and cleared in onMeasure, so each such call triggers
     * one full measurement.
     */
    boolean needsMeasure = false;
    /**
     * Height of all lines of text plus the top and bottom compound padding.
     */
    int fullTextHeight = 0;
    boolean collapsed = true;
    /**
     * Whole-view height when collapsed, recorded by computeOffsets after layout.
     */
    int collapsedHeight = 0;
    OnExpandListener listener;
    /**
     * Height of everything except the text. For example, a view of 300 with text of 240 gives 60.
     */
    int contentOffset = 0;
    boolean animating = false;
    private LinearLayout expandLayout;
    private ImageView arrowIcon;


    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * getLineTop(lineCount) is the bottom edge of the last line. For example, 3 lines of 20px plus
     * 4 and 4 padding give 68. This needs a laid-out TextView, because getLayout() is null before
     * layout.
     */
    private int measureTextHeight(TextView contentView) {
        return contentView.getLayout().getLineTop(contentView.getLineCount()) +
                contentView.getCompoundPaddingBottom() +
                contentView.getCompoundPaddingTop();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        //Load attributes
        setOrientation(VERTICAL);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextViewAttr);
        // The line limit defaults to 10. The duration is in milliseconds,
        // defaulting to 500.
        maxLines = array.getInteger(R.styleable.ExpandableTextViewAttr_maxCollapsedLines, 10);
        animDuration = array.getInteger(R.styleable.ExpandableTextViewAttr_animDuration, 500);
        array.recycle();
    }


    /**
     * Flips the state first, so each branch handles the target state and the listener receives the
     * new collapsed value. Expanding targets fullTextHeight plus contentOffset, for example 68 +
     * 60 = 128, while collapsing targets collapsedHeight.
     */
    private void toggle(View v) {
        Animation animation;

        collapsed = !collapsed;

        if (collapsed) {
            if (!TextUtils.isEmpty(toggleTextView.getText().toString())) {
                toggleTextView.setText("展开");
            }
            arrowIcon.setImageResource(R.drawable.arrow_down_gray);
            if (listener != null) listener.onExpandChanged(true);
            animation = new ExpandAnimation(getHeight(), collapsedHeight);
        } else {
            if (!TextUtils.isEmpty(toggleTextView.getText().toString())) {
                toggleTextView.setText("收起");
            }
            arrowIcon.setImageResource(R.drawable.arrow_up_gray);
            if (listener != null) listener.onExpandChanged(false);

            animation = new ExpandAnimation(getHeight(), fullTextHeight + contentOffset);

        }
        // The height itself comes from layout params set in applyTransformation; fill-after only
        // keeps the animation's end state.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
                // The height goes back to the content, as a list row is reused with other text.
                getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                animating = false;
            }
        });
        // Cancels any running animation. The new one starts from the current getHeight(), so a tap
        // that interrupts an animation continues from where it stopped.
        clearAnimation();
        startAnimation(animation);

    }

    /**
     * Posted after a collapsed measure, so getHeight reflects the laid-out size rather than a
     * stale one.
     */
    private void computeOffsets() {
        contentOffset = getHeight() - contentView.getHeight();
        collapsedHeight = getMeasuredHeight();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = (TextView) findViewById(R.id.expandable_text);
        toggleTextView = (TextView) findViewById(R.id.toggleTextView);
        expandLayout = (LinearLayout) findViewById(R.id.expand_layout);
        arrowIcon = (ImageView) findViewById(R.id.arrowIcon);
        // Assumes all four ids exist; a missing expand_layout makes this line throw.
        expandLayout.setOnClickListener((view -> toggle(view)));
    }

    /**
     * As a side effect, shows the expand row when there are more than 2 lines regardless of
     * maxLines, so 3 lines make it visible. The count is 0 before layout.
     */
    public int getLineCount() {
        int lines = contentView.getLineCount();
        if (lines > 2) {
            expandLayout.setVisibility(View.VISIBLE);
        } else {
            expandLayout.setVisibility(View.GONE);
        }
        return lines;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //Override parent intercept touch event when we are animating, to disable any touch events
        if (animating) {
            return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getVisibility() == GONE || !needsMeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needsMeasure = false;
        // The toggle is hidden and the line limit lifted so this measure reports the full text
        // height.
        if (!TextUtils.isEmpty(toggleTextView.getText().toString())) {
            toggleTextView.setVisibility(GONE);
        }
        contentView.setMaxLines(Integer.MAX_VALUE);

        // Measure how tall it wants to be
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If the text fits within maxLines, the method returns here with no limit set and offsets
        // left as they were.
        if (contentView.getLineCount() <= maxLines) return;
        fullTextHeight = measureTextHeight(contentView);
        // The limit is applied only while collapsed, so an expanded view keeps showing all of its
        // text.
        if (collapsed) {
            //Limit the text to maxLines
            contentView.setMaxLines(maxLines);
        }
        if (!TextUtils.isEmpty(toggleTextView.getText().toString())) {
            toggleTextView.setVisibility(VISIBLE);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapsed) {
            // Posted so the offsets are computed from heights after this layout pass.
            contentView.post(() -> computeOffsets());
        }
        return;

    }

    /**
     * Animation class which animates between two values
     */
    private class ExpandAnimation extends Animation {
        int startHeight;
        int endHeight;

        public ExpandAnimation(int start, int end) {

            setDuration(animDuration);
            startHeight = start;
            endHeight = end;

        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Linear interpolation. For example, going from 100 to 200 at time 0.25 gives 125.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            //Set the content height so we animate the content out of the parent
            contentView.setMaxHeight(newHeight - contentOffset);

            //Force the layout height so we animate the parent rather than the content
            getLayoutParams().height = newHeight;
            requestLayout();

        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }

    }

    public void setListener(OnExpandListener listener) {
        this.listener = listener;
    }

    /**
     * Does not set needsMeasure, so the line limit and offsets from the last measure stay in
     * place.
     */
    public void setText(String text) {
        contentView.setText(text);
    }

    public void setText(String text, boolean isCollapsed, int lines) {
        needsMeasure = true;
        contentView.setText(text);
        contentView.post(() -> {
            if (contentView.getLineCount() > lines) {
                expandLayout.setVisibility(View.VISIBLE);
            } else {
                expandLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The argument is the state after the toggle: true once collapsing begins.
     */
    public interface OnExpandListener {
        void onExpandChanged(boolean collapsed);
    }
}
