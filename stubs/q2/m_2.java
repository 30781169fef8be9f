// Shrunk name (R8) under which the app calls MPAndroidChart's PieEntry; see the PieEntry stand-in.
package q2;

import com.github.mikephil.charting.data.PieEntry;

public class m_2 extends PieEntry {
    public m_2(float value) {
        super(value);
    }
}
