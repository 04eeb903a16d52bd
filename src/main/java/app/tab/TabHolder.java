/*
 * Mutable holder for a tab's container view, radio button and container view id, which
 * TabController fills one field at a time.
 */
package app.tab;

import android.widget.RadioButton;
import android.widget.RelativeLayout;

public class TabHolder {

    public RelativeLayout container;
    public RadioButton radioButton;
    public int viewId;

}
