/*
 * Exercises the Features tab and the calculator screens its tiles open. eachTileOpensItsScreen
 * visits every bottom-navigation tab, then clicks each tile and checks the intent it starts. That
 * intent is either a calculator activity with its "calculate" extra, which is then built from that
 * very intent, or a view intent with a recorded analytics event. The other tests build
 * LoanCalculator and FixedDepositCalculator directly, fill in fields and click buttons. They then
 * read results, toasts and field errors. text idles before it reads, so spinner changes and clicks
 * have run their posted work; type does not idle.
 */
package com.lannoto.emicalculatorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The Features tab's tiles and the loan and fixed-deposit calculators they open. */
@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(Activity activity, int id) {
        idle();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, so a screen built afterwards
     * words amounts in millions. Robolectric gives each test a fresh application, so the setting
     * lasts only within that test.
     */
    private static void useMillions() {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("MyCount", 0).edit().putString("count", "million").commit();
    }

    private static LoanCalculator loanCalculator(String calculate) {
        // The "calculate" extra picks the quantity the screen solves for, just as the Features
        // tiles set it.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoanCalculator.class);
        intent.putExtra("calculate", calculate);
        return Robolectric.buildActivity(LoanCalculator.class, intent).setup().get();
    }

    /** Records the analytics events the app logs. */
    @Implements(FirebaseAnalytics.class)
    public static class ShadowAnalytics {
        /**
         * Static, so every shadow instance shares it; the tile loop clears it before each click so
         * each check sees only that tile's events.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            events.add(name);
        }
    }

    /** Every tab opens; each tile starts its screen with its title and banner; nothing logs a caught exception. */
    @Test
    @Config(shadows = ShadowAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
    public void eachTileOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // The features tab comes last, so its tiles are on screen for the clicks below.
        for (int tab : new int[] {R.id.navigation_tips, R.id.navigation_save, R.id.navigation_setting, R.id.navigation_dashboard, R.id.navigation_features}) {
            nav.setSelectedItemId(tab);
            idle();
            assertEquals(tab, nav.getSelectedItemId());
        }
        assertEquals(1, BannerAdsTest.visibleBanners(main));
        // Each row holds the tile id and the activity it must start, or null for a view intent.
        // Next comes the expected "calculate" extra or intent data. Last is the action-bar title
        // or, for a view intent, the one analytics event name; a null title skips the title check.
        Object[][] tiles = {
                {R.id.principal_linear_layout, LoanCalculator.class, "principal", "Loan Amount Calculator"},
                {R.id.interest_linear_layout, LoanCalculator.class, "interest", "Interest Rate Calculator"},
                {R.id.tenure_linear_layout, LoanCalculator.class, "tenure", "Loan Tenure Calculator"},
                {R.id.emi_linear_layout, LoanCalculator.class, "emi", "EMI Calculator"},
                {R.id.compare_loan_linear_layout, CompareLoan.class, null, null},
                {R.id.check_eligibility_linear_layout, CheckEligibility.class, null, null},
                {R.id.fd_calculator_linear_layout, FixedDepositCalculator.class, null, "Fixed Deposit Calculator"},
                {R.id.rd_calculator_linear_layout, RecurringDepositCalculator.class, null, null},
                {R.id.compass_linear_layout, null, "https://app-two.example/link", "compass_linear_layout"},
                {R.id.fdrd_linear_layout, null, "https://app-one.example/link", "fdrd_linear_layout"},
        };
        for (Object[] tile : tiles) {
            ShadowAnalytics.events.clear();
            click(main, (Integer) tile[0]);
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // intent from that click.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertNotNull(started);
            if (tile[1] == null) {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals(tile[2], started.getDataString());
                // The whole list must match, so the click logs exactly one event, named after the
                // tile.
                assertEquals(List.of((String) tile[3]), ShadowAnalytics.events);
            } else {
                assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
                assertEquals(tile[2], started.getStringExtra("calculate"));
                // The screen the intent names starts.
                AppCompatActivity screen = (AppCompatActivity) Robolectric.buildActivity((Class<? extends Activity>) tile[1], started).setup().get();
                assertFalse(screen.isFinishing());
                if (tile[3] != null) assertEquals(tile[3], screen.getSupportActionBar().getTitle());
                assertEquals(1, BannerAdsTest.visibleBanners(screen));
                assertEquals(View.VISIBLE, screen.findViewById(R.id.adContainer).getVisibility());
            }
        }
        // the screens log what they catch as "<step> exception <e>"; the missing FCM token is only skipped
        assertNoCaughtException();
    }

    static void assertNoCaughtException() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLogger")) {
            // The leading space is part of the search, and the failing log message is the
            // assertion's message.
            assertFalse(item.msg, item.msg.contains(" exception"));
        }
    }

    @Test
    public void loanCalculatorSolvesForTheUnknownInEachMode() {
        useMillions();
        // 1,000,000 at 10 % for 10 years: EMI 13,215.07
        LoanCalculator loan = loanCalculator("emi");
        type(loan, R.id.loanAmountEditText, "1000000");
        type(loan, R.id.roiEditText, "10");
        type(loan, R.id.tenureEditText, "10");
        // The million setting words 1,000,000 as One Million and groups the results in threes.
        assertEquals("One Million", text(loan, R.id.currencyCountTextView));
        click(loan, R.id.calculateButton);
        assertEquals("13,215", text(loan, R.id.resultValueTextView));
        assertEquals("585,809", text(loan, R.id.totalInterestTextView));

        // Each mode button empties and disables its own field, which becomes the result.
        click(loan, R.id.amountModeButton);
        assertFalse(loan.findViewById(R.id.loanAmountEditText).isEnabled());
        // With the amount unknown, the EMI is given instead, and solving returns the 1,000,000 it
        // came from.
        type(loan, R.id.emiEditText, "13215.07");
        click(loan, R.id.calculateButton);
        assertEquals("1,000,000", text(loan, R.id.resultValueTextView));

        click(loan, R.id.interestModeButton);
        // The amount field is enabled again but still empty from amount mode, so it is retyped;
        // the solved rate shows with two decimals.
        assertTrue(loan.findViewById(R.id.loanAmountEditText).isEnabled());
        type(loan, R.id.loanAmountEditText, "1000000");
        click(loan, R.id.calculateButton);
        assertEquals("10.00 %", text(loan, R.id.resultValueTextView));

        click(loan, R.id.tenureModeButton);
        // The rate left empty by interest mode is typed again, and 120 months come back as whole
        // years and zero months.
        type(loan, R.id.roiEditText, "10");
        click(loan, R.id.calculateButton);
        assertEquals("10 Year(s) 0 Month(s)", text(loan, R.id.resultValueTextView));

        click(loan, R.id.emiModeButton);
        // The tenure is retyped, and the round trip ends at the EMI it started from.
        type(loan, R.id.tenureEditText, "10");
        click(loan, R.id.calculateButton);
        assertEquals("13,215", text(loan, R.id.resultValueTextView));
    }

    @Test
    public void fixedDepositMaturityFollowsTheCompounding() {
        useMillions();
        FixedDepositCalculator fd = Robolectric.buildActivity(FixedDepositCalculator.class).setup().get();
        type(fd, R.id.editTextDepositAmount, "100000");
        type(fd, R.id.editTextInterest, "10");
        type(fd, R.id.editTextYears, "1");
        click(fd, R.id.calculateButton); // Quarterly by default: 100000 * 1.025^4
        // 1.025^4 = 1.10381, giving a maturity of 110,381 and interest of 10,381, grouped by the
        // million setting.
        assertEquals("110,381", text(fd, R.id.textViewMaturityAmount));
        assertEquals("10,381", text(fd, R.id.textViewTotalInterest));
        // 50,000 at 8 % for 1 year 6 months 73 days (1.7 years), compounded monthly: picking
        // Monthly recalculates through the spinner listener.
        type(fd, R.id.editTextDepositAmount, "50000");
        type(fd, R.id.editTextInterest, "8");
        // Years still hold 1, so the period is 1 + 6/12 + 73/365 = 1.7 years. The maturity is then
        // 50,000 × (1 + 0.08/12)^(12 × 1.7) ≈ 57,258.
        type(fd, R.id.editTextMonths, "6");
        type(fd, R.id.editTextDays, "73");
        ((Spinner) fd.findViewById(R.id.spinnerCompoundingType)).setSelection(0);
        // Spinner position 0 is Monthly; the reset test shows that position 1 is the default.
        assertEquals("57,258", text(fd, R.id.textViewMaturityAmount));
        assertEquals("50,000", text(fd, R.id.textViewPrincipalAmount));
    }

    @Test
    public void emptyInputsAreReportedAndNotComputed() {
        LoanCalculator loan = loanCalculator("emi");
        type(loan, R.id.loanAmountEditText, "1000000");
        click(loan, R.id.tenureMonths); // an empty tenure is not converted
        assertEquals("", text(loan, R.id.tenureEditText));
        click(loan, R.id.calculateButton);
        // The amount is filled but the rate and tenure are empty. The error appears on the rate
        // field and the result block stays hidden.
        assertEquals("Please Enter Interest % !", ((EditText) loan.findViewById(R.id.roiEditText)).getError());
        assertEquals(View.GONE, loan.findViewById(R.id.resultConstraintLayout).getVisibility());

        FixedDepositCalculator fd = Robolectric.buildActivity(FixedDepositCalculator.class).setup().get();
        type(fd, R.id.editTextDepositAmount, "100000");
        type(fd, R.id.editTextInterest, "10");
        ((Spinner) fd.findViewById(R.id.spinnerCompoundingType)).setSelection(0);
        idle();
        // A compounding change with no period entered shows no result.
        assertEquals(View.GONE, fd.findViewById(R.id.resultConstraintLayout).getVisibility());
        click(fd, R.id.calculateButton);
        // The missing period is reported as a toast, not as a field error.
        assertEquals("Please Enter Period!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tenureInMonthsGivesTheSameEmi() {
        LoanCalculator loan = loanCalculator("emi");
        type(loan, R.id.loanAmountEditText, "1000000");
        type(loan, R.id.roiEditText, "10");
        type(loan, R.id.tenureEditText, "10");
        click(loan, R.id.tenureMonths);
        // 10 years convert to 120 months, and switching back to years writes the count with one
        // decimal.
        assertEquals("120", text(loan, R.id.tenureEditText));
        click(loan, R.id.calculateButton);
        assertEquals("13,215", text(loan, R.id.resultValueTextView));
        click(loan, R.id.tenureYears);
        assertEquals("10.0", text(loan, R.id.tenureEditText));
    }

    @Test
    public void loansNoRateOrTenureCanRepayAreReported() {
        LoanCalculator loan = loanCalculator("interest");
        type(loan, R.id.loanAmountEditText, "1000000");
        type(loan, R.id.tenureEditText, "10");
        type(loan, R.id.emiEditText, "8000"); // 120 EMIs of 8,000 repay less than the loan
        click(loan, R.id.calculateButton);
        // 120 × 8,000 = 960,000 falls short of the 1,000,000 lent, so no rate of zero or more
        // makes the EMIs repay it.
        assertEquals("The EMIs do not repay the loan amount.", ShadowToast.getTextOfLatestToast());

        click(loan, R.id.tenureModeButton);
        type(loan, R.id.roiEditText, "10"); // the first month's interest is 8,333
        click(loan, R.id.calculateButton);
        // Monthly interest of 1,000,000 × 10/1200 = 8,333.33 already exceeds the 8,000 EMI, so the
        // balance never falls and no tenure exists.
        assertEquals("The EMI must be more than the monthly interest.", ShadowToast.getTextOfLatestToast());
        // Neither failure shows the result block.
        assertEquals(View.GONE, loan.findViewById(R.id.resultConstraintLayout).getVisibility());
    }

    @Test
    public void resetClearsEachScreen() {
        LoanCalculator loan = loanCalculator("emi");
        type(loan, R.id.loanAmountEditText, "1000000");
        type(loan, R.id.roiEditText, "10");
        type(loan, R.id.tenureEditText, "10");
        click(loan, R.id.calculateButton);
        assertEquals(View.VISIBLE, loan.findViewById(R.id.resultConstraintLayout).getVisibility());
        // Reset empties the three inputs and the amount words and hides the result.
        click(loan, R.id.resetButton);
        for (int id : new int[] {R.id.loanAmountEditText, R.id.roiEditText, R.id.tenureEditText, R.id.currencyCountTextView}) {
            assertEquals("", text(loan, id));
        }
        assertEquals(View.GONE, loan.findViewById(R.id.resultConstraintLayout).getVisibility());

        FixedDepositCalculator fd = Robolectric.buildActivity(FixedDepositCalculator.class).setup().get();
        type(fd, R.id.editTextDepositAmount, "100000");
        type(fd, R.id.editTextInterest, "10");
        type(fd, R.id.editTextMonths, "6");
        assertEquals("One Lakh", text(fd, R.id.depositAmountCurrencyCount));
        click(fd, R.id.calculateButton);
        ((Spinner) fd.findViewById(R.id.spinnerCompoundingType)).setSelection(3);
        click(fd, R.id.resetButton);
        for (int id : new int[] {R.id.editTextDepositAmount, R.id.editTextInterest, R.id.editTextMonths, R.id.depositAmountCurrencyCount}) {
            assertEquals("", text(fd, id));
        }
        assertEquals(1, ((Spinner) fd.findViewById(R.id.spinnerCompoundingType)).getSelectedItemPosition());
        assertEquals(View.GONE, fd.findViewById(R.id.resultConstraintLayout).getVisibility());
    }
}
