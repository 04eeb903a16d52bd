/*
 * Marker popup for a bar chart. On each highlight it writes the label "共计:", the entry's value as
 * a whole number, and a category name taken from the list given through setTender_class, using the
 * entry's x as the index. It then tints a colour swatch a fixed gray. Candle entries supply their
 * high value and other entries their y. setTender_class has to run before the first highlight,
 * because refreshContent reads the list without a null check.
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

/**
 * @description: MyBarMarkerView
 */
@SuppressLint("ViewConstructor")
public class MyBarMarkerView extends MarkerView {

    private final TextView  titleView;
    private final TextView  nameView;
    private final TextView valueView;
    private final TextView colorView;
    private final Context context;
    /**
     * Indexed by the highlighted entry's x; null until setTender_class is called.
     */
    private List<BaseDataResult.DataBean.CollectTypeBean> collectTypes;


    public MyBarMarkerView(Context context, int layoutResource) {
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
        // Moves the popup left by half its width and up by its full height, so its bottom centre
        // sits on the touched point.
        return new MPPointF(-(getWidth() / 2F), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            titleView.setText("共计:");
            // Only an exact 0.1 prints "0"; any other value is truncated, so 7.9 shows "7" and 0.2
            // shows "0".
            if ((0.1F) == ce.getHigh()) {
                valueView.setText("0");
            } else {
             valueView.setText(""+(int)ce.getHigh() );
            }

            // If x falls outside the list, for example x 3 with three names, the name text is left
            // as it was from the previous highlight.
            if (collectTypes.size()>(int)ce.getX()) {
                nameView.setText(collectTypes.get((int)ce.getX()).getName());
            }

            // The swatch's background must be a GradientDrawable in the layout, or this cast
            // throws ClassCastException.
            GradientDrawable gradientDrawable = (GradientDrawable) colorView.getBackground();
            gradientDrawable.setColor(TimeUtils.getColor(context,R.color.colorwhitegray));


        } else {
            titleView.setText("共计:");
            if ((0.1F) ==e.getY()) {
                valueView.setText("0");
            } else {
             valueView.setText(""+(int)e.getY() );
            }

            if (collectTypes.size()>(int)e.getX()) {
                nameView.setText(collectTypes.get((int)e.getX()).getName());
            }

            GradientDrawable gradientDrawable = (GradientDrawable) colorView.getBackground();
            gradientDrawable.setColor(TimeUtils.getColor(context,R.color.colorwhitegray));
        }





        // The base implementation re-measures the marker with the new text, so it runs after every
        // setText.
        super.refreshContent(e, highlight);
    }

    /**
     * Stores the list reference as given, so later changes to that list show up in the popup.
     */
    public void setTender_class(List<BaseDataResult.DataBean.CollectTypeBean> tender_class) {
        this.collectTypes = tender_class;
    }
}
