/*
 * Pie-chart marker for project detail data that shows a slice's count with the suffix 次. Each
 * highlight writes "共计:", the count cut to an integer, the slice name found at the entry's x in
 * the list from setTender_class, and a swatch colour from a nine-entry palette. Candle entries
 * supply their high value and others their y. Unlike the other pie marker there is no 0.1 special
 * case, so 0.1 shows "0次". The list must be supplied before highlighting starts.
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
import com.zalbelia.retrofit_http_library.models.user.ItemDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

@SuppressLint("ViewConstructor")
public class MyProjectPieMarkerView extends MarkerView {
    /**
     * Palette indexed by slice x; positions 7 and 8 reuse piecolor2 and piecolor6, so those slices
     * match slices 1 and 5 in colour.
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
     * Slice names by index; null until setTender_class is called.
     */
    private List<ItemDetailResult.DataBean.TenderClassBean> tenderClasses;


    public MyProjectPieMarkerView(Context context, int resource) {
        super(context, resource);
        this.context = context;
        titleView = (TextView) findViewById(R.id.marker_num_str_tv);
        nameView = (TextView) findViewById(R.id.marker_name_str_top_tv);
        valueView = (TextView) findViewById(R.id.marker_num_tv);
        colorView = (TextView) findViewById(R.id.marker_color_tv);

    }



    // offset for the Marker view
    @Override
    public MPPointF getOffset() {
        // Shifts the popup up by its full height and left by half its width, so it sits centred
        // above the touched slice.
        return new MPPointF(-(getWidth() / 2F), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            titleView.setText("共计:");
            // The float is truncated before the suffix is added, so 4.7 becomes "4次".
            valueView.setText(""+(int)ce.getHigh() + "次");

            // When x is outside the name list, the name shown by the last highlight stays on
            // screen.
            if (tenderClasses.size()>(int)ce.getX()) {
                nameView.setText(tenderClasses.get((int)ce.getX()).getName());
            }

            GradientDrawable gradientDrawable = (GradientDrawable) colorView.getBackground();
            // Slices with x of 9 or more keep the swatch's current colour, because the palette has
            // only nine entries.
            if (sliceColors.length>(int)ce.getX()){
                gradientDrawable.setColor(TimeUtils.getColor(context,sliceColors[(int)ce.getX()]));
            }
        } else {
            titleView.setText("共计:");
            valueView.setText((int)e.getY()+"次");

            if (tenderClasses.size()>(int)e.getX()) {
                nameView.setText(tenderClasses.get((int)e.getX()).getName());
            }
            GradientDrawable gradientDrawable = (GradientDrawable) colorView.getBackground();
            if (sliceColors.length>(int)e.getX()){
                gradientDrawable.setColor(TimeUtils.getColor(context,sliceColors[(int)e.getX()]));
            }
        }

        // Placed after all updates so the base class sizes the marker around the new content.
        super.refreshContent(e, highlight);
    }

    /**
     * Stores the caller's list itself, which refreshContent indexes by slice x.
     */
    public void setTender_class(List<ItemDetailResult.DataBean.TenderClassBean> tender_class) {
        this.tenderClasses = tender_class;
    }
}
