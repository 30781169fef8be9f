/*
 * Key listener shared by two dashboard fields and chosen by variant. After each key event it sets
 * which related views are visible from the field's current text, then reruns the calculation.
 * Returning false leaves the key for the field itself, so typing still works.
 */
package app.dashboard.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import checks.KotlinChecks;

public final class DashboardFeesKeyListener implements View.OnKeyListener {
    // 0: fees and charges field, otherwise the yearly extra payment field
    public final int variant;
    public final DashboardFragment fragment;

    public DashboardFeesKeyListener(DashboardFragment dashboardFragment, int i) {
        this.variant = i;
        this.fragment = dashboardFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int i2 = this.variant;
        DashboardFragment dashboardFragment = this.fragment;
        switch (i2) {
            case 0:
                KotlinChecks.checkNotNullParameter(dashboardFragment, "this$0");
                // Any text, even 0, shows the fees label and its value; only an empty field hides
                // them.
                if (dashboardFragment.getFeesAndChargesEditText().getText().length() != 0) {
                    dashboardFragment.getFeesAndChargesTextView().setVisibility(View.VISIBLE);
                    dashboardFragment.getFeesAndChargesValueTextView().setVisibility(View.VISIBLE);
                } else {
                    dashboardFragment.getFeesAndChargesTextView().setVisibility(View.GONE);
                    dashboardFragment.getFeesAndChargesValueTextView().setVisibility(View.GONE);
                }
                dashboardFragment.calculate();
                break;
            default:
                KotlinChecks.checkNotNullParameter(dashboardFragment, "this$0");
                // The length test runs first, so empty text never reaches Integer.parseInt; text
                // that is not a whole number, such as 12.5, makes parseInt throw. For 0 or empty
                // text the start-date layout is hidden.
                if (dashboardFragment.getYearlyExtraPaymentEditText().getText().length() != 0 && Integer.parseInt(dashboardFragment.getYearlyExtraPaymentEditText().getText().toString()) != 0) {
                    dashboardFragment.getYearlyExtraStartDateLayout().setVisibility(View.VISIBLE);
                } else {
                    dashboardFragment.getYearlyExtraStartDateLayout().setVisibility(View.GONE);
                }
                dashboardFragment.calculate();
                break;
        }
        return false;
    }
}
