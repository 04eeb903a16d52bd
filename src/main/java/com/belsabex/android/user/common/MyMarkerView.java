/*
 * Marker popup for month and day charts whose wording depends on a mode string passed in through
 * setStr. In modes "1" and "2" it shows an amount with the suffix 万, taken from the entry. In
 * modes "3" and "4" it instead shows two values read by x index from the lists given to setValues1
 * and setValues2, plus an extra row. Odd modes label x as a month and even modes as a day of the
 * month set by setMonth. Setting the mode and any needed lists before a highlight is required: a
 * null mode throws NullPointerException and an unknown mode throws IllegalStateException.
 */
package com.belsabex.android.user.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerLineView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.belsabex.android.R;

import java.util.List;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerLineView {

  /**
   * These initializers run only after the super constructor returns, so the views they look up
   * must already exist by then.
   */
  private final TextView titleView = (TextView) findViewById(R.id.marker_num_str_tv);

  private final TextView xLabelView = (TextView) findViewById(R.id.marker_name_str_top_tv);

  private final TextView valueView = (TextView) findViewById(R.id.marker_num_tv);

  /**
   * Extra label and value row, shown only in modes "3" and "4".
   */
  private final TextView extraLabelView = (TextView) findViewById(R.id.content_str2_tv);
  private final TextView extraValueView = (TextView) findViewById(R.id.marker_num2_tv);

  /**
   * Mode key, expected to be "1" to "4"; set only through setStr.
   */
  private String type;
  /**
   * Per-x values used only in modes "3" and "4": firstValues feeds the main value and secondValues
   * the extra row.
   */
  private List<Entry> firstValues;
  private List<Entry> secondValues;
  /**
   * Month number put in front of day labels in modes "2" and "4".
   */
  private int month;

  public MyMarkerView(Context context, int layoutResource) {
    super(context, layoutResource);
  }

  // offset for the Marker view
  @Override
  public MPPointF getOffset() {
    return new MPPointF(-(getWidth() / 2F), -getHeight());
  }

  @Override
  public void refreshContent(Entry e, Highlight highlight) {

    String xLabel, valueY1, valueY2;

    if (e instanceof CandleEntry) {

      CandleEntry ce = (CandleEntry) e;

      // Switching on a null String throws NullPointerException, so setStr must have been called.
      switch (type) {
        case "1":
          // x is zero-based, so x 0 becomes "1月".
          xLabel = ((int) ce.getX() + 1) + "月";
          // Whole amounts lose the ".0": a high of 12.0 shows "12万", while 12.5 stays "12.5万".
          if (("" + ce.getHigh()).endsWith(".0")) {
            valueY1 = "" + ((int) ce.getHigh()) + "万";
          } else {
            valueY1 = "" + ce.getHigh() + "万";
          }
          titleView.setText("金额:");
          extraLabelView.setVisibility(GONE);
          extraValueView.setVisibility(GONE);
          break;
        case "2":
          // Month 5 with x 9 gives "5月10号".
          xLabel = month + "月" + ((int) ce.getX() + 1) + "号";
          if (("" + ce.getHigh()).endsWith(".0")) {
            valueY1 = "" + ((int) ce.getHigh()) + "万";
          } else {
            valueY1 = "" + ce.getHigh() + "万";
          }
          titleView.setText("金额:");
          extraLabelView.setVisibility(GONE);
          extraValueView.setVisibility(GONE);
          break;
        case "3":
          xLabel = ((int) ce.getX() + 1) + "月";
          // The entry's own value is ignored here; if x is past the end of a list the result is
          // null, and setText(null) shows empty text.
          valueY1 = firstValues.size() > (int) ce.getX() ? "" + ((int) firstValues.get((int) ce.getX()).getY()) : null;
          valueY2 = secondValues.size() > (int) ce.getX() ? "" + ((int) secondValues.get((int) ce.getX()).getY()) : null;
          titleView.setText("定标:");
          extraLabelView.setVisibility(VISIBLE);
          extraValueView.setVisibility(VISIBLE);
          // Only modes "3" and "4" write the extra value; modes "1" and "2" hide the row, so any
          // stale text there is never seen.
          extraValueView.setText(valueY2);
          break;
        case "4":
          xLabel = month + "月" + ((int) ce.getX() + 1) + "号";
          titleView.setText("定标:");
          extraLabelView.setVisibility(VISIBLE);
          extraValueView.setVisibility(VISIBLE);
          valueY1 = firstValues.size() > (int) ce.getX() ? "" + ((int) firstValues.get((int) ce.getX()).getY()) : null;
          valueY2 = secondValues.size() > (int) ce.getX() ? "" + ((int) secondValues.get((int) ce.getX()).getY()) : null;
          extraValueView.setText(valueY2);
          break;
        default:
          // Any other mode string stops rendering with an exception rather than showing a blank
          // popup.
          throw new IllegalStateException("Unexpected value: " + type);
      }


      xLabelView.setText(xLabel);

      valueView.setText(valueY1);

    } else {
      // Same mode handling as above, using the entry's y where the candle branch used its high.
      switch (type) {
        case "1":
          xLabel = ((int) e.getX() + 1) + "月";
          if (("" + e.getY()).endsWith(".0")) {
            valueY1 = "" + ((int) e.getY()) + "万";
          } else {
            valueY1 = "" + e.getY() + "万";
          }
          titleView.setText("金额:");
          extraLabelView.setVisibility(GONE);
          extraValueView.setVisibility(GONE);
          break;
        case "2":
          xLabel = month + "月" + ((int) e.getX() + 1) + "号";
          if (("" + e.getY()).endsWith(".0")) {
            valueY1 = "" + ((int) e.getY()) + "万";
          } else {
            valueY1 = "" + e.getY() + "万";
          }
          titleView.setText("金额:");
          extraLabelView.setVisibility(GONE);
          extraValueView.setVisibility(GONE);
          break;
        case "3":
          xLabel = ((int) e.getX() + 1) + "月";
          valueY1 = firstValues.size() > (int) e.getX() ? "" + ((int) firstValues.get((int) e.getX()).getY()) : null;
          valueY2 = secondValues.size() > (int) e.getX() ? "" + ((int) secondValues.get((int) e.getX()).getY()) : null;
          titleView.setText("定标:");
          extraLabelView.setVisibility(VISIBLE);
          extraValueView.setVisibility(VISIBLE);
          extraValueView.setText(valueY2);
          break;
        case "4":
          xLabel = month + "月" + ((int) e.getX() + 1) + "号";
          titleView.setText("定标:");
          extraLabelView.setVisibility(VISIBLE);
          extraValueView.setVisibility(VISIBLE);
          valueY1 = firstValues.size() > (int) e.getX() ? "" + ((int) firstValues.get((int) e.getX()).getY()) : null;
          valueY2 = secondValues.size() > (int) e.getX() ? "" + ((int) secondValues.get((int) e.getX()).getY()) : null;
          extraValueView.setText(valueY2);
          break;
        default:
          throw new IllegalStateException("Unexpected value: " + type);
      }
      xLabelView.setText(xLabel);

      valueView.setText(valueY1);
    }

    // Runs after all text is set, so the base class measures the popup with its final content.
    super.refreshContent(e, highlight);
  }

  /**
   * Keeps the base class's handling of the string and also records it as the display mode.
   */
  @Override
  public void setStr(String str) {
    super.setStr(str);
    this.type = str;
  }

  public void setValues1(List<Entry> values) {
    this.firstValues = values;
  }

  public void setValues2(List<Entry> values) {
    this.secondValues = values;
  }

  /**
   * Plain month number, for example 5, not zero-based like x.
   */
  public void setMonth(int month) {
    this.month = month;
  }
}
