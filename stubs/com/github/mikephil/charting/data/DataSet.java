// Stand-in for MPAndroidChart's DataSet: the entries of one series with their colours and label settings.
// The app, built against an R8-shrunk copy of the library, writes some settings straight into fields whose
// shrunk names it kept (a, k, l); those fields are the settings themselves.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;

    /** The colours, used by entry position (stack position for stacked bars). */
    public List<Integer> a = new ArrayList<>();
    /** Whether the values are written on the chart. */
    public boolean k = true;
    /** Whether entry icons are drawn. */
    public boolean l = true;

    private MPPointF iconsOffset = new MPPointF(0f, 0f);

    public DataSet(List<? extends T> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
        a.add(Color.rgb(140, 234, 255));
    }

    public List<T> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return a;
    }

    public void setColors(List<Integer> colors) {
        a = colors;
    }

    public int getColor(int index) {
        return a.get(index % a.size());
    }

    public boolean isDrawValuesEnabled() {
        return k;
    }

    public void setDrawValues(boolean enabled) {
        k = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return l;
    }

    public void setDrawIcons(boolean enabled) {
        l = enabled;
    }

    public MPPointF getIconsOffset() {
        return iconsOffset;
    }

    public void setIconsOffset(MPPointF offset) {
        iconsOffset = offset;
    }

    /** The shrunk form of {@code setDrawValues(false)} that the app calls on each bar data set. */
    public void s() {
        setDrawValues(false);
    }
}
