/*
 * Robolectric tests of the two-loan comparison screen. Six fields are filled and compare is
 * clicked; the tests then read back each loan's EMI, interest and payment, their differences, the
 * red or green colouring, field errors and what reset clears. The package-private static helpers
 * type, text and idle are also imported by CheckEligibilityTest, so changing them affects both
 * classes.
 */
package com.lannoto.emicalculatorpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Compare Loan screen: two loans in, their figures and differences out; reset clears it. */
@RunWith(RobolectricTestRunner.class)
public class CompareLoanTest {

    /**
     * Replaces the field's text in one change, so text watchers see the final value at once rather
     * than key by key.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        // Returns the view's current text as a String; an emptied field gives the empty string.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle() {
        // Runs the main-looper tasks that fall due within the next second, so work a click posted
        // or delayed is done before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Both loans get the same principal, so their payment difference equals their interest
     * difference.
     */
    static void enterTwoLoans(Activity activity) {
        // 50,000 at 12 % for 12 months and 50,000 at 10 % for 24 months
        type(activity, R.id.editTextLoanAmount1, "50000");
        type(activity, R.id.editTextInterest1, "12");
        type(activity, R.id.editTextMonths1, "12");
        type(activity, R.id.editTextLoanAmount2, "50000");
        type(activity, R.id.editTextInterest2, "10");
        type(activity, R.id.editTextMonths2, "24");
    }

    @Test
    public void comparesTwoLoansAndResetClearsThem() {
        CompareLoan activity = Robolectric.buildActivity(CompareLoan.class).setup().get();
        View details = activity.findViewById(R.id.detailsLinearLayout);
        assertEquals(View.GONE, details.getVisibility());

        // With every field blank, the first loan's amount is the field flagged, and nothing is
        // shown.
        activity.findViewById(R.id.compareButton).performClick();
        assertEquals("Please Enter Loan Amount!", ((EditText) activity.findViewById(R.id.editTextLoanAmount1)).getError().toString());
        assertEquals(View.GONE, details.getVisibility());

        enterTwoLoans(activity);
        activity.findViewById(R.id.compareButton).performClick();
        idle();

        assertEquals(View.VISIBLE, details.getVisibility());
        // EMI 4,442.44 / 2,307.25; interest 3,309.27 / 5,373.91; payment 53,309.27 / 55,373.91
        assertEquals("4,442", text(activity, R.id.monthlyEMI1));
        assertEquals("3,309", text(activity, R.id.totalInterest1));
        assertEquals("53,309", text(activity, R.id.totalPayment1));
        assertEquals("2,307", text(activity, R.id.monthlyEMI2));
        assertEquals("5,374", text(activity, R.id.totalInterest2));
        assertEquals("55,374", text(activity, R.id.totalPayment2));
        // 4,442.44 − 2,307.25 = 2,135.19, shown as 2,135; 5,373.91 − 3,309.27 = 2,064.64, shown as
        // 2,065 for both interest and payment.
        assertEquals("2,135", text(activity, R.id.monthlyEMIDifference));
        assertEquals("2,065", text(activity, R.id.totalInterestDifference));
        assertEquals("2,065", text(activity, R.id.totalPaymentDifference));
        // the larger figure is red, the smaller green
        int red = activity.getResources().getColor(R.color.red);
        int green = activity.getResources().getColor(R.color.green);
        assertEquals(red, ((TextView) activity.findViewById(R.id.monthlyEMI1)).getCurrentTextColor());
        assertEquals(green, ((TextView) activity.findViewById(R.id.monthlyEMI2)).getCurrentTextColor());
        assertEquals(green, ((TextView) activity.findViewById(R.id.totalInterest1)).getCurrentTextColor());
        assertEquals(red, ((TextView) activity.findViewById(R.id.totalInterest2)).getCurrentTextColor());

        // The loop checks a sample of inputs, results and differences from both loans, not every
        // field.
        activity.findViewById(R.id.resetButton).performClick();
        assertEquals(View.GONE, details.getVisibility());
        for (int id : new int[] {R.id.editTextLoanAmount1, R.id.editTextInterest2, R.id.editTextMonths2,
                R.id.monthlyEMI1, R.id.totalPayment2, R.id.monthlyEMIDifference}) {
            assertEquals("", text(activity, id));
        }
    }

    @Test
    public void equalLoansShowZeroDifferences() {
        CompareLoan activity = Robolectric.buildActivity(CompareLoan.class).setup().get();
        enterTwoLoans(activity);
        type(activity, R.id.editTextInterest2, "12");
        type(activity, R.id.editTextMonths2, "12");
        activity.findViewById(R.id.compareButton).performClick();
        idle();

        // Both loans at 50,000, 12 % and 12 months give equal figures, so every difference is 0.
        assertEquals("0", text(activity, R.id.monthlyEMIDifference));
        assertEquals("0", text(activity, R.id.totalPaymentDifference));
        int green = activity.getResources().getColor(R.color.green);
        // With equal EMIs neither one is larger, so both are coloured green.
        assertEquals(green, ((TextView) activity.findViewById(R.id.monthlyEMI1)).getCurrentTextColor());
        assertEquals(green, ((TextView) activity.findViewById(R.id.monthlyEMI2)).getCurrentTextColor());
    }

    @Test
    public void aRateThatIsNoNumberIsAskedForAndAZeroRateSpreadsThePrincipal() {
        CompareLoan activity = Robolectric.buildActivity(CompareLoan.class).setup().get();
        enterTwoLoans(activity);
        // A lone decimal point is not a number and counts as a missing rate, flagged on the second
        // loan's field.
        type(activity, R.id.editTextInterest2, ".");
        activity.findViewById(R.id.compareButton).performClick();
        assertEquals("Please Enter Interest!", ((EditText) activity.findViewById(R.id.editTextInterest2)).getError().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.detailsLinearLayout).getVisibility());

        // 50,000 at 0 % for 12 months: 4,166.67 a month and no interest
        type(activity, R.id.editTextInterest1, "0");
        type(activity, R.id.editTextInterest2, "10");
        activity.findViewById(R.id.compareButton).performClick();
        idle();
        // 50,000 / 12 = 4,166.67, shown as 4,167; the interest is 0, and the total payment is the
        // principal alone.
        assertEquals("4,167", text(activity, R.id.monthlyEMI1));
        assertEquals("0", text(activity, R.id.totalInterest1));
        assertEquals("50,000", text(activity, R.id.totalPayment1));
        // 4,166.67 − 2,307.25 = 1,859.42, shown as 1,859; the rounded EMIs would differ by 1,860,
        // so differences are rounded after the subtraction.
        assertEquals("1,859", text(activity, R.id.monthlyEMIDifference));
    }
}
