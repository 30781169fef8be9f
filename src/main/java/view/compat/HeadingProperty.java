/*
 * Stores a view's accessibility-heading flag as a Boolean tagged property, reading and writing it
 * through the Api28 helpers, which match the 28 passed to the base class.
 */
package view.compat;

import android.view.View;

import com.lannoto.emicalculatorpro.R;

public final class HeadingProperty extends ViewSupport.TaggedProperty {
    public HeadingProperty() {
        super(R.id.tag_accessibility_heading, Boolean.class, 0, 28);
    }

    @Override
    public final Object readValue(View view) {
        return ViewSupport.Api28.isAccessibilityHeading(view);
    }

    @Override
    public final void writeValue(View view, Object obj) {
        ViewSupport.Api28.setAccessibilityHeading(view, (Boolean) obj);
    }

    @Override
    public final boolean shouldUpdate(Object obj, Object obj2) {
        // Reports a change only when booleansEqual finds the old and new flags different.
        return !booleansEqual((Boolean) obj, (Boolean) obj2);
    }
}
