// Shrunk name (R8) under which the app calls MPAndroidChart's BarDataSet (with no label); see the BarDataSet stand-in.
package q2;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class b_2 extends BarDataSet {
    public b_2(List<? extends BarEntry> entries) {
        super(entries, "");
    }
}
