/*
 * Dispatches clicks by an action number: 0 switches the eligibility tenure field from months to
 * years, 1 computes fixed deposit maturity, 2 puts the loan calculator into amount mode, and 3
 * opens the dashboard's yearly extra payment date picker, limited to dates from loan start to loan
 * end. Any other number toggles whether a PasswordField shows its text, keeping the cursor where
 * it was. target is cast to each branch's type, and a ParseException from the loan start date is
 * rethrown unchecked.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lannoto.emicalculatorpro.CheckEligibility;
import com.lannoto.emicalculatorpro.FixedDepositCalculator;
import com.lannoto.emicalculatorpro.LoanCalculator;
import com.lannoto.emicalculatorpro.R;
import com.lannoto.emicalculatorpro.ui.DashboardFragment;
import app.dashboard.listeners.YearlyExtraDateListener;
import calc.AssetReader;
import input.PasswordField;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class ClickListener implements View.OnClickListener {
  /**
   * 0 to 3 choose fixed branches; every other value reaches the password toggle.
   */
  public final int action;
  public final Object target;

  public ClickListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    try {
      switch (action) {
        case 0 -> {
          var self = (CheckEligibility) target;
          // This only runs while tenure is in months. It converts the months value in the field to
          // years.
          if (self.isTenureInMonths()) {
            self.getTenureYearsButton().setTextColor(self.getResources().getColor(R.color.green));
            self.getTenureMonthsButton().setTextColor(self.getResources().getColor(R.color.black));
            // 40 years is the 480 months used by the reverse conversion.
            AssetReader.limitDecimalInput(self.getEditTextTenure(), self, 40.0f);
            if (self.getEditTextTenure().getText().length() > 0) {
              // Months are divided by 12, so 30 becomes 2.5 before roundValue is applied.
              double years =
                  AssetReader.roundValue(
                      Double.parseDouble(self.getEditTextTenure().getText().toString()) / 12);
              // Entering 0 months gives 0.0, which is replaced by 1 year.
              if (years == 0.0d) {
                years = 1.0d;
              }
              // String.valueOf of a double always has a decimal point, so 24 months shows as
              // "2.0".
              self.getEditTextTenure().setText(String.valueOf(years));
            }
          }
        }
        case 1 -> {
          var self = (FixedDepositCalculator) target;
          self.calculateMaturity();
          self.hideKeyboard(v);
        }
        case 2 -> {
          var self = (LoanCalculator) target;
          self.clearModeSelection();
          self.enableAllInputs();
          self.selectAmountMode();
        }
        // Like the quarterly picker, but the end date ignores the slider's fraction.
        case 3 -> {
          var self = (DashboardFragment) target;
          Calendar startDate =
              AssetReader.parseCalendar(self.getYearlyExtraStartDateEditText().getText().toString());
          var binding = self.binding;
          // Throws NullPointerException when the view binding is null, before any dialog exists.
          Objects.requireNonNull(binding);
          Context context = binding.root.getContext();
          DatePickerDialog.OnDateSetListener onDateSetListener = new YearlyExtraDateListener(self);
          // MONTH is zero-based, which is what DatePickerDialog expects.
          int year = startDate.get(Calendar.YEAR);
          int month = startDate.get(Calendar.MONTH);
          int dayOfMonth = startDate.get(Calendar.DAY_OF_MONTH);
          DatePickerDialog datePickerDialog =
              new DatePickerDialog(context, onDateSetListener, year, month, dayOfMonth);
          Date loanStart =
              new SimpleDateFormat("MMM yyyy", Locale.getDefault())
                  .parse(self.getLoanStartDateEditText().getText().toString());
          DatePicker datePicker = datePickerDialog.getDatePicker();
          datePicker.setMinDate(loanStart.getTime());
          Calendar calendar = Calendar.getInstance();
          calendar.setTime(loanStart);
          // Only the whole years of the tenure slider are added because the cast drops the
          // fraction, so 5.5 adds 5 years (months in months mode).
          calendar.add(self.isTenureInMonths() ? Calendar.MONTH : Calendar.YEAR, (int) self.getTenureSlider().getValue());
          DatePicker datePicker2 = datePickerDialog.getDatePicker();
          // Latest selectable date is loan start plus the whole tenure units.
          datePicker2.setMaxDate(calendar.getTime().getTime());
          datePickerDialog.show();
        }
        // Reached for any action above 3.
        default -> {
          var self = (PasswordField) target;
          TextView textView = self.editText;
          if (textView != null) {
            // The cursor position is saved before the swap and restored after it; -1 means no
            // selection and is not restored.
            int selectionEnd = textView.getSelectionEnd();
            TextView textView2 = self.editText;
            if (textView2 != null
                && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
              self.editText.setTransformationMethod(null);
            } else {
              self.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            if (selectionEnd >= 0) {
              self.editText.setSelection(selectionEnd);
            }
            self.updateState();
          }
        }
      }
    } catch (ParseException e) {
      // sneakyThrow never returns; the return type only lets this compile as a throw.
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast a no-op, so the checked exception propagates unchanged.
    throw (T) thrown;
  }
}
