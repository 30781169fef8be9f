// Stand-in for MPAndroidChart's AxisBase: the settings of one chart axis. The app writes them straight into
// the fields under the shrunk names it kept; each field below is the setting its comment names.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    /** Label formatter. */
    public ValueFormatter f;
    /** Number of labels. */
    public int o = 6;
    /** Granularity (smallest step between labels). */
    public float p = 1f;
    /** Whether the granularity applies. */
    public boolean q = false;
    /** Whether grid lines are drawn. */
    public boolean r = true;
    /** Whether the axis line is drawn. */
    public boolean u = true;
    /** Space below the lowest value, in axis units. */
    public float x = 0f;
    /** Space above the highest value, in axis units. */
    public float y = 0f;
    /** Whether C is a fixed minimum. */
    public boolean z = false;
    /** Whether B is a fixed maximum. */
    public boolean A = false;
    /** Axis maximum. */
    public float B = 0f;
    /** Axis minimum. */
    public float C = 0f;
    /** Axis range, B - C. */
    public float D = 0f;
}
