/*
 * Compares two loans side by side. onCreate binds every view, sets input limits, hands the buttons
 * to listener classes and starts network monitoring and the banner ad. compareLoans validates all
 * six inputs and works out the EMI, total interest and total payment for each loan. It animates
 * each figure up from zero, colours the higher figure red and the lower green, shows the gaps
 * between the loans and then reveals the details panel. The share menu item runs compareLoans
 * again and, half a second later, builds a text from the values the screen shows. The adFailed
 * flag links the ad callbacks to onNetworkLost.
 */
package com.lannoto.emicalculatorpro

import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import kotlin.math.roundToInt
import logging.AppLogger
import com.lannoto.emicalculatorpro.ui.DashboardFragment
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ActionButtonClickListener
import app.listeners.CursorVisibilityToggle
import app.listeners.MultiActionClickListener
import calc.NetworkListener
import calc.NetworkMonitor
import calc.adSize
import calc.applyMaxDecimalFilter
import calc.applyMaxIntFilter
import calc.attachCursorVisibility
import calc.formatGrouped
import calc.shareText
import calc.splitYearsMonths
import view.compat.ValueUpdateListener
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Timer
import java.util.TimerTask
import kotlin.math.pow
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.RequestConfiguration

/**
 * Acts as its own NetworkListener, so NetworkMonitor calls back into onNetworkLost on this
 * instance.
 */
class CompareLoan : AppCompatActivity(), NetworkListener {
    /**
     * Every lateinit view field is assigned here before any listener or filter can touch it, so
     * the order of these steps matters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compare_loan)

        // Bind UI
        supportActionBar!!.run {
            title = "Compare Loan"          // <- setTitle()
            setDisplayHomeAsUpEnabled(true)        // <- back arrow
        }

        loanAmountOneEditText = findViewById(R.id.editTextLoanAmount1)

        roiOneEditText = findViewById(R.id.editTextInterest1)

        loanTenureOneEditText = findViewById(R.id.editTextMonths1)

        emiOneTextView = findViewById(R.id.monthlyEMI1)

        totalInterestOneTextView = findViewById(R.id.totalInterest1)

        totalPaymentOneTextView = findViewById(R.id.totalPayment1)

        loanAmountTwoEditText = findViewById(R.id.editTextLoanAmount2)

        roiTwoEditText = findViewById(R.id.editTextInterest2)

        loanTenureTwoEditText = findViewById(R.id.editTextMonths2)

        emiTwoTextView = findViewById(R.id.monthlyEMI2)

        totalInterestTwoTextView = findViewById(R.id.totalInterest2)

        totalPaymentTwoTextView = findViewById(R.id.totalPayment2)

        monthlyEMIDifferenceTextView = findViewById(R.id.monthlyEMIDifference)

        totalInterestDifferenceTextView = findViewById(R.id.totalInterestDifference)

        totalPaymentDifferenceTextView = findViewById(R.id.totalPaymentDifference)

        detailsLinearLayout = findViewById(R.id.detailsLinearLayout)
        compareButton = findViewById(R.id.compareButton)
        resetButton = findViewById(R.id.resetButton)
        // Stays hidden until a successful compareLoans run makes it visible.
        detailsLinearLayout.visibility = View.GONE
        attachCursorVisibility(this, CursorVisibilityToggle(this))
        // Both loans get the same limits: 40.0 for the rate fields and 480 for the tenure fields,
        // passed to the calc filter helpers.
        roiOneEditText.applyMaxDecimalFilter(this, 40.0F)
        loanTenureOneEditText.applyMaxIntFilter(this, 480)
        roiTwoEditText.applyMaxDecimalFilter(this, 40.0F)
        loanTenureTwoEditText.applyMaxIntFilter(this, 480)

        // Both listeners receive this activity and defaultFlag, and they read the fields through
        // the public getters further down.
        compareButton.setOnClickListener(MultiActionClickListener(this, defaultFlag))
        resetButton.setOnClickListener(ActionButtonClickListener(this, defaultFlag))

        // Registered here and unregistered in onDestroy, so the callback lives exactly as long as
        // the activity.
        networkStatusHelper = NetworkMonitor(this, this)
        networkStatusHelper.register()
        setupBannerAd()
    }

    /**
     * Reads "showAds" from the "Others" preferences, with true as the default. When it is false,
     * the method returns before adContainer is assigned, so adContainer stays null and no ad
     * listener is ever attached. In that case adFailed can never become true, which keeps the
     * non-null assertion in onNetworkLost from being reached.
     */
    private fun setupBannerAd() {
        val sharedPreferences: SharedPreferences =
            baseContext.getSharedPreferences("Others", MODE_PRIVATE)
        val showAds = sharedPreferences.getBoolean("showAds", true)
        if (!showAds) {
            return
        }
        adContainer = findViewById(R.id.adContainer)
        val adView = AdView(this)
        adView.setAdUnitId(getString(R.string.bannerAds_id))
        adView.setAdSize(adSize(this, 30))

        val testDeviceIds = listOf("YOUR_TEST_DEVICE_ID")
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)

        // The view is added to the container before loading, so the container can simply be shown
        // or hidden once the load result comes in.
        adContainer!!.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // Each callback records the last load outcome in adFailed and toggles the container to
        // match.
        adView.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                adFailed = true
                adContainer!!.visibility = View.GONE// Hide the banner ad upon failure


            }

            override fun onAdLoaded() {
                adFailed = false
                adContainer!!.visibility = View.VISIBLE // Show the banner ad
            }
        })

    }

    /**
     * Makes the action bar's up arrow behave exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Builds a new 400 ms animator for each call, interpolating doubles with
     * DashboardFragment.DoubleEvaluator. Every frame goes to ValueUpdateListener, which decides
     * what the text view displays.
     */
    private fun animateValue(startValue: Double, endValue: Double, textView: TextView) {
        val animator = ValueAnimator.ofObject(DashboardFragment.DoubleEvaluator(), startValue, endValue).apply {
            duration = 400
            addUpdateListener(ValueUpdateListener(textView, this@CompareLoan))
        }
        animator.start()
    }

    /**
     * Uses three-digit groups only when the "MyCount" preference "count" is exactly "million". Any
     * other value, including a missing one (the default is ""), selects the "##,##,###" pattern.
     * With "million", 1234567.0 prints as 1,234,567 in an English locale, and otherwise as
     * 12,34,567.
     */
    fun formatCurrency(amount: Double): String {
        // Starts from the default locale's number format, and the pattern below is applied on top
        // of it.
        val formatter = NumberFormat.getInstance() as DecimalFormat
        // If reading the preference throws, lakh stays false and the locale's own pattern is used
        // unchanged.
        var lakh = false
        try {
            val prefs = getSharedPreferences("MyCount", Context.MODE_PRIVATE)
            val countWords = prefs.getString("count", "")
            val pattern: String = if ((countWords == "million")) "###,###,###"
            else "##,##,###"
            formatter.applyPattern(pattern)
            // Set after the pattern so both agree: true for every value except "million",
            // including the empty default.
            lakh = countWords != "million"
        } catch (e: Exception) {
            print(e)
            AppLogger.getInstance().logError("applyCurrencyPattern exception - CompareLoan $e")
        }
        return formatter.formatGrouped(amount, lakh)
    }

    fun compareLoans() {
        // Parsing below relies on every field being non-empty and each rate a number. Validation
        // stops at the first failing field and shows the error only there.
        if (!validateInputs()) return
        // Compute values
        val loanAmount1 = loanAmountOneEditText.text.toString().toDouble()
        // Turns the annual percentage into a monthly fraction: 12 becomes 12 / 1200 = 0.01.
        val monthlyInterestRate1 = roiOneEditText.text.toString().toDouble() / 1200
        // Kept as a Double because it is used both as a divisor and as a negative exponent.
        val loanTenureInMonths1 = loanTenureOneEditText.text.toString().toDouble()
        // Standard amortised EMI: P·r / (1 − (1 + r)^−n). For example, P = 100000, 12% a year (r =
        // 0.01) and n = 12 gives about 8884.88 a month. With a 0 rate the formula is 0 / 0, so
        // the EMI is the principal spread evenly over the months.
        val emi1 = if (monthlyInterestRate1 == 0.0) loanAmount1 / loanTenureInMonths1 else
            loanAmount1 * monthlyInterestRate1 / (1 - (monthlyInterestRate1 + 1).pow(-loanTenureInMonths1))
        // Interest is everything paid beyond the principal: 8884.88 × 12 − 100000 ≈ 6618.56.
        val totalInterest1 = emi1 * loanTenureInMonths1 - loanAmount1
        // Equal to emi1 × n, written this way to reuse the interest just computed.
        val totalPayment1 = loanAmount1 + totalInterest1

        // Animate values for the first loan
        animateValue(
            0.0,
            emi1,
            emiOneTextView
        ) // Initialize with 0.0 and animate to the calculated EMI value
        animateValue(
            0.0,
            totalInterest1,
            totalInterestOneTextView
        ) // Initialize with 0.0 and animate to the calculated total interest
        animateValue(
            0.0,
            totalPayment1,
            totalPaymentOneTextView
        ) // Initialize with 0.0 and animate to the calculated total payment

        // The second loan goes through the same parsing and formula as the first; writing 1 + r
        // instead of r + 1 changes nothing.
        val loanAmount2 = loanAmountTwoEditText.text.toString().toDouble()
        val monthlyInterestRate2 = roiTwoEditText.text.toString().toDouble() / 1200
        val loanTenureInMonths2 = loanTenureTwoEditText.text.toString().toDouble()
        val emi2 = if (monthlyInterestRate2 == 0.0) loanAmount2 / loanTenureInMonths2 else
            loanAmount2 * monthlyInterestRate2 / (1 - (1 + monthlyInterestRate2).pow(-loanTenureInMonths2))
        val totalInterest2 = emi2 * loanTenureInMonths2 - loanAmount2
        val totalPayment2 = loanAmount2 + totalInterest2

        // Animate values for the second loan
        animateValue(
            0.0,
            emi2,
            emiTwoTextView
        ) // Initialize with 0.0 and animate to the calculated EMI value
        animateValue(
            0.0,
            totalInterest2,
            totalInterestTwoTextView
        ) // Initialize with 0.0 and animate to the calculated total interest
        animateValue(
            0.0,
            totalPayment2,
            totalPaymentTwoTextView
        ) // Initialize with 0.0 and animate to the calculated total payment

        // Calculate differences
        if (emi1 != emi2) {
            // Exact double comparison. Only the loan with the higher EMI turns red; the difference
            // is always animated as a positive amount.
            if (emi1 > emi2) {
                emiOneTextView.setTextColor(resources.getColor(R.color.red))
                emiTwoTextView.setTextColor(resources.getColor(R.color.green))
                val monthlyDiff = emi1 - emi2
                animateValue(
                    0.0,
                    monthlyDiff,
                    monthlyEMIDifferenceTextView
                ) // Initialize with 0.0 and animate to the calculated monthly EMI difference
            } else {
                emiOneTextView.setTextColor(resources.getColor(R.color.green))
                emiTwoTextView.setTextColor(resources.getColor(R.color.red))
                val monthlyDiff = emi2 - emi1
                animateValue(
                    0.0,
                    monthlyDiff,
                    monthlyEMIDifferenceTextView
                ) // Initialize with 0.0 and animate to the calculated monthly EMI difference
            }
        } else {
            // Equal EMIs, for example from identical inputs, colour both green, and the difference
            // is written directly as "0" instead of going through animateValue.
            emiOneTextView.setTextColor(resources.getColor(R.color.green))
            emiTwoTextView.setTextColor(resources.getColor(R.color.green))
            monthlyEMIDifferenceTextView.text = "0"
        }

        // Same colouring rule as the EMI block, applied to total interest.
        if (totalInterest1 != totalInterest2) {
            if (totalInterest1 > totalInterest2) {
                totalInterestOneTextView.setTextColor(resources.getColor(R.color.red))
                totalInterestTwoTextView.setTextColor(resources.getColor(R.color.green))
                val totalDiff = totalInterest1 - totalInterest2
                animateValue(
                    0.0,
                    totalDiff,
                    totalInterestDifferenceTextView
                ) // Initialize with 0.0 and animate to the calculated total interest difference
            } else {
                totalInterestOneTextView.setTextColor(resources.getColor(R.color.green))
                totalInterestTwoTextView.setTextColor(resources.getColor(R.color.red))
                val totalDiff = totalInterest2 - totalInterest1
                animateValue(
                    0.0,
                    totalDiff,
                    totalInterestDifferenceTextView
                ) // Initialize with 0.0 and animate to the calculated total interest difference
            }
        } else {
            totalInterestOneTextView.setTextColor(resources.getColor(R.color.green))
            totalInterestTwoTextView.setTextColor(resources.getColor(R.color.green))
            totalInterestDifferenceTextView.text = "0"
        }

        // Same colouring rule again, applied to total payment.
        if (totalPayment1 != totalPayment2) {
            if (totalPayment1 > totalPayment2) {
                totalPaymentOneTextView.setTextColor(resources.getColor(R.color.red))
                totalPaymentTwoTextView.setTextColor(resources.getColor(R.color.green))
                val totalPaymentDiff = totalPayment1 - totalPayment2
                animateValue(
                    0.0,
                    totalPaymentDiff,
                    totalPaymentDifferenceTextView
                ) // Initialize with 0.0 and animate to the calculated total payment difference
            } else {
                totalPaymentOneTextView.setTextColor(resources.getColor(R.color.green))
                totalPaymentTwoTextView.setTextColor(resources.getColor(R.color.red))
                val totalPaymentDiff = totalPayment2 - totalPayment1
                animateValue(
                    0.0,
                    totalPaymentDiff,
                    totalPaymentDifferenceTextView
                ) // Initialize with 0.0 and animate to the calculated total payment difference
            }
        } else {
            totalPaymentOneTextView.setTextColor(resources.getColor(R.color.green))
            totalPaymentTwoTextView.setTextColor(resources.getColor(R.color.green))
            totalPaymentDifferenceTextView.text = "0"
        }
        // Shown only after every value has been set and its animation started.
        detailsLinearLayout.visibility = View.VISIBLE
    }


    /**
     * Checks loan one's amount, rate and tenure, then loan two's in the same order, stopping at
     * the first failure with an error on that field. Amount and tenure are only checked for being
     * non-empty, while each rate must parse as a Double.
     */
    private fun validateInputs(): Boolean {

        if (loanAmountOneEditText.text.isEmpty()) {
            loanAmountOneEditText.error = "Please Enter Loan Amount!"
            return false
        }
        if (roiOneEditText.text.toString().toDoubleOrNull() == null) {
            roiOneEditText.error = "Please Enter Interest!"
            return false
        }
        if (loanTenureOneEditText.text.isEmpty()) {
            loanTenureOneEditText.error = "Please Enter Loan Tenure!"
            return false
        }
        if (loanAmountTwoEditText.text.isEmpty()) {
            loanAmountTwoEditText.error = "Please Enter Loan Amount!"
            return false
        }
        if (roiTwoEditText.text.toString().toDoubleOrNull() == null) {
            roiTwoEditText.error = "Please Enter Interest!"
            return false
        }
        if (loanTenureTwoEditText.text.isEmpty()) {
            loanTenureTwoEditText.error = "Please Enter Loan Tenure!"
            return false
        }
        return true
    }

    /**
     * Shows the container again only when the last ad load failed. The change is posted with
     * runOnUiThread because it touches a view.
     */
    override fun onNetworkLost() {
        if (adFailed) {
            runOnUiThread {
                adContainer!!.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Hides the soft keyboard for the window this view belongs to, passing 0 as the flags.
     */
    fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Every lateinit field is set in onCreate, and reading one before that throws.
     */
    private lateinit var loanAmountOneEditText: EditText
    private lateinit var roiOneEditText: EditText
    private lateinit var loanTenureOneEditText: EditText
    private lateinit var emiOneTextView: TextView
    private lateinit var totalInterestOneTextView: TextView
    private lateinit var totalPaymentOneTextView: TextView
    private lateinit var loanAmountTwoEditText: EditText
    private lateinit var roiTwoEditText: EditText
    private lateinit var loanTenureTwoEditText: EditText
    private lateinit var emiTwoTextView: TextView
    private lateinit var totalInterestTwoTextView: TextView
    private lateinit var totalPaymentTwoTextView: TextView
    private lateinit var monthlyEMIDifferenceTextView: TextView
    private lateinit var totalInterestDifferenceTextView: TextView
    private lateinit var totalPaymentDifferenceTextView: TextView
    private lateinit var compareButton: Button
    private lateinit var resetButton: Button
    private lateinit var detailsLinearLayout: LinearLayout
    /**
     * Stays null when ads are disabled, because only setupBannerAd assigns it.
     */
    private var adContainer: LinearLayout? = null
    private lateinit var networkStatusHelper: NetworkMonitor
    /**
     * True only after the most recent ad load failed; onNetworkLost reads it.
     */
    private var adFailed = false

    // Read by the Java listeners (ActionButtonClickListener, CursorVisibilityToggle)
    fun getLoanAmountOneEditText() = loanAmountOneEditText
    fun getRoiOneEditText() = roiOneEditText
    fun getLoanTenureOneEditText() = loanTenureOneEditText
    fun getEmiOneTextView() = emiOneTextView
    fun getTotalInterestOneTextView() = totalInterestOneTextView
    fun getTotalPaymentOneTextView() = totalPaymentOneTextView
    fun getLoanAmountTwoEditText() = loanAmountTwoEditText
    fun getRoiTwoEditText() = roiTwoEditText
    fun getLoanTenureTwoEditText() = loanTenureTwoEditText
    fun getEmiTwoTextView() = emiTwoTextView
    fun getTotalInterestTwoTextView() = totalInterestTwoTextView
    fun getTotalPaymentTwoTextView() = totalPaymentTwoTextView
    fun getMonthlyEMIDifferenceTextView() = monthlyEMIDifferenceTextView
    fun getTotalInterestDifferenceTextView() = totalInterestDifferenceTextView
    fun getTotalPaymentDifferenceTextView() = totalPaymentDifferenceTextView
    /**
     * Exposes the results panel so the listeners can show or hide it.
     */
    fun getDetailsLinearLayout() = detailsLinearLayout

    /**
     * Adds the menu that contains shareButton, which onOptionsItemSelected handles.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.feature_nav_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Pairs with the register call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        networkStatusHelper.unregister()
    }

    /**
     * Share refuses to run unless every input passes validateInputs, and shows a toast otherwise.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.shareButton -> {
                if (!validateInputs()) {
                    Toast.makeText(
                        this,
                        "Please enter valid details and compare loan first.",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // Recomputes first, then waits 500 ms, which is longer than the 400 ms
                    // animations, so the result text views hold their final values when the task
                    // reads them.
                    compareLoans()
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {

                        // Runs on the Timer's own thread, not the main thread.
                        override fun run() {

                            var shareBody = ""
                            val split1 =
                                splitYearsMonths(loanTenureOneEditText.text.toString().toDouble().roundToInt())
                            var year1 = split1.first
                            val month1 = split1.second

                            // Leaves out the months part when it is zero: a pair of (2, 0) reads
                            // "2 years", while (2, 6) reads "2 years, 6 months".
                            val result1: String =
                                if (month1 == 0) "${year1} years" else "${year1} years, ${month1} months"
                            val split2 =
                                splitYearsMonths(loanTenureTwoEditText.text.toString().toDouble().roundToInt())
                            val year2 = split2.first
                            val month2 = split2.second

                            val result2: String =
                                if (month2 == 0) "${year2} years" else "${year2} years, ${month2} months"
                            // The principals go through formatCurrency, the rates are copied as
                            // typed, and the EMI, interest and payment figures are copied from the
                            // text views exactly as they are displayed.
                            shareBody += "Loan 1\n" +
                                    "Principal - ${
                                        formatCurrency(
                                            loanAmountOneEditText.text.toString().toDouble()
                                        )
                                    }\n" +
                                    "Rate of interest - ${roiOneEditText.text}\n" +
                                    "Loan tenure - $result1\n" +
                                    "Monthly EMI - ${emiOneTextView.text}\n" +
                                    "Total Interest - ${totalInterestOneTextView.text}\n" +
                                    "Total Payment - ${totalPaymentOneTextView.text}\n\n" +

                                    "Loan 2\n" +
                                    "Principal - ${
                                        formatCurrency(
                                            loanAmountTwoEditText.text.toString().toDouble()
                                        )
                                    }\n" +
                                    "Rate of interest - ${roiTwoEditText.text}\n" +
                                    "Loan tenure - $result2\n" +
                                    "Monthly EMI - ${emiTwoTextView.text}\n" +
                                    "Total Interest - ${totalInterestTwoTextView.text}\n" +
                                    "Total Payment - ${totalPaymentTwoTextView.text}" +
                                    "\n\nGet instant financial calculations with pro tips - Install now! - https://play.google.com/store/apps/details?id=com.lannoto.emicalculatorpro"

                            // Logs the full share text under the key "shareApp" with the event
                            // "compare_loan_share_app".
                            val firebaseAnalytics = FirebaseAnalytics.getInstance(this@CompareLoan)
                            val bundle = Bundle().apply {
                                putString("shareApp", shareBody)
                            }
                            firebaseAnalytics.logEvent("compare_loan_share_app", bundle)

                            // Passes the text to the calc shareText extension with this activity
                            // as the context.
                            shareBody.shareText(this@CompareLoan)
                            // The timer's thread ends once its one task has run.
                            timer.cancel()



                        }
                    }, 500) // 0.5 seconds

                }
            }

        }
        // The super result is returned even after the share item has been handled.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The single value passed to both button listeners.
         */
        private const val defaultFlag = 0
    }
}
