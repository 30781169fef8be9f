package view.compat;

import android.view.View;

/**
 * Receives nested scroll events from a target view; every event carries an int type alongside its
 * distances or axes.
 */
public interface NestedScrollCallbacks {
    public abstract void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    public abstract void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    public abstract void onNestedScrollAccepted(View child, View target, int axes, int type);

    public abstract boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type);

    public abstract void onStopNestedScroll(View target, int type);
}
