/*
 * Opens a date picker for one of two dashboard fields, chosen by mode: 0 edits the loan start date
 * and any other value edits the monthly extra payment start date. The dialog opens on the date
 * parsed from the field's current text, and the picked date goes to LoanStartDateListener or
 * MonthlyExtraDateListener, which write it back. The monthly picker is limited to the span from
 * the loan start month to the end of the tenure.
 */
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

public final class DatePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final DashboardFragment fragment;

    public DatePickerClickListener(DashboardFragment fragment, int mode) {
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
                    Calendar calendar = AssetReader.parseDate(dashboardFragment.getLoanStartDateEditText().getText().toString());
                    DashboardBinding binding = dashboardFragment.binding;
                    // Throws NullPointerException when the fragment's binding is null, so the
                    // click must arrive while the view binding is set.
                    Intrinsics.checkNotNull(binding);
                    Context context = binding.rootView.getContext();
                    // MONTH stays zero-based, which is what the dialog expects.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(context, new LoanStartDateListener(dashboardFragment), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.show();
                    return;
                default:
                    DashboardFragment dashboardFragment2 = fragment;
                    Intrinsics.checkNotNullParameter(dashboardFragment2, "this$0");
                    Calendar calendar2 = AssetReader.parseDate(dashboardFragment2.getMonthlyExtraStartDateEditText().getText().toString());
                    DashboardBinding binding2 = dashboardFragment2.binding;
                    Intrinsics.checkNotNull(binding2);
                    Context context2 = binding2.rootView.getContext();
                    DatePickerDialog datePickerDialog2 = new DatePickerDialog(context2, new MonthlyExtraDateListener(dashboardFragment2), calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
                    // the extra payment date must fall between the loan start and the end of the tenure
                    Date loanStart = new SimpleDateFormat("MMM yyyy", Locale.getDefault()).parse(dashboardFragment2.getLoanStartDateEditText().getText().toString());
                    datePickerDialog2.getDatePicker().setMinDate(loanStart.getTime());
                    Calendar loanEnd = Calendar.getInstance();
                    loanEnd.setTime(loanStart);
                    // The slider value is added as whole years (months in months mode), with any
                    // fraction truncated. For example, Mar 2024 with 5 gives a maximum of 1 Mar
                    // 2029.
                    loanEnd.add(dashboardFragment2.isTenureInMonths() ? Calendar.MONTH : Calendar.YEAR, (int) dashboardFragment2.getTenureSlider().getValue());
                    // In months mode the same arithmetic works in months, for example Mar 2024
                    // with 18 gives 1 Sep 2025; a value of 0 makes the maximum equal the minimum.
                    datePickerDialog2.getDatePicker().setMaxDate(loanEnd.getTime().getTime());
                    datePickerDialog2.show();
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see that this
            // branch ends.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions such as ParseException without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as is without
        // onClick declaring it.
        throw (T) thrown;
    }
}
