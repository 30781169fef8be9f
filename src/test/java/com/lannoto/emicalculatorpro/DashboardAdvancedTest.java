/*
 * Robolectric tests of the dashboard's advanced options, driven through MainActivity. They cover
 * fees, insurance, flat versus reducing rate, the loan start date and five kinds of extra payment,
 * checked through the figures, pie slices and the yearly schedule table. Each test starts from
 * advanced(), whose loan has an EMI of 13,215.07 and total interest of 585,808.80, the baseline
 * most assertions compare against. Dates are set through the real DatePickerDialog, schedule rows
 * are read from its adapter with cell(), and DashboardTest supplies the typing, reading and idling
 * helpers.
 */
package com.lannoto.emicalculatorpro;

import static com.lannoto.emicalculatorpro.DashboardTest.figure;
import static com.lannoto.emicalculatorpro.DashboardTest.idle;
import static com.lannoto.emicalculatorpro.DashboardTest.loan;
import static com.lannoto.emicalculatorpro.DashboardTest.start;
import static com.lannoto.emicalculatorpro.DashboardTest.table;
import static com.lannoto.emicalculatorpro.DashboardTest.text;
import static com.lannoto.emicalculatorpro.DashboardTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard's advanced section, used through MainActivity as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
public class DashboardAdvancedTest {
    /** 1,000,000 at 10 % for 10 years with the advanced section open. */
    static MainActivity advanced() {
        MainActivity activity = start();
        loan(activity, "1000000", "10", "10");
        // Clicking the switch turns the advanced section on, and the idle lets the updates it
        // posted run.
        activity.findViewById(R.id.advanceCalculationSwitch).performClick();
        idle();
        return activity;
    }

    /** Taps a date field, picks the 1st of [month] [year] and returns the picker it opened. */
    static DatePickerDialog pick(MainActivity activity, int field, int year, int month) {
        activity.findViewById(field).performClick();
        // The click opens a DatePickerDialog, which is the latest dialog at that point.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months follow Calendar and count from 0; the day is always set to the 1st.
        dialog.updateDate(year, month, 1);
        // Pressing OK hands the date to the screen's listener, as a user's choice would.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    static String cell(MainActivity activity, ExpandableListAdapter table, int year, int month, int column) {
        // year and month are the group and child indices in the table, not calendar values; a null
        // convert view makes the adapter build a fresh row on each call.
        View row = table.getChildView(year, month, false, null, (ExpandableListView) activity.findViewById(R.id.expendableList));
        return ((TextView) row.findViewById(column)).getText().toString();
    }

    static boolean shown(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void switchShowsAndHidesTheAdvancedSection() {
        MainActivity activity = advanced();
        assertTrue(shown(activity, R.id.advanceCalculationLayout));
        // Any extra payment reveals the prepayment and total monthly payment rows.
        type(activity, R.id.editTextMonthlyExtraPayment, "5000");
        assertTrue(shown(activity, R.id.prepayments));
        assertTrue(shown(activity, R.id.totalMonthlyPayment));
        // Turning the switch off hides those rows as well, even though the extra payment is still
        // typed.
        activity.findViewById(R.id.advanceCalculationSwitch).performClick();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.advanceCalculationLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.prepayments).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.totalMonthlyPayment).getVisibility());
        // the extra payment no longer counts
        assertEquals(585809, figure(activity, R.id.totalInterestValue), 1);
    }

    @Test
    public void feesJoinTheTotalAndGetTheirOwnSlice() {
        MainActivity activity = advanced();
        type(activity, R.id.editTextFeesAndCharges, "10000");
        assertTrue(shown(activity, R.id.feesAndCharges));
        // Fees are added to the total but not to the EMI, which stays at 13,215: 1,585,808.80 +
        // 10,000 = 1,595,808.80.
        assertEquals(10000, figure(activity, R.id.feesAndChargesValue), 0);
        assertEquals(13215, figure(activity, R.id.monthlyEMIValue), 0.5);
        assertEquals(1_595_809, figure(activity, R.id.totalAmountValue), 1);
        PieDataSet slices = ((PieChart) activity.findViewById(R.id.pieChart)).getData().getDataSet();
        // The fee becomes a third slice: 10,000 × 100 / 1,595,808.80 ≈ 0.627 % of the total.
        assertEquals(3, slices.getEntryCount());
        assertEquals(10000 * 100 / 1_595_808.8, slices.getEntries().get(2).getValue(), 0.001);
        assertEquals(activity.getResources().getColor(R.color.red), slices.getColor(2));
    }

    @Test
    public void insuranceEarnsInterestWithTheLoan() {
        MainActivity activity = advanced();
        type(activity, R.id.editTextLoanInsurance, "100000");
        // Insurance is lent together with the loan, so the principal row is relabelled and raised
        // to 1,100,000.
        assertEquals("Principal (loan + insurance)", text(activity, R.id.principalAmount));
        assertEquals(1_100_000, figure(activity, R.id.principalAmountValue), 0.5);
        // 1,100,000 at 10 % for 10 years
        assertEquals(14537, figure(activity, R.id.monthlyEMIValue), 0.5);
        // 1.1 × 13,215.07 = 14,536.58, shown as 14,537; setting insurance back to 0 restores both
        // the label and the EMI.
        type(activity, R.id.editTextLoanInsurance, "0");
        assertEquals("Principal", text(activity, R.id.principalAmount));
        assertEquals(13215, figure(activity, R.id.monthlyEMIValue), 0.5);
    }

    @Test
    public void flatRateChargesInterestOnTheWholeLoan() {
        MainActivity activity = advanced();
        activity.findViewById(R.id.flatRadioButton).performClick();
        idle();
        // interest 10 years x 10 % x 1,000,000; EMI (1,000,000 + 1,000,000) / 120
        assertEquals(16667, figure(activity, R.id.monthlyEMIValue), 0.5);
        assertEquals(1_000_000, figure(activity, R.id.totalInterestValue), 1);
        // Switching back to reducing restores the baseline EMI.
        activity.findViewById(R.id.reducingRadioButton).performClick();
        idle();
        assertEquals(13215, figure(activity, R.id.monthlyEMIValue), 0.5);
    }

    @Test
    public void loanStartDateStartsTheSchedule() {
        MainActivity activity = advanced();
        // Starting in March 2030, the 120 months run to February 2040 and span 11 calendar years:
        // 10 months in 2030, nine full years, and 2 months in 2040.
        pick(activity, R.id.editTextLoanStartDate, 2030, Calendar.MARCH);
        assertEquals("Mar 2030", text(activity, R.id.editTextLoanStartDate));
        // extra-payment dates before the new start move to it
        assertEquals("Mar 2030", text(activity, R.id.editTextQuarterlyExtraPaymentDate));
        ExpandableListAdapter table = table(activity);
        assertEquals(11, table.getGroupCount());
        assertEquals(10, table.getChildrenCount(0)); // Mar..Dec 2030
        // Rows are labelled by month name, so the first row of the first year reads Mar.
        assertEquals("Mar", cell(activity, table, 0, 0, R.id.year));
        assertEquals(2, table.getChildrenCount(10)); // Jan, Feb 2040
        // The last month, Feb 2040, leaves a zero balance.
        assertEquals("0", cell(activity, table, 10, 1, R.id.balance));
    }

    @Test
    public void eachPrepaymentShortensTheLoanFromItsStartMonth() {
        MainActivity activity = advanced();
        pick(activity, R.id.editTextLoanStartDate, 2030, Calendar.JANUARY);
        // Each row holds the amount field, the layout around its date, the date field, and the
        // amount to type.
        int[][] kinds = {
            {R.id.editTextMonthlyExtraPayment, R.id.linearLayoutMonthlyExtraPaymentDate, R.id.editTextMonthlyExtraPaymentDate, 5000},
            {R.id.editTextQuarterlyExtraPayment, R.id.linearLayoutQuarterlyExtraPaymentDate, R.id.editTextQuarterlyExtraPaymentDate, 20000},
            {R.id.editTextHalfYearlyExtraPayment, R.id.linearLayoutHalfYearlyExtraPaymentDate, R.id.editTextHalfYearlyExtraPaymentDate, 40000},
            {R.id.editTextYearlyExtraPayment, R.id.linearLayoutYearlyExtraPaymentDate, R.id.editTextYearlyExtraPaymentDate, 80000},
            {R.id.editTextOneTimeExtraPayment, R.id.linearLayoutOneTimeExtraPaymentDate, R.id.editTextOneTimeExtraPaymentDate, 200000},
        };
        for (int[] kind : kinds) {
            // Typing an amount reveals that kind's date row.
            type(activity, kind[0], String.valueOf(kind[3]));
            assertTrue(shown(activity, kind[1]));
            // Each extra payment starts in Jan 2031, which is group 1, child 0 of a schedule that
            // starts in Jan 2030.
            pick(activity, kind[2], 2031, Calendar.JANUARY);
            assertEquals("Jan 2031", text(activity, kind[2]));
            // Each kind on its own saves more than 10,000 of interest against the baseline.
            assertTrue(figure(activity, R.id.totalInterestValue) < 585809 - 10000);
            assertTrue(figure(activity, R.id.prepaymentsAmountValue) > 0);
            ExpandableListAdapter table = table(activity);
            // A Jan 2030 start fills exactly 10 year groups, so fewer than 10 means the loan ends
            // before 2039.
            assertTrue(table.getGroupCount() < 10);
            // Nothing is prepaid in 2030, before the extra payments begin.
            for (int month = 0; month < 12; month++) assertEquals("0", cell(activity, table, 0, month, R.id.prepayment));
            assertEquals(kind[3], Double.parseDouble(cell(activity, table, 1, 0, R.id.prepayment).replace(",", "")), 0);
            // Only the monthly kind pays again in February 2031.
            if (kind[3] != 5000) assertEquals("0", cell(activity, table, 1, 1, R.id.prepayment));
            int last = table.getGroupCount() - 1;
            assertEquals("0", cell(activity, table, last, table.getChildrenCount(last) - 1, R.id.balance));

            // Clearing the amount hides its date row and restores the baseline interest, so the
            // next kind is tested on its own.
            type(activity, kind[0], "");
            assertEquals(View.GONE, activity.findViewById(kind[1]).getVisibility());
            assertEquals(585809, figure(activity, R.id.totalInterestValue), 1);
        }
        // a monthly extra from 2035 does not carry the one-time payment of Jan 2031 into the months between
        type(activity, R.id.editTextMonthlyExtraPayment, "5000");
        pick(activity, R.id.editTextMonthlyExtraPaymentDate, 2035, Calendar.JANUARY);
        // The one-time amount reuses the Jan 2031 date that the loop left in its field.
        type(activity, R.id.editTextOneTimeExtraPayment, "200000");
        ExpandableListAdapter table = table(activity);
        assertEquals("200000", cell(activity, table, 1, 0, R.id.prepayment).replace(",", ""));
        assertEquals("0", cell(activity, table, 1, 1, R.id.prepayment));
    }

    @Test
    public void quarterlyAndYearlyDateFieldsSetTheirOwnDates() {
        MainActivity activity = advanced();
        // Both fields start at the loan start, and picking one leaves the other untouched.
        pick(activity, R.id.editTextLoanStartDate, 2030, Calendar.JANUARY);
        pick(activity, R.id.editTextQuarterlyExtraPaymentDate, 2031, Calendar.MAY);
        assertEquals("May 2031", text(activity, R.id.editTextQuarterlyExtraPaymentDate));
        assertEquals("Jan 2030", text(activity, R.id.editTextYearlyExtraPaymentDate));
        pick(activity, R.id.editTextYearlyExtraPaymentDate, 2032, Calendar.AUGUST);
        assertEquals("Aug 2032", text(activity, R.id.editTextYearlyExtraPaymentDate));
        assertEquals("May 2031", text(activity, R.id.editTextQuarterlyExtraPaymentDate));
    }

    @Test
    public void extraDatePickersEndWithTheLoanInMonthsMode() {
        MainActivity activity = advanced();
        pick(activity, R.id.editTextLoanStartDate, 2030, Calendar.JANUARY);
        // Months mode limits every extra-payment picker to the loan's end.
        activity.findViewById(R.id.tenureMonths).performClick();
        idle();
        Calendar end = Calendar.getInstance();
        // clear() zeroes every field, including the time of day, so the millis are midnight of
        // that day in the default time zone, the value the picker's max date must equal.
        end.clear();
        end.set(2040, Calendar.JANUARY, 1); // 120 months after Jan 2030
        int[] fields = {R.id.editTextMonthlyExtraPaymentDate, R.id.editTextQuarterlyExtraPaymentDate,
            R.id.editTextHalfYearlyExtraPaymentDate, R.id.editTextYearlyExtraPaymentDate, R.id.editTextOneTimeExtraPaymentDate};
        for (int field : fields) {
            // June 2030 lies inside the loan, so the pick is accepted and the dialog's limit can
            // be read.
            DatePickerDialog dialog = pick(activity, field, 2030, Calendar.JUNE);
            assertEquals(end.getTimeInMillis(), dialog.getDatePicker().getMaxDate());
        }
    }

    @Test
    public void aPrepaymentAboveTheBalanceIsTrimmedAndEndsTheLoan() {
        MainActivity activity = advanced();
        pick(activity, R.id.editTextLoanStartDate, 2030, Calendar.JANUARY);
        // 2,000,000 is more than the whole loan, so the one-time payment in January 2031 clears
        // whatever is left.
        type(activity, R.id.editTextOneTimeExtraPayment, "2000000");
        pick(activity, R.id.editTextOneTimeExtraPaymentDate, 2031, Calendar.JANUARY);
        ExpandableListAdapter table = table(activity);
        // The schedule stops that month: 12 rows for 2030 and one for January 2031, ending at
        // zero.
        assertEquals(2, table.getGroupCount());
        assertEquals(1, table.getChildrenCount(1));
        assertEquals("0", cell(activity, table, 1, 0, R.id.balance));
        // only what was left after 13 EMIs is prepaid
        double prepaid = figure(activity, R.id.prepaymentsAmountValue);
        // After 13 EMIs of 13,215.07 the balance is about 933,265, and that is what counts as
        // prepaid.
        assertEquals(933265, prepaid, 2);
        // The principal figure then holds only the 66,735 repaid through EMIs, so the two add up
        // to the loan.
        assertEquals(1_000_000, prepaid + figure(activity, R.id.principalAmountValue), 1);
    }
}
