// Stand-in for MPAndroidChart's BarEntry: a stacked bar at x, its parts bottom to top; y is their sum.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float[] yVals) {
        super(x, sum(yVals));
        this.yVals = yVals;
    }

    private static float sum(float[] values) {
        float total = 0f;
        for (float value : values) {
            total += value;
        }
        return total;
    }

    public float[] getYVals() {
        return yVals;
    }
}
