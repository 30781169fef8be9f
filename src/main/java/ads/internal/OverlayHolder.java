/*
 * Holds one object tagged by a kind; the View constructor stores that view's overlay under kind 1.
 * It can remove drawables from that overlay, reads app settings JSON when the object is
 * SharedPreferences, and describes itself according to its kind.
 */
package ads.internal;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

import java.lang.reflect.Field;

import ads.util.Describable;

public final class OverlayHolder implements SettingsProvider, Describable {
    public final Object value;
    public final int kind;

    /**
     * value must be a ViewOverlay, as the View constructor sets it; any other value causes a
     * ClassCastException.
     */
    public final void removeOverlay(Drawable drawable) {
        ((ViewOverlay)value).remove(drawable);
    }

    @Override
    public final Object getAppSettingsJson() {
        // Returns "{}" when no settings are stored, or when value holds no SharedPreferences (a
        // view's overlay).
        return value instanceof SharedPreferences ? ((SharedPreferences)value).getString("app_settings_json", "{}") : "{}";
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 2:
                return ((Field)value).toString();
            default:
                return super.toString();
        }
    }

    public OverlayHolder(View view) {
        this.kind = 1;
        this.value = view.getOverlay();
    }
}
