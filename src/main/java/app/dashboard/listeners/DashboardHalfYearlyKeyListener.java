/*
 * After each key event on the half-yearly extra payment field, shows the start-date layout only
 * when the field holds a non-zero whole number, then reruns the calculation.
 */
package app.dashboard.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import checks.KotlinChecks;

public final class DashboardHalfYearlyKeyListener implements View.OnKeyListener {
    public final DashboardFragment fragment;

    public DashboardHalfYearlyKeyListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        DashboardFragment dashboardFragment = this.fragment;
        KotlinChecks.checkNotNullParameter(dashboardFragment, "this$0");
        // For example, 500 shows the layout, while 0 or an empty field hides it; empty text is
        // caught by the length test before parseInt runs.
        if (dashboardFragment.getHalfYearlyExtraPaymentEditText().getText().length() != 0 && Integer.parseInt(dashboardFragment.getHalfYearlyExtraPaymentEditText().getText().toString()) != 0) {
            dashboardFragment.getHalfYearlyExtraStartDateLayout().setVisibility(View.VISIBLE);
        } else {
            dashboardFragment.getHalfYearlyExtraStartDateLayout().setVisibility(View.GONE);
        }
        dashboardFragment.calculate();
        return false;
    }
}
