/*
 * After each key event on the loan insurance field, relabels the principal amount view to show
 * whether insurance is included, then reruns the calculation.
 */
package app.dashboard.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import checks.KotlinChecks;

public final class DashboardLoanInsuranceKeyListener implements View.OnKeyListener {
    public final DashboardFragment fragment;

    public DashboardLoanInsuranceKeyListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        DashboardFragment dashboardFragment = this.fragment;
        KotlinChecks.checkNotNullParameter(dashboardFragment, "this$0");
        // This default label is kept when the insurance field is empty or holds 0; a value such as
        // 2000 switches it to the loan plus insurance label.
        String str = "Principal";
        TextView textView = null;
        if (dashboardFragment.getLoanInsuranceEditText().getText().length() == 0 || Integer.parseInt(dashboardFragment.getLoanInsuranceEditText().getText().toString()) == 0) {
            // Both branches read principalAmountTextView and stop with an uninitialized-property
            // error if it is still null, so the view must be bound before the first key event.
            TextView textView2 = dashboardFragment.principalAmountTextView;
            if (textView2 != null) {
                textView = textView2;
            } else {
                KotlinChecks.throwUninitializedPropertyAccessException("principalAmountTextView");
                throw null;
            }
        } else {
            TextView textView3 = dashboardFragment.principalAmountTextView;
            if (textView3 != null) {
                textView = textView3;
            } else {
                KotlinChecks.throwUninitializedPropertyAccessException("principalAmountTextView");
                throw null;
            }
            str = "Principal (loan + insurance)";
        }
        textView.setText(str);
        dashboardFragment.calculate();
        return false;
    }
}
