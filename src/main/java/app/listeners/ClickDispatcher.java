/*
 * Dispatches clicks by an action number: 0 resets the eligibility inputs, 1 puts the loan
 * calculator into EMI mode, 2 runs the recurring deposit calculation, and any other number starts
 * the loan calculator from the features screen. In each branch target is cast to that branch's
 * screen type, so a mismatched pair throws ClassCastException.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lannoto.emicalculatorpro.CheckEligibility;
import com.lannoto.emicalculatorpro.LoanCalculator;
import com.lannoto.emicalculatorpro.RecurringDepositCalculator;
import com.lannoto.emicalculatorpro.ui.FeaturesFragment;

import java.util.Objects;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * obj must match the type the given action casts to.
     */
    public ClickDispatcher(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                CheckEligibility checkEligibility = (CheckEligibility) target;
                checkEligibility.resetInputs();
                // The clicked view is passed so the keyboard can be hidden for it after the reset.
                checkEligibility.hideKeyboard(view);

                return;
            case 1:
                LoanCalculator loanCalculator = (LoanCalculator) target;
                loanCalculator.clearModeSelection();
                loanCalculator.enableAllInputs();
                loanCalculator.selectEmiMode();

                return;

            case 2:
                RecurringDepositCalculator depositCalculator = (RecurringDepositCalculator) target;
                // The calculation runs first and the keyboard is hidden afterwards.
                depositCalculator.calculate();
                depositCalculator.hideKeyboard(view);

                return;
            default:
                FeaturesFragment featuresFragment = (FeaturesFragment) target;
                View view2 = featuresFragment.scrollView;
                // scrollView only supplies a Context; a null one throws NullPointerException
                // before the Intent is built.
                Objects.requireNonNull(view2);
                Context context = view2.getContext();
                Intent intent = new Intent(context, LoanCalculator.class);
                // Passes the extra "calculate" with value "emi" to the started loan calculator.
                intent.putExtra("calculate", "emi");
                featuresFragment.startActivity(intent);
                break;
        }
    }
}
