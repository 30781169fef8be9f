/*
 * An activity that reads a deposit, an annual rate, a period and a compounding choice, computes
 * the maturity amount, and animates three result values and a pie chart into a panel that stays
 * hidden until then. onCreate wires caps, listeners and the spinner. calculateMaturity()
 * validates, computes and reveals the results. Sharing runs that calculation again and reads the
 * displayed values after the animation. A banner loads on create unless the preferences turn ads
 * off. A failed load sets a flag that the network callback uses to try again, and the monitor is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.lannoto.emicalculatorpro

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout


import com.lannoto.emicalculatorpro.ui.DashboardFragment
import com.github.mikephil.charting.charts.PieChart
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.analytics.FirebaseAnalytics

import app.listeners.AltClickListener
import app.listeners.AnimatedDepositTextListener
import app.listeners.ClickListener
import app.listeners.DepositAmountWatcher
import app.listeners.DepositSpinnerListener

import calc.NetworkListener
import calc.NetworkMonitor
import calc.applyMaxDecimalFilter
import calc.applyMaxIntFilter
import calc.getBannerAdSize
import calc.setKeyboardVisibilityListener
import calc.shareAsText

import java.util.Timer
import java.util.TimerTask

import kotlin.math.pow

/**
 * Fixed deposit maturity for an amount, an annual rate and a period of years, months and days,
 * compounded monthly, quarterly, half-yearly or yearly as chosen in the spinner.
 */
@Suppress("DEPRECATION")
class FixedDepositCalculator : AppCompatActivity(), NetworkListener {
    /**
     * These five views are public; the views from spinnerCompoundingType down are private to the
     * activity.
     */
    lateinit var depositAmountCurrencyCount: TextView
    lateinit var editTextDepositAmount: EditText
    lateinit var editTextInterest: EditText
    lateinit var editTextYears: EditText
    lateinit var editTextMonths: EditText
    lateinit var editTextDays: EditText
    private lateinit var spinnerCompoundingType: Spinner
    private lateinit var textViewMaturityAmount: TextView
    private lateinit var textViewTotalInterest: TextView
    private lateinit var textViewPrincipalAmount: TextView
    private lateinit var pieChart: PieChart
    private lateinit var calculateButton: Button
    private lateinit var resetButton: Button
    private lateinit var resultConstraintLayout: ConstraintLayout
    /**
     * Assigned only inside loadBannerAd, so it stays null while ads are turned off.
     */
    private var adContainer: LinearLayout? = null
    /**
     * Written by the ad listener and read in onNetworkAvailable, which the monitor calls off the
     * main thread.
     */
    private var adFailedToLoad = false
    private lateinit var networkStatusHelper: NetworkMonitor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every findViewById below, because the lateinit views are read as soon
        // as any listener fires.
        setContentView(R.layout.activity_fixed_deposit_calculator)
        // This requires a theme that provides an action bar, otherwise `!!` throws.
        supportActionBar!!.apply {
            title = "Fixed Deposit Calculator"
            setDisplayHomeAsUpEnabled(true)
        }
        depositAmountCurrencyCount = findViewById(R.id.depositAmountCurrencyCount)
        depositAmountCurrencyCount.text = ""
        editTextDepositAmount = findViewById(R.id.editTextDepositAmount)
        editTextInterest = findViewById(R.id.editTextInterest)
        editTextYears = findViewById(R.id.editTextYears)
        editTextMonths = findViewById(R.id.editTextMonths)
        editTextDays = findViewById(R.id.editTextDays)
        spinnerCompoundingType = findViewById(R.id.spinnerCompoundingType)
        textViewMaturityAmount = findViewById(R.id.textViewMaturityAmount)
        textViewTotalInterest = findViewById(R.id.textViewTotalInterest)
        textViewPrincipalAmount = findViewById(R.id.textViewPrincipalAmount)
        pieChart = findViewById(R.id.pieChart)
        calculateButton = findViewById(R.id.calculateButton)
        resetButton = findViewById(R.id.resetButton)
        resultConstraintLayout = findViewById(R.id.resultConstraintLayout)
        // Results stay hidden until calculateMaturity() succeeds.
        resultConstraintLayout.visibility = View.GONE

        // The caps below are InputFilters, so a rejected keystroke never changes the text and this
        // watcher only sees accepted values.
        editTextDepositAmount.addTextChangedListener(DepositAmountWatcher(this))
        editTextDepositAmount.applyMaxIntFilter(this, 999999999)
        // The rate may hold a fraction up to 100; the amount and period fields take whole numbers
        // only.
        editTextInterest.applyMaxDecimalFilter(this, 100F)
        editTextYears.applyMaxIntFilter(this, 40)
        editTextMonths.applyMaxIntFilter(this, 12)
        // The three period caps add up: 40 years, 12 months and 365 days make 40 + 1 + 1 = 42
        // years in calculateMaturity.
        editTextDays.applyMaxIntFilter(this, 365)
        calculateButton.setOnClickListener(ClickListener(this, 1))
        resetButton.setOnClickListener(AltClickListener(this, 1))

        // The labels "Half-Yearly", "Quarterly" and "Monthly" in this array must match the strings
        // in calculateMaturity exactly.
        val compoundingType = resources.getStringArray(R.array.compoundingType)
        spinnerCompoundingType.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, compoundingType)
        spinnerCompoundingType.onItemSelectedListener = DepositSpinnerListener(this)
        // Index 1 is the default compounding choice, and clearInputs() restores it as well.
        spinnerCompoundingType.setSelection(1)

        // Show the cursor in the input fields only while the keyboard is open
        this.setKeyboardVisibilityListener { isOpen ->
            editTextDepositAmount.isCursorVisible = isOpen
            editTextInterest.isCursorVisible = isOpen
            editTextYears.isCursorVisible = isOpen
            editTextMonths.isCursorVisible = isOpen
            editTextDays.isCursorVisible = isOpen
        }

        // The activity is its own listener; only onNetworkAvailable is overridden, so a lost
        // network changes nothing here.
        networkStatusHelper = NetworkMonitor(this, this)
        networkStatusHelper.register()
        // Returns at once when the "showAds" preference is false.
        loadBannerAd()
    }

    override fun onNetworkAvailable() {
        // A reload is tried only after a failed load. The callback is moved to the UI thread
        // because it adds views.
        if (adFailedToLoad) {
            runOnUiThread {
                // loadBannerAd clears the container before adding a new AdView, so a retry does
                // not stack banners.
                loadBannerAd()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.feature_nav_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.shareButton) {
            // validateInputs has already marked the failing field or shown its own toast; this
            // toast is added on top.
            if (!validateInputs()) {
                Toast.makeText(this, "Please enter valid details first.", Toast.LENGTH_LONG).show()
            } else {
                // Validation passed just above, so this always computes, reveals the panel and
                // starts the 400 ms animations.
                calculateMaturity()
                // The 500 ms delay outlasts the 400 ms result animation, so the shared text holds
                // the final values.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // Each filled part of the period keeps a trailing ", ".
                        var period = ""
                        // For example, years "1" and days "15" give "1 Year(s), 15 Day(s), ".
                        if (editTextYears.text.isNotEmpty()) period = "${editTextYears.text} Year(s), "
                        if (editTextMonths.text.isNotEmpty()) period += "${editTextMonths.text} Month(s), "
                        if (editTextDays.text.isNotEmpty()) period += "${editTextDays.text} Day(s), "
                        // The deposit is read again from its field and formatted, while interest,
                        // total and maturity are copied as the views display them.
                        val text = "Fixed Deposit\n" +
                                "Deposit Amount : ${formatCurrency(editTextDepositAmount.text.toString().toDouble())}\n" +
                                "Interest % : ${editTextInterest.text}\n" +
                                "Period : $period\n" +
                                "Compounding Frequency : ${spinnerCompoundingType.selectedItem}\n" +
                                "Total Interest : ${textViewTotalInterest.text}\n" +
                                "Maturity Amount : ${textViewMaturityAmount.text}" +
                                "\n\nGet instant financial calculations with pro tips - Install now! - https://play.google.com/store/apps/details?id=com.lannoto.emicalculatorpro"
                        // The whole share text is logged as the "shareApp" parameter of the event.
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(this@FixedDepositCalculator)
                        val bundle = Bundle()
                        bundle.putString("shareApp", text)
                        firebaseAnalytics.logEvent("fixed_deposit_share_app", bundle)
                        text.shareAsText(this@FixedDepositCalculator)
                        // The timer's thread ends once its one task has run.
                        timer.cancel()
                    }
                }, 500)
            }
        }
        // Every item, share included, still goes on to the superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The action bar's up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with register() in onCreate.
        networkStatusHelper.unregister()
    }

    /**
     * Does nothing when any input check fails, leaving earlier results as they were.
     */
    fun calculateMaturity() {
        if (!validateInputs()) {
            return
        }
        // Matches the spinner's display strings exactly; any other label compounds once a year.
        val compoundingPerYear = when (spinnerCompoundingType.selectedItem) {
            "Half-Yearly" -> 2
            "Quarterly" -> 4
            "Monthly" -> 12
            else -> 1
        }
        // The period in years; each of its three parts may be empty.
        var years = 0.0
        // For example, years "1", months "6" and days empty give 1.5 years; "365" days alone give
        // 1.0.
        if (editTextYears.text.isNotEmpty()) years += editTextYears.text.toString().toDouble()
        if (editTextMonths.text.isNotEmpty()) years += editTextMonths.text.toString().toDouble() / 12
        if (editTextDays.text.isNotEmpty()) years += editTextDays.text.toString().toDouble() / 365
        // The amount field only accepts whole numbers under its cap, so its text is digits here.
        val depositAmount = editTextDepositAmount.text.toString().toDouble()
        val interestRate = editTextInterest.text.toString().toDouble()
        // A = P * (1 + rate / (100 * m))^(m * t). For example, 100000 at 10% quarterly for 1 year
        // gives 100000 * 1.025^4 ≈ 110381.
        val maturityAmount = depositAmount * (1 + interestRate / (100.0 * compoundingPerYear)).pow(compoundingPerYear * years)
        // With the example above, 110381 - 100000 gives about 10381 of interest.
        val totalInterest = maturityAmount - depositAmount
        // The three animations start together and run side by side, each for 400 ms.
        animateValue(depositAmount, textViewPrincipalAmount)
        animateValue(totalInterest, textViewTotalInterest)
        animateValue(maturityAmount, textViewMaturityAmount)
        // Both shares are percentages of the maturity amount: 100000 and 10381 of 110381 give
        // about 90.6 and 9.4.
        pieChart.showShares(depositAmount * 100.0 / maturityAmount, totalInterest * 100.0 / maturityAmount)
        resultConstraintLayout.visibility = View.VISIBLE
    }

    // Counts the text up from 0 over 400 ms; each frame goes through formatCurrency.
    private fun animateValue(end: Double, textView: TextView) {
        // ofObject needs an evaluator because the endpoints are Double values.
        val animation = ValueAnimator.ofObject(DashboardFragment.DoubleEvaluator(), 0.0, end)
        animation.duration = 400
        animation.addUpdateListener(AnimatedDepositTextListener(textView, this))
        animation.start()
    }

    /**
     * Grouping follows the "MyCount" preference: 1234567 gives "12,34,567" in lakh style and
     * "1,234,567" in million style.
     */
    fun formatCurrency(value: Double): String = formatCounted(value, "FixedDepositCalculator")

    /**
     * Any view attached to this window can be passed; only its window token is used.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Only non-empty fields are cleared, so the watcher does not fire for blank ones. */
    fun clearInputs() {
        for (field in listOf(editTextDepositAmount, editTextInterest, editTextYears, editTextMonths, editTextDays)) {
            field.error = null
            if (field.text.isNotEmpty()) field.setText("")
        }
        // Restores the same default index that onCreate selects.
        spinnerCompoundingType.setSelection(1)
        // The text views and the chart keep their old values while hidden, until the next
        // calculation overwrites them.
        resultConstraintLayout.visibility = View.GONE
    }

    // Checks run in order and stop at the first failure. The period passes when any of years,
    // months or days is filled.
    private fun validateInputs(): Boolean {
        // Only emptiness is checked, so a deposit or rate of "0" passes.
        if (editTextDepositAmount.text.isEmpty()) {
            editTextDepositAmount.error = "Please Enter Deposit Amount!"
            return false
        } else if (editTextInterest.text.isEmpty()) {
            editTextInterest.error = "Please Enter Interest % !"
            return false
        } else if (editTextYears.text.isEmpty() && editTextMonths.text.isEmpty() && editTextDays.text.isEmpty()) {
            Toast.makeText(this, "Please Enter Period!", Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    private fun loadBannerAd() {
        // The "Others" file holds the flag; when it is missing, the default true lets ads load.
        val checkAdPreference = baseContext.getSharedPreferences("Others", Context.MODE_PRIVATE)
        // Ads show unless the "showAds" preference has been set to false.
        if (!checkAdPreference.getBoolean("showAds", true)) {
            return
        }
        // Looked up again on every call, including a retry from onNetworkAvailable.
        adContainer = findViewById(R.id.adContainer)
        val adView = AdView(this)
        adView.setAdUnitId(getString(R.string.bannerAds_id))
        // The 40 dp margin narrows the banner; on a 392 dp wide screen it becomes 352 dp.
        adView.setAdSize(this.getBannerAdSize(40))
        val testDeviceIds = listOf("B3EEABB8EE11C2BE770B684D95219ECB")
        // The request configuration is global to MobileAds and is set again before each load.
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())
        adContainer!!.removeAllViews()
        adContainer!!.addView(adView)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                // Clearing the flag stops later network callbacks from reloading a banner that
                // already loaded.
                adFailedToLoad = false
                adContainer!!.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Recorded so that onNetworkAvailable() retries once the connection returns.
                adFailedToLoad = true
                // The container is hidden, so a failed slot takes no space until a later load
                // succeeds.
                adContainer!!.visibility = View.GONE
            }
        })
        // The result arrives later through the listener above.
        adView.loadAd(AdRequest.Builder().build())
    }
}
