/*
 * Stores a view's accessibility pane title as a tagged property, reading and writing it through
 * the Api28 helpers. Unlike the Boolean properties, it passes the pane-title content change type
 * to the base class, and the value class comes from the caller.
 */
package view.compat;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.lannoto.emicalculatorpro.R;

public final class PaneTitleProperty extends ViewSupport.TaggedProperty {
    public PaneTitleProperty(Class cls) {
        super(R.id.tag_accessibility_pane_title, cls, AccessibilityEvent.CONTENT_CHANGE_TYPE_PANE_TITLE, 28);
    }

    @Override
    public final Object readValue(View view) {
        return ViewSupport.Api28.getAccessibilityPaneTitle(view);
    }

    @Override
    public final void writeValue(View view, Object obj) {
        ViewSupport.Api28.setAccessibilityPaneTitle(view, (CharSequence) obj);
    }

    @Override
    public final boolean shouldUpdate(Object obj, Object obj2) {
        // TextUtils.equals compares characters, so a plain String and a styled text with the same
        // characters count as equal, and so do two nulls.
        return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
    }
}
