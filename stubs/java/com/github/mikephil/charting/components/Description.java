package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (not served here): a chart's caption, which this stand-in does not
 * draw.
 */
public class Description extends ComponentBase {
}
