/*
 * Bar-chart marker fed by a project-detail collection list. Each highlight shows "共计:", the bar's
 * value cut to an integer, and the name of the collection entry at the bar's x position, then
 * paints the swatch gray. A CandleEntry contributes its high value and any other entry its y.
 * setTender_class has to be called before any highlight, because the list is read without a null
 * check.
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
public class MyProjectBarMarkerView extends MarkerView {

    private final TextView  titleView;
    private final TextView  nameView;
    private final TextView valueView;
    private final TextView colorView;
    private final Context context;
    /**
     * Looked up by bar x; stays null until setTender_class is called.
     */
    private List<ItemDetailResult.DataBean.TenderCollectBean> collectTypes;


    public MyProjectBarMarkerView(Context context, int layoutResource) {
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
        // Anchors the popup's bottom-centre on the highlighted bar by shifting it half its width
        // left and its full height up.
        return new MPPointF(-(getWidth() / 2F), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            titleView.setText("共计:");
            // A value of exactly 0.1 displays "0"; 5.6 displays "5" because the cast truncates.
            if ((0.1F) == ce.getHigh()) {
                valueView.setText("0");
            } else {
                valueView.setText(""+(int)ce.getHigh() );
            }

            // An x past the list's end, such as x 4 with four entries, leaves the earlier name in
            // place.
            if (collectTypes.size()>(int)ce.getX()) {
                nameView.setText(collectTypes.get((int)ce.getX()).getName());
            }

            // Works only if the swatch view's background is a GradientDrawable; anything else
            // fails this cast.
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





        // Must come after the text updates, since the base call re-measures the marker.
        super.refreshContent(e, highlight);
    }

    /**
     * The list is held by reference, so edits the caller makes later are picked up on the next
     * highlight.
     */
    public void setTender_class(List<ItemDetailResult.DataBean.TenderCollectBean> tender_class) {
        this.collectTypes = tender_class;
    }
}
