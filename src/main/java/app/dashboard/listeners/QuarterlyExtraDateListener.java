/*
 * Receives the date picked for the quarterly extra payment, stores it as month and year in the
 * quarterly start field, then recalculates the dashboard.
 */
package app.dashboard.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class QuarterlyExtraDateListener implements DatePickerDialog.OnDateSetListener{
    public final DashboardFragment fragment;

    public QuarterlyExtraDateListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Calendar calendar = Calendar.getInstance();
        // The zero-based month from the dialog needs no adjustment for Calendar, and the current
        // time of day is kept.
        calendar.set(year, month, dayOfMonth);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        b5.z_2.h().a("initAdvanceUI quarterlyExtraStartDateEditText ".concat(simpleDateFormat.format(calendar.getTime())));
        fragment.getQuarterlyExtraStartDateEditText().setText(simpleDateFormat.format(calendar.getTime()));
        // Recalculation runs after the field text is set, once for each pick.
        fragment.calculate();
    }
}
