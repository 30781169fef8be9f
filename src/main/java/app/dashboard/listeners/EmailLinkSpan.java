/*
 * A clickable text span that, when tapped, logs an analytics event and opens a chooser of apps
 * able to send an email to the support address.
 */
package app.dashboard.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lannoto.emicalculatorpro.ui.SettingsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import checks.KotlinChecks;

public final class EmailLinkSpan extends ClickableSpan {
    public final Bundle params;
    public final FirebaseAnalytics firebaseAnalytics;
    public final SettingsFragment fragment;

    public EmailLinkSpan(Bundle bundle, FirebaseAnalytics firebaseAnalytics, SettingsFragment settingsFragment) {
        this.params = bundle;
        this.firebaseAnalytics = firebaseAnalytics;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        FirebaseAnalytics firebaseAnalytics;
        SettingsFragment settingsFragment;
        KotlinChecks.checkNotNullParameter(view, "widget");
        Bundle bundle = this.params;
        // The click is recorded under btnPurchase with this value; the span's own bundle is
        // reused, so the key is overwritten on each tap.
        bundle.putString("purchase", "email clicked");
        firebaseAnalytics = this.firebaseAnalytics;
        firebaseAnalytics.logEvent("btnPurchase", bundle);
        // SENDTO with a mailto Uri is handled by email apps, and wrapping it in a chooser lets the
        // user pick one each time.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@mail.example", null));
        settingsFragment = this.fragment;
        settingsFragment.startActivity(Intent.createChooser(intent, "Send email"));
    }
}
