// Stand-in for MPAndroidChart's BarChart: keeps its data, axes and settings and draws the stacked bars plainly.
// x(int) is the shrunk form of setMaxVisibleValueCount.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * These touch, zoom, fit-bars, visible-range and value-count settings are only stored and
     * never read by this stub, while MPAndroidChart applies them to gestures, the viewport and
     * value labels.
     */
    private boolean doubleTapToZoomEnabled = true;
    private boolean fitBars;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private int maxVisibleValueCount = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return getData();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** setMaxVisibleValueCount: values are written only while fewer bars than this are shown. */
    public void x(int count) {
        maxVisibleValueCount = count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BarData data = getData();
        if (data == null) {
            return;
        }
        float top = axisLeft.A ? axisLeft.B : 0f;
        int count = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                top = Math.max(top, entry.getY());
                count = Math.max(count, Math.round(entry.getX()) + 1);
            }
        }
        if (count == 0 || !(top > 0f)) {
            return;
        }
        // Unlike MPAndroidChart, this stub draws no axes, grid or labels, and splits the whole
        // view width into one slot per x from 0 up to the largest rounded x.
        float slot = getWidth() / (float) count;
        float width = slot * data.getBarWidth();
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                float left = entry.getX() * slot + (slot - width) / 2f;
                float bottom = getHeight();
                float[] parts = entry.getYVals();
                for (int n = 0; n < parts.length; n++) {
                    float height = parts[n] / top * getHeight();
                    paint.setColor(set.getColor(n));
                    canvas.drawRect(left, bottom - height, left + width, bottom, paint);
                    bottom -= height;
                }
            }
        }
    }
}
