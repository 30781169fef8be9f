// Shrunk name (R8) under which the app calls MPAndroidChart's PieDataSet (with no label); its shrunk
// methods are the sample pie style: N0() setSliceSpace(3f), I0(p) setIconsOffset(p), M0() setSelectionShift(5f).
package q2;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class l extends PieDataSet {
    public l(List<? extends PieEntry> entries) {
        super(entries, "");
    }

    public void N0() {
        setSliceSpace(3f);
    }

    public void I0(MPPointF offset) {
        setIconsOffset(offset);
    }

    public void M0() {
        setSelectionShift(5f);
    }
}
