package app.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.lannoto.emicalculatorpro.CheckEligibility;
import calc.AssetReader;

import java.util.Objects;

/** Text watcher for monthly income input. */
public final class MonthlyIncomeWatcher implements TextWatcher {

  public final CheckEligibility eligibility;

  public MonthlyIncomeWatcher(CheckEligibility eligibility) {
    this.eligibility = eligibility;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public void afterTextChanged(Editable s) {
    // An empty field clears the count label instead of formatting.
    if (eligibility.getEditTextMonthlyIncome().getText().length() > 0) {
      // A missing preference reads as "", so any unit other than "million" goes through
      // formatCount.
      String unit = eligibility.getSharedPreferences("MyCount", Context.MODE_PRIVATE).getString("count", "");
      if (Objects.equals(unit, "million")) {
        // The value is truncated to a whole number before formatting, so 1234.9 is formatted as
        // 1234. Text that is not a number, such as ".", gives "" as formatCount does.
        var formatted = AssetReader.formatMillionCount(eligibility.getEditTextMonthlyIncome().getText().toString());
        eligibility.getMonthlyIncomeCurrencyCount().setText(formatted);
      } else {
        var formatted = AssetReader.formatCount(eligibility.getEditTextMonthlyIncome().getText().toString());
        eligibility.getMonthlyIncomeCurrencyCount().setText(formatted);
      }
    } else {
      eligibility.getMonthlyIncomeCurrencyCount().setText("");
    }
  }
}
