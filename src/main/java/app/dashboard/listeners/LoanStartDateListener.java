/*
 * Applies a newly picked loan start date: it writes the month and year to the loan start field,
 * re-derives each of the five extra payment start fields from the new date and that field's
 * current text through AssetReader.formatDate, and then recalculates. Each derived value is first
 * passed as a message to b5.z_2.h().a and then written back to its field. All five messages are
 * built before any field is rewritten.
 */
package app.dashboard.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import calc.AssetReader;
import kotlin.jvm.internal.Intrinsics;

public final class LoanStartDateListener implements DatePickerDialog.OnDateSetListener {
    public final DashboardFragment fragment;

    public LoanStartDateListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance starts at the current moment, so set keeps the present time of day;
        // the month from the dialog is zero-based, which Calendar expects.
        calendar.set(year, month, dayOfMonth);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        // The message carries the same formatted text that is written to the field on the next
        // line.
        b5.z_2.h().a("initAdvanceUI loanStartDateEditText dateFormat ".concat(simpleDateFormat.format(calendar.getTime())));
        // The loan start field holds only month and year, for example a pick of 15 Aug 2024 shows
        // as Aug 2024 in an English locale, so the day is lost.
        fragment.getLoanStartDateEditText().setText(simpleDateFormat.format(calendar.getTime()));
        k7.e_2 logger = b5.z_2.h();
        StringBuilder sb = new StringBuilder("initAdvanceUI monthlyExtraStartDateEditText ");
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        // formatDate receives the new start date and the extra field's text as it stands before
        // this listener changes it.
        logger.a(sb.append(AssetReader.formatDate(time, fragment.getMonthlyExtraStartDateEditText().getText().toString())).toString());
        k7.e_2 logger2 = b5.z_2.h();
        StringBuilder sb2 = new StringBuilder("initAdvanceUI halfYearlyExtraStartDateEditText ");
        Date time2 = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time2, "calendar.time");
        logger2.a(sb2.append(AssetReader.formatDate(time2, fragment.getHalfYearlyExtraStartDateEditText().getText().toString())).toString());
        k7.e_2 logger3 = b5.z_2.h();
        StringBuilder sb3 = new StringBuilder("initAdvanceUI yearlyExtraStartDateEditText ");
        Date time3 = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time3, "calendar.time");
        logger3.a(sb3.append(AssetReader.formatDate(time3, fragment.getYearlyExtraStartDateEditText().getText().toString())).toString());
        k7.e_2 logger4 = b5.z_2.h();
        StringBuilder sb4 = new StringBuilder("initAdvanceUI quarterlyExtraStartDateEditText ");
        Date time4 = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time4, "calendar.time");
        logger4.a(sb4.append(AssetReader.formatDate(time4, fragment.getQuarterlyExtraStartDateEditText().getText().toString())).toString());
        k7.e_2 logger5 = b5.z_2.h();
        StringBuilder sb5 = new StringBuilder("initAdvanceUI oneTimeExtraPaymentDateEditText ");
        Date time5 = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time5, "calendar.time");
        logger5.a(sb5.append(AssetReader.formatDate(time5, fragment.getOneTimeExtraStartDateEditText().getText().toString())).toString());

        // the extra payment dates are re-derived from the new loan start date
        TextView monthlyView = fragment.getMonthlyExtraStartDateEditText();
        Date time6 = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time6, "calendar.time");
        // Each field is read as the second argument before setText replaces it, so the derivation
        // starts from the old value.
        monthlyView.setText(AssetReader.formatDate(time6, fragment.getMonthlyExtraStartDateEditText().getText().toString()));

        TextView halfYearlyView = fragment.getHalfYearlyExtraStartDateEditText();
        Date time7 = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time7, "calendar.time");
        halfYearlyView.setText(AssetReader.formatDate(time7, fragment.getHalfYearlyExtraStartDateEditText().getText().toString()));

        TextView yearlyView = fragment.getYearlyExtraStartDateEditText();
        Date time8 = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time8, "calendar.time");
        yearlyView.setText(AssetReader.formatDate(time8, fragment.getYearlyExtraStartDateEditText().getText().toString()));

        TextView quarterlyView = fragment.getQuarterlyExtraStartDateEditText();
        Date time9 = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time9, "calendar.time");
        quarterlyView.setText(AssetReader.formatDate(time9, fragment.getQuarterlyExtraStartDateEditText().getText().toString()));

        TextView oneTimeView = fragment.getOneTimeExtraStartDateEditText();
        Date time10 = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time10, "calendar.time");
        oneTimeView.setText(AssetReader.formatDate(time10, fragment.getOneTimeExtraStartDateEditText().getText().toString()));

        // Recalculation comes last so it runs after the new start date and all five rewritten
        // extra dates are in place.
        fragment.calculate();
    }
}
