package com.lannoto.emicalculatorpro

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import logging.AppLogger

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.messaging.FirebaseMessaging

import app.listeners.AppCallbacks

import calc.NetworkListener
import calc.NetworkMonitor
import calc.getBannerAdSize

import databinding.ActivityMainBinding

/**
 * The start screen: a navigation host with the five tabs (dashboard, features, tips, saved,
 * settings) behind the bottom navigation, and a banner ad below them.
 */
class MainActivity : AppCompatActivity(), NetworkListener {
    private var adContainer: LinearLayout? = null
    private var adFailedToLoad = false
    private lateinit var networkStatusHelper: NetworkMonitor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val navController = navHostFragment.navController
        // The five tabs are top-level destinations, so none of them shows an up arrow.
        val appBarConfiguration = AppBarConfiguration.Builder(
            R.id.navigation_dashboard, R.id.navigation_features, R.id.navigation_tips,
            R.id.navigation_save, R.id.navigation_setting
        ).build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        NavigationUI.setupWithNavController(binding.navView, navController)

        // The messaging token is only logged. Without a configured FirebaseApp there is no token.
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(AppCallbacks.TOKEN_LOGGER)
        } catch (e: IllegalStateException) {
            AppLogger.getInstance().log("FCM Token skipped - MainActivity $e")
        }

        adContainer = findViewById(R.id.adContainer)
        networkStatusHelper = NetworkMonitor(this, this)
        networkStatusHelper.register()
        MobileAds.initialize(this)
        loadBannerAd()
    }

    override fun onNetworkAvailable() {
        // A reload is tried only after a failed load. The callback is moved to the UI thread
        // because it adds views.
        if (adFailedToLoad) {
            runOnUiThread {
                loadBannerAd()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with register() in onCreate.
        networkStatusHelper.unregister()
    }

    /**
     * Called once the ad-free purchase is known: removes the banner and stores "showAds" = false,
     * which every other screen reads before adding its own banner.
     */
    fun disableAds() {
        getSharedPreferences("Others", Context.MODE_PRIVATE).edit().putBoolean("showAds", false).apply()
        adFailedToLoad = false
        adContainer?.removeAllViews()
        adContainer?.visibility = View.GONE
    }

    /**
     * Shows a banner unless the ad-free purchase is stored ("SharedPurchase"/"userPrefersAdFree").
     * Without it, "showAds" is set back to true, so the other screens show their banners again
     * (the purchase is no longer owned). A banner already shown is replaced.
     */
    fun loadBannerAd() {
        if (getSharedPreferences("SharedPurchase", Context.MODE_PRIVATE).getBoolean("userPrefersAdFree", false)) {
            disableAds()
            return
        }
        getSharedPreferences("Others", Context.MODE_PRIVATE).edit().putBoolean("showAds", true).apply()
        val container = adContainer ?: return
        val adView = AdView(this)
        adView.setAdUnitId(getString(R.string.bannerAds_id))
        adView.setAdSize(this.getBannerAdSize(40))
        val testDeviceIds = listOf("B3EEABB8EE11C2BE770B684D95219ECB")
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())
        container.removeAllViews()
        container.addView(adView)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                adFailedToLoad = false
                container.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Recorded so that onNetworkAvailable() retries once the connection returns.
                adFailedToLoad = true
                container.visibility = View.GONE
            }
        })
        adView.loadAd(AdRequest.Builder().build())
    }

    /** Seen from Java as MainActivity.BindingHolder, with the static field MainActivity.bindingHolder. */
    companion object BindingHolder {
        lateinit var binding: ActivityMainBinding

        @JvmField
        val bindingHolder: BindingHolder = this
    }

    /** A no-argument function that always answers false (used through ClientKeyWrapper). */
    object AlwaysFalse : () -> Boolean {
        @JvmField
        val instance: AlwaysFalse = this

        override fun invoke(): Boolean = false
    }
}
