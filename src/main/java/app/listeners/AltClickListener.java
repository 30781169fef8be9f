/*
 * Handles clicks for several screens with one class: the action number fixed at construction picks
 * a branch in onClick, and target is cast to the screen type that branch needs. Actions 0, 1 and 2
 * act on the eligibility, fixed deposit and loan calculator screens. Any other number opens a date
 * picker on the dashboard for the quarterly extra payment start, limited to dates between loan
 * start and loan end. A ParseException from reading the loan start date leaves onClick unchecked
 * through sneakyThrow.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.lannoto.emicalculatorpro.CheckEligibility;
import com.lannoto.emicalculatorpro.FixedDepositCalculator;
import com.lannoto.emicalculatorpro.LoanCalculator;
import com.lannoto.emicalculatorpro.R;
import com.lannoto.emicalculatorpro.ui.DashboardFragment;
import app.dashboard.listeners.QuarterlyExtraDateListener;
import kotlin.math.MathKt;
import calc.AssetReader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class AltClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick; values other than 0, 1 and 2 all reach the dashboard branch.
   */
  public final int action;
  /**
   * Must be of the type the chosen action casts to, or onClick throws ClassCastException.
   */
  public final Object target;

  public AltClickListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    try {
      switch (action) {
        case 0 -> {
          var self = (CheckEligibility) target;
          // This only runs while tenure is in years. It converts the years value in the field to
          // months, so 2.5 years becomes 30.
          if (!self.isTenureInMonths()) {
            // Green marks the months button as the active unit and black marks years as inactive.
            self.getTenureMonthsButton().setTextColor(self.getResources().getColor(R.color.green));
            self.getTenureYearsButton().setTextColor(self.getResources().getColor(R.color.black));
            // 480 months is the same span as the 40 passed for years when converting the other
            // way.
            AssetReader.limitIntegerInput(self.getEditTextTenure(), self, 480);
            if (self.getEditTextTenure().getText().length() > 0) {
              int tenureMonths =
                  MathKt.roundToInt(
                      Float.parseFloat(self.getEditTextTenure().getText().toString()) * 12);
              // A small years value such as 0.04 gives 0.48, which rounds to 0, so it is raised to
              // 1 month.
              if (tenureMonths == 0) {
                tenureMonths = 1;
              }
              self.getEditTextTenure().setText(String.valueOf(tenureMonths));
            }
          }
        }
        case 1 -> {
          var self = (FixedDepositCalculator) target;
          self.clearInputs();
          self.hideKeyboard(v);
        }
        // Same reset, enable and select sequence as the EMI and amount mode buttons, differing
        // only in the last call.
        case 2 -> {
          var self = (LoanCalculator) target;
          self.clearModeSelection();
          self.enableAllInputs();
          self.selectInterestMode();
        }
        default -> {
          var self = (DashboardFragment) target;
          Calendar startDate =
              AssetReader.parseCalendar(
                  self.getQuarterlyExtraStartDateEditText().getText().toString());
          var binding = self.binding;
          // Throws NullPointerException when the view binding is null, before any dialog is built.
          Objects.requireNonNull(binding);
          Context context = binding.root.getContext();
          DatePickerDialog.OnDateSetListener onDateSetListener =
              new QuarterlyExtraDateListener(self);
          // MONTH is zero-based, as DatePickerDialog expects.
          int year = startDate.get(Calendar.YEAR);
          int month = startDate.get(Calendar.MONTH);
          int dayOfMonth = startDate.get(Calendar.DAY_OF_MONTH);
          DatePickerDialog datePickerDialog =
              new DatePickerDialog(context, onDateSetListener, year, month, dayOfMonth);
          // "MMM yyyy" has no day, so the date falls on the 1st of that month at midnight; month
          // names are read in the device locale.
          Date loanStart =
              new SimpleDateFormat("MMM yyyy", Locale.getDefault())
                  .parse(self.getLoanStartDateEditText().getText().toString());
          DatePicker datePicker = datePickerDialog.getDatePicker();
          datePicker.setMinDate(loanStart.getTime());
          Calendar calendar = Calendar.getInstance();
          calendar.setTime(loanStart);
          int wholeUnits = (int) self.getTenureSlider().getValue();
          // The first decimal digit of the slider is read as months, so 5.3 gives 5 years and 3
          // months. The fraction is rounded to hundredths first, so float error cannot turn 5.1
          // into 0 months; the integer division drops any further digit.
          int extraMonths = Math.round((self.getTenureSlider().getValue() - wholeUnits) * 100) / 10;
          // The fraction adds months in both modes, so in years mode Jan 2020 with slider 5.3
          // gives Apr 2025, and in months mode 24.3 gives 27 months.
          calendar.add(self.isTenureInMonths() ? Calendar.MONTH : Calendar.YEAR, wholeUnits);
          calendar.add(Calendar.MONTH, extraMonths);
          DatePicker datePicker2 = datePickerDialog.getDatePicker();
          // The last selectable date is the loan end computed above.
          datePicker2.setMaxDate(calendar.getTime().getTime());
          datePickerDialog.show();
        }
      }
    } catch (ParseException e) {
      // sneakyThrow never returns; its RuntimeException return type only lets this be written as a
      // throw statement.
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Type erasure makes the cast a no-op, so the original checked exception reaches the caller.
    throw (T) thrown;
  }
}
