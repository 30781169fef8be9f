/*
 * Receives the date picked for the half-yearly extra payment, writes it to the half-yearly start
 * field as month and year, and recalculates the dashboard.
 */
package app.dashboard.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class HalfYearlyExtraDateListener implements DatePickerDialog.OnDateSetListener {
    public final DashboardFragment fragment;

    public HalfYearlyExtraDateListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int y, int m, int d) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Calendar calendar = Calendar.getInstance();
        // The month argument is zero-based as the dialog delivers it; only month and year survive
        // formatting, so the picked day is dropped from the field.
        calendar.set(y, m, d);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        b5.z_2.h().a("initAdvanceUI halfYearlyExtraStartDateEditText ".concat(simpleDateFormat.format(calendar.getTime())));
        fragment.getHalfYearlyExtraStartDateEditText().setText(simpleDateFormat.format(calendar.getTime()));
        fragment.calculate();
    }
}
