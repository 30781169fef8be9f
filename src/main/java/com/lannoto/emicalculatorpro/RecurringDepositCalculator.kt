/*
 * Recurring-deposit screen: it reads a monthly deposit, an annual rate, a tenure in years and
 * months, and a compounding frequency, then shows total investment, total interest and maturity
 * value as animated text and a two-slice pie chart. onCreate binds the views, attaches input
 * filters and listeners, clears the form, and starts the network monitor and the banner ad.
 * calculate is the single path that validates input and fills the result area, and the share menu
 * item runs it before reading the result views back. The ad listener sets the adHidden flag, and a
 * network callback uses it to reload the banner only after a failed load.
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
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import logging.AppLogger

import com.lannoto.emicalculatorpro.ui.DashboardFragment
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics

import app.listeners.AmountTextWatcher
import app.listeners.CalculateOnSelectListener
import app.listeners.ClickDispatcher
import app.listeners.ResultAnimationListener

import calc.NetworkListener
import calc.NetworkMonitor
import calc.applyMaxDecimalFilter
import calc.applyMaxIntFilter
import calc.formatGrouped
import calc.getBannerAdSize
import calc.setCursorVisibleListener
import calc.shareAsText

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Timer
import java.util.TimerTask

import kotlin.math.pow

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import com.github.mikephil.charting.formatter.PercentFormatter

import com.github.mikephil.charting.utils.MPPointF

import unnamed.ViewClickHandler

@Suppress("DEPRECATION")
class RecurringDepositCalculator : AppCompatActivity(),
    NetworkListener {
    lateinit var monthlyAmountCurrencyCount: TextView
    lateinit var editTextMonthlyAmount: EditText
    lateinit var editTextYears: EditText
    lateinit var editTextMonths: EditText
    lateinit var editTextInterest: EditText
    lateinit var spinnerCompoundingType: Spinner
    lateinit var textViewMaturityAmount: TextView
    lateinit var textViewTotalInterest: TextView
    lateinit var textViewTotalInvestment: TextView
    lateinit var pieChart: PieChart
    private lateinit var calculateButton: Button
    private lateinit var resetButton: Button
    lateinit var resultConstraintLayout: ConstraintLayout
    /**
     * Found and filled in loadBannerAd; it stays null when the showAds preference is false.
     */
    private var adContainer: ConstraintLayout? = null
    /**
     * Set to true when a banner fails to load and to false when one loads; onNetworkAvailable
     * reads it to decide whether to retry.
     */
    private var adHidden = false
    /**
     * Registered at the end of onCreate and unregistered in onDestroy, so the two calls stay
     * paired for the activity's lifetime.
     */
    private lateinit var networkStatusHelper: NetworkMonitor

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recurring_deposit_calculator)
        supportActionBar!!.apply {
            title = "Recurring Deposit Calculator"
            setDisplayHomeAsUpEnabled(true)
        }
        monthlyAmountCurrencyCount = findViewById(R.id.monthlyAmountCurrencyCount)
        monthlyAmountCurrencyCount.text = ""
        editTextMonthlyAmount = findViewById(R.id.editTextMonthlyAmount)
        editTextYears = findViewById(R.id.editTextYears)
        editTextMonths = findViewById(R.id.editTextMonths)
        spinnerCompoundingType = findViewById(R.id.spinnerCompoundingType)
        editTextInterest = findViewById(R.id.editTextInterest)
        val textViewMaturityAmountLabel: TextView = findViewById(R.id.textViewMaturityAmountLabel)
        val textViewTotalInterestLabel: TextView = findViewById(R.id.textViewTotalInterestLabel)
        val textViewTotalInvestmentLabel: TextView = findViewById(R.id.textViewTotalInvestmentLabel)
        textViewMaturityAmount = findViewById(R.id.textViewMaturityAmount)
        textViewTotalInterest = findViewById(R.id.textViewTotalInterest)
        textViewTotalInvestment = findViewById(R.id.textViewTotalInvestment)
        pieChart = findViewById(R.id.pieChart)
        val lineChart: LineChart = findViewById(R.id.lineChart)
        calculateButton = findViewById(R.id.calculateButton)
        resetButton = findViewById(R.id.resetButton)
        resultConstraintLayout = findViewById(R.id.resultConstraintLayout)
        // The result area stays hidden until calculate succeeds, and resetFields hides it again.
        resultConstraintLayout.visibility = View.GONE
        editTextMonthlyAmount.addTextChangedListener(AmountTextWatcher(this))
        // Limits passed to the filters: 999999999 for the amount, 100 for the rate, 40 for years
        // and 12 for months.
        editTextMonthlyAmount.applyMaxIntFilter(this, 999999999)
        editTextInterest.applyMaxDecimalFilter(this, 100F)
        editTextYears.applyMaxIntFilter(this, 40)
        editTextMonths.applyMaxIntFilter(this, 12)
        calculateButton.setOnClickListener(ViewClickHandler(this, 3))
        resetButton.setOnClickListener { resetFields(); hideKeyboard(it) }
        val compoundingType = resources.getStringArray(R.array.compoundingType)
        val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, compoundingType)
        spinnerCompoundingType.adapter = spinnerAdapter
        spinnerCompoundingType.onItemSelectedListener = CalculateOnSelectListener(this)
        // Index 1 is also the selection that resetFields restores, so a fresh screen and a reset
        // screen show the same frequency.
        spinnerCompoundingType.setSelection(1)
        // The form is cleared after all fields and the spinner are bound, because resetFields
        // touches each of them.
        resetFields()
        setCursorVisibleListener(this, { visible ->
            monthlyAmountCurrencyCount.isCursorVisible = visible
            editTextMonthlyAmount.isCursorVisible = visible
            editTextYears.isCursorVisible = visible
            editTextMonths.isCursorVisible = visible
            editTextInterest.isCursorVisible = visible
        })
        networkStatusHelper = NetworkMonitor(this, this)
        networkStatusHelper.register()
        loadBannerAd()
    }

    /**
     * runOnUiThread moves the reload to the main thread because loadBannerAd adds and removes
     * views; nothing is done while the last banner is still showing.
     */
    override fun onNetworkAvailable() {
        if (adHidden) {
            runOnUiThread {
                loadBannerAd()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.shareButton) {
            // Sharing needs the same inputs as calculate, so the same check runs first and a toast
            // replaces the share.
            if (!validateInputs()) {
                Toast.makeText(this,"Please enter valid details first.", Toast.LENGTH_LONG).show()
            } else {
                calculate()
                // The 500 ms delay outlasts the 400 ms result animations, so the text read back
                // from the result views holds the final values and not mid-animation numbers.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // Only the parts the user filled in are added, e.g. years "2" and empty
                        // months give "2 Year(s), ".
                        var tenure = ""
                        if (editTextYears.text.isNotEmpty()) {
                            tenure = "${editTextYears.text} Year(s), "
                        }
                        if (editTextMonths.text.isNotEmpty()) {
                            tenure += "${editTextMonths.text} Month(s), "
                        }
                        val shareText = "Recurring Deposit\n" +
                                "Monthly Amount : ${formatAmount(editTextMonthlyAmount.text.toString().toDouble())}\n" +
                                "Interest % : ${editTextInterest.text}\n" +
                                "Tenure : $tenure\n" +
                                "Compounding Frequency : ${spinnerCompoundingType.selectedItem}\n" +
                                "Total Investment : ${textViewTotalInvestment.text}\n" +
                                "Total Interest : ${textViewTotalInterest.text}\n" +
                                "Maturity Amount : ${textViewMaturityAmount.text}" +
                                "\n\nGet instant financial calculations with pro tips - Install now! - https://play.google.com/store/apps/details?id=com.lannoto.emicalculatorpro"
                        // Share app Analytics
                        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@RecurringDepositCalculator)
                        val bundle = Bundle()
                        bundle.putString("shareApp", shareText)
                        mFirebaseAnalytics.logEvent("check_eligibility_share_app", bundle)
                        shareText.shareAsText(this@RecurringDepositCalculator)
                        // The timer's thread ends once its one task has run.
                        timer.cancel()
                    }

                }, 500)
            }
        }
        // The share item still falls through to the superclass, which also handles items this
        // method does not match.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.feature_nav_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        networkStatusHelper.unregister()
    }

    @SuppressLint("SetTextI18n")
    fun calculate() {
        // Invalid input leaves the previous results and chart as they were.
        if (!validateInputs()) {
            return
        }
        // Items are matched by their text; any other text, including a yearly choice, counts as
        // once per year.
        val compoundingPerYear = when (spinnerCompoundingType.selectedItem) {
            "Half-Yearly" -> 2
            "Quarterly" -> 4
            "Monthly" -> 12
            else -> 1
        }
        var totalMonths: Double = ZERO.toDouble()
        // Months are added to years times 12, e.g. 2 years and 6 months give 30; an empty field
        // adds nothing.
        if (editTextYears.text.isNotEmpty()) totalMonths = editTextYears.text.toString().toDouble() * 12
        if (editTextMonths.text.isNotEmpty()) totalMonths += editTextMonths.text.toString().toDouble()
        val monthlyAmount = editTextMonthlyAmount.text.toString().toDouble()
        val interestRate = editTextInterest.text.toString().toDouble()
        // calculate effective interest rate per compounding period
        val f = 1 + interestRate/compoundingPerYear.toDouble()/100
        // i is the share of one month's growth factor f^(n/12) that is interest, expressed against
        // the grown value. With a rate of 0, f is 1 and i is 0, and the deposits earn nothing.
        val i = 1 - f.pow(-compoundingPerYear/12.0)
        // With a zero rate i is 0, so the sum of plain deposits is used to avoid dividing by zero.
        val maturityAmount = if (i == 0.0) monthlyAmount * totalMonths else (f.pow(totalMonths / 12 * compoundingPerYear) - 1) * monthlyAmount / i
        val totalInvestment = monthlyAmount * totalMonths
        // For the worked case this gives 12,000 invested and about 801 interest.
        val totalInterest = maturityAmount - totalInvestment
        // These shares feed the pie chart, e.g. about 93.7% and 6.3% for the worked case; the two
        // always add to 100.
        val totalInvestmentPercentage = (totalInvestment * 100) / maturityAmount
        val totalInterestPercentage = (totalInterest * 100) / maturityAmount
        // All three values start their animation from zero, so repeated calculations replay from
        // zero too.
        animateValue(0.0, totalInvestment, textViewTotalInvestment)
        animateValue(0.0, totalInterest, textViewTotalInterest)
        animateValue(0.0, maturityAmount, textViewMaturityAmount)

        // The chart is looked up again from the same id each time and restyled in full on every
        // calculation.
        pieChart = findViewById(R.id.pieChart)
        pieChart.setUsePercentValues(true)
        pieChart.description.a = false
        pieChart.q()
        pieChart.setDragDecelerationFrictionCoef(0.95f)
        pieChart.isDrawHoleEnabled = true
        pieChart.holeRadius = 58f
        pieChart.setHoleColor(Color.WHITE)
        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)
        pieChart.transparentCircleRadius = 61f
        pieChart.setDrawCenterText(true)
        pieChart.rotationAngle = 0f
        pieChart.setRotationEnabled(true)
        pieChart.isHighlightPerTapEnabled = true
        pieChart.f()
        pieChart.legend.a = false
        pieChart.setEntryLabelColor(Color.WHITE)
        pieChart.setEntryLabelTextSize(12f)

        // Setting the pirChart
        val entries = ArrayList<PieEntry>()
        // Entry order matches the colour order below: investment is green and interest is orange.
        entries.add(PieEntry(totalInvestmentPercentage.toFloat()))
        entries.add(PieEntry(totalInterestPercentage.toFloat()))
        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(false)
        dataSet.setSliceSpace(3f)
        dataSet.setIconsOffset(MPPointF(0f, 40f))
        dataSet.setSelectionShift(5f)

        val chartColor = ArrayList<Int>()
        chartColor.add(resources.getColor(R.color.green))
        chartColor.add(resources.getColor(R.color.orange))
        dataSet.colors = chartColor

        val data = PieData(dataSet)
        // The entries already hold percentages, and with percent values enabled the formatter
        // shows them with a percent sign.
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTypeface(Typeface.DEFAULT_BOLD)
        data.setValueTextColor(Color.WHITE)

        pieChart.data = data
        pieChart.n()
        pieChart.invalidate()

        // Shown only at the end, after the values and chart have been set.
        resultConstraintLayout.visibility = View.VISIBLE
    }

    private fun animateValue(start: Double, end: Double, anyTextView: TextView) {
        // The animation runs from 0.0 to end over 400 ms, and every frame goes to a
        // ResultAnimationListener bound to the given view.
        val animation = ValueAnimator.ofObject(DashboardFragment.DoubleEvaluator(), 0.0, end)
        animation.duration = 400
        animation.addUpdateListener(ResultAnimationListener(anyTextView, this))
        animation.start()
    }

    @Suppress("SameParameterValue")
    fun formatAmount(amount: Double): String? {
        val formatter: DecimalFormat = NumberFormat.getInstance() as DecimalFormat
        var lakh = false
        try {
            // Any stored value other than "million", including a missing one, picks the lakh
            // grouping pattern "##,##,###"; "million" picks "###,###,###".
            lakh = getSharedPreferences("MyCount", Context.MODE_PRIVATE).getString("count", "") != "million"
            formatter.applyPattern(
                if (!lakh) { "###,###,###" } else "##,##,###"
            )
        } catch (e: Exception) {
            print(e)
            AppLogger.getInstance().log("applyCurrencyPattern exception - CheckEligibility $e")
        }
        // The lakh flag goes along with the formatter, so formatGrouped can follow the same choice
        // as the pattern.
        return formatter.formatGrouped(amount, lakh)
    }

    fun hideKeyboard(view: View) {
        // The window token comes from the view passed in, which here is the reset button.
        val inputMethodManager = view.context.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun resetFields() {
        // Each field is cleared only when it has text, so its text-change listeners are not fired
        // for a field that is already empty.
        if (editTextMonthlyAmount.text.isNotEmpty()) {
            editTextMonthlyAmount.setText("")
        }
        if (editTextInterest.text.isNotEmpty()) {
            editTextInterest.setText("")
        }
        if (editTextYears.text.isNotEmpty()) {
            editTextYears.setText("")
        }
        if ((editTextMonths.text).isNotEmpty()) {
            editTextMonths.setText("")
        }
        spinnerCompoundingType.setSelection(1)
        resultConstraintLayout.visibility = View.GONE
    }

    private fun validateInputs(): Boolean {
        if (editTextMonthlyAmount.text.isEmpty()) {
            editTextMonthlyAmount.error = "Please Enter Monthly Amount!"
            return false
        } else if (editTextInterest.text.toString().toDoubleOrNull() == null) {
            editTextInterest.error = "Please Enter Interest % !"
            return false
        } else if (editTextYears.text.isEmpty() && editTextMonths.text.isEmpty()) {
            Toast.makeText(this, "Please Enter Period!",Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    private fun loadBannerAd() {
        // The showAds flag defaults to true, so ads load unless the preference has turned them
        // off.
        val checkAdPreference = baseContext.getSharedPreferences("Others", Context.MODE_PRIVATE)
        val showAd = checkAdPreference.getBoolean("showAds", true)
        if (!showAd) {
            return
        }
        adContainer = findViewById(R.id.adContainer)
        val adView = AdView(this)
        adView.setAdUnitId(getString(R.string.bannerAds_id))
        val adSize = getBannerAdSize(this, 40)
        adView.setAdSize(adSize)
        // The device list is set on the global MobileAds configuration before the request is
        // built.
        val testDeviceIds: List<String> = listOf("B3EEABB8EE11C2BE770B684D95219ECB")
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())
        // A reload after a failed load replaces the earlier banner.
        adContainer!!.removeAllViews()
        adContainer!!.addView(adView)
        val adRequest: AdRequest.Builder = AdRequest.Builder()
        adView.loadAd(adRequest.build())
        adView.setAdListener(object : AdListener() {
            // when ad fails to load
            override fun onAdFailedToLoad(error: LoadAdError) {
                // Hiding the container keeps its space from staying blank, and the flag lets a
                // later network callback retry.
                adHidden = true
                adContainer!!.visibility = View.GONE
            }
            // when ad is loaded
            override fun onAdLoaded() {
                // A successful load, including one after a retry, shows the container again.
                adHidden = false
                adContainer!!.visibility = View.VISIBLE
            }

        })
    }
    
    companion object {
        /**
         * Used as the starting month count in calculate.
         */
        const val ZERO = 0
    }
}
