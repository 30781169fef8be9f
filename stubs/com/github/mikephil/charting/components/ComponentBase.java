// Stand-in for MPAndroidChart's ComponentBase (description, legend, axes): on/off and text size.
// Field a (enabled) and method a(float) (setTextSize) keep the shrunk names the app uses.
package com.github.mikephil.charting.components;

public class ComponentBase {
    /** Whether the component is shown. */
    public boolean a = true;

    private float textSize = 10f;

    public boolean isEnabled() {
        return a;
    }

    public void setEnabled(boolean enabled) {
        a = enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    /** setTextSize under its shrunk name. */
    public void a(float size) {
        setTextSize(size);
    }
}
