// Shrunk name (R8) under which the app calls MPAndroidChart's IndexAxisValueFormatter; see its stand-in.
package r2;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.Collection;

public class d_2 extends IndexAxisValueFormatter {
    public d_2(Collection<String> values) {
        super(values);
    }
}
