/*
 * Marker popup for a pie chart. On each highlight it writes "共计:", the slice value as a whole
 * number, and the slice's category name, using the entry's x as the slice index into the list from
 * setTender_class. It also tints a swatch with that slice's colour from a fixed palette. Candle
 * entries give their high value and other entries their y. The list must be set before the first
 * highlight, because refreshContent dereferences it directly.
 */
package com.belsabex.android.user.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zalbelia.retrofit_http_library.models.user.BaseDataResult;
import com.belsabex.android.R;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

@SuppressLint("ViewConstructor")
public class MyPieMarkerView extends MarkerView {
    /**
     * Nine colour resource ids, resolved through TimeUtils.getColor. Entries 7 and 8 repeat
     * piecolor2 and piecolor6, so slices 1 and 7 share a colour, as do slices 5 and 8.
     */
    protected final static int[] sliceColors = {
            R.color.piecolor1,
            R.color.piecolor2,
            R.color.piecolor3,
            R.color.piecolor4,
            R.color.piecolor5,
            R.color.piecolor6,
            R.color.piecolor7,
            R.color.piecolor2,
            R.color.piecolor6
    };

    private final TextView titleView;
    private final TextView nameView;
    private final TextView valueView;
    private final TextView colorView;
    private final Context context;
    /**
     * Category names by slice index; null until setTender_class is called.
     */
    private List<BaseDataResult.DataBean.TenderClassBean> tenderClasses;


    public MyPieMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        this.context = context;
          titleView = (TextView) findViewById(R.id.marker_num_str_tv);
          nameView = (TextView) findViewById(R.id.marker_name_str_top_tv);
         valueView = (TextView) findViewById(R.id.marker_num_tv);
         colorView = (TextView) findViewById(R.id.marker_color_tv);

    }



    // offset for the Marker view
    @Override
    public MPPointF getOffset() {
        // Offsets the popup by half its width to the left and its full height upward, so it is
        // drawn above the point.
        return new MPPointF(-(getWidth() / 2F), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            titleView.setText("共计:");
            // Exactly 0.1 prints "0"; other values are cut to an int, so 3.99 shows "3".
            if ((0.1F) == ce.getHigh()) {
                valueView.setText("0");
            } else {
             valueView.setText(""+(int)ce.getHigh() );
            }

            // An index with no matching name keeps whatever name the previous highlight left.
            if (tenderClasses.size()>(int)ce.getX()) {
                nameView.setText(tenderClasses.get((int)ce.getX()).getName());
            }

            GradientDrawable gradientDrawable = (GradientDrawable) colorView.getBackground();
            // From slice 9 on (9 > 9 is false), the swatch keeps its previous colour.
            if (sliceColors.length>(int)ce.getX()){
                gradientDrawable.setColor(TimeUtils.getColor(context,sliceColors[(int)ce.getX()]));
            }
        } else {
            titleView.setText("共计:");
            if ((0.1F) ==e.getY()) {
                valueView.setText("0");
            } else {
             valueView.setText(""+(int)e.getY() );
            }

            if (tenderClasses.size()>(int)e.getX()) {
                nameView.setText(tenderClasses.get((int)e.getX()).getName());
            }
            GradientDrawable gradientDrawable = (GradientDrawable) colorView.getBackground();
            if (sliceColors.length>(int)e.getX()){
                gradientDrawable.setColor(TimeUtils.getColor(context,sliceColors[(int)e.getX()]));
            }
        }

        // Called last so the base class lays out the marker with the updated text.
        super.refreshContent(e, highlight);
    }

    /**
     * Keeps a reference to the caller's list, not a copy of it.
     */
    public void setTender_class(List<BaseDataResult.DataBean.TenderClassBean> tender_class) {
        this.tenderClasses = tender_class;
    }
}
