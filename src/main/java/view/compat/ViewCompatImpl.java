package view.compat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompatImpl implements ViewCompatProvider {
    public static final ViewCompatImpl instance = new ViewCompatImpl();

    /**
     * Hands the insets back unchanged; its only effect is forcing ViewSupport to load.
     */
    @Override
    public final ContentPayload applyWindowInsets(ContentPayload insets) {
        // Reads the static map so ViewSupport gets initialized.
        WeakHashMap<View, ViewAnimator> weakHashMap = ViewSupport.animatorMap;
        return insets;
    }
}
