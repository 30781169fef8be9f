/*
 * After each edit of the deposit amount, refreshes the label that shows the amount in millions or
 * lakhs. The unit comes from the "count" entry in the "MyCount" preferences, which
 * OptionClickListener and TenureModeClickListener write.
 */
package app.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import calc.AssetReader;

import com.lannoto.emicalculatorpro.FixedDepositCalculator;

import java.util.Objects;

public final class DepositAmountWatcher implements TextWatcher {
    public final FixedDepositCalculator calculator;

    public DepositAmountWatcher(FixedDepositCalculator calculator) {
        this.calculator = calculator;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The amount is read from the calculator's deposit field each time; the Editable passed in
        // is not used.
        CharSequence editableText = calculator.getEditTextDepositAmount().getText();
        if (editableText.length() > 0) {
            // The preference is read on every edit, so switching units takes effect at the next
            // keystroke. A missing key yields "", which falls to the lakh branch.
            String operatingCount = calculator.getSharedPreferences("MyCount", Context.MODE_PRIVATE).getString("count", "");
            if(Objects.equals(operatingCount, "million")) {
                // The cast to long drops the fraction, so 1500.75 is formatted as 1500. Text that
                // is not a number, such as ".", clears the label as the lakh branch does.
                String million = AssetReader.formatMillions(calculator.getEditTextDepositAmount().getText().toString());
                calculator.getDepositAmountCurrencyCount().setText(million);
            } else {
                String lakhString = AssetReader.formatLakhs(calculator.getEditTextDepositAmount().getText().toString());
                calculator.getDepositAmountCurrencyCount().setText(lakhString);
            }
        } else {
            // An empty field clears the label instead of formatting an empty string.
            calculator.getDepositAmountCurrencyCount().setText("");
        }
    }
}
