/*
 * Wraps a platform PointerIcon so that callers can hold one at any API level, with a null icon
 * where the platform has none.
 */
package view.compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.PointerIcon;

public final class PointerIconCompat {
    public final PointerIcon icon;

    public PointerIconCompat(PointerIcon pointerIcon) {
        this.icon = pointerIcon;
    }

    public static PointerIconCompat forContext(Context context) {
        // PointerIcon exists only from API 24, so older devices get a wrapper whose icon is null;
        // on 24 and up, the system hand icon is loaded for the given context.
        return Build.VERSION.SDK_INT >= 24 ? new PointerIconCompat(PointerIconApi.getSystemIcon(context, PointerIcon.TYPE_HAND)) : new PointerIconCompat(null);
    }

    /**
     * Plain pass-throughs to PointerIcon's static factories; of these, forContext calls only
     * getSystemIcon.
     */
    public static final class PointerIconApi {
        public static PointerIcon getSystemIcon(Context context, int type) {
            return PointerIcon.getSystemIcon(context, type);
        }

        public static PointerIcon load(Resources resources, int type) {
            return PointerIcon.load(resources, type);
        }

        public static PointerIcon create(Bitmap bitmap, float hotSpotX, float hotSpotY) {
            return PointerIcon.create(bitmap, hotSpotX, hotSpotY);
        }
    }
}
