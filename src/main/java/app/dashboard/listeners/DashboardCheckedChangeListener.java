/*
 * Reacts to a checked change by showing or hiding the advanced input layout to match the new
 * state, then recalculates if the advance switch is on screen.
 */
package app.dashboard.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import checks.KotlinChecks;

public final class DashboardCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DashboardFragment fragment;

    public DashboardCheckedChangeListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DashboardFragment dashboardFragment = this.fragment;
        KotlinChecks.checkNotNullParameter(dashboardFragment, "this$0");
        // GONE rather than INVISIBLE, so the hidden layout takes no space.
        dashboardFragment.getAdvanceLayout().setVisibility(z ? View.VISIBLE : View.GONE);
        // isShown is false when the switch or any ancestor is not visible, so no recalculation
        // runs while the switch is off screen.
        if (dashboardFragment.getAdvanceSwitch().isShown()) {
            dashboardFragment.calculate();
        }
    }
}
