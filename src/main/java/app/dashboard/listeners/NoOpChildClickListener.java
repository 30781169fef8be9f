/*
 * Shared, stateless child click handler that does nothing and returns false, so the click is
 * reported as not handled.
 */
package app.dashboard.listeners;

import android.view.View;
import android.widget.ExpandableListView;

public final class NoOpChildClickListener implements ExpandableListView.OnChildClickListener {
    public static final NoOpChildClickListener INSTANCE = new NoOpChildClickListener();

    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i2, long j) {
        return false;
    }
}
