package app.dashboard.listeners;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import databinding.DashboardBinding;
import calc.AssetReader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a date picker for an extra-payment start date. Mode 0 is the one-time payment; any other
 * mode is the half-yearly payment.
 */
public final class ExtraDatePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final DashboardFragment fragment;

    public ExtraDatePickerClickListener(DashboardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (mode) {
                case 0:
                    DashboardFragment dashboardFragment = fragment;
                    Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                    Calendar calendar = AssetReader.parseDate(dashboardFragment.getOneTimeExtraStartDateEditText().getText().toString());
                    DashboardBinding binding = dashboardFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    Context context = binding.rootView.getContext();
                    // The dialog is seeded from the one-time field's current text.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(context, new OneTimeExtraDateListener(dashboardFragment), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    // the extra payment date must fall between the loan start and the end of the tenure
                    Date loanStart = new SimpleDateFormat("MMM yyyy", Locale.getDefault()).parse(dashboardFragment.getLoanStartDateEditText().getText().toString());
                    // Parsing "MMM yyyy" lands on the first of the month, so the earliest date
                    // allowed is the first day of the loan start month.
                    datePickerDialog.getDatePicker().setMinDate(loanStart.getTime());
                    Calendar loanEnd = Calendar.getInstance();
                    loanEnd.setTime(loanStart);
                    // The slider value is added as whole years (months in months mode); the cast drops any fraction of the slider
                    // value. For example, a start of Jan 2024 with a value of 10 gives a maximum
                    // of 1 Jan 2034.
                    loanEnd.add(dashboardFragment.isTenureInMonths() ? Calendar.MONTH : Calendar.YEAR, (int) dashboardFragment.getTenureSlider().getValue());
                    datePickerDialog.getDatePicker().setMaxDate(loanEnd.getTime().getTime());
                    datePickerDialog.show();
                    return;
                default:
                    DashboardFragment dashboardFragment2 = fragment;
                    Intrinsics.checkNotNullParameter(dashboardFragment2, "this$0");
                    Calendar calendar2 = AssetReader.parseDate(dashboardFragment2.getHalfYearlyExtraStartDateEditText().getText().toString());
                    DashboardBinding binding2 = dashboardFragment2.binding;
                    Intrinsics.checkNotNull(binding2);
                    Context context2 = binding2.rootView.getContext();
                    // The dialog is seeded from the half-yearly field, not the one-time field.
                    DatePickerDialog datePickerDialog2 = new DatePickerDialog(context2, new HalfYearlyExtraDateListener(dashboardFragment2), calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
                    // The same bounds apply as in mode 0: from the first of the loan start month
                    // to the same day after the tenure's whole years (or months).
                    Date loanStart2 = new SimpleDateFormat("MMM yyyy", Locale.getDefault()).parse(dashboardFragment2.getLoanStartDateEditText().getText().toString());
                    datePickerDialog2.getDatePicker().setMinDate(loanStart2.getTime());
                    Calendar loanEnd2 = Calendar.getInstance();
                    loanEnd2.setTime(loanStart2);
                    loanEnd2.add(dashboardFragment2.isTenureInMonths() ? Calendar.MONTH : Calendar.YEAR, (int) dashboardFragment2.getTenureSlider().getValue());
                    datePickerDialog2.getDatePicker().setMaxDate(loanEnd2.getTime().getTime());
                    datePickerDialog2.show();
            }
        } catch (Throwable throwable) {
            // If the loan start text cannot be parsed, the ParseException is thrown unchecked and
            // no dialog is shown.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions such as ParseException without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
