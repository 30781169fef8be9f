/*
 * Robolectric tests that drive the eligibility screen as a user would. Text is typed into its
 * fields, the calculate and reset buttons are clicked, and the results, field errors, toasts and
 * pie chart data are read back. The type, text and idle helpers come from CompareLoanTest. Each
 * test builds its own activity, so no screen state carries from one test to the next. ShadowToast
 * only returns the latest toast, so each toast check has to follow directly after the action that
 * raised it.
 */
package com.lannoto.emicalculatorpro;

import static com.lannoto.emicalculatorpro.CompareLoanTest.idle;
import static com.lannoto.emicalculatorpro.CompareLoanTest.text;
import static com.lannoto.emicalculatorpro.CompareLoanTest.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Check Eligibility screen: income, share of income, tenure and rate in; EMI, loan and chart out. */
@RunWith(RobolectricTestRunner.class)
public class CheckEligibilityTest {

    @Test
    public void givesAffordableEmiEligibleLoanAndChartAndResetClears() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before any field is typed into.
        CheckEligibility activity = Robolectric.buildActivity(CheckEligibility.class).setup().get();
        View result = activity.findViewById(R.id.resultConstraintLayout);

        // 50 % of 20,000 less 2,000 of existing EMIs, for 1 year at 12 %
        type(activity, R.id.editTextMonthlyIncome, "20000");
        // The words label follows the income field as its text changes, with no click needed.
        assertEquals("Twenty Thousand", text(activity, R.id.monthlyIncomeCurrencyCount));
        type(activity, R.id.editTextLoanUptoSalary, "50");
        type(activity, R.id.editTextTenure, "1");
        type(activity, R.id.editTextInterest, "12");
        type(activity, R.id.editTextTotalMonthlyEMI, "2000");
        activity.findViewById(R.id.calculateButton).performClick();
        // Lets any work the click posted to the main looper run before the results are read.
        idle();

        assertEquals(View.VISIBLE, result.getVisibility());
        // Affordable EMI: 50 % of 20,000 is 10,000, and less the 2,000 of existing EMIs that gives
        // 8,000.
        assertEquals("8,000", text(activity, R.id.eligibleEMIValueTextView));
        // present value of 8,000 a month for 12 months at 1 % a month: 90,040.62; interest 5,959.38
        assertEquals("90,041", text(activity, R.id.eligibleLoanAmountValueTextView));
        PieDataSet slices = ((PieChart) activity.findViewById(R.id.pieChart)).getData().getDataSet();
        // Slices are percentages of the 96,000 paid over 12 months: 90,040.62 / 96,000 is 93.79 %
        // for principal, and 5,959.38 / 96,000 is 6.21 % for interest.
        assertEquals(93.79f, slices.getEntries().get(0).getValue(), 0.01f);
        assertEquals(6.21f, slices.getEntries().get(1).getValue(), 0.01f);

        // Reset hides the result at once, with no idle, and empties the inputs and the words
        // label.
        activity.findViewById(R.id.resetButton).performClick();
        assertEquals(View.GONE, result.getVisibility());
        assertEquals("", text(activity, R.id.editTextMonthlyIncome));
        assertEquals("", text(activity, R.id.editTextTotalMonthlyEMI));
        assertEquals("", text(activity, R.id.monthlyIncomeCurrencyCount));
    }

    @Test
    public void tenureButtonsConvertBetweenYearsAndMonths() {
        CheckEligibility activity = Robolectric.buildActivity(CheckEligibility.class).setup().get();
        type(activity, R.id.editTextMonthlyIncome, "10000");
        type(activity, R.id.editTextLoanUptoSalary, "20");
        type(activity, R.id.editTextInterest, "12");
        type(activity, R.id.editTextTenure, "1.5");

        activity.findViewById(R.id.tenureMonths).performClick();
        // Switching to months converts the typed years: 1.5 × 12 = 18.
        assertEquals("18", text(activity, R.id.editTextTenure));
        // months mode takes up to 480 months, typed key by key
        type(activity, R.id.editTextTenure, "");
        keys(activity, R.id.editTextTenure, "48");
        assertEquals("48", text(activity, R.id.editTextTenure));
        // The affordable EMI here is 20 % of 10,000, or 2,000, because no existing EMIs were
        // entered.
        activity.findViewById(R.id.calculateButton).performClick();
        idle();
        // 2,000 a month for 48 months at 1 % a month: 75,947.92
        assertEquals("75,948", text(activity, R.id.eligibleLoanAmountValueTextView));

        activity.findViewById(R.id.tenureYears).performClick();
        // Going back to years turns 48 months into 4.0, shown with one decimal place.
        assertEquals("4.0", text(activity, R.id.editTextTenure));
    }

    /**
     * Appends one character at a time so the field's text watchers run after each key, as with
     * real key presses, whereas type sets the whole string in one change; a cap can then refuse
     * just the key that crosses it.
     */
    private static void keys(CheckEligibility activity, int id, String keys) {
        EditText field = activity.findViewById(id);
        for (char key : keys.toCharArray()) field.append(String.valueOf(key));
    }

    @Test
    public void watchersCapInputsAndBadInputIsReported() {
        CheckEligibility activity = Robolectric.buildActivity(CheckEligibility.class).setup().get();
        // typed key by key: the key that would pass the cap is refused
        keys(activity, R.id.editTextInterest, "45");
        // The 5 would make 45, which is above the cap of 40, so only the 4 stays and a toast names
        // the cap.
        assertEquals("4", text(activity, R.id.editTextInterest));
        assertEquals("Value cannot be more than 40", ShadowToast.getTextOfLatestToast());
        keys(activity, R.id.editTextLoanUptoSalary, "101");
        // The final 1 would make 101 and is refused, which leaves 10.
        assertEquals("10", text(activity, R.id.editTextLoanUptoSalary));
        // Emptied so that the next calculate finds the share field blank.
        type(activity, R.id.editTextLoanUptoSalary, "");

        type(activity, R.id.editTextMonthlyIncome, "20000");
        activity.findViewById(R.id.calculateButton).performClick();
        EditText share = activity.findViewById(R.id.editTextLoanUptoSalary);
        // The blank share gets an error on its own field, and the result stays hidden.
        assertEquals("Please Enter Loan upto % of Salary!", share.getError().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.resultConstraintLayout).getVisibility());

        // existing EMIs above the affordable share: warned, result still shown
        type(activity, R.id.editTextLoanUptoSalary, "10");
        type(activity, R.id.editTextTenure, "1");
        type(activity, R.id.editTextTotalMonthlyEMI, "5000");
        // 10 % of 20,000 makes 2,000 affordable, which is below the 5,000 already paid, so the
        // toast appears.
        activity.findViewById(R.id.calculateButton).performClick();
        assertEquals("Please enter correct details.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resultConstraintLayout).getVisibility());

        // the "million" number setting words the income in millions
        activity.getSharedPreferences("MyCount", 0).edit().putString("count", "million").commit();
        type(activity, R.id.editTextMonthlyIncome, "3500000");
        assertEquals("Three Million Five Hundred Thousand", text(activity, R.id.monthlyIncomeCurrencyCount));
    }
}
