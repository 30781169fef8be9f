// Shrunk name (R8) under which the app calls MPAndroidChart's MPPointF with x = 0 (an offset straight down by y).
package x2;

import com.github.mikephil.charting.utils.MPPointF;

public class d_2 extends MPPointF {
    public d_2(float y) {
        super(0f, y);
    }
}
