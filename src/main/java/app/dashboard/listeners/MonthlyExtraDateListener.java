/*
 * Receives the date picked for the monthly extra payment, writes it to the monthly start field as
 * month and year, and recalculates the dashboard.
 */
package app.dashboard.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MonthlyExtraDateListener implements DatePickerDialog.OnDateSetListener{
    public final DashboardFragment fragment;

    public MonthlyExtraDateListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Calendar calendar = Calendar.getInstance();
        // The dialog's zero-based month passes straight to Calendar, and the time of day stays at
        // the current moment.
        calendar.set(year, month, dayOfMonth);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        b5.z_2.h().a("initAdvanceUI monthlyExtraStartDateEditText ".concat(simpleDateFormat.format(calendar.getTime())));
        // Only month and year are written; a pick of 20 Jan 2025 shows as Jan 2025 in an English
        // locale.
        fragment.getMonthlyExtraStartDateEditText().setText(simpleDateFormat.format(calendar.getTime()));
        fragment.calculate();
    }
}
