/*
 * Opens each calculator screen under Robolectric, fills its inputs, taps Share and compares the
 * exact text of the send intent, which always ends with a fixed promotion line. share() taps the
 * item and then polls the started activities, because the text is built on a timer thread about
 * half a second after the tap. A second test taps Share with empty inputs and expects only a toast
 * and, after waiting past that delay, no started activity.
 */
package com.lannoto.emicalculatorpro;

import static com.lannoto.emicalculatorpro.CompareLoanTest.idle;
import static com.lannoto.emicalculatorpro.CompareLoanTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The share item of the three calculator screens recomputes and sends the figures as text. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorShareTest {

    /**
     * Appended to every shared text after a blank line, so a change to the app's promotion text
     * must be made here too.
     */
    private static final String PROMO = "\n\nGet instant financial calculations with pro tips - Install now! - "
            + "https://play.google.com/store/apps/details?id=com.lannoto.emicalculatorpro";

    /** Taps Share, lets the figures settle, and returns the text of the send intent in the chooser. */
    private static String share(Activity activity) throws InterruptedException {
        assertEquals("Share", shadowOf(activity).getOptionsMenu().findItem(R.id.shareButton).getTitle().toString());
        // The text is read 500 ms (real time) after the tap, when the 400 ms figures have settled on
        // a device; the emulated frames take longer here, so the animations are made instant.
        ValueAnimator.setDurationScale(0f);
        shadowOf(activity).clickMenuItem(R.id.shareButton);
        idle();
        // the text is built on a timer thread half a second later
        for (int i = 0; i < 50; i++) {
            // The first started activity found must be the chooser; any other activity started
            // first fails the action check.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            if (chooser != null) {
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, send.getAction());
                assertEquals("text/plain", send.getType());
                return send.getStringExtra(Intent.EXTRA_TEXT);
            }
            // Fifty rounds of 100 ms give the timer thread up to about five seconds of real time.
            Thread.sleep(100);
        }
        // fail throws AssertionError, so the null return is never reached; Java still requires a
        // return statement after the loop.
        fail("nothing was shared");
        return null;
    }

    @Test
    public void eachScreenSharesItsFigures() throws InterruptedException {
        CompareLoan compare = Robolectric.buildActivity(CompareLoan.class).setup().get();
        CompareLoanTest.enterTwoLoans(compare);
        // Loan 1 at 1 % a month for 12 months: EMI 50,000 × 0.01 × 1.01^12 / (1.01^12 − 1) =
        // 4,442.44, total 53,309, interest 3,309. Loan 2 at 10/12 % for 24 months gives 2,307.25,
        // total 55,374.
        assertEquals("Loan 1\nPrincipal - 50,000\nRate of interest - 12\nLoan tenure - 1 years\n"
                + "Monthly EMI - 4,442\nTotal Interest - 3,309\nTotal Payment - 53,309\n\n"
                + "Loan 2\nPrincipal - 50,000\nRate of interest - 10\nLoan tenure - 2 years\n"
                + "Monthly EMI - 2,307\nTotal Interest - 5,374\nTotal Payment - 55,374" + PROMO, share(compare));

        CheckEligibility eligibility = Robolectric.buildActivity(CheckEligibility.class).setup().get();
        type(eligibility, R.id.editTextMonthlyIncome, "10000");
        type(eligibility, R.id.editTextLoanUptoSalary, "50");
        type(eligibility, R.id.editTextTenure, "1.5");
        type(eligibility, R.id.editTextInterest, "12");
        // The tenure of 1.5 years is shared as "1 years, 6 months" and the other EMIs of 2000.5 as
        // 2,000; 50 % of 10,000 less 2,000.50 leaves the eligible EMI of 2,999.50, shown as 3,000.
        type(eligibility, R.id.editTextTotalMonthlyEMI, "2000.5");
        // EMI 2,999.50 for 18 months at 1 % a month: 49,186.61
        assertEquals("Gross Monthly Income - 10,000\nLoan up to % of Salary - 50\nLoan Tenure - 1 years, 6 months\n"
                + "Loan Interest % - 12\nTotal Monthly EMI's - 2,000\nEligible Loan EMI - 3,000\n"
                + "Eligible Loan amount - 49,187" + PROMO, share(eligibility));

        RecurringDepositCalculator deposit = Robolectric.buildActivity(RecurringDepositCalculator.class).setup().get();
        type(deposit, R.id.editTextMonthlyAmount, "1000");
        type(deposit, R.id.editTextInterest, "12");
        type(deposit, R.id.editTextYears, "1");
        // Each of 12 deposits of 1,000 grows at 3 % a quarter for the months it is held, summing
        // to 12,801; quarterly compounding is not typed, so it is the screen's starting choice.
        assertEquals("Recurring Deposit\nMonthly Amount : 1,000\nInterest % : 12\nTenure : 1 Year(s), \n"
                + "Compounding Frequency : Quarterly\nTotal Investment : 12,000\nTotal Interest : 801\n"
                + "Maturity Amount : 12,801" + PROMO, share(deposit));
    }

    @Test
    public void sharingIncompleteInputOnlyAsksForIt() throws InterruptedException {
        CompareLoan compare = Robolectric.buildActivity(CompareLoan.class).setup().get();
        // With no loans compared, Share must only show a toast.
        shadowOf(compare).clickMenuItem(R.id.shareButton);
        assertEquals("Please enter valid details and compare loan first.", ShadowToast.getTextOfLatestToast());
        // 700 ms is past the half-second timer delay, so a share scheduled anyway would already
        // have started its chooser.
        Thread.sleep(700);
        assertNull(shadowOf(compare).getNextStartedActivity());
    }
}
