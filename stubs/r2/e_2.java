// Shrunk name (R8) under which the app calls MPAndroidChart's LargeValueFormatter (the bar chart's amount axis); see its stand-in.
package r2;

import com.github.mikephil.charting.formatter.LargeValueFormatter;

public class e_2 extends LargeValueFormatter {
}
