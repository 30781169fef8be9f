/*
 * After each key event on the one-time extra payment field, shows its start-date layout only for a
 * non-zero whole number, then reruns the calculation.
 */
package app.dashboard.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import checks.KotlinChecks;

public final class DashboardOneTimeKeyListener implements View.OnKeyListener {
    public final DashboardFragment fragment;

    public DashboardOneTimeKeyListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        DashboardFragment dashboardFragment = this.fragment;
        KotlinChecks.checkNotNullParameter(dashboardFragment, "this$0");
        // The length check comes first, so empty text is hidden without parsing; 0 also hides the
        // layout, while text such as 1.5 makes parseInt throw.
        if (dashboardFragment.getOneTimeExtraPaymentEditText().getText().length() != 0 && Integer.parseInt(dashboardFragment.getOneTimeExtraPaymentEditText().getText().toString()) != 0) {
            dashboardFragment.getOneTimeExtraStartDateLayout().setVisibility(View.VISIBLE);
        } else {
            dashboardFragment.getOneTimeExtraStartDateLayout().setVisibility(View.GONE);
        }
        dashboardFragment.calculate();
        return false;
    }
}
