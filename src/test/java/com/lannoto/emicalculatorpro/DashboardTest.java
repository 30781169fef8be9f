/*
 * Drives MainActivity's dashboard under Robolectric the way a user would: typed text with a key
 * release, the Done action on the tenure field, slider taps and year/month switches. It then reads
 * back the shown figures, the charts and the year/month table. Every input helper ends by idling
 * the main looper, so each assertion sees the work the input posted. Each test builds one activity
 * with start and passes it to the static helpers, which are package-visible. The @Config qualifier
 * lays the dashboard out on a 360 by 1400 dp screen.
 */
package com.lannoto.emicalculatorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.slider.Slider;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The dashboard's basic jobs, used through MainActivity as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
public class DashboardTest {
    /**
     * Runs the activity through its full setup lifecycle, then idles so that work posted during
     * creation has run before any view is read.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Advances the paused main looper by one second of simulated time, running posted tasks and
     * any delayed ones due within that second.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Types text into a field and releases a key on it, as the soft keyboard does. */
    static void type(MainActivity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        // setText alone delivers no key event, so a key release is sent on the field as the
        // keyboard would send it; the key code does not enter the text.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0));
        idle();
    }

    /** A shown figure as a number ("13,215" gives 13215). */
    static double figure(MainActivity activity, int id) {
        // Commas are stripped before parsing, so lakh grouping ("6,67,333") and million grouping
        // read as the same number; any other non-numeric text makes parseDouble throw.
        return Double.parseDouble(((TextView) activity.findViewById(id)).getText().toString().replace(",", ""));
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a slider where its track shows [value]. */
    static void tap(MainActivity activity, int id, float value) {
        Slider slider = activity.findViewById(id);
        // Maps the value linearly onto the track: a value halfway between valueFrom and valueTo
        // lands at the side padding plus half the track width.
        float x = slider.getTrackSidePadding()
                + slider.getTrackWidth() * (value - slider.getValueFrom()) / (slider.getValueTo() - slider.getValueFrom());
        // The vertical centre of the slider, so the touch falls on the track line.
        float y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag, so the
        // thumb jumps to the touched value.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Scrolls the year/month table into view and returns what it lists. */
    static ExpandableListAdapter table(MainActivity activity) {
        ScrollView scroll = activity.findViewById(R.id.scrollView);
        // Puts the table's header row at the top of the scroll view's visible area.
        scroll.scrollTo(0, activity.findViewById(R.id.linearLayoutHeaderTitle).getTop());
        // what the window does on its next frame after a scroll
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        idle();
        ExpandableListView list = activity.findViewById(R.id.expendableList);
        // getExpandableListAdapter returns null when no adapter is set, which the table test
        // checks before using it.
        return list.getExpandableListAdapter();
    }

    static void loan(MainActivity activity, String amount, String rate, String years) {
        // The amount and rate go through the key-release path and the tenure through the Done
        // action, so every loan exercises both input routes.
        type(activity, R.id.editTextLoanAmount, amount);
        type(activity, R.id.editTextLoanROI, rate);
        EditText tenure = activity.findViewById(R.id.editTextLoanTenure);
        tenure.setText(years);
        tenure.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    @Test
    public void typingOrSlidingTheLoanRecalculatesTheEmi() {
        MainActivity activity = start();
        // 500,000 at 12 % for 5 years: EMI 11,122.22, interest 167,333
        loan(activity, "500000", "12", "5");
        // The deltas allow for the shown figures dropping the fraction: 11,122.22 shows as 11,122.
        assertEquals(11122, figure(activity, R.id.monthlyEMIValue), 0.5);
        assertEquals(167333, figure(activity, R.id.totalInterestValue), 1);
        assertEquals(667333, figure(activity, R.id.totalAmountValue), 1);
        // the default lakh setting groups the last three digits, then pairs
        assertEquals("6,67,333", text(activity, R.id.totalAmountValue));

        // The taps set 1,000,000 at 10 % for 10 years: r = 10/1200 and n = 120 give an EMI of
        // 13,215.07 and a total of 1,585,809, so the interest is 585,809.
        tap(activity, R.id.loanAmountSlider, 1_000_000f);
        // a rate typed only as far as its decimal point gives way to the slider's rate
        type(activity, R.id.editTextLoanROI, ".");
        tap(activity, R.id.loanROISlider, 10f);
        tap(activity, R.id.loanTenureSlider, 10f);
        // The tapped values are written back into the three fields as plain digits with no
        // grouping.
        assertEquals("1000000", text(activity, R.id.editTextLoanAmount));
        assertEquals("10", text(activity, R.id.editTextLoanROI));
        assertEquals("10", text(activity, R.id.editTextLoanTenure));
        assertEquals(13215, figure(activity, R.id.monthlyEMIValue), 0.5);
        assertEquals(1_000_000, figure(activity, R.id.principalAmountValue), 0.5);
        assertEquals(585809, figure(activity, R.id.totalInterestValue), 1);
    }

    @Test
    public void switchingYearsAndMonthsKeepsTheLoanAndTheResult() {
        MainActivity activity = start();
        loan(activity, "1000000", "10", "10");
        // Switching to months converts the shown tenure, 10 years to 120 months, and raises the
        // slider's maximum to 480, which is 40 years in months.
        activity.findViewById(R.id.tenureMonths).performClick();
        idle();
        assertEquals("120", text(activity, R.id.editTextLoanTenure));
        Slider tenure = activity.findViewById(R.id.loanTenureSlider);
        assertEquals(480f, tenure.getValueTo(), 0);
        assertEquals(120f, tenure.getValue(), 0);
        assertEquals(13215, figure(activity, R.id.monthlyEMIValue), 0.5);

        // 30 months at the same amount and rate give 37,811; switching back shows 30 / 12 = 2.5
        // years and returns the maximum to 40.
        type(activity, R.id.editTextLoanTenure, "30");
        assertEquals(37811, figure(activity, R.id.monthlyEMIValue), 0.5);
        activity.findViewById(R.id.tenureYears).performClick();
        idle();
        assertEquals("2.5", text(activity, R.id.editTextLoanTenure));
        assertEquals(40f, tenure.getValueTo(), 0);
        assertEquals(37811, figure(activity, R.id.monthlyEMIValue), 0.5);
        assertEquals("1000000", text(activity, R.id.editTextLoanAmount));

        // 1,500,000 at 10 % for 31 months shows as 2.58 years and keeps its month count and EMI
        type(activity, R.id.editTextLoanAmount, "1500000");
        activity.findViewById(R.id.tenureMonths).performClick();
        idle();
        type(activity, R.id.editTextLoanTenure, "31");
        assertEquals(55106, figure(activity, R.id.monthlyEMIValue), 0.5);
        activity.findViewById(R.id.tenureYears).performClick();
        idle();
        // 31 / 12 = 2.5833 shows as 2.58. Recomputing from 2.58 years would mean 30.96 months, so
        // the unchanged EMI proves that the month count itself is kept.
        assertEquals("2.58", text(activity, R.id.editTextLoanTenure));
        assertEquals(55106, figure(activity, R.id.monthlyEMIValue), 0.5);
    }

    @Test
    public void amountInWordsFollowsTheCountSetting() {
        MainActivity activity = start();
        type(activity, R.id.editTextLoanAmount, "2500000");
        assertEquals("Twenty Five Lakh", text(activity, R.id.loanCurrencyCount));
        // Writes the count setting straight into the MyCount preferences, and the next typed
        // amount is worded in millions.
        activity.getSharedPreferences("MyCount", Context.MODE_PRIVATE).edit().putString("count", "million").commit();
        type(activity, R.id.editTextLoanAmount, "2500000");
        assertEquals("Two Million Five Hundred Thousand", text(activity, R.id.loanCurrencyCount));
        // An empty amount leaves no words at all.
        type(activity, R.id.editTextLoanAmount, "");
        assertEquals("", text(activity, R.id.loanCurrencyCount));
    }

    @Test
    public void chartsHoldThePrincipalInterestAndYearlyBars() {
        MainActivity activity = start();
        loan(activity, "1000000", "10", "10");
        List<PieEntry> slices = ((PieChart) activity.findViewById(R.id.pieChart)).getData().getDataSet().getEntries();
        assertEquals(2, slices.size());
        // 1,000,000 of a total 1,585,809
        assertEquals(63.06, slices.get(0).getValue(), 0.01);
        assertEquals(36.94, slices.get(1).getValue(), 0.01);

        // Ten bars for a 10-year loan, one per year, with x running from 0 to 9.
        List<BarEntry> bars = ((BarChart) activity.findViewById(R.id.stackedBarChart)).getData().i.get(0).getEntries();
        assertEquals(10, bars.size());
        double principal = 0;
        for (int year = 0; year < 10; year++) {
            float[] stack = bars.get(year).getYVals(); // prepayment, principal, interest
            assertEquals(year, bars.get(year).getX(), 0);
            assertEquals(0, stack[0], 0);
            // Each year's principal plus interest equals twelve EMIs, 12 × 13,215.07 = 158,580.84.
            // With no prepayment, the principal parts add up to the loan.
            assertEquals(12 * 13215.07, stack[1] + stack[2], 1);
            principal += stack[1];
        }
        assertEquals(1_000_000, principal, 1);
        // The first year's interest exceeds the tenth year's because it is charged on a larger
        // balance.
        assertTrue(bars.get(0).getYVals()[2] > bars.get(9).getYVals()[2]);
    }

    @Test
    public void tableListsEachYearWithItsMonthsDownToZero() {
        MainActivity activity = start();
        loan(activity, "1000000", "10", "10");
        ExpandableListAdapter table = table(activity);
        assertNotNull(table);
        assertEquals(10, table.getGroupCount());
        ExpandableListView list = activity.findViewById(R.id.expendableList);
        // Each of the ten year groups holds twelve month rows, and the last month of the last year
        // ends at a zero balance.
        for (int year = 0; year < 10; year++) assertEquals(12, table.getChildrenCount(year));
        View last = table.getChildView(9, 11, true, null, list);
        assertEquals("Dec", ((TextView) last.findViewById(R.id.year)).getText().toString());
        assertEquals("0", ((TextView) last.findViewById(R.id.balance)).getText().toString());
        View first = table.getChildView(0, 0, true, null, list);
        // In the first month, interest is 1,000,000 × 10/1200 = 8,333.33 and principal is
        // 13,215.07 − 8,333.33 = 4,881.74, leaving 995,118.26 in lakh grouping.
        assertEquals("9,95,118", ((TextView) first.findViewById(R.id.balance)).getText().toString());

        // The height is read from the layout params, which the app changes as groups open and
        // close.
        int collapsed = list.getLayoutParams().height;
        list.expandGroup(0);
        int expanded = list.getLayoutParams().height;
        assertTrue(expanded > collapsed);
        list.collapseGroup(0);
        // After the collapse, the height is pinned at exactly nine divider heights above the first
        // reading.
        assertEquals(collapsed + 9 * list.getDividerHeight(), list.getLayoutParams().height);
    }

    @Test
    public void emptyOrOversizedFieldsFallBackToTheSliders() {
        MainActivity activity = start();
        loan(activity, "1000000", "10", "10");
        type(activity, R.id.editTextLoanAmount, "");
        // Typing a rate recalculates. The empty amount is taken from the slider, still at
        // 1,000,000, and written back into the field.
        type(activity, R.id.editTextLoanROI, "10");
        // the empty amount takes the slider's 1,000,000
        assertEquals("1000000", text(activity, R.id.editTextLoanAmount));
        assertEquals(13215, figure(activity, R.id.monthlyEMIValue), 0.5);
        // 20,000,000 passes the slider's 10,000,000 maximum, so the slider stops there, but the
        // EMI uses the typed amount: 2 × 132,150.7 = 264,301.
        type(activity, R.id.editTextLoanAmount, "20000000");
        assertEquals(10_000_000f, ((Slider) activity.findViewById(R.id.loanAmountSlider)).getValue(), 0);
        assertEquals(264301, figure(activity, R.id.monthlyEMIValue), 0.5);
    }
}
