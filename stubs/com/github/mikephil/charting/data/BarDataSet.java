// Stand-in for MPAndroidChart's BarDataSet: the bars of a bar chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<? extends BarEntry> entries, String label) {
        super(entries, label);
    }
}
