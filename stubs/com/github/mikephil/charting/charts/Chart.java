// Stand-in for MPAndroidChart's Chart: a View that keeps the data and settings it is given.
// q(), f(), n() are the shrunk forms, with their fixed arguments, of setExtraOffsets, animateY and highlightValues.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

public class Chart<T extends ChartData<?>> extends View {
    private T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean highlightPerTapEnabled = true;
    private Highlight[] highlighted;
    private final float[] extraOffsets = new float[4];

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    /** setExtraOffsets(5, 10, 5, 5): extra space around the chart, in dp. */
    public void q() {
        extraOffsets[0] = 5f;
        extraOffsets[1] = 10f;
        extraOffsets[2] = 5f;
        extraOffsets[3] = 5f;
    }

    /** animateY: no animation here, the chart is simply redrawn. */
    public void f() {
        invalidate();
    }

    /** highlightValues(null): clears the highlighted values. */
    public void n() {
        highlightValues(null);
    }
}
