/*
 * Renders a round progress indicator: a filled outer disc, an inner disc in a state-dependent
 * colour, centred text, and an arc whose sweep is progress out of 100. Progress is either set
 * directly or advanced by tickRunnable. That runnable posts itself on the view's message queue,
 * moves progress one step per tick and calls the listener until progress leaves 0 to 100. Setters
 * store a value and invalidate, and onDraw reads the fields again on every pass.
 */
package com.belsabex.android.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.belsabex.android.R;

/**
 * 自定义圆形进度条
 */
public class CircleProgressbar extends AppCompatTextView {
  private int outLineColor = Color.BLACK;   //背景圆颜色
  private int outLineWidth = 0;              //宽度
  private int inCircleColorValue;
  private ColorStateList inCircleColors = ColorStateList.valueOf(Color.TRANSPARENT);
  private int progressColor = Color.BLUE;  // 圆弧（进度条）画笔颜色
  private int progressLineWidth = 6;  // 圆弧（进度条）画笔粗细
  private Paint circlePaint = new Paint();  // 圆弧（进度条）画笔
  private CountdownListener countdownListener;
  private RectF progressRect = new RectF();

  /**
   * Kept within 0 to 100 by clampProgress; onDraw turns it into a sweep angle.
   */
  private int progress = 100;  //100 absolute
  private ProgressType progressType = ProgressType.COUNT_BACK;
  private long timeMillis = 2000L;

  final Rect drawingRect = new Rect();
  /**
   * Passed back unchanged to the listener on each tick; the loop itself is driven by progress
   * alone.
   */
  private int countdownStart = 0;
  private Runnable tickRunnable =
      new Runnable() {
        @Override
        public void run() {
          // Clearing pending posts first means that calling setCountdownProgressListener twice
          // still leaves a single tick loop.
          removeCallbacks(this);
          switch (progressType) {
            case COUNT:
              progress++;
              break;
            case COUNT_BACK:
              progress--;
              break;
          }
          // Stepping past either end clamps progress and ends the loop without a listener call.
          // Counting back from 100, the listener sees 99 down to 0, which is 100 calls, and the
          // next tick reaches -1 and stops.
          if (progress < 0 || progress > 100) {
            progress = clampProgress(progress);
          } else {
            if (countdownListener != null) {
              countdownListener.onCountdownProgress(countdownStart, progress);
            }
            invalidate();
            // The delay per tick is timeMillis / 100 in integer division, so the default 2000
            // gives 20 ms and values under 100 give no delay.
            postDelayed(this, timeMillis / 100);
          }
        }
      };

  public CircleProgressbar(Context context) {
    this(context, null);
  }

  public CircleProgressbar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircleProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(context, attrs);
  }

  public interface CountdownListener {
    void onCountdownProgress(int countdown, int progress);
  }

  public enum ProgressType {
    COUNT, // 正计时
    COUNT_BACK  // 倒计时
  }

  /**
   * 提取自定义属性
   *
   * @param attributeSet AttributeSet
   */
  private void initAttributes(Context context, AttributeSet attributeSet) {
    circlePaint.setAntiAlias(true);
    final TypedArray array =
        context.obtainStyledAttributes(attributeSet, R.styleable.CircleProgressbar);
    // Only the inner circle colour is read from XML; the other fields keep their defaults until a
    // setter changes them.
    if (array.hasValue(R.styleable.CircleProgressbar_in_circle_color)) {
      inCircleColors = array.getColorStateList(R.styleable.CircleProgressbar_in_circle_color);
    } else {
      inCircleColors = ColorStateList.valueOf(Color.TRANSPARENT);
    }
    // inCircleColorValue caches the resolved colour only so updateInCircleColor can tell when a
    // state change needs a redraw.
    inCircleColorValue = inCircleColors.getColorForState(getDrawableState(), Color.TRANSPARENT);
    array.recycle();
  }

  private void resetProgress() {
    // Puts progress at the start value for the current direction: 0 when counting up, 100 when
    // counting back.
    switch (progressType) {
      case COUNT:
        progress = 0;
        break;
      case COUNT_BACK:
        progress = 100;
        break;
    }
  }

  private void updateInCircleColor() {
    int inCircleColor = inCircleColors.getColorForState(getDrawableState(), Color.TRANSPARENT);
    if (inCircleColorValue != inCircleColor) {
      inCircleColorValue = inCircleColor;
      invalidate();
    }
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    updateInCircleColor();
  }

  public int getProgress() {
    return progress;
  }

  public ProgressType getProgressType() {
    return progressType;
  }

  public long getTimeMillis() {
    return timeMillis;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    getDrawingRect(drawingRect);
    // Halving happens in int before the conversion to float, so a 101 by 80 rect gives a radius of
    // 40.
    float innerRadius = (drawingRect.height() > drawingRect.width() ? drawingRect.width() : drawingRect.height()) / 2;

    int inCircleColor = inCircleColors.getColorForState(getDrawableState(), Color.TRANSPARENT);

    //start drawing
    //绘制背景圆
    circlePaint.setStyle(Paint.Style.FILL);
    circlePaint.setColor(outLineColor);
    canvas.drawCircle(drawingRect.centerX(), drawingRect.centerY(), innerRadius, circlePaint);
    circlePaint.setColor(inCircleColor);
    // The inner disc is drawn over the outer one, shrunk by outLineWidth, which leaves the outline
    // colour visible as a ring of that width.
    canvas.drawCircle(drawingRect.centerX(), drawingRect.centerY(), innerRadius - outLineWidth, circlePaint);

    //draw text
    Paint textPaint = getPaint();
    textPaint.setColor(getCurrentTextColor());
    textPaint.setAntiAlias(true);
    textPaint.setTextAlign(Paint.Align.CENTER);
    // Ascent is negative and descent positive, so subtracting half their sum from the centre puts
    // the glyphs' vertical middle on the view's centre.
    float baseline =
        drawingRect.centerY()
            - (textPaint.descent() + textPaint.ascent()) / 2;
    canvas.drawText(getText().toString(), drawingRect.centerX(), baseline, textPaint);

    //绘制progress Line
    circlePaint.setColor(progressColor);
    circlePaint.setStyle(Paint.Style.STROKE);
    circlePaint.setStrokeWidth(progressLineWidth);
    circlePaint.setStrokeCap(Paint.Cap.ROUND);
    circlePaint.setAntiAlias(true);
    int linePadding = progressLineWidth + outLineWidth;
    // Insetting by half the combined widths keeps the stroke inside the view.
    progressRect.set(drawingRect.left + linePadding / 2,
        drawingRect.top + linePadding / 2,
        drawingRect.right - linePadding / 2,
        drawingRect.bottom - linePadding / 2);
    // The arc starts at 12 o'clock (-90 degrees) and sweeps counterclockwise because the angle is
    // negative; progress 25 gives -9000 / 100 = -90, a quarter circle.
    canvas.drawArc(progressRect, -90, -360 * progress / 100, false, circlePaint);
  }

  /**
   * a friendly function just for external use; it starts the countdown, one tick per
   * hundredth of the time
   *
   * @param start    倒计时
   * @param listener listener
   */
  public void setCountdownProgressListener(int start, CountdownListener listener) {
    countdownStart = start;
    countdownListener = listener;
    // The loop starts from the current progress, which is not reset here.
    post(tickRunnable);
  }

  /**
   * 异常校验
   *
   * @param progress progress
   * @return progress
   */
  private int clampProgress(int progress) {
    if (progress > 100) {
      progress = 100;
    } else {
      if (progress < 0) {
        progress = 0;
      }
    }
    return progress;
  }

  /**
   * 设置中心圆颜色
   *
   * @param color color
   */
  public void setInCircleColor(@ColorInt int color) {
    inCircleColors = ColorStateList.valueOf(color);
    invalidate();
  }

  /**
   * 设置背景圆颜色
   *
   * @param color color
   */
  public void setOutLineColor(@ColorInt int color) {
    outLineColor = color;
    invalidate();
  }

  /**
   * 设置背景圆线条宽度
   *
   * @param outLineWidth 像素
   */
  public void setOutLineWidth(@ColorInt int outLineWidth) {
    this.outLineWidth = outLineWidth;
    invalidate();
  }

  /**
   * 设置当前进度
   *
   * @param progress progress
   */
  public void setProgress(int progress) {
    this.progress = clampProgress(progress);
    invalidate();
  }

  /**
   * Sets the progress color.
   *
   * @param color The progress color to set.
   */
  public void setProgressColor(@ColorInt int color) {
    progressColor = color;
    invalidate();
  }

  /**
   * Sets the progress circle thickness.
   *
   * @param progressLineWidth The thickness to set.
   */
  public void setProgressLineWidth(int progressLineWidth) {
    this.progressLineWidth = progressLineWidth;
    invalidate();
  }

  public void setProgressType(ProgressType progressType) {
    this.progressType = progressType;
    // Changing direction also moves progress to that direction's start value.
    resetProgress();
    invalidate();
  }

  /**
   * Sets the duration of the entire animation.
   *
   * @param timeMills
   */
  public void setTimeMillis(long timeMills) {
    // A running loop picks up the new value on its next repost.
    timeMillis = timeMills;
    invalidate();
  }
}
