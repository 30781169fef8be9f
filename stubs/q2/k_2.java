// Shrunk name (R8) under which the app calls MPAndroidChart's PieData; its shrunk methods: i(f) setValueFormatter(f),
// k() setValueTextSize(11f), l(t) setValueTypeface(t), j() setValueTextColor(WHITE).
package q2;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class k_2 extends PieData {
    public k_2(PieDataSet dataSet) {
        super(dataSet);
    }

    public void i(ValueFormatter formatter) {
        setValueFormatter(formatter);
    }

    public void k() {
        setValueTextSize(11f);
    }

    public void l(Typeface typeface) {
        setValueTypeface(typeface);
    }

    public void j() {
        setValueTextColor(Color.WHITE);
    }
}
