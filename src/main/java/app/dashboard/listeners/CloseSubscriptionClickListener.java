/*
 * Handles a click on the subscription sheet's close control by recording an analytics event and
 * then dismissing the bottom sheet held by the settings fragment.
 */
package app.dashboard.listeners;

import android.os.Bundle;
import android.view.View;

import com.lannoto.emicalculatorpro.ui.SettingsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import checks.KotlinChecks;
import androidx.appcompat.app.AppCompatDialog;

public final class CloseSubscriptionClickListener implements View.OnClickListener {
    public final Bundle params;
    public final FirebaseAnalytics firebaseAnalytics;
    public final SettingsFragment fragment;

    public CloseSubscriptionClickListener(Bundle bundle, FirebaseAnalytics firebaseAnalytics, SettingsFragment settingsFragment) {
        this.params = bundle;
        this.firebaseAnalytics = firebaseAnalytics;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = this.params;
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        SettingsFragment settingsFragment = this.fragment;
        int i = SettingsFragment.DEFAULT_VALUE;
        KotlinChecks.checkNotNullParameter(bundle, "$params");
        KotlinChecks.checkNotNullParameter(firebaseAnalytics, "$firebaseAnalytics");
        KotlinChecks.checkNotNullParameter(settingsFragment, "this$0");
        // The bundle is a field, so every click reuses the same object and overwrites this key;
        // under the shared btnPurchase event name, only this value marks the close action.
        bundle.putString("purchase", "closeSubscription clicked");
        firebaseAnalytics.logEvent("btnPurchase", bundle);
        // The sheet is read from the fragment when the click happens, not when the listener is
        // built, so it must exist by then.
        AppCompatDialog dialog = settingsFragment.bottomSheetDialog;
        KotlinChecks.checkNotNull(dialog);
        dialog.dismiss();
    }
}
