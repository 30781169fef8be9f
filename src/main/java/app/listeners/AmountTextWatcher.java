/*
 * Keeps a caption under the recurring-deposit monthly amount field in step with what is typed.
 * After each edit it reads the field and formats its text into the calculator's currency-count
 * TextView, or clears the caption when the field is empty.
 */
package app.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.lannoto.emicalculatorpro.RecurringDepositCalculator;

import calc.AssetReader;
import kotlin.jvm.internal.Intrinsics;

public final class AmountTextWatcher implements TextWatcher {
    public final RecurringDepositCalculator calculator;

    public AmountTextWatcher(RecurringDepositCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The field is read again rather than using the editable argument, so the text always
        // comes from the calculator's own EditText.
        boolean hasAmount = this.calculator.getEditTextMonthlyAmount().getText().length() > 0;
        if (hasAmount) {
            // The preference is read on every edit, so a changed setting takes effect on the next
            // keystroke. A missing "count" key defaults to "", which is not "million", so
            // formatNumber is used.
            if (Intrinsics.areEqual(calculator.getSharedPreferences("MyCount", Context.MODE_PRIVATE).getString("count", ""), "million")) {
                TextView monthlyAmountCurrencyCount = this.calculator.getMonthlyAmountCurrencyCount();
                // The text is parsed as a double and then truncated toward zero to a long, so
                // 1500.9 is formatted as 1500. Text that is not a number, such as ".", gives "" as
                // formatNumber does.
                String formatMillions = AssetReader.formatMillions(this.calculator.getEditTextMonthlyAmount().getText().toString());
                monthlyAmountCurrencyCount.setText(formatMillions);
                // Returning here skips the clearing step below, which is reached only when the
                // field is empty.
                return;
            } else {
                TextView monthlyAmountCurrencyCount2 = this.calculator.getMonthlyAmountCurrencyCount();
                String formatNumber = AssetReader.formatNumber(this.calculator.getEditTextMonthlyAmount().getText().toString());
                monthlyAmountCurrencyCount2.setText(formatNumber);
                return;
            }
        }
        // An empty field clears the caption instead of formatting "", so deleting the last digit
        // leaves no stale text.
        calculator.getMonthlyAmountCurrencyCount().setText("");
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
