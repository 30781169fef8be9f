/*
 * Recalculates the dashboard whenever the checked interest option changes, but only while the
 * radio group is on screen.
 */
package app.dashboard.listeners;

import android.view.View;
import android.widget.RadioGroup;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import util.KotlinChecks;

public final class InterestRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final DashboardFragment dashboard;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        DashboardFragment dashboardFragment = dashboard;
        // A null fragment fails here, before the radio group is read.
        KotlinChecks.checkNotNullParameter(dashboardFragment, "this$0");
        View view = dashboard.interestRadioGroup;
        // If interestRadioGroup has not been assigned yet, an uninitialized-property exception is
        // raised instead of recalculating.
        if (view == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("interestRadioGroup");
            throw null;
        }
        // isShown is false when the group or any of its ancestors is not visible, so a change made
        // while hidden does not trigger calculate.
        if (view.isShown()) {
            dashboard.calculate();
        }
    }

    public InterestRadioListener(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }
}
