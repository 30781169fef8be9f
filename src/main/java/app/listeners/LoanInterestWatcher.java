/*
 * After each edit, passes the loan calculator's rate field to AssetReader.applyMaxFloat with a
 * limit of 40. This is the same cap the eligibility interest watcher uses.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import calc.AssetReader;

import com.lannoto.emicalculatorpro.LoanCalculator;

public final class LoanInterestWatcher implements TextWatcher {
    public final LoanCalculator calculator;

    public LoanInterestWatcher(LoanCalculator calculator) {
        this.calculator = calculator;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        float maxValue = 40F;
        // The calculator activity itself is passed as the second argument.
        AssetReader.applyMaxFloat(calculator.getRoiEditText(), calculator, maxValue);
    }
}
