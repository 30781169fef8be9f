/*
 * After each key event on the interest rate field, reruns the calculation if the field has any
 * text; an empty field changes nothing.
 */
package app.dashboard.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import checks.KotlinChecks;

public final class DashboardRoiKeyListener implements View.OnKeyListener {
    public final DashboardFragment fragment;

    public DashboardRoiKeyListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        DashboardFragment dashboardFragment = this.fragment;
        KotlinChecks.checkNotNullParameter(dashboardFragment, "this$0");
        if (dashboardFragment.getRoiEditText().getText().length() > 0) {
            dashboardFragment.calculate();
        }
        // Returning false lets the field still process the key.
        return false;
    }
}
