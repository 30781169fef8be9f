// Stand-in for MPAndroidChart's XAxis; fields under the shrunk names the app writes.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Label rotation in degrees. */
    public float G = 0f;
    /** Whether the first and last labels are kept inside the chart. */
    public boolean H = false;
    /** Position as ordinal + 1: 1 top, 2 bottom, 3 both sides, 4 top inside, 5 bottom inside. */
    public int I = 1;
}
