/*
 * Enters loans on MainActivity's dashboard and saves them through the name dialog, reached from
 * the Save view or the options menu. It lists them on the Save tab, reopens one on the dashboard
 * and deletes them through a confirm dialog. Dialogs are reached through Robolectric's
 * ShadowDialog and ShadowAlertDialog, which keep the latest one shown. A second activity started
 * within the same test reads back what the first one saved, so the saved list outlives the
 * activity.
 */
package com.lannoto.emicalculatorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Saving loans from the dashboard, listing them in the Save tab, opening and deleting them. */
@RunWith(RobolectricTestRunner.class)
public class SavedLoansTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the loan into the dashboard and presses Done on the tenure field. */
    private static void enterLoan(MainActivity activity, String amount, String rate, String years, String insurance) {
        ((EditText) activity.findViewById(R.id.editTextLoanAmount)).setText(amount);
        ((EditText) activity.findViewById(R.id.editTextLoanROI)).setText(rate);
        // The insurance amount goes in only when one is given, and only after the advanced switch
        // is turned on.
        if (insurance != null) {
            ((Switch) activity.findViewById(R.id.advanceCalculationSwitch)).setChecked(true);
            ((EditText) activity.findViewById(R.id.editTextLoanInsurance)).setText(insurance);
        }
        EditText tenure = activity.findViewById(R.id.editTextLoanTenure);
        tenure.setText(years);
        // Done on the tenure field commits the loan, and the test then reads the EMI it produced.
        tenure.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    /** Taps Save, types the name and presses OK; returns the name dialog. */
    private static Dialog save(MainActivity activity, String name) {
        return save(activity, name, false);
    }

    private static Dialog save(MainActivity activity, String name, boolean fromMenu) {
        if (fromMenu) {
            shadowOf(activity).clickMenuItem(R.id.action_save);
        } else {
            activity.findViewById(R.id.saveDetails).performClick();
        }
        idle();
        // The name dialog is the last one the tap showed; its first EditText, found depth-first in
        // the window's view tree, takes the name.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(name);
        // Presses OK and returns the dialog, so tests can check whether it closed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    private static EditText findEditText(View view) {
        // A depth-first search that returns the first EditText it meets, or null when the tree has
        // none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ListView openSaveTab(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_save);
        idle();
        return activity.findViewById(R.id.list_view_saved_emi);
    }

    private static String rowTitle(ListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.savedEmiTitle)).getText().toString();
    }

    @Test
    public void savesTwoLoansUnderTheirNamesAndRefusesAnEmptyName() {
        MainActivity activity = start();
        // An empty name is refused with a toast, and the dialog stays open.
        Dialog dialog = save(activity, "");
        assertEquals("Please enter name to save loan details.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        enterLoan(activity, "2500000", "9", "20", null);
        Dialog named = save(activity, "Home");
        // the rate prompt follows the first save only
        Dialog ratePrompt = ShadowDialog.getLatestDialog();
        assertNotSame(named, ratePrompt);
        assertTrue(ratePrompt.isShowing());
        ratePrompt.dismiss();
        enterLoan(activity, "800000", "10.5", "5", null);
        // Saved from the options menu, the name dialog is still the latest one and is closed, so
        // no prompt follows this second save.
        named = save(activity, "Car", true);
        assertSame(named, ShadowDialog.getLatestDialog());
        assertFalse(named.isShowing());

        ListView list = openSaveTab(activity);
        // the newest first, then the hidden last row
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Car", rowTitle(list, 0));
        assertEquals("Home", rowTitle(list, 1));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_data_text).getVisibility());
    }

    @Test
    public void opensASavedLoanOnTheDashboardWithTheSameEmi() {
        MainActivity activity = start();
        enterLoan(activity, "1200000", "8.75", "2.5", "50000");
        // The EMI shown for the insured loan is kept to compare after reopening it.
        String emi = text(activity, R.id.monthlyEMIValue);
        save(activity, "Insured");
        // The unit is switched to months for the second loan, so reopening must restore the years
        // unit that was saved.
        activity.findViewById(R.id.tenureMonths).performClick();
        enterLoan(activity, "500000", "7", "120", null);
        save(activity, "Other");

        ListView list = openSaveTab(activity);
        // Row 1 is the older loan, "Insured", since the newest is listed first.
        list.getChildAt(1).performClick();
        idle();

        assertEquals(R.id.navigation_dashboard, ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getSelectedItemId());
        assertEquals("1200000", text(activity, R.id.editTextLoanAmount));
        assertEquals("8.75", text(activity, R.id.editTextLoanROI));
        assertEquals("2.5", text(activity, R.id.editTextLoanTenure));
        int green = activity.getColor(R.color.green);
        // The restored unit label is shown in green.
        assertEquals(green, ((TextView) activity.findViewById(R.id.tenureYears)).getCurrentTextColor());
        assertTrue(((Switch) activity.findViewById(R.id.advanceCalculationSwitch)).isChecked());
        assertEquals("50000", text(activity, R.id.editTextLoanInsurance));
        assertEquals(emi, text(activity, R.id.monthlyEMIValue));
    }

    @Test
    public void deletingOneKeepsTheOtherAfterARestartAndDeletingTheLastShowsTheEmptyState() {
        MainActivity activity = start();
        enterLoan(activity, "2500000", "9", "20", null);
        // The same loan is saved twice under two names.
        save(activity, "Home");
        save(activity, "Car");

        ListView list = openSaveTab(activity);
        list.getChildAt(0).findViewById(R.id.savedEmiDelete).performClick();
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the confirm dialog keeps both loans and the extra row.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(3, list.getAdapter().getCount());
        list.getChildAt(0).findViewById(R.id.savedEmiDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // A fresh activity reads the list back, so the confirmed deletion was stored.
        MainActivity restarted = start();
        list = openSaveTab(restarted);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Home", rowTitle(list, 0));
        list.getChildAt(0).findViewById(R.id.savedEmiDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // With the last loan gone, the adapter holds no rows at all, and the empty-state text and
        // image show.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.empty_data_text).getVisibility());
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.empty_data_image).getVisibility());
    }
}
