/*
 * Robolectric tests of behaviour that spans MainActivity and its services. They cover share and
 * feedback prompts driven by resume counters kept in SharedPreferences, the share chooser text,
 * and the feedback and rate menu items. They also cover the fallback from an in-app review to the
 * store page and then to the web, the notification a push message posts, and TaskLoop's use
 * counting. Counters are written before the activity starts so its first resume already reads
 * them, and later resumes come from pausing and resuming the same controller.
 */
package com.lannoto.emicalculatorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;
import com.google.firebase.messaging.RemoteMessage;
import com.lannoto.emicalculatorpro.common.PushNotificationService;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.tasks.TaskLoop;

/** Share, rate and feedback prompts, the in-app review fallback, push notifications. */
@RunWith(RobolectricTestRunner.class)
public class CrossScreenTest {
    /**
     * Robolectric gives each test a fresh application with empty preferences, so counters set in
     * one test do not reach the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void presetCounters(int rateCount, int shareCount) {
        // commit() writes synchronously, so the values are stored before the activity is built and
        // reads them.
        app.getSharedPreferences("rateCounter", Context.MODE_PRIVATE).edit().putInt("rateCount", rateCount).commit();
        app.getSharedPreferences("shareCounter", Context.MODE_PRIVATE).edit().putInt("shareCount", shareCount).commit();
    }

    private static void idle() {
        // Runs main-looper work that falls due within a second, so dialogs posted on resume appear
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static ActivityController<MainActivity> start() {
        // setup() runs create through resume, and that resume counts as the first one for the
        // prompt counters.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private static ActivityController<MainActivity> resumeAgain(ActivityController<MainActivity> controller) {
        // Pausing and then resuming the same activity adds one resume without recreating it.
        controller.pause().resume();
        idle();
        return controller;
    }

    private static String message(Dialog dialog) {
        // android.R.id.message is the platform id of an alert dialog's message text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void press(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        idle();
    }

    private static String sharedText(MainActivity activity) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call reads the
        // next started activity.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void sharePromptOn21stResumeAndShareMenuSendTheLoanText() {
        // The share counter starts at 19: the first resume makes it 20 with no prompt, and the
        // second makes it 21 with the prompt.
        presetCounters(0, 19);
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        assertNull(ShadowDialog.getLatestDialog());

        resumeAgain(controller);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(message(prompt).startsWith("Want to unlock upcoming premium features for free?"));
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        // The dashboard's default loan is 30,00,000 at 8 % for 15 years, grouped in the lakh
        // style; the prompt's text adds an install line that the menu share below does not.
        assertEquals("Principal - 30,00,000\nRate of interest - 8\nLoan tenure - 15 years\nMonthly EMI - 28,670"
                + "\nTotal Interest - 21,60,521\nTotal amount - 51,60,521\n\nGet instant financial calculations with pro tips"
                + " - Install now! - https://play.google.com/store/apps/details?id=com.lannoto.emicalculatorpro", sharedText(activity));

        ((Switch) activity.findViewById(R.id.advanceCalculationSwitch)).setChecked(true);
        idle();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals("Principal - 30,00,000\nRate of interest - 8\nLoan tenure - 15 years\nFees and charges - 0"
                + "\nMonthly EMI - 28,670\nPrepay - 0\nTotal Interest - 21,60,521\nTotal amount - 51,60,521"
                + "\n https://play.google.com/store/apps/details?id=com.lannoto.emicalculatorpro", sharedText(activity));

        // past its threshold the prompt never comes back
        ShadowDialog.reset();
        resumeAgain(controller);
        assertNull(ShadowDialog.getLatestDialog());
        // The counter stays at 21 after a third resume, so it stops counting once the prompt has
        // shown.
        assertEquals(21, app.getSharedPreferences("shareCounter", Context.MODE_PRIVATE).getInt("shareCount", 0));
    }

    @Test
    public void tenureInMonthsIsSharedAsYearsAndMonths() {
        presetCounters(0, 0);
        MainActivity activity = start().get();
        // Months mode is chosen before typing, so 30 is read as months: 30 / 12 gives 2 years with
        // 6 months left over.
        activity.findViewById(R.id.tenureMonths).performClick();
        idle();
        TextView tenure = activity.findViewById(R.id.editTextLoanTenure);
        tenure.setText("30");
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertTrue(sharedText(activity).contains("\nLoan tenure - 2 years, 6 months\n"));
    }

    @Test
    public void feedbackPromptOn11thResumeAndMenuItemsOpenFeedbackAndRatePrompt() {
        // Rate counter 9: the first resume makes it 10, and the next makes it 11 and shows the
        // feedback prompt.
        presetCounters(9, 0);
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        assertNull(ShadowDialog.getLatestDialog());

        resumeAgain(controller);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Do you like our EMI Calculator?", message(prompt));
        // The prompt cannot be dismissed by back or an outside touch, so one of its buttons has to
        // be pressed.
        assertFalse(shadowOf(prompt).isCancelable());
        // The negative button opens the feedback form in a view intent.
        press(prompt, DialogInterface.BUTTON_NEGATIVE);
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        assertEquals("https://feedback.example/form", feedback.getDataString());

        shadowOf(activity).clickMenuItem(R.id.feedback);
        assertEquals("https://feedback.example/form", shadowOf(activity).getNextStartedActivity().getDataString());
        // The rate menu item opens the rate prompt directly, with no counter involved.
        shadowOf(activity).clickMenuItem(R.id.rate_us);
        idle();
        assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("Thank you for enjoying our EMI Calculator app!"));

        ShadowDialog.reset();
        resumeAgain(controller);
        assertNull(ShadowDialog.getLatestDialog());
        // As with sharing, the counter holds at 11 once its prompt has shown.
        assertEquals(11, app.getSharedPreferences("rateCounter", Context.MODE_PRIVATE).getInt("rateCount", 0));
    }

    @Test
    public void yesThenOkSureFallsBackFromInAppReviewToTheStorePage() {
        // With the counter at 10, the first resume inside start already shows the feedback prompt;
        // its positive button leads to the rate prompt.
        presetCounters(10, 0);
        MainActivity activity = start().get();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        Dialog ratePrompt = ShadowDialog.getLatestDialog();
        assertTrue(message(ratePrompt).startsWith("Thank you for enjoying our EMI Calculator app!"));

        // no Play Store here: the review request fails and the store page opens
        press(ratePrompt, DialogInterface.BUTTON_POSITIVE);
        // The market intent is recorded even with no store app, because Robolectric's
        // startActivity does not look for a handler unless told to.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lannoto.emicalculatorpro", store.getDataString());
        // Only one activity is started; the web page is not opened as well.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storePageFallsBackToTheWebWhenNothingHandlesMarket() {
        // A counter of 11 is past the feedback prompt, so no dialog appears on start.
        presetCounters(11, 0);
        MainActivity activity = start().get();
        // With activity checks on, startActivity throws when nothing resolves an intent, so the
        // market intent fails and the web fallback runs.
        shadowOf(app).checkActivities(true);
        Intent web = calc.AssetReader.openUrlIntent("https://play.google.com/store/apps/details");
        // A fake browser registered for the web store intent lets the fallback's start resolve.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);

        shadowOf(activity).clickMenuItem(R.id.rate_us);
        idle();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.lannoto.emicalculatorpro",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void pushMessageIsPostedAndItsTapOpensMainActivity() {
        // setupService creates the service and runs its onCreate before the message is handed to
        // it.
        PushNotificationService service = Robolectric.setupService(PushNotificationService.class);
        // The title and body travel as data entries of the message.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("gcm.n.e", "1")
                .addData("gcm.n.title", "Rates cut")
                .addData("gcm.n.body", "Check your EMI again")
                .build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service creates the default_channel channel on the manager before it posts.
        assertNotNull(manager.getNotificationChannel("default_channel"));
        // The notification is posted with id 1; its content intent, unwrapped by the shadow,
        // targets MainActivity.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Rates cut", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Check your EMI again", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("default_channel", notification.getChannelId());
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
        assertEquals(app.getColor(R.color.dark_green), notification.color);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    /** The event loop under the event transport releases the kind of use it acquired. */
    @Test
    public void taskLoopReleasesWhatItAcquired() {
        // A one-element array lets the anonymous subclass count calls, since captured locals must
        // be effectively final while their contents may change.
        int[] shutdowns = {0};
        TaskLoop loop = new TaskLoop() {
            @Override
            public void shutdown() {
                shutdowns[0]++;
            }
        };
        // One use of each kind is taken. Releasing the false kind alone leaves the asserted
        // nonzero count and no shutdown; releasing the true kind then brings the count to zero and
        // shuts down exactly once.
        loop.acquire(true);
        loop.acquire(false);
        loop.release(false);
        assertEquals(0x100000000L, loop.getRefCount());
        assertEquals(0, shutdowns[0]);
        loop.release(true);
        assertEquals(0L, loop.getRefCount());
        assertEquals(1, shutdowns[0]);
    }
}
