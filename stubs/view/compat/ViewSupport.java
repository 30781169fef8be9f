// Stand-in for androidx.core ViewCompat's package-private parts: the tagged accessibility property base, the API 28 calls, the animator map.
package view.compat;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = null;

    /** A view property the framework keeps from minSdk on (tagKey names its view tag before that). */
    public abstract static class TaggedProperty {
        /**
         * Keeps none of its four arguments, unlike ViewCompat's AccessibilityViewProperty, which
         * stores them to choose between the view tag and the framework call by SDK level.
         */
        public TaggedProperty(int tagKey, Class type, int contentChangeType, int minSdk) {
        }

        public abstract Object readValue(View view);

        public abstract void writeValue(View view, Object value);

        public abstract boolean shouldUpdate(Object oldValue, Object newValue);

        public boolean booleansEqual(Boolean a, Boolean b) {
            return (a != null && a) == (b != null && b);
        }
    }

    public static final class Api28 {
        public static boolean isAccessibilityHeading(View view) {
            return view.isAccessibilityHeading();
        }

        public static void setAccessibilityHeading(View view, boolean heading) {
            view.setAccessibilityHeading(heading);
        }

        public static CharSequence getAccessibilityPaneTitle(View view) {
            return view.getAccessibilityPaneTitle();
        }

        public static void setAccessibilityPaneTitle(View view, CharSequence title) {
            view.setAccessibilityPaneTitle(title);
        }

        public static boolean isScreenReaderFocusable(View view) {
            return view.isScreenReaderFocusable();
        }

        public static void setScreenReaderFocusable(View view, boolean focusable) {
            view.setScreenReaderFocusable(focusable);
        }
    }
}
