/*
 * After each edit of the loan amount, updates the label that shows the amount in millions or
 * lakhs, chosen by the "count" entry in the "MyCount" preferences.
 */
package app.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import calc.AssetReader;

import com.lannoto.emicalculatorpro.LoanCalculator;

import java.util.Objects;

public final class LoanAmountWatcher implements TextWatcher {
    public final LoanCalculator calculator;

    public LoanAmountWatcher(LoanCalculator calculator) {
        this.calculator = calculator;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        CharSequence editableText = calculator.getLoanAmountEditText().getText();
        if (editableText.length() > 0) {
            // Reading the preference on every edit lets a unit switch made by the option buttons
            // apply at the next keystroke. A missing key gives "", which means lakh.
            String operatingCount = calculator.getSharedPreferences("MyCount", Context.MODE_PRIVATE).getString("count", "");
            if(Objects.equals(operatingCount, "million")) {
                // The cast to long drops the fraction, so 250000.9 is formatted as 250000. Text
                // that is not a number clears the label as the lakh branch does.
                String million = AssetReader.formatMillions(calculator.getLoanAmountEditText().getText().toString());
                calculator.getCurrencyCountTextView().setText(million);
            } else {
                String lakhString = AssetReader.formatLakhs(calculator.getLoanAmountEditText().getText().toString());
                calculator.getCurrencyCountTextView().setText(lakhString);
            }
        } else {
            // An empty amount clears the label rather than formatting an empty string.
            calculator.getCurrencyCountTextView().setText("");
        }
    }
}
