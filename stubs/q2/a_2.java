// Shrunk name (R8) under which the app calls MPAndroidChart's BarData; see the BarData stand-in.
package q2;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

public class a_2 extends BarData {
    public a_2(BarDataSet dataSet) {
        super(dataSet);
    }
}
