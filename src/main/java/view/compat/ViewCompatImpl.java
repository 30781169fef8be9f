/*
 * Content-receive behavior that takes nothing: onReceiveContent hands back the payload it was
 * given, so all of it stays unconsumed, and the single shared instance holds no state.
 */
package view.compat;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ViewCompatImpl implements OnReceiveContentViewBehavior {
    public static final ViewCompatImpl instance = new ViewCompatImpl();

    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat insets) {
        // Reads the static map so ViewSupport gets initialized.
        WeakHashMap<View, ViewPropertyAnimatorCompat> weakHashMap = ViewSupport.animatorMap;
        return insets;
    }
}
