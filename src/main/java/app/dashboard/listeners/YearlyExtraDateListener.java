/*
 * Receives the date picked for the yearly extra payment, writes month and year to the yearly start
 * field and triggers a recalculation.
 */
package app.dashboard.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class YearlyExtraDateListener implements DatePickerDialog.OnDateSetListener {
    public final DashboardFragment fragment;

    public YearlyExtraDateListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Calendar calendar = Calendar.getInstance();
        // Month is zero-based from the dialog, as Calendar expects.
        calendar.set(year, month, dayOfMonth);
        // With the pattern MMM yyyy, a pick of 5 Jun 2026 becomes Jun 2026 in an English locale;
        // the day is discarded.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        b5.z_2.h().a("initAdvanceUI yearlyExtraStartDateEditText ".concat(simpleDateFormat.format(calendar.getTime())));
        fragment.getYearlyExtraStartDateEditText().setText(simpleDateFormat.format(calendar.getTime()));
        fragment.calculate();
    }
}
