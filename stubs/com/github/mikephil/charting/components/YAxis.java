// Stand-in for MPAndroidChart's YAxis; field I under the shrunk name the app writes.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** Space above the highest value, in percent of the range. */
    public float I = 10f;
}
