/*
 * Solves one unknown of a monthly-payment loan (the EMI, the amount, the annual rate or the
 * tenure) from the three values typed in. onCreate binds the views, caps the amount and EMI
 * fields, wires the buttons and picks the first mode from the launching intent. The field mode is
 * shared state: calculate, validateInputs and shareValue all read it to skip or use the unknown.
 * calculate validates, reads the known fields, solves by formula or by bisection, then fills the
 * result, the totals and the pie chart. A NetworkMonitor lets a failed banner ad retry when a
 * network returns, and onDestroy unregisters it.
 */
package com.lannoto.emicalculatorpro

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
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

import app.listeners.ActionButtonClickListener
import app.listeners.AltClickListener
import app.listeners.AnimatedLoanTextListener
import app.listeners.ClickDispatcher
import app.listeners.ClickListener
import app.listeners.LoanAmountWatcher
import app.listeners.LoanCalculatorWatcher
import app.listeners.LoanInterestWatcher
import app.listeners.MultiActionClickListener
import app.listeners.OptionClickListener
import app.listeners.TenureModeClickListener

import calc.NetworkListener
import calc.NetworkMonitor
import calc.applyMaxDecimalFilter
import calc.applyMaxIntFilter
import calc.getBannerAdSize
import calc.setKeyboardVisibilityListener
import calc.shareAsText

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt

import unnamed.ViewClickHandler

/**
 * Loan calculator with four modes. The mode names the one unknown (EMI, loan amount, interest rate
 * or tenure), which is solved from the other three with r = annual rate / 1200 and n = months.
 * The extra "calculate" ("emi", "principal", "interest", "tenure") picks the first mode.
 */
@Suppress("DEPRECATION")
class LoanCalculator : AppCompatActivity(), NetworkListener {
    /**
     * The views below are bound in onCreate, and reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loanAmountEditText: EditText
    lateinit var currencyCountTextView: TextView
    lateinit var roiEditText: EditText
    lateinit var tenureEditText: EditText
    lateinit var tenureYearsButton: Button
    lateinit var tenureMonthsButton: Button
    private lateinit var emiEditText: EditText
    private lateinit var emiModeButton: Button
    private lateinit var amountModeButton: Button
    private lateinit var interestModeButton: Button
    private lateinit var tenureModeButton: Button
    private lateinit var calculateButton: Button
    private lateinit var resetButton: Button
    private lateinit var resultLabelTextView: TextView
    private lateinit var resultValueTextView: TextView
    private lateinit var totalInterestTextView: TextView
    private lateinit var totalPaymentTextView: TextView
    private lateinit var pieChart: PieChart
    private lateinit var resultConstraintLayout: ConstraintLayout
    /**
     * Stays null until loadBannerAd runs with ads enabled; the ad listener then shows or hides it.
     */
    private var adContainer: LinearLayout? = null
    /**
     * Set by the ad listener; onNetworkAvailable reloads the ad only while it is true.
     */
    private var adFailedToLoad = false
    private lateinit var networkStatusHelper: NetworkMonitor
    // The unknown being solved for: one of the MODE_* values below.
    private var mode = MODE_EMI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_calculator)
        // The !! throws if the activity's theme gives it no support action bar.
        supportActionBar!!.apply {
            title = "EMI Calculator"
            setDisplayHomeAsUpEnabled(true)
        }
        loanAmountEditText = findViewById(R.id.loanAmountEditText)
        currencyCountTextView = findViewById(R.id.currencyCountTextView)
        currencyCountTextView.text = ""
        roiEditText = findViewById(R.id.roiEditText)
        tenureEditText = findViewById(R.id.tenureEditText)
        tenureYearsButton = findViewById(R.id.tenureYears)
        tenureMonthsButton = findViewById(R.id.tenureMonths)
        emiEditText = findViewById(R.id.emiEditText)
        emiModeButton = findViewById(R.id.emiModeButton)
        amountModeButton = findViewById(R.id.amountModeButton)
        interestModeButton = findViewById(R.id.interestModeButton)
        tenureModeButton = findViewById(R.id.tenureModeButton)
        calculateButton = findViewById(R.id.calculateButton)
        resetButton = findViewById(R.id.resetButton)
        resultLabelTextView = findViewById(R.id.resultLabelTextView)
        resultValueTextView = findViewById(R.id.resultValueTextView)
        totalInterestTextView = findViewById(R.id.totalInterestTextView)
        totalPaymentTextView = findViewById(R.id.totalPaymentTextView)
        pieChart = findViewById(R.id.pieChart)
        resultConstraintLayout = findViewById(R.id.resultConstraintLayout)
        // Results stay hidden until calculate() succeeds.
        resultConstraintLayout.visibility = View.GONE

        loanAmountEditText.addTextChangedListener(LoanAmountWatcher(this))
        roiEditText.addTextChangedListener(LoanInterestWatcher(this))
        tenureEditText.addTextChangedListener(LoanCalculatorWatcher(this))
        // The amount takes whole numbers up to 999999999, while the EMI may hold a fraction under
        // the same cap; a larger edit is refused with a toast.
        loanAmountEditText.applyMaxIntFilter(this, 999999999)
        emiEditText.applyMaxDecimalFilter(this, 999999999F)

        // Tenure starts in years: the years button is green and the months button black.
        tenureYearsButton.setTextColor(resources.getColor(R.color.green))
        tenureMonthsButton.setTextColor(resources.getColor(R.color.black))
        tenureYearsButton.setOnClickListener(TenureModeClickListener(this, 0))
        tenureMonthsButton.setOnClickListener(OptionClickListener(this, 0))

        emiModeButton.setOnClickListener(ClickDispatcher(this, 1))
        amountModeButton.setOnClickListener(ClickListener(this, 2))
        interestModeButton.setOnClickListener(AltClickListener(this, 2))
        tenureModeButton.setOnClickListener(ViewClickHandler(this, 2))

        calculateButton.setOnClickListener(MultiActionClickListener(this, 1))
        resetButton.setOnClickListener(ActionButtonClickListener(this, 1))

        // The launching tile names the unknown; no extra (or an unknown one) opens in EMI mode.
        clearModeSelection()
        enableAllInputs()
        when (intent.getStringExtra("calculate")) {
            "principal" -> selectAmountMode()
            "interest" -> selectInterestMode()
            "tenure" -> selectTenureMode()
            else -> selectEmiMode()
        }

        // Show the cursor in the input fields only while the keyboard is open
        this.setKeyboardVisibilityListener { isOpen ->
            loanAmountEditText.isCursorVisible = isOpen
            roiEditText.isCursorVisible = isOpen
            tenureEditText.isCursorVisible = isOpen
            emiEditText.isCursorVisible = isOpen
        }

        // Passes this activity as the listener, so connectivity changes reach onNetworkAvailable.
        networkStatusHelper = NetworkMonitor(this, this)
        networkStatusHelper.register()
        loadBannerAd()
    }

    /**
     * Network callbacks arrive off the main thread, so the ad is reloaded through runOnUiThread.
     */
    override fun onNetworkAvailable() {
        if (adFailedToLoad) {
            runOnUiThread {
                loadBannerAd()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.feature_nav_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the share item is handled here; every other item goes to the superclass.
        if (item.itemId == R.id.shareButton) {
            if (!validateInputs()) {
                Toast.makeText(this, "Please enter valid details first.", Toast.LENGTH_LONG).show()
            } else {
                // Recomputes first so the result and total views hold values for the current input
                // before the text is built from them.
                calculate()
                // The 500 ms delay outlasts the 400 ms result animation, so the shared text holds
                // the final values.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        val text = "${supportActionBar?.title}\n" +
                                "Loan Amount : ${shareValue(MODE_AMOUNT, loanAmountEditText)}\n" +
                                "Interest % : ${shareValue(MODE_INTEREST, roiEditText)}\n" +
                                "Tenure : ${shareValue(MODE_TENURE, tenureEditText)}" +
                                (if (mode == MODE_TENURE) "" else if (isTenureInMonths()) " Month(s)" else " Year(s)") + "\n" +
                                "Monthly EMI : ${shareValue(MODE_EMI, emiEditText)}\n" +
                                "Total Interest : ${totalInterestTextView.text}\n" +
                                "Total Payment : ${totalPaymentTextView.text}" +
                                "\n\nGet instant financial calculations with pro tips - Install now! - https://play.google.com/store/apps/details?id=com.lannoto.emicalculatorpro"
                        // Logs the whole shared text under the "shareApp" key before the chooser
                        // opens.
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(this@LoanCalculator)
                        val bundle = Bundle()
                        bundle.putString("shareApp", text)
                        firebaseAnalytics.logEvent("loan_calculator_share_app", bundle)
                        text.shareAsText(this@LoanCalculator)
                        // The timer's thread ends once its one task has run.
                        timer.cancel()
                    }
                }, 500)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // The solved value comes from the result view, the others from their input fields.
    private fun shareValue(fieldMode: Int, field: EditText): String {
        if (fieldMode == mode) return resultValueTextView.text.toString()
        return if (fieldMode == MODE_AMOUNT || fieldMode == MODE_EMI)
            formatAmount(field.text.toString().toDouble())
        else
            field.text.toString()
    }

    /**
     * Makes the action bar's Up arrow act as Back.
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
     * True when the months button is drawn in green, i.e. the tenure field holds months. The tenure
     * toggle listeners rely on this meaning.
     */
    fun isTenureInMonths(): Boolean {
        // Compares the button's current text color with green, so any code that recolors the
        // tenure buttons changes how calculate reads the tenure.
        return tenureMonthsButton.currentTextColor == resources.getColor(R.color.green)
    }

    /** Un-highlights every mode button. */
    fun clearModeSelection() {
        for (button in listOf(emiModeButton, amountModeButton, interestModeButton, tenureModeButton)) {
            button.setTextColor(resources.getColor(R.color.black))
        }
    }

    /** Re-enables every input; the selected mode then disables its own. */
    fun enableAllInputs() {
        for (field in listOf(loanAmountEditText, roiEditText, tenureEditText, emiEditText)) {
            field.isEnabled = true
        }
    }

    fun selectEmiMode() {
        selectMode(MODE_EMI, emiModeButton, emiEditText, "EMI Calculator", "Monthly EMI")
    }

    fun selectAmountMode() {
        selectMode(MODE_AMOUNT, amountModeButton, loanAmountEditText, "Loan Amount Calculator", "Loan Amount")
    }

    fun selectInterestMode() {
        selectMode(MODE_INTEREST, interestModeButton, roiEditText, "Interest Rate Calculator", "Interest Rate")
    }

    fun selectTenureMode() {
        selectMode(MODE_TENURE, tenureModeButton, tenureEditText, "Loan Tenure Calculator", "Loan Tenure")
    }

    // The unknown's field is emptied and disabled; its value is shown in the result area instead.
    private fun selectMode(newMode: Int, button: Button, field: EditText, title: String, label: String) {
        // The mode is set first, so validation and sharing skip the new unknown from here on.
        mode = newMode
        button.setTextColor(resources.getColor(R.color.green))
        field.error = null
        if (field.text.isNotEmpty()) field.setText("")
        field.isEnabled = false
        supportActionBar?.title = title
        resultLabelTextView.text = label
        // Results of the previous mode are hidden, since they no longer match the fields.
        resultConstraintLayout.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun calculate() {
        if (!validateInputs()) {
            return
        }
        // The unknown is read as 0.0 and never used, because its field is empty and disabled.
        val principal = if (mode == MODE_AMOUNT) 0.0 else loanAmountEditText.text.toString().toDouble()
        val annualRate = if (mode == MODE_INTEREST) 0.0 else roiEditText.text.toString().toDouble()
        // isTenureInMonths() is true while the field holds months.
        val months = if (mode == MODE_TENURE) 0.0 else if (isTenureInMonths())
            tenureEditText.text.toString().toDouble()
        else
            tenureEditText.text.toString().toDouble() * 12
        val emiInput = if (mode == MODE_EMI) 0.0 else emiEditText.text.toString().toDouble()

        val loanAmount: Double
        val emi: Double
        val n: Double
        when (mode) {
            MODE_EMI -> {
                loanAmount = principal
                n = months
                // P = 100000 at 12 % gives r = 0.01, and over n = 12 this gives an EMI of about
                // 8884.88.
                emi = emiFor(principal, annualRate / 1200, n)
                animateValue(emi, resultValueTextView)
            }
            MODE_AMOUNT -> {
                emi = emiInput
                n = months
                val r = annualRate / 1200
                // P = EMI * ((1+r)^n - 1) / (r * (1+r)^n)
                loanAmount = if (r == 0.0) emi * n else emi * ((1 + r).pow(n) - 1) / (r * (1 + r).pow(n))
                animateValue(loanAmount, resultValueTextView)
            }
            MODE_INTEREST -> {
                loanAmount = principal
                emi = emiInput
                n = months
                // With no interest the EMIs only repay the principal; below that no rate fits.
                if (emi * n < loanAmount) {
                    Toast.makeText(this, "The EMIs do not repay the loan amount.", Toast.LENGTH_LONG).show()
                    return
                }
                // The rate is shown directly without the count-up animation, to two decimals in US
                // format.
                val rate = solveAnnualRate(loanAmount, emi, n)
                if (rate == null) {
                    Toast.makeText(this, "No interest rate up to $MAX_RATE % gives this EMI.", Toast.LENGTH_LONG).show()
                    return
                }
                resultValueTextView.text = String.format(Locale.US, "%.2f %%", rate)
            }
            else -> {
                loanAmount = principal
                emi = emiInput
                val r = annualRate / 1200
                // The EMI must exceed the first month's interest, or the loan never shrinks.
                if (emi <= loanAmount * r || emi <= 0.0) {
                    Toast.makeText(this, "The EMI must be more than the monthly interest.", Toast.LENGTH_LONG).show()
                    return
                }
                // n = -ln(1 - P*r/EMI) / ln(1+r)
                n = if (r == 0.0) loanAmount / emi else -ln(1 - loanAmount * r / emi) / ln(1 + r)
                // Only the shown text is rounded to whole months; the totals below use the
                // unrounded n.
                val totalMonths = n.roundToInt()
                resultValueTextView.text = "${totalMonths / 12} Year(s) ${totalMonths % 12} Month(s)"
            }
        }

        // In the EMI example the total payment is 8884.88 × 12 = 106618.56, and the total interest
        // is 6618.56.
        val totalPayment = emi * n
        val totalInterest = totalPayment - loanAmount
        animateValue(totalInterest, totalInterestTextView)
        animateValue(totalPayment, totalPaymentTextView)
        // Continuing the example, the pie gets about 93.79 for the principal and 6.21 for the
        // interest.
        pieChart.showShares(loanAmount * 100.0 / totalPayment, totalInterest * 100.0 / totalPayment)
        resultConstraintLayout.visibility = View.VISIBLE
    }

    // EMI = P*r / (1 - (1+r)^-n); with r = 0 the principal is split evenly.
    private fun emiFor(principal: Double, r: Double, n: Double): Double {
        // A zero rate splits the principal evenly: 120000 over 12 months gives 10000.
        return if (r == 0.0) principal / n else principal * r / (1 - (1 + r).pow(-n))
    }

    // The EMI grows with the rate, so bisection over 0..MAX_RATE % finds the one rate that gives it.
    private fun solveAnnualRate(principal: Double, emi: Double, n: Double): Double? {
        var low = 0.0
        var high = MAX_RATE
        // If even MAX_RATE % gives an EMI below the target, no rate in range fits, and null is
        // returned.
        if (emiFor(principal, high / 1200, n) < emi) return null
        // Each step halves the 0 to 100 interval, so 100 steps leave a width far below the two
        // decimals shown.
        repeat(100) {
            val mid = (low + high) / 2
            // The EMI is too low at mid, so the rate must be higher; otherwise mid becomes the new
            // upper bound.
            if (emiFor(principal, mid / 1200, n) < emi) low = mid else high = mid
        }
        return (low + high) / 2
    }

    // Counts the text up from 0 over 400 ms; each frame goes through formatAmount.
    private fun animateValue(end: Double, textView: TextView) {
        // Each call starts its own animator. A calculate run during a running animation can leave
        // two animators writing the same view.
        val animation = ValueAnimator.ofObject(DashboardFragment.DoubleEvaluator(), 0.0, end)
        animation.duration = 400
        animation.addUpdateListener(AnimatedLoanTextListener(textView, this))
        animation.start()
    }

    /**
     * The grouping follows the "MyCount" preference: "million" gives groups of three, and anything
     * else gives lakh grouping, so 1234567 becomes "12,34,567".
     */
    fun formatAmount(amount: Double): String = formatCounted(amount, "LoanCalculator")

    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to close.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Empties every input and hides the results; the mode stays as it is. */
    fun resetFields() {
        // The mode stays, so the unknown's field stays empty and disabled after a reset.
        for (field in listOf(loanAmountEditText, roiEditText, tenureEditText, emiEditText)) {
            field.error = null
            if (field.text.isNotEmpty()) field.setText("")
        }
        resultConstraintLayout.visibility = View.GONE
    }

    // Fields are checked in screen order, skipping the unknown; only the first empty one gets an
    // error.
    private fun validateInputs(): Boolean {
        return when {
            // The rate check below only requires a number, so 0 or a negative rate passes, unlike
            // the positive checks for the other fields.
            mode != MODE_AMOUNT && !isPositive(loanAmountEditText) -> {
                loanAmountEditText.error = "Please Enter Loan Amount!"
                false
            }
            mode != MODE_INTEREST && roiEditText.text.toString().toDoubleOrNull() == null -> {
                roiEditText.error = "Please Enter Interest % !"
                false
            }
            mode != MODE_TENURE && !isPositive(tenureEditText) -> {
                tenureEditText.error = "Please Enter Loan Tenure!"
                false
            }
            mode != MODE_EMI && !isPositive(emiEditText) -> {
                emiEditText.error = "Please Enter Monthly EMI!"
                false
            }
            else -> true
        }
    }

    private fun isPositive(field: EditText): Boolean {
        // An empty field, text that is not a number, 0 and negative values all count as not
        // positive.
        val value = field.text.toString().toDoubleOrNull()
        return value != null && value > 0
    }

    private fun loadBannerAd() {
        // The preference is read on every call, so a retry through onNetworkAvailable also
        // respects a later opt-out.
        val checkAdPreference = baseContext.getSharedPreferences("Others", Context.MODE_PRIVATE)
        // Ads show unless the "showAds" preference has been set to false.
        if (!checkAdPreference.getBoolean("showAds", true)) {
            return
        }
        adContainer = findViewById(R.id.adContainer)
        val adView = AdView(this)
        adView.setAdUnitId(getString(R.string.bannerAds_id))
        adView.setAdSize(this.getBannerAdSize(40))
        val testDeviceIds = listOf("B3EEABB8EE11C2BE770B684D95219ECB")
        // Marks ad requests from the listed device as test requests; it is applied on each load.
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())
        // Removes an earlier AdView before adding the new one, so a retry replaces the failed ad
        // rather than stacking a second one.
        adContainer!!.removeAllViews()
        adContainer!!.addView(adView)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                adFailedToLoad = false
                adContainer!!.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Recorded so that onNetworkAvailable() retries once the connection returns.
                adFailedToLoad = true
                adContainer!!.visibility = View.GONE
            }
        })
        adView.loadAd(AdRequest.Builder().build())
    }

    companion object {
        /**
         * The four mode values only need to be distinct; they are compared with mode and with the
         * fieldMode argument of shareValue.
         */
        private const val MODE_EMI = 0
        private const val MODE_AMOUNT = 1
        private const val MODE_INTEREST = 2
        private const val MODE_TENURE = 3
        /**
         * An annual rate in percent, used as the upper bound of the rate bisection and quoted in
         * its error toast.
         */
        private const val MAX_RATE = 100.0
    }
}
