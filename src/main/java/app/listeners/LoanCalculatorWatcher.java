package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lannoto.emicalculatorpro.LoanCalculator;

import calc.AssetReader;

/**
 * Only afterTextChanged acts; the other two TextWatcher hooks do nothing.
 */
public final class LoanCalculatorWatcher implements TextWatcher {
    public final LoanCalculator calculator;

    public LoanCalculatorWatcher(LoanCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // In months mode the months button has set the field's cap to 480 months; keep it.
        if (calculator.isTenureInMonths()) return;
        // In years mode, runs after every edit, including one that empties the field; 40.0F is
        // passed through as given.
        AssetReader.applyMaxFloat(calculator.getTenureEditText(), calculator, 40.0F);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i4, int i5) {
    }
}
