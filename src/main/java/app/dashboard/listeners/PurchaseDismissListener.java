/*
 * Logs an analytics event when the dialog it is attached to is dismissed, tagging the btnPurchase
 * event with a dismiss value in its params bundle.
 */
package app.dashboard.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lannoto.emicalculatorpro.ui.SettingsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import checks.KotlinChecks;

public final class PurchaseDismissListener implements DialogInterface.OnDismissListener {
    public final Bundle params;
    public final FirebaseAnalytics firebaseAnalytics;

    public PurchaseDismissListener(Bundle bundle, FirebaseAnalytics firebaseAnalytics) {
        this.params = bundle;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Bundle bundle = this.params;
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        int i = SettingsFragment.DEFAULT_VALUE;
        KotlinChecks.checkNotNullParameter(bundle, "$params");
        KotlinChecks.checkNotNullParameter(firebaseAnalytics, "$firebaseAnalytics");
        // Overwrites the purchase key in this listener's bundle before logging, so only this value
        // goes out with the event.
        bundle.putString("purchase", "Dismiss by click outside");
        firebaseAnalytics.logEvent("btnPurchase", bundle);
    }
}
