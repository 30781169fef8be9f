// Shrunk name (R8) under which the app calls MPAndroidChart's PercentFormatter; see its stand-in.
package r2;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class f_2 extends PercentFormatter {
}
