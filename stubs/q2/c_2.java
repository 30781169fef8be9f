// Shrunk name (R8) under which the app calls MPAndroidChart's stacked BarEntry; see the BarEntry stand-in.
package q2;

import com.github.mikephil.charting.data.BarEntry;

public class c_2 extends BarEntry {
    public c_2(float x, float[] yVals) {
        super(x, yVals);
    }
}
