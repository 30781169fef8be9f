/*
 * Stores a view's screen-reader-focusable flag as a Boolean tagged property, reading and writing
 * it through the Api28 helpers, which match the 28 passed to the base class.
 */
package view.compat;

import android.view.View;

import com.lannoto.emicalculatorpro.R;

public final class ScreenReaderFocusableProperty extends ViewSupport.TaggedProperty {
    public ScreenReaderFocusableProperty() {
        super(R.id.tag_screen_reader_focusable, Boolean.class, 0, 28);
    }

    @Override
    public final Object readValue(View view) {
        return ViewSupport.Api28.isScreenReaderFocusable(view);
    }

    @Override
    public final void writeValue(View view, Object obj) {
        ViewSupport.Api28.setScreenReaderFocusable(view, (Boolean) obj);
    }

    @Override
    public final boolean shouldUpdate(Object obj, Object obj2) {
        // Reports a change only when booleansEqual finds the old and new flags different.
        return !booleansEqual((Boolean) obj, (Boolean) obj2);
    }
}
