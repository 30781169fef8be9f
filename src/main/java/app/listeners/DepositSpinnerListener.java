/*
 * Recalculates fixed deposit maturity each time a spinner item is selected, but only once amount,
 * interest and at least one period field have text.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lannoto.emicalculatorpro.FixedDepositCalculator;

public final class DepositSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final FixedDepositCalculator calculator;

    public DepositSpinnerListener(FixedDepositCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only checks that the fields are non-empty, not that they parse. For example, amount
        // 5000, interest 7 and only 90 in days passes the check.
        if (calculator.getEditTextDepositAmount().getText().length() > 0 &&
                calculator.getEditTextInterest().getText().length() > 0 &&
                (calculator.getEditTextYears().getText().length() > 0 ||
                        calculator.getEditTextMonths().getText().length() > 0 || calculator.getEditTextDays().getText().length() > 0)) {
            calculator.calculateMaturity();
        }
    }

    /**
     * Clearing the selection leaves the last result as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
