/*
 * Receives the date picked for the one-time extra payment, writes its month and year to the
 * one-time date field and recalculates.
 */
package app.dashboard.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class OneTimeExtraDateListener implements DatePickerDialog.OnDateSetListener {
    public final DashboardFragment fragment;

    public OneTimeExtraDateListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Calendar calendar = Calendar.getInstance();
        // Month arrives zero-based from the dialog, matching Calendar; hours and minutes remain
        // those of the current time.
        calendar.set(year, month, dayOfMonth);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        b5.z_2.h().a("initAdvanceUI oneTimeExtraPaymentDateEditText ".concat(simpleDateFormat.format(calendar.getTime())));
        // The picked day is dropped by the MMM yyyy pattern, so any day in a month yields the same
        // text.
        fragment.getOneTimeExtraStartDateEditText().setText(simpleDateFormat.format(calendar.getTime()));
        fragment.calculate();
    }
}
