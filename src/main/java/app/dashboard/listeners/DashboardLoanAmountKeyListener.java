/*
 * Key listener for two dashboard fields, chosen by variant. The loan amount field triggers a
 * calculation only when it has text. The monthly extra payment field toggles its start-date layout
 * before recalculating.
 */
package app.dashboard.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import checks.KotlinChecks;

public final class DashboardLoanAmountKeyListener implements View.OnKeyListener {
    // 0: loan amount field, otherwise the monthly extra payment field
    public final int variant;
    public final DashboardFragment fragment;

    public DashboardLoanAmountKeyListener(DashboardFragment dashboardFragment, int i) {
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
                // An empty loan amount skips calculate() and clears the loan currency count text
                // instead.
                if (dashboardFragment.getLoanAmountEditText().getText().length() > 0) {
                    dashboardFragment.calculate();
                    break;
                } else {
                    dashboardFragment.getLoanCurrencyCountTextView().setText("");
                    break;
                }
            default:
                KotlinChecks.checkNotNullParameter(dashboardFragment, "this$0");
                // Follows the same rule as the other extra payment fields: a non-zero whole number
                // shows the start-date layout, 0 or empty text hides it, and the length test keeps
                // empty text away from parseInt.
                if (dashboardFragment.getMonthlyExtraPaymentEditText().getText().length() != 0 && Integer.parseInt(dashboardFragment.getMonthlyExtraPaymentEditText().getText().toString()) != 0) {
                    dashboardFragment.getMonthlyExtraStartDateLayout().setVisibility(View.VISIBLE);
                } else {
                    dashboardFragment.getMonthlyExtraStartDateLayout().setVisibility(View.GONE);
                }
                dashboardFragment.calculate();
                break;
        }
        return false;
    }
}
