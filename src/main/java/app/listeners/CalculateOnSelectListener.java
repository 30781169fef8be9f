/*
 * Recalculates the recurring deposit when a spinner item is chosen, but only once the inputs are
 * complete.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lannoto.emicalculatorpro.RecurringDepositCalculator;

public final class CalculateOnSelectListener implements AdapterView.OnItemSelectedListener {
    public final RecurringDepositCalculator calculator;

    public CalculateOnSelectListener(RecurringDepositCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        boolean hasAmount = this.calculator.getEditTextMonthlyAmount().getText().length() > 0;
        if (hasAmount) {
            boolean hasInterest = this.calculator.getEditTextInterest().getText().length() > 0;
            if (hasInterest) {
                boolean hasYears = this.calculator.getEditTextYears().getText().length() > 0;
                if (hasYears) {
                    this.calculator.calculate();
                    // Returning after a years-based calculation means calculate() runs at most
                    // once per selection, even when both years and months are filled.
                    return;
                }
                boolean hasMonths = this.calculator.getEditTextMonths().getText().length() > 0;
                if (hasMonths) {
                    this.calculator.calculate();
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
