/*
 * Fills in the recurring-deposit screen field by field and checks the maturity, the invested
 * total, the interest and the pie chart. It also covers the reset and the toast for a missing
 * period. idle, text and type are shared helpers taken from CompareLoanTest.
 */
package com.lannoto.emicalculatorpro;

import static com.lannoto.emicalculatorpro.CompareLoanTest.idle;
import static com.lannoto.emicalculatorpro.CompareLoanTest.text;
import static com.lannoto.emicalculatorpro.CompareLoanTest.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Recurring Deposit screen: monthly amount, rate, period and compounding in; maturity out. */
@RunWith(RobolectricTestRunner.class)
public class RecurringDepositTest {

    @Test
    public void givesMaturityInvestedAndInterestAndResetClears() {
        RecurringDepositCalculator activity = Robolectric.buildActivity(RecurringDepositCalculator.class).setup().get();
        Spinner compounding = activity.findViewById(R.id.spinnerCompoundingType);
        View result = activity.findViewById(R.id.resultConstraintLayout);
        // Quarterly is selected before any input.
        assertEquals("Quarterly", compounding.getSelectedItem());

        // 1,000 a month at 12 % for 1 year, compounded quarterly: 12,801.07
        type(activity, R.id.editTextMonthlyAmount, "1000");
        assertEquals("One Thousand", text(activity, R.id.monthlyAmountCurrencyCount));
        type(activity, R.id.editTextInterest, "12");
        type(activity, R.id.editTextYears, "1");
        activity.findViewById(R.id.calculateButton).performClick();
        idle();
        assertEquals(View.VISIBLE, result.getVisibility());
        // Amounts show rounded to whole units: 12,801.07 shows as 12,801 and its interest of
        // 801.07 as 801.
        assertEquals("12,801", text(activity, R.id.textViewMaturityAmount));
        assertEquals("12,000", text(activity, R.id.textViewTotalInvestment));
        assertEquals("801", text(activity, R.id.textViewTotalInterest));
        PieDataSet slices = ((PieChart) activity.findViewById(R.id.pieChart)).getData().getDataSet();
        // The first slice is the invested share, 12,000 / 12,801.07 = 93.74 %.
        assertEquals(93.74f, slices.getEntries().get(0).getValue(), 0.01f);

        // 500 a month at 6 % for 6 months, compounded monthly: 3,052.94; choosing it recalculates
        type(activity, R.id.editTextMonthlyAmount, "500");
        type(activity, R.id.editTextInterest, "6");
        // With the years cleared, the six months are the whole period: six instalments of 500 make
        // 3,000.
        type(activity, R.id.editTextYears, "");
        type(activity, R.id.editTextMonths, "6");
        compounding.setSelection(0);
        idle();
        // 3,052.94 rounds to 3,053, and its interest of 52.94 rounds to 53.
        assertEquals("3,053", text(activity, R.id.textViewMaturityAmount));
        assertEquals("3,000", text(activity, R.id.textViewTotalInvestment));
        assertEquals("53", text(activity, R.id.textViewTotalInterest));

        activity.findViewById(R.id.resetButton).performClick();
        idle();
        assertEquals(View.GONE, result.getVisibility());
        assertEquals("", text(activity, R.id.editTextMonthlyAmount));
        assertEquals("", text(activity, R.id.editTextMonths));
        // Reset hides the result, empties the fields and puts the spinner back on Quarterly.
        assertEquals("Quarterly", compounding.getSelectedItem());
    }

    @Test
    public void missingPeriodIsReportedAndNothingIsShown() {
        RecurringDepositCalculator activity = Robolectric.buildActivity(RecurringDepositCalculator.class).setup().get();
        type(activity, R.id.editTextMonthlyAmount, "1000");
        type(activity, R.id.editTextInterest, "12");
        // Both years and months are left empty.
        activity.findViewById(R.id.calculateButton).performClick();
        assertEquals("Please Enter Period!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.resultConstraintLayout).getVisibility());
    }
}
