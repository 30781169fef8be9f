// Stand-in for MPAndroidChart's LineChart: the app only looks it up (it stays hidden), so it shows nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;

public class LineChart extends Chart<ChartData<?>> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
