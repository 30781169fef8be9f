// Stand-in for MPAndroidChart's BarData: the data sets of a bar chart and the bar width.
// Field j (the bar width, in x units) keeps the shrunk name the app writes.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    /** The bar width in x units. */
    public float j = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return j;
    }

    public void setBarWidth(float width) {
        j = width;
    }
}
