/*
 * Runs a loan eligibility calculator screen: from gross monthly income, the percentage of salary
 * allowed for EMIs, tenure, interest rate and any existing EMIs, it works out an affordable
 * monthly EMI and the largest loan that EMI repays. onCreate binds the views, attaches the watcher
 * and click listener objects (each given this activity), clears the inputs, registers a network
 * monitor and loads a banner ad. Calculate runs validateInputs and then calculateEligibility,
 * which animates the two result texts, draws a loan-versus-interest pie chart and reveals the
 * result panel. The share menu item recalculates, waits 500 ms on a Timer, then reads the result
 * texts into a summary that is logged to Firebase Analytics and shared. The monitor registered in
 * onCreate is unregistered in onDestroy, and a failed banner is reloaded when the network returns.
 */
package com.lannoto.emicalculatorpro

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.AltClickListener
import app.listeners.AnimatorTextListener
import app.listeners.ClickDispatcher
import app.listeners.ClickListener
import app.listeners.EligibilityAmountWatcher
import app.listeners.EligibilityInterestWatcher
import app.listeners.EligibilityTenureWatcher
import app.listeners.MonthlyIncomeWatcher
import kotlin.math.roundToInt
import b5.z_2
import calc.NetworkListener
import calc.NetworkMonitor
import calc.formatGrouped
import calc.getBannerAdSize
import calc.monthsToYearsAndMonths
import calc.setKeyboardVisibilityListener
import calc.shareText
import calc.yearsToYearsAndMonths
import com.lannoto.emicalculatorpro.ui.DashboardFragment
import com.github.mikephil.charting.charts.PieChart
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.appcompat.app.AppCompatActivity
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Timer
import java.util.TimerTask
import q2.k_2
import q2.l
import q2.m_2
import r2.f_2
import x2.d_2

/**
 * Implements NetworkListener so the NetworkMonitor created in onCreate can report connectivity
 * back to this activity.
 */
class CheckEligibility : AppCompatActivity(), NetworkListener {

    /**
     * All lateinit views are bound in onCreate; calling any method below before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var monthlyIncomeCurrencyCount: TextView
    lateinit var editTextMonthlyIncome: EditText
    lateinit var editTextLoanUptoSalary: EditText
    lateinit var editTextTenure: EditText
    lateinit var editTextInterest: EditText
    lateinit var editTextTotalMonthlyEMI: EditText
    lateinit var eligibleEMIValueTextView: TextView
    lateinit var eligibleLoanAmountValueTextView: TextView
    lateinit var tenureYearsButton: Button
    lateinit var tenureMonthsButton: Button
    lateinit var pieChart: PieChart
    lateinit var calculateButton: Button
    lateinit var resetButton: Button

    lateinit var resultConstraintLayout: ConstraintLayout

    /**
     * Stays null when the showAds preference is false, because loadBannerAd returns before
     * assigning it.
     */
    var adContainer: ConstraintLayout? = null
    /**
     * Set by the ad listener's callbacks and read by onNetworkAvailable to decide whether a reload
     * is worth trying.
     */
    var adFailedToLoad = false
    lateinit var networkStatusHelper: NetworkMonitor

    companion object {
        /**
         * The same value 0 is handed to all three click listener objects created in onCreate.
         */
        const val defaultValue = 0
    }

    @SuppressLint("ShowToast", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_eligibility)

        // The non-null assertion throws if the theme provides no action bar.
        supportActionBar!!.apply {
            title = "Check Eligibility"
            setDisplayHomeAsUpEnabled(true)
        }

        monthlyIncomeCurrencyCount = findViewById(R.id.monthlyIncomeCurrencyCount)
        monthlyIncomeCurrencyCount.text = ""
        editTextMonthlyIncome = findViewById(R.id.editTextMonthlyIncome)
        editTextLoanUptoSalary = findViewById(R.id.editTextLoanUptoSalary)
        editTextTenure = findViewById(R.id.editTextTenure)
        editTextInterest = findViewById(R.id.editTextInterest)
        editTextTotalMonthlyEMI = findViewById(R.id.editTextTotalMonthlyEMI)
        eligibleEMIValueTextView = findViewById(R.id.eligibleEMIValueTextView)
        eligibleLoanAmountValueTextView = findViewById(R.id.eligibleLoanAmountValueTextView)
        tenureYearsButton = findViewById(R.id.tenureYears)
        tenureMonthsButton = findViewById(R.id.tenureMonths)
        pieChart = findViewById(R.id.pieChart)
        calculateButton = findViewById(R.id.calculateButton)
        resetButton = findViewById(R.id.resetButton)

        resultConstraintLayout = findViewById(R.id.resultConstraintLayout)

        // The result panel stays hidden until a successful calculateEligibility makes it visible.
        resultConstraintLayout.visibility = View.GONE

        // Each watcher receives the activity, so it can reach the fields and helpers declared
        // here.
        editTextMonthlyIncome.addTextChangedListener(MonthlyIncomeWatcher(this))
        editTextLoanUptoSalary.addTextChangedListener(EligibilityAmountWatcher(this))
        editTextTenure.addTextChangedListener(EligibilityTenureWatcher(this))
        editTextInterest.addTextChangedListener(EligibilityInterestWatcher(this))

        // The two tenure unit buttons get separate listener types; isTenureInMonths later reads
        // the selected unit from the months button's text colour.
        tenureYearsButton.setOnClickListener(ClickListener(this, defaultValue))
        tenureMonthsButton.setOnClickListener(AltClickListener(this, defaultValue))

        calculateButton.setOnClickListener {
            calculateEligibility()
        }

        resetButton.setOnClickListener(ClickDispatcher(this, defaultValue))

        // Runs after the watchers are attached, so any field it clears notifies them.
        resetInputs()

        // Show the cursor in the input fields only while the keyboard is open
        this.setKeyboardVisibilityListener { isOpen ->
            editTextMonthlyIncome.isCursorVisible = isOpen
            editTextLoanUptoSalary.isCursorVisible = isOpen
            editTextTenure.isCursorVisible = isOpen
            editTextInterest.isCursorVisible = isOpen
            editTextTotalMonthlyEMI.isCursorVisible = isOpen
        }

        // Registered here and unregistered in onDestroy, pairing the callback's lifetime with the
        // activity's.
        networkStatusHelper = NetworkMonitor(this, this)
        networkStatusHelper.register()

        loadBannerAd()

    }

    /**
     * Makes the action bar's up arrow behave like the back button and reports the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Builds a fresh AdView on each call, which lets onNetworkAvailable call this again after a
     * failure.
     */
    fun loadBannerAd() {
        val sharedPreferences = baseContext.getSharedPreferences("Others", MODE_PRIVATE)

        // A missing preference counts as true, so ads show unless the flag was explicitly stored
        // as false.
        val showAds = sharedPreferences.getBoolean("showAds", true)
        if (!showAds)
            return

        adContainer = findViewById(R.id.adContainer)
        val mAdView = AdView(this)
        mAdView.adUnitId = getString(R.string.bannerAds_id)
        mAdView.adSize = this.getBannerAdSize(40)

        // Requests from devices in this list are served test ads by the Mobile Ads SDK.
        val testDeviceIds = listOf("B3EEABB8EE11C2BE770B684D95219ECB")
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()

        MobileAds.setRequestConfiguration(configuration)
        // A reload after a failed load replaces the earlier banner.
        adContainer!!.removeAllViews()
        adContainer!!.addView(mAdView)

        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // Both callbacks toggle the container's visibility and record the outcome in
        // adFailedToLoad.
        mAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adFailedToLoad = false
                adContainer!!.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                adFailedToLoad = true
                adContainer!!.visibility = View.GONE
            }
        }
    }

    /**
     * Worked example: income 50000 at 40% gives 20000; minus existing EMIs of 5000 leaves an EMI
     * of 15000; at 12% a year the monthly rate is 0.01, and over 12 months 1.01^12 ≈ 1.126825, so
     * the loan is 15000 × 0.126825 / 0.01126825 ≈ 168826.6.
     */
    @SuppressLint("SetTextI18n")
    fun calculateEligibility() {
        if (!validateInputs())
            return

        // Mandatory fields are checked first (tenure and rate as numbers), so the parses here see
        // non-empty text.
        // The optional existing-EMI field is handled separately below.
        val monthlyIncome = editTextMonthlyIncome.text.toString().toDouble()
        val percentageOfSalary = editTextLoanUptoSalary.text.toString().toDouble()

        // When isTenureInMonths() is false the entry is read as years and scaled to months, so 2.5
        // becomes 30.0 before roundToInt(). When it is true the entry is already months and the fraction is
        // dropped.
        val tenure = if (editTextTenure.text.isNotEmpty()) {
            if (!isTenureInMonths()) {
                val years = editTextTenure.text.toString().toDouble()
                val months = (years * 12).roundToInt()
                months
            } else {
                // In months mode, toInt truncates, so 18.7 becomes 18 months.
                editTextTenure.text.toString().toDouble().toInt()
            }
        } else
            0

        val interest = editTextInterest.text.toString().toDouble()
        // The existing-EMI field is optional; an empty field counts as no existing EMIs.
        val monthlyExistingEMI = if (editTextTotalMonthlyEMI.text.isNotEmpty())
            editTextTotalMonthlyEMI.text.toString().toDouble()
        else
            0.0

        val priceUpToGrossIncome = (percentageOfSalary/100.0) * monthlyIncome
        // Can be zero or negative when existing EMIs use up the allowed share of income, which
        // leads to the toast below.
        val monthlyLoanEMI = (priceUpToGrossIncome - monthlyExistingEMI)

        // The annual percentage is turned into a monthly fraction: 12% gives 12 / 1200 = 0.01.
        val monthlyRoi = interest.div(12 * 100.0)

        // Present value of the affordable EMI paid over the tenure; at a 0 rate, the EMIs themselves
        val eligibleLoanAmount = if (monthlyRoi == 0.0) monthlyLoanEMI * tenure else (monthlyLoanEMI.times((Math.pow(1 + monthlyRoi, tenure.toDouble())-1))).div(monthlyRoi * (Math.pow(1 + monthlyRoi, tenure.toDouble())))

        // Everything paid over the tenure: 15000 × 12 = 180000 in the example.
        val payableAmount = (tenure.times(monthlyLoanEMI))
        // In the example, 180000 − 168826.6 ≈ 11173.4 of interest; at a 0 rate it is 0.
        val interestAmount = payableAmount.minus(eligibleLoanAmount)

        // Loan plus interest equals payableAmount, so the two ratios below are each part's share
        // of everything paid.
        val totalAmountPaid = (eligibleLoanAmount.plus(interestAmount))

        // Both results animate up from zero; the share path reads these texts after the animation
        // ends.
        animateResultText(0.0, eligibleLoanAmount, eligibleLoanAmountValueTextView)
        animateResultText(0.0, monthlyLoanEMI, eligibleEMIValueTextView)

        // Only warns; the chart is still drawn and the panel still shown with the non-positive
        // figures.
        if (eligibleLoanAmount <= 0) Toast.makeText(this, "Please enter correct details.", Toast.LENGTH_LONG).show()

        // The example gives about 93.8% loan and 6.2% interest, the two pie slices.
        val loanAmountRatio = (eligibleLoanAmount * 100.0) / totalAmountPaid
        val interestAmountRatio = (interestAmount * 100.0) / totalAmountPaid

        // The chart is styled on every calculation as a ring with a white centre, percentage
        // values and no legend.
        pieChart = findViewById(R.id.pieChart)
        pieChart.setUsePercentValues(true)
        pieChart.description.a = false
        pieChart.q()
        pieChart.setDragDecelerationFrictionCoef(0.95f)

        pieChart.isDrawHoleEnabled=true
        pieChart.setHoleColor(Color.WHITE)
        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)
        pieChart.holeRadius = 58f
        pieChart.transparentCircleRadius = 61f
        pieChart.setDrawCenterText(true)
        pieChart.rotationAngle = 0f
        pieChart.isRotationEnabled = true
        pieChart.isHighlightPerTapEnabled = true

        pieChart.f()
        pieChart.legend.a = false

        // entry label styling
        pieChart.setEntryLabelColor(Color.WHITE)
        pieChart.setEntryLabelTextSize(12f)

        // Slice order matters: the first entry is the loan share and the second the interest
        // share, matching the green and orange colours added below.
        val yvalues = ArrayList<m_2>()

        yvalues.add(m_2(loanAmountRatio.toFloat()))
        yvalues.add(m_2(interestAmountRatio.toFloat()))

        val dataSet = l(yvalues)
        dataSet.l = false
        dataSet.N0()
        dataSet.I0(d_2(40f))
        dataSet.M0()
        val colors: MutableList<Int> = ArrayList()
        colors.add(resources.getColor(R.color.green))
        colors.add(resources.getColor(R.color.orange))

        dataSet.a = colors

        val data = k_2(dataSet)
        data.i(f_2())
        data.k()
        data.l(Typeface.DEFAULT_BOLD)
        data.j()

        // Setting the data and calling invalidate redraw the chart with the new slices.
        pieChart.setData(data)
        pieChart.n()
        pieChart.invalidate()

        resultConstraintLayout.visibility = View.VISIBLE

    }

    /**
     * Runs from 0.0 to endDouble over 400 ms; on each frame AnimatorTextListener updates the given
     * TextView through this activity.
     */
    fun animateResultText(startDouble: Double, endDouble: Double, textView: TextView){
        val animator =
                ValueAnimator.ofObject(DashboardFragment.DoubleEvaluator(),
                        0.0,
                        endDouble)
        animator.duration = 400
        animator.addUpdateListener(AnimatorTextListener(textView, this))
        animator.start()
    }

    /**
     * Hides the soft keyboard for whichever window the view is attached to; flag 0 applies no
     * extra conditions.
     */
    fun View.hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    // Kotlin callers (unnamed.ViewClickHandler) pass the view as an argument; Java callers reach
    // the extension above as hideKeyboard(View).
    @JvmName("hideKeyboardOf")
    fun hideKeyboard(view: View) = view.hideKeyboard()

    /**
     * The stored "count" preference picks the grouping: "million" groups by threes, and any other
     * value, including a missing one, uses the "##,##,###" pattern with the lakh flag set.
     */
    fun formatCurrency(value: Double) : String {
        val formatter: DecimalFormat = NumberFormat.getInstance() as DecimalFormat
        // Stays false if reading the preference throws, so the formatter then keeps the locale's
        // default pattern.
        var lakh = false

        try {
            val sharedPref = getSharedPreferences(
                    "MyCount", MODE_PRIVATE)

            val count = sharedPref.getString("count", "")

            if (count == "million") {
                formatter.applyPattern("###,###,###")
            } else {
                formatter.applyPattern("##,##,###")
                lakh = true
            }
        } catch (e: Exception) {
            // The exception is printed and passed on for reporting, and formatting continues with
            // the default pattern.
            System.out.print(e)
            z_2.h().a("applyCurrencyPattern exception - CheckEligibility $e")
        }
        // DecimalFormat uses only the last grouping size in a pattern, so the lakh flag goes along
        // with the value to formatGrouped.
        return formatter.formatGrouped(value, lakh)
    }

    // The name AnimatorTextListener calls
    fun formatAmount(value: Double): String = formatCurrency(value)

    /**
     * The tenure unit is kept nowhere else: months are selected only while the months button's
     * text equals the green colour resource.
     */
    fun isTenureInMonths(): Boolean {
        return tenureMonthsButton.currentTextColor == resources.getColor(R.color.green)
    }

    /**
     * setText fires the attached watchers, so fields that are already empty are left as they are.
     */
    fun resetInputs() {
        if (editTextMonthlyIncome.text.isNotEmpty()) editTextMonthlyIncome.setText("")
        if (editTextLoanUptoSalary.text.isNotEmpty()) editTextLoanUptoSalary.setText("")
        if (editTextTenure.text.isNotEmpty()) editTextTenure.setText("")
        if (editTextInterest.text.isNotEmpty()) editTextInterest.setText("")
        if (editTextTotalMonthlyEMI.text.isNotEmpty()) editTextTotalMonthlyEMI.setText("")

        resultConstraintLayout.visibility = View.GONE
    }

    /**
     * Checks fields in a fixed order and sets an error on the first failure only; the existing-EMI
     * field is optional and never checked.
     */
    fun validateInputs(): Boolean {
        return when {
            editTextMonthlyIncome.text.isEmpty() -> {
                this.editTextMonthlyIncome.error = "Please Enter Gross Monthly Income!"
                false
            }
            editTextLoanUptoSalary.text.isEmpty() -> {
                this.editTextLoanUptoSalary.error = "Please Enter Loan upto % of Salary!"
                false
            }
            // Tenure and rate must parse as numbers, not just be non-empty, so
            // calculateEligibility can parse them.
            editTextTenure.text.toString().toDoubleOrNull() == null -> {
                this.editTextTenure.error = "Please Enter Loan Tenure!"
                false
            }
            editTextInterest.text.toString().toDoubleOrNull() == null -> {
                this.editTextInterest.error = "Please Enter Loan Interest % !"
                false
            }
            else -> true
        }
    }

    /**
     * Inflates the menu that holds the share action handled below.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.feature_nav_menu, menu)

        return super.onCreateOptionsMenu(menu)

    }

    /**
     * Every item, including share, still goes to the superclass so its default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        when(item.itemId) {

            R.id.shareButton -> {

                // The first check decides between sharing and the toast; calculateEligibility then
                // validates again before computing.
                if (validateInputs()) {
                    calculateEligibility()

                    // The 500 ms delay is longer than the 400 ms result animation, so the result
                    // texts hold their final values when read.
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        @SuppressLint("UseCompatLoadingForDrawables")
                        override fun run() {

                            // Validation above guarantees the tenure parses; the unit picks which
                            // conversion splits it into years and months.
                            val tenure = editTextTenure.text.toString().toDouble()
                            val tenureYears: Int
                            val tenureMonths: Int
                            if (isTenureInMonths()) {
                                val (years, months) = tenure.roundToInt().monthsToYearsAndMonths()
                                tenureYears = years
                                tenureMonths = months
                            } else {
                                val (years, months) = tenure.yearsToYearsAndMonths()
                                tenureYears = years
                                tenureMonths = months
                            }
                            var stringTenure = ""
                            // Whole years are shown alone, for example "3 years"; otherwise months
                            // are added, as in "2 years, 6 months".
                            stringTenure = if (tenureMonths != 0) {
                                "$tenureYears years, $tenureMonths months"
                            } else {
                                "$tenureYears years"
                            }

                            // The same empty-as-zero rule as in calculateEligibility, so the
                            // shared total matches the one used in the calculation.
                            val totalEmi =
                                    if (editTextTotalMonthlyEMI.text.isNotEmpty())
                                        editTextTotalMonthlyEMI.text.toString().toDouble()
                                    else 0.0


                            val text = "Gross Monthly Income - " +
                                    formatCurrency(editTextMonthlyIncome.text.toString().toDouble()) +
                                    "\nLoan up to % of Salary - " + editTextLoanUptoSalary.text +
                                    "\nLoan Tenure - " + stringTenure +
                                    "\nLoan Interest % - " + editTextInterest.text +
                                    "\nTotal Monthly EMI's - " + formatCurrency(totalEmi) +
                                    "\nEligible Loan EMI - " + eligibleEMIValueTextView.text +
                                    "\nEligible Loan amount - " + eligibleLoanAmountValueTextView.text +
                                    "\n\nGet instant financial calculations with pro tips - Install now! - https://play.google.com/store/apps/details?id=com.lannoto.emicalculatorpro"

                            // The full share text goes into the event bundle under "shareApp"
                            // before it is shared.
                            val firebaseAnalytics = FirebaseAnalytics.getInstance(this@CheckEligibility)
                            val bundle = Bundle()
                            bundle.putString("shareApp", text)

                            firebaseAnalytics.logEvent("check_eligibility_share_app", bundle)

                            shareText(text, this@CheckEligibility)
                            // The timer's thread ends once its one task has run.
                            timer.cancel()

                        }
                    }, 500)

                } else {
                    // Shown when any required field is missing or tenure or rate is not a number.
                    Toast.makeText(this, "Please enter valid details and check eligibility first.", Toast.LENGTH_LONG).show()
                }

            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Unregisters the monitor so it no longer calls back into this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        networkStatusHelper.unregister()
    }

    /**
     * Reloads only after a failed load; a loaded banner, or ads switched off, leaves
     * adFailedToLoad false.
     */
    override fun onNetworkAvailable() {
        if (adFailedToLoad){
            // loadBannerAd creates and adds views, so it is posted to the UI thread whatever
            // thread this callback runs on.
            runOnUiThread {
                loadBannerAd()
            }
        }
    }
}
