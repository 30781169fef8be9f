/*
 * Shows one tip whose title and description arrive in the launching intent's extras, logs a
 * "tips_description" analytics event carrying the shown title, and places a banner ad in the ad
 * container. onCreate fills the text views, registers a NetworkMonitor with this activity as its
 * listener, and then calls loadAd. loadAd returns at once when the "showAds" preference in
 * "Others" is false; otherwise it puts a new AdView in the container. The ad listener keeps
 * adHidden, which is the state shared with onNetworkAvailable: a failed load sets it, and a later
 * reconnection then retries loadAd on the UI thread. onDestroy unregisters the monitor.
 */
package com.lannoto.emicalculatorpro;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;

import calc.AssetReader;
import calc.NetworkListener;
import calc.NetworkMonitor;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TipsDescription extends AppCompatActivity implements NetworkListener {

    public TextView title, description;

    /**
     * True after the latest ad request failed and the container was hidden; it starts false, so
     * network callbacks before any failure do nothing.
     */
    public boolean adHidden;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public NetworkMonitor networkStatusHelper;
    public LinearLayout adContainer;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_description);
        // Null when the intent carries no extras; the text views then keep the text the layout
        // gives them.
        final Bundle extras = getIntent().getExtras();

        final ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setTitle("Description");
        actionBar.setDisplayHomeAsUpEnabled(true);
        title = this.findViewById(R.id.tips_title);
        description = this.findViewById(R.id.tips_description);

        if (extras != null) {
            title.setText(extras.getString("title"));
            description.setText(extras.getString("description"));
        }

        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        final Bundle params = new Bundle();
        // Logs whatever the title view shows at this point, so without extras the event carries
        // the layout's default title.
        params.putString("title", (String) title.getText());
        firebaseAnalytics.logEvent("tips_description", params);

        // The activity serves as both context and listener, so network changes call back
        // onNetworkAvailable and onNetworkLost here.
        networkStatusHelper = new NetworkMonitor(this, this);
        networkStatusHelper.register();
        loadAd();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The Up button acts like Back and closes this screen; returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }

    public final void loadAd() {
        final SharedPreferences sharedPreferences = getBaseContext().getSharedPreferences("Others", MODE_PRIVATE);
        // The default is true, so ads show unless the preference was stored as false.
        final boolean showAds = sharedPreferences.getBoolean("showAds", true);
        if (!showAds)
            return;

        adContainer = findViewById(R.id.adContainer);
        final BaseAdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.bannerAds_id));
        mAdView.setAdSize(AssetReader.calculateAdSize(this, 30));

        final List<String> testDeviceIds = Collections.singletonList("YOUR_TEST_DEVICE_ID");
        final RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The configuration applies to MobileAds as a whole and is set before the request below is
        // built.
        MobileAds.setRequestConfiguration(configuration);

        // A reload after a failed load replaces the earlier banner.
        Objects.requireNonNull(adContainer).removeAllViews();
        adContainer.addView(mAdView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public final void onAdFailedToLoad(final LoadAdError adError) {
                // Code to be executed when an ad request fails.
                adHidden = true;
                // GONE removes the empty container from the layout, so it takes no space.
                Objects.requireNonNull(adContainer).setVisibility(View.GONE);
            }

            @Override
            public final void onAdLoaded() {
                adHidden = false;
                Objects.requireNonNull(adContainer).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        networkStatusHelper.unregister();
    }

    @Override
    public final void onNetworkAvailable() {
        // Reloads only after a failure, so a banner that is already showing is not replaced on
        // every reconnection.
        if (adHidden) {
            // loadAd creates and attaches views, so it is posted to the UI thread whichever thread
            // the monitor calls from.
            runOnUiThread(() -> loadAd());
        }
    }

    @Override
    public final void onNetworkLost() {
        // Losing the network needs no screen-specific handling here; the shared default runs.
        NetworkListener.NetworkStatusDefaults.handleDefault();
    }
}
