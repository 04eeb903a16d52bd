/*
 * Draws X-axis labels as up to two stacked lines split on a newline, and enlarges the label height
 * the chart reserves so the second line fits. computeSize fills the axis's size fields, which the
 * chart reads when laying out; drawLabel then draws each label at the position the base renderer
 * passes in.
 */
package app.statistics;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class AxisLabelRenderer extends XAxisRenderer {
    public AxisLabelRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    /**
     * 按单行文本计算标签大小，旋转后的高度取三倍。
     */
    @Override
    protected void computeSize() {

        String longest = mXAxis.getLongestLabel();

        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        FSize stringSize = Utils.calcTextSize(mAxisLabelPaint, longest);

        float labelWidth = stringSize.width;
        // Height is measured on "Q" rather than on the label, giving one line's height whatever
        // characters the label holds.
        float labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q");

        FSize labelRotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(
                labelWidth,
                labelHeight,
                mXAxis.getLabelRotationAngle());

        mXAxis.mLabelWidth = Math.round(labelWidth);
        mXAxis.mLabelHeight = Math.round(labelHeight);
        mXAxis.mLabelRotatedWidth = Math.round(labelRotatedSize.width);
        // Only the rotated height is enlarged: a 10 px line at 0 degrees stores 30, leaving room
        // for the second line that drawLabel places one text size lower.
        mXAxis.mLabelRotatedHeight = Math.round(labelRotatedSize.height * 3);

        // Both sizes come from the library's object pool, so they are returned only after their
        // values have been copied above.
        FSize.recycleInstance(labelRotatedSize);
        FSize.recycleInstance(stringSize);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        // formattedLabel: 主题文字，之间使用\n分割
        String[] lines = formattedLabel.split("\n");
        Utils.drawXAxisValue(
                c,
                lines[0],
                x,
                y,
                mAxisLabelPaint,
                anchor,
                angleDegrees);
        // Lines after the second are not drawn, and a label without a newline splits into a single
        // line and is drawn once.
        if (lines.length > 1) {
            Utils.drawXAxisValue(
                    c,
                    lines[1],
                    x,
                    (y + mAxisLabelPaint.getTextSize()),
                    mAxisLabelPaint,
                    anchor,
                    angleDegrees);
        }
    }
}
