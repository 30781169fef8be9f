/*
 * These tests run MainActivity under Robolectric and act as a user would, switching
 * bottom-navigation tabs and clicking settings controls. They then check the dashboard amount
 * words, the currency spinner's selection, the purchase bottom sheets, toasts, the purchase
 * preference and how many banners are visible. Every step that posts work is followed by idle(),
 * so fragment transactions and listener callbacks finish before anything is asserted. Billing
 * outcomes never come from a store: the tests call the settings fragment's billing processor
 * callbacks directly with Purchase objects built from JSON.
 */
package com.lannoto.emicalculatorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lannoto.emicalculatorpro.ui.SettingsFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import billingdata.PurchaseInfo;
import billingtypes.ProductType;
import scheduling.AcknowledgeCallback;

/** The settings tab: number format, currency, and the remove-ads purchase, used as a user does. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Advances the main looper's clock by two seconds and runs every task posted or delayed within
     * that window; anything delayed longer stays queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * setup() takes the activity through create, start, resume and visible, and the idle then lets
     * the navigation host attach its first fragment.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Selecting the item by id takes the same listener path as a tap, so the navigation controller
     * swaps the fragment during the idle that follows.
     */
    static void tab(MainActivity activity, int id) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(id);
        idle();
    }

    /**
     * Throws if the id is absent (null) or names a view that is not a TextView.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void millionAndLakhChangeTheDashboardAmountWords() {
        MainActivity activity = start();
        // The default loan is 3,000,000, which reads as 30 × 100,000 = "Thirty Lakh" in lakh
        // format and as "Three Million" in million format.
        assertEquals("Thirty Lakh", text(activity, R.id.loanCurrencyCount));

        tab(activity, R.id.navigation_setting);
        activity.findViewById(R.id.million).performClick();
        tab(activity, R.id.navigation_dashboard);
        assertEquals("Three Million", text(activity, R.id.loanCurrencyCount));

        tab(activity, R.id.navigation_setting);
        // The dashboard trip recreated the settings view, so a checked button here shows the
        // format choice was stored rather than kept in the old view.
        assertTrue(((RadioButton) activity.findViewById(R.id.million)).isChecked());
        activity.findViewById(R.id.lack).performClick();
        tab(activity, R.id.navigation_dashboard);
        assertEquals("Thirty Lakh", text(activity, R.id.loanCurrencyCount));
    }

    @Test
    public void chosenCurrencyIsSelectedAgainWhenSettingsReopen() {
        MainActivity activity = start();
        tab(activity, R.id.navigation_setting);
        Spinner spinner = activity.findViewById(R.id.spinnerCurrency);
        // The spinner reports the selection to its listener only after the looper runs, hence the
        // idle before reading the chosen item.
        spinner.setSelection(7);
        idle();
        String chosen = spinner.getSelectedItem().toString();

        tab(activity, R.id.navigation_dashboard);
        tab(activity, R.id.navigation_setting);
        Spinner reopened = activity.findViewById(R.id.spinnerCurrency);
        // A different Spinner instance proves position 7 was restored from stored state and not
        // simply left on the old view.
        assertNotSame(spinner, reopened);
        assertEquals(7, reopened.getSelectedItemPosition());
        assertEquals(chosen, reopened.getSelectedItem().toString());

        // a view created again on the same fragment lists each currency once
        int currencies = reopened.getCount();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        Fragment settings = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Detaching destroys the fragment's view but keeps the instance and its fields, and
        // attaching runs view creation again; commitNow makes both steps synchronous, so no idle
        // is needed.
        host.getChildFragmentManager().beginTransaction().detach(settings).commitNow();
        host.getChildFragmentManager().beginTransaction().attach(settings).commitNow();
        assertEquals(currencies, ((Spinner) activity.findViewById(R.id.spinnerCurrency)).getCount());
    }

    @Test
    public void purchaseSheetOpensFromSettingsAndFromTheDashboardPremiumItem() {
        MainActivity activity = start();
        tab(activity, R.id.navigation_setting);
        activity.findViewById(R.id.btnPurchase).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        // The expected text ends at "for " with no price after it, so the sheet is expected to
        // show no price in this environment.
        assertEquals("Remove all ads for ", ((TextView) sheet.findViewById(R.id.priceText)).getText().toString());
        sheet.findViewById(R.id.closePurchase).performClick();
        idle();
        assertFalse(sheet.isShowing());

        tab(activity, R.id.navigation_dashboard);
        // Clicks the options-menu item of the activity, not a view.
        shadowOf(activity).clickMenuItem(R.id.premium);
        idle();
        Dialog premiumSheet = ShadowDialog.getLatestDialog();
        // Each open builds a new sheet rather than reshowing the closed one.
        assertNotSame(sheet, premiumSheet);
        assertTrue(premiumSheet instanceof BottomSheetDialog && premiumSheet.isShowing());
        assertNotNull(premiumSheet.findViewById(R.id.purchaseNow));
        // Opening the sheet from the dashboard menu also moves the bottom navigation to the
        // settings tab.
        assertEquals(R.id.navigation_setting, ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getSelectedItemId());
    }

    @Test
    public void purchaseNowReportsTheUnpaidOutcomeAndAdsStay() {
        MainActivity activity = start();
        tab(activity, R.id.navigation_setting);
        activity.findViewById(R.id.btnPurchase).performClick();
        idle();
        // Clears earlier toasts so the assertion below sees only the one the purchase click shows.
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.purchaseNow).performClick();
        idle();

        // With no store to connect to, the click ends in this unavailable toast instead of a
        // purchase flow.
        assertEquals("Billing is unavailable at the moment. Check your internet connection!", ShadowToast.getTextOfLatestToast());
        // Reading with a default of false means both an absent key and a stored false pass.
        assertFalse(activity.getSharedPreferences("SharedPurchase", Context.MODE_PRIVATE).getBoolean("userPrefersAdFree", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPurchaseRelativeLayout).getVisibility());
        assertEquals(1, BannerAdsTest.visibleBanners(activity));
    }

    @Test
    public void acknowledgedPurchaseTurnsAdsOffOnEveryScreenAndAfterARestart() throws Exception {
        MainActivity activity = start();
        assertEquals(1, BannerAdsTest.visibleBanners(activity));
        tab(activity, R.id.navigation_setting);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        SettingsFragment settings = (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        // The test's own report: the store acknowledged a purchase of emiPlus.
        String product = activity.getString(R.string.emiPlus);
        // Per the test's comments, purchaseState 0 marks an owned purchase and 4 a pending one;
        // the token and signature are arbitrary text.
        Purchase purchase = new Purchase("{\"productId\":\"" + product + "\",\"purchaseToken\":\"token\",\"purchaseState\":0}", "signature");
        // Calling the acknowledge callback with an OK result stands for the store confirming the
        // purchase, and it drives the same success path the app would take.
        new AcknowledgeCallback(settings.billingProcessor, new PurchaseInfo(product, purchase))
                .onAcknowledgePurchaseResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build());
        idle();

        assertEquals("The purchase was successfully made.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.btnPurchaseRelativeLayout).getVisibility());
        assertEquals(0, BannerAdsTest.visibleBanners(activity));
        // Each screen is built fresh after the purchase, so zero banners there shows the ad-free
        // state is persisted and not held only by this activity; the short class name labels a
        // failing screen.
        for (Intent screen : BannerAdsTest.screens()) {
            assertEquals(screen.getComponent().getShortClassName(), 0,
                    BannerAdsTest.visibleBanners(Robolectric.buildActivity(BannerAdsTest.activityClass(screen), screen).setup().get()));
        }
        // A brand-new MainActivity must also start without banners.
        assertEquals(0, BannerAdsTest.visibleBanners(start()));
    }

    @Test
    public void restoreTurnsAdsOffWhileOwnedAndBackOnWhenNoLongerOwned() throws Exception {
        MainActivity activity = start();
        tab(activity, R.id.navigation_setting);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        SettingsFragment settings = (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        String product = activity.getString(R.string.emiPlus);
        // The test's own reports of the purchases the store holds: first owned, then only pending.
        for (int state : new int[] {0, 4}) {
            Purchase purchase = new Purchase("{\"productId\":\"" + product + "\",\"purchaseToken\":\"token\",\"purchaseState\":" + state + "}", "signature");
            settings.billingProcessor.billingListener.onPurchasesFetched(ProductType.INAPP, java.util.Collections.singletonList(new PurchaseInfo(product, purchase)));
            idle();
            // Zero banners are expected while the purchase is owned and one once it is only
            // pending.
            int banners = state == 0 ? 0 : 1;
            assertEquals(banners, BannerAdsTest.visibleBanners(activity));
            // CompareLoan is built anew on each pass, so it reads whatever state the fetch just
            // stored.
            Intent compare = new Intent(activity, CompareLoan.class);
            assertEquals(banners, BannerAdsTest.visibleBanners(Robolectric.buildActivity(CompareLoan.class, compare).setup().get()));
        }
    }
}
