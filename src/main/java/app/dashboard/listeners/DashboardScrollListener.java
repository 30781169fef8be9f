/*
 * On each scroll change, checks whether the header title layout has any part visible on screen
 * and, if so, builds the breakdown list.
 */
package app.dashboard.listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import checks.KotlinChecks;

public final class DashboardScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final DashboardFragment fragment;

    public DashboardScrollListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onScrollChanged() {
        DashboardFragment dashboardFragment = this.fragment;
        KotlinChecks.checkNotNullParameter(dashboardFragment, "this$0");
        Rect rect = new Rect();
        View view = dashboardFragment.scrollView;
        View view2 = null;
        if (view == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("scrollView");
            throw null;
        }
        // getHitRect fills the rect with the scroll view's bounds, but getLocalVisibleRect below
        // overwrites it with the header's own visible part and returns true when any of the header
        // is showing.
        view.getHitRect(rect);
        View view3 = dashboardFragment.headerTitleLayout;
        if (view3 != null) {
            view2 = view3;
        } else {
            KotlinChecks.throwUninitializedPropertyAccessException("linearLayoutHeaderTitle");
            throw null;
        }
        // Runs once the header is visible inside the scroll view
        if (view2.getLocalVisibleRect(rect)) {
            // This can run on many scroll events in a row, since nothing here records that the
            // list was already built.
            dashboardFragment.setupBreakdownList();
        }
    }
}
