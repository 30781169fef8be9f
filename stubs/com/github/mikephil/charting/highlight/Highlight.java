// Stand-in for MPAndroidChart's Highlight (a selected value); the app only clears highlights, so it holds nothing.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
