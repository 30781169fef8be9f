// Stand-in for MPAndroidChart's Legend (the app turns it off and shows its own legend views).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
