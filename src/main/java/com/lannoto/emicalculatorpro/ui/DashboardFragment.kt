/*
 * Runs a loan EMI calculator screen. Amount, rate and tenure come from edit texts paired with
 * sliders. With the advance switch on, fees, insurance, a flat or reducing rate and five kinds of
 * extra payment are added. calculate() repairs and clamps the inputs, computes the EMI and total
 * interest, and passes them to renderResults(), which walks the loan month by month, groups the
 * months into years and redraws both charts. onCreateView builds the binding, onViewCreated binds
 * the views and listeners, and each onResume handles the prompt counters and the saved default
 * loan. Fields keep the last shown totals for the animations, the year breakdown map, and the
 * tenure mode, which is read from the months button's colour.
 */
package com.lannoto.emicalculatorpro.ui

import ui.adapter.CustomExpandableListAdapter
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.core.view.addMenuProvider
import calc.AssetReader
import calc.NetworkListener
import calc.NetworkMonitor
import calc.setKeyboardVisibilityListener
import com.lannoto.emicalculatorpro.MainActivity
import com.lannoto.emicalculatorpro.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.slider.Slider
import com.google.firebase.analytics.FirebaseAnalytics
import app.dashboard.listeners.AnimatorUpdateHandler
import app.dashboard.listeners.CollapseHeightListener
import app.dashboard.listeners.CursorVisibilityUpdater
import app.dashboard.listeners.DashboardCalcClickListener
import app.dashboard.listeners.DashboardCheckedChangeListener
import app.dashboard.listeners.DashboardEditorActionAltListener
import app.dashboard.listeners.DashboardEditorActionListener
import app.dashboard.listeners.DashboardFeesKeyListener
import app.dashboard.listeners.DashboardHalfYearlyKeyListener
import app.dashboard.listeners.DashboardLoanAmountKeyListener
import app.dashboard.listeners.DashboardLoanInsuranceKeyListener
import app.dashboard.listeners.DashboardOneTimeKeyListener
import app.dashboard.listeners.DashboardPrimaryClickListener
import app.dashboard.listeners.DashboardRoiKeyListener
import app.dashboard.listeners.DashboardScrollListener
import app.dashboard.listeners.DashboardSecondaryClickListener
import app.dashboard.listeners.DashboardTenureKeyListener
import app.dashboard.listeners.DatePickerClickListener
import app.dashboard.listeners.DialogShowListener
import app.dashboard.listeners.DismissDialogClickListener
import app.dashboard.listeners.ExpandHeightListener
import app.dashboard.listeners.ExtraDatePickerClickListener
import app.dashboard.listeners.InterestRadioListener
import app.dashboard.listeners.LoanAmountSliderListener
import app.dashboard.listeners.NoOpChildClickListener
import app.dashboard.listeners.RequestReviewClickListener
import app.dashboard.listeners.RoiSliderListener
import app.dashboard.listeners.TenureSliderListener
import databinding.DashboardBinding
import app.listeners.AltClickListener
import app.listeners.ClickListener
import app.listeners.OptionClickListener
import app.listeners.TenureModeClickListener
import tips.MonthlyEmiDetail
import model.SavedEMI
import unnamed.ViewClickHandler
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Deprecation warnings are suppressed for calls such as resources.getColor(id) without a theme,
 * which the class uses both to colour the tenure buttons and charts and to read the tenure mode
 * back in isTenureInMonths(). Of the two NetworkListener callbacks, only onNetworkAvailable does
 * any work.
 */
@Suppress("DEPRECATION")
class DashboardFragment : Fragment(), NetworkListener {

    /**
     * Nullable handle set together with binding in onCreateView and cleared in onDestroyView;
     * every other member reads the lateinit binding instead.
     */
    private var _binding: DashboardBinding? = null
    /**
     * Created and registered in onViewCreated, unregistered in onDestroyView; being lateinit, it
     * must have been assigned before the view is destroyed, or the unregister call throws.
     */
    lateinit var networkStatusHelper: NetworkMonitor
    /**
     * Wraps the inflated root, which onCreateView casts to ScrollView; all view lookups and every
     * context used for dialogs, preferences and analytics go through binding.root.
     */
    lateinit var binding: DashboardBinding

    /**
     * When checked, calculate() reads fees, insurance, the flat or reducing choice and the extras,
     * and renderResults() numbers the months from the loan start date; when unchecked all of these
     * are ignored and the schedule starts in January of the current year.
     */
    lateinit var advanceCalculationSwitch: Switch
    lateinit var advanceCalculationLayout: LinearLayout
    lateinit var headerTitleLayout: LinearLayout
    lateinit var loanCurrencyCount: TextView
    lateinit var principalAmountTextView: TextView
    lateinit var principalAmountTextViewValue: TextView
    lateinit var monthlyEMITextView: TextView
    lateinit var totalAmountTextView: TextView
    lateinit var totalInterestTextView: TextView
    /**
     * Nullable because findViewById may return null; setupBreakdownList() dereferences it with !!,
     * so it must be bound before a breakdown is built.
     */
    var expandableList: ExpandableListView? = null
    lateinit var feesAndChargesEditText: EditText
    /**
     * Guards setupBreakdownList() so the adapter is built at most once per calculation;
     * calculate() and loadDefaultData() clear it and setupBreakdownList() sets it.
     */
    private var breakdownBuilt = false

    lateinit var feesAndChargesTextView: TextView
    lateinit var feesAndChargesValueTextView: TextView
    lateinit var prepaymentsTextView: TextView
    lateinit var prepaymentsValueTextView: TextView
    lateinit var monthlyExtraPaymentFromTextView: TextView
    lateinit var monthlyExtraPaymentFromValueTextView: TextView
    lateinit var totalMonthlyPaymentTextView: TextView
    lateinit var totalMonthlyPaymentValueTextView: TextView
    lateinit var totalPaymentDivider: View
    lateinit var emptySpaceHolder: View
    /**
     * Replaced by a new adapter each time setupBreakdownList() builds the list.
     */
    var expandableAdapter: CustomExpandableListAdapter? = null
    /**
     * The two buttons' text colours are the live tenure mode: green on tenureMonthsButton means
     * the tenure field holds months.
     */
    lateinit var tenureYearsButton: Button
    lateinit var tenureMonthsButton: Button
    /**
     * Holds text in the "MMM yyyy" pattern; initAdvanceUI() writes it and renderResults() parses
     * it with the same pattern.
     */
    lateinit var loanStartDateEditText: EditText
    lateinit var loanInsuranceEditText: EditText
    lateinit var monthlyExtraPaymentEditText: EditText
    lateinit var monthlyExtraStartDateEditText: EditText
    lateinit var halfYearlyExtraPaymentEditText: EditText
    lateinit var halfYearlyExtraStartDateEditText: EditText
    lateinit var quarterlyExtraPaymentEditText: EditText
    lateinit var quarterlyExtraStartDateEditText: EditText
    lateinit var yearlyExtraPaymentEditText: EditText
    lateinit var yearlyExtraStartDateEditText: EditText
    lateinit var oneTimeExtraPaymentEditText: EditText
    lateinit var oneTimeExtraPaymentDateEditText: EditText
    /**
     * Each start-date row is made visible when its matching extra amount is non-zero.
     */
    lateinit var monthlyExtraStartDateLinearLayout: LinearLayout
    lateinit var halfYearlyExtraStartDateLinearLayout: LinearLayout
    lateinit var quarterlyExtraStartDateLinearLayout: LinearLayout
    lateinit var yearlyExtraStartDateLinearLayout: LinearLayout
    lateinit var oneTimeExtraStartDateLinearLayout: LinearLayout
    /**
     * Exactly one of the pair is meant to be checked: bindViews() starts with reducing, and
     * loadDefaultData() sets both from the saved loan.
     */
    lateinit var flatRadioButton: RadioButton
    lateinit var reducingRadioButton: RadioButton
    lateinit var loanAmountEditText: EditText
    /**
     * This only mirrors the tenure mode for setupListeners. The live mode is read from the button
     * colors through isTenureInMonths().
     */
    @JvmField var tenureInYears: Boolean = true
    lateinit var scrollView: ScrollView
    /**
     * The EMI shown after the last run; calculate() animates from it to the new EMI and then
     * stores the new value.
     */
    private var previousEmi: Double = 0.0
    /**
     * Start values for the result animations in renderResults(); they all begin at 0.0, so the
     * first run counts up from zero.
     */
    private var lastMonthlyExtra: Double = 0.0
    private var lastTotalPayment: Double = 0.0
    private var lastPrincipal: Double = 0.0
    private var lastFeesAndCharges: Double = 0.0
    private var lastPrepayment: Double = 0.0
    private var lastTotalInterest: Double = 0.0
    private var lastTotalAmount = 0.0
    /**
     * Filled only by setupBreakdownList() from the keys of breakdownMap, which renderResults()
     * replaces after each run with a map from each year row to that year's month rows.
     */
    private var breakdownItems: ArrayList<MonthlyEmiDetail> = ArrayList()
    private var breakdownMap: HashMap<MonthlyEmiDetail, List<MonthlyEmiDetail>> = HashMap()
    lateinit var prepaymentTableViewTitle: TextView
    lateinit var tenureSlider: Slider
    lateinit var roiSlider: Slider
    lateinit var loanAmountSlider: Slider
    lateinit var roiEditText: EditText
    lateinit var loanTenureEditText: EditText
    lateinit var interestRadioGroup: RadioGroup
    lateinit var saveDetailsButton: Button
    /**
     * Reassigned from the layout on every renderResults() run.
     */
    lateinit var pieChart: PieChart

    /**
     * Inflates without attaching and checks that each required view exists anywhere under the
     * root. The binding is built only after that check passes, so a layout that lacks a view fails
     * here instead of later in bindViews().
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_dashboard, container, false)
        // The binding needs every one of these views; a missing one is reported by its resource name
        val requiredViewIds = intArrayOf(
            R.id.adContainer,
            R.id.advanceCalculation,
            R.id.advanceCalculationLayout,
            R.id.advanceCalculationSwitch,
            R.id.divider2,
            R.id.editTextFeesAndCharges,
            R.id.editTextHalfYearlyExtraPayment,
            R.id.editTextHalfYearlyExtraPaymentDate,
            R.id.editTextLoanAmount,
            R.id.editTextLoanInsurance,
            R.id.editTextLoanROI,
            R.id.editTextLoanStartDate,
            R.id.editTextLoanTenure,
            R.id.editTextMonthlyExtraPayment,
            R.id.editTextMonthlyExtraPaymentDate,
            R.id.editTextOneTimeExtraPayment,
            R.id.editTextOneTimeExtraPaymentDate,
            R.id.editTextQuarterlyExtraPayment,
            R.id.editTextQuarterlyExtraPaymentDate,
            R.id.editTextYearlyExtraPayment,
            R.id.editTextYearlyExtraPaymentDate,
            R.id.emptySpaceHolder,
            R.id.expendableList,
            R.id.feesAmountBullet,
            R.id.feesAndCharges,
            R.id.feesAndChargesValue,
            R.id.flatRadioButton,
            R.id.halfYearlyExtraPayment,
            R.id.interestAmountBullet,
            R.id.interestRadioGroup,
            R.id.interestStackChartBullet,
            R.id.linearLayoutHalfYearlyExtraPaymentDate,
            R.id.linearLayoutHeaderTitle,
            R.id.linearLayoutMonthlyExtraPaymentDate,
            R.id.linearLayoutOneTimeExtraPaymentDate,
            R.id.linearLayoutQuarterlyExtraPaymentDate,
            R.id.linearLayoutYearlyExtraPaymentDate,
            R.id.loanAmountSlider,
            R.id.loanCurrencyCount,
            R.id.loanROISlider,
            R.id.loanTenureLinearLayout,
            R.id.loanTenureSlider,
            R.id.monthlyEMI,
            R.id.monthlyEMIValue,
            R.id.monthlyExtraPayment,
            R.id.monthlyExtraPaymentFrom,
            R.id.monthlyExtraPaymentFromValue,
            R.id.oneTimeExtraPayment,
            R.id.pieChart,
            R.id.prepaymentTableViewTitle,
            R.id.prepayments,
            R.id.prepaymentsAmountBullet,
            R.id.prepaymentsAmountValue,
            R.id.prepaymentsStackChartBullet,
            R.id.principalAmount,
            R.id.principalAmountBullet,
            R.id.principalAmountValue,
            R.id.principalStackChartBullet,
            R.id.quarterlyExtraPayment,
            R.id.reducingRadioButton,
            R.id.saveDetails,
            R.id.stackedBarChart,
            R.id.tenureMonths,
            R.id.tenureYears,
            R.id.textLoanTenure,
            R.id.totalAmount,
            R.id.totalAmountValue,
            R.id.totalInterest,
            R.id.totalInterestValue,
            R.id.totalMonthlyPayment,
            R.id.totalMonthlyPaymentValue,
            R.id.totalPaymentDivider,
            R.id.yearlyExtraPayment
        )
        // findChildViewById searches the whole subtree of rootView, so nested views count; the
        // first absent id ends the loop with the exception below.
        for (id in requiredViewIds) {
            val child: View? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
            if (child == null) {
                val resourceName = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        // The layout's root must be a ScrollView, or this cast throws ClassCastException; _binding
        // and binding are set to the same object.
        _binding = DashboardBinding(rootView as ScrollView).also { binding = it }
        return rootView
    }

    /**
     * The monitor is unregistered before the nullable binding handle is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        networkStatusHelper.unregister()
        _binding = null
    }

    /**
     * Skipped while the activity is finishing. The order is fixed: both prompt counters first,
     * then loadDefaultData(), which ends in calculate(). Any exception, including a
     * ClassCastException when the root's context is not an Activity, is caught here.
     */
    override fun onResume() {
        super.onResume()
        try {
            if(!(binding.root.context as Activity).isFinishing){
                incrementRateCounter()
                incrementShareCounter()
                loadDefaultData()
            }
        }
        catch (e: Exception) {
            Log.w("exception", "$e")
            b5.z_2.h().a("onResume exception $e")
        }
    }

    /**
     * bindViews() must run first, because setupSliders(), setupListeners() and initAdvanceUI()
     * read the lateinit views it assigns. setupListeners() also sets the button colours that
     * isTenureInMonths() reads. An exception anywhere skips the remaining steps, including the
     * creation of networkStatusHelper. All of this runs before onResume, so loadDefaultData()
     * finds the listeners already installed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (context != null) {
            try {
                bindViews()
                setupSliders()
                setupListeners()
                initAdvanceUI()
                networkStatusHelper =
                    NetworkMonitor(binding.root.context, this).also { it.register() }
                // Installed only while the fragment is attached to an activity.
                activity?.let {
                    it.setKeyboardVisibilityListener(CursorVisibilityUpdater(this))
                }
            } catch (e: Exception) {
                println(e.toString())
                b5.z_2.h().a("onCreateView exception $e")
            }
        }
    }

    /**
     * Builds a plain-text summary from the values already on screen, not from a fresh calculation,
     * logs it as an analytics event and hands it to AssetReader.shareText. The tenure text is
     * rebuilt from the raw field in the unit that the mode buttons show.
     */
    private fun shareEmiDetails() {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
        }
        val tenureValue = loanTenureEditText.text.toString().toDouble()
        val tenure: String = if(isTenureInMonths()){
            // In this branch the field holds months, because isTenureInMonths() is true while
            // months is highlighted. Rounding gives whole months, so 14.6 becomes 15.
            val (years, months) = AssetReader.monthsToYearsAndMonths(tenureValue.roundToInt())

            if (months != 0) {
                "$years years, $months months"
            } else {
                "$years years"
            }
        }else{
            // In years mode the field may hold a fraction such as 2.5, which is passed unrounded
            // to AssetReader.yearsToYearsAndMonths.
            val (years, months) = AssetReader.yearsToYearsAndMonths(tenureValue)
            if (months != 0) {
                "$years years, $months months"
            } else {
                "$years years"
            }
        }
        // With the advance switch on, the summary adds the fees and prepayment lines; both
        // versions end with the app's store listing.
        val text: String = if (advanceCalculationSwitch.isChecked) {
            "Principal - ${principalAmountTextViewValue.text}" +
                    "\nRate of interest - ${roiEditText.text}" +
                    "\nLoan tenure - $tenure" +
                    "\nFees and charges - ${feesAndChargesValueTextView.text}" +
                    "\nMonthly EMI - ${monthlyEMITextView.text}" +
                    "\nPrepay - ${prepaymentsValueTextView.text}" +
                    "\nTotal Interest - ${totalInterestTextView.text}" +
                    "\nTotal amount - ${totalAmountTextView.text}" +
                    "\n https://play.google.com/store/apps/details?id=com.lannoto.emicalculatorpro"
        } else {
            "Principal - ${principalAmountTextViewValue.text}" +
                    "\nRate of interest - ${roiEditText.text}" +
                    "\nLoan tenure - $tenure" +
                    "\nMonthly EMI - ${monthlyEMITextView.text}" +
                    "\nTotal Interest - ${totalInterestTextView.text}" +
                    "\nTotal amount - ${totalAmountTextView.text}" +
                    "\n\nGet instant financial calculations with pro tips - Install now! - https://play.google.com/store/apps/details?id=com.lannoto.emicalculatorpro"
        }
        // The event bundle carries the whole summary text under the key shareApp.
        val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(binding.root.context)
        val bundle = Bundle()
        bundle.putString("shareApp", text)
        analytics.logEvent("share_app", bundle)
        // When the fragment is detached the share is skipped, but the analytics event above has
        // already been logged.
        activity?.let {
            AssetReader.shareText(text, it)
        }
    }

    /**
     * Only a regained connection is passed on, to the default handler; a lost connection needs no
     * handling here.
     */
    override fun onNetworkAvailable() {
        NetworkListener.NetworkStatusDefaults.handleDefault()
    }

    override fun onNetworkLost() {
    }

    /**
     * Counts resumes in the rateCounter preferences and shows the feedback prompt exactly once.
     * For example, resumes one to ten store 1 to 10. The eleventh reads 10, shows the dialog and
     * stores 11. From then on the value is above 10, so the method returns before writing and the
     * count stays at 11.
     */
    fun incrementRateCounter() {
        val sharedPrefs = binding.root.context.getSharedPreferences("rateCounter", Context.MODE_PRIVATE)
        var counter = sharedPrefs.getInt("rateCount", 0)

        // Do not increase counter if it is already > 10
        if (counter > 10) {
            return
        }
        // If counter is 10, show feedback prompt
        if (counter == 10) {
            // The prompt cannot be dismissed by back press or outside touch, so one of its two
            // buttons must be pressed.
            val builder = AlertDialog.Builder(binding.root.context)
            builder.setTitle("Feedback")
            builder.setMessage("Do you like our EMI Calculator?")

            builder.setPositiveButton("Yes", DashboardPrimaryClickListener(this))
            builder.setNegativeButton("Not Really", DashboardSecondaryClickListener(this))
            builder.setCancelable(false)
            builder.show()
        }
        // Increment rate count
        val editor = sharedPrefs.edit()
        // The count is written even on the run that shows the prompt, which is what keeps the
        // prompt from appearing again.
        counter++
        editor.putInt("rateCount", counter)
        editor.apply()
    }

    /**
     * Logs a click event, then opens the feedback form in whatever app handles a view intent. Only
     * ActivityNotFoundException is caught; it produces a long toast asking for a browser.
     */
    private fun openFeedbackForm() {
        try {
            val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(binding.root.context)
            val bundle = Bundle()
            bundle.putString("feedBack", "click")
            analytics.logEvent("feedback_us_fun", bundle)
            val feedBackIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://feedback.example/form"))
            startActivity(feedBackIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                binding.root.context,
                "No application can handle this request. Please install a web browser",
                Toast.LENGTH_LONG
            ).show()
            e.printStackTrace()
            b5.z_2.h().a("feedBack exception $e")
        }
    }

    /**
     * Reached from the rate_us menu item and from handlePrimaryDialogAction(); unlike the counter
     * prompts it stays cancelable. The negative button uses the shared dismiss listener instance.
     */
    fun showRatePrompt() {
        val builder = AlertDialog.Builder(binding.root.context)
        builder.setTitle("Please rate us ⭐️")
            .setMessage("Thank you for enjoying our EMI Calculator app! Your support means a lot. \n\nPlease consider rating us on the Play Store. 😊")
        builder.setPositiveButton("Ok, sure", RequestReviewClickListener(this))
        builder.setNegativeButton("No, thanks", DismissDialogClickListener.INSTANCE)
        builder.show()
    }

    /**
     * Tries the store app's market: URI first; when no app handles it, the store's web page is
     * opened instead.
     */
    fun openRateUsPage() {
        try {
            val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(binding.root.context)
            val bundle = Bundle()
            bundle.putString("rateUs", "click")
            analytics.logEvent("rate_us_fun", bundle)
            startActivity(AssetReader.openUrlIntent("market://details"))
        } catch (e: ActivityNotFoundException) {
            startActivity(AssetReader.openUrlIntent("https://play.google.com/store/apps/details"))
            b5.z_2.h().a("rateUs exception $e")
        }
    }

    /**
     * Same scheme as incrementRateCounter(), with the shareCounter preferences and a threshold of
     * 20. The twenty-first resume reads 20, shows the share prompt once and stores 21, after which
     * the method returns without writing.
     */
    fun incrementShareCounter() {
        val sharedPrefs = binding.root.context.getSharedPreferences("shareCounter", Context.MODE_PRIVATE)
        var counter = sharedPrefs.getInt("shareCount", 0)

        // Do not increase counter if it is already > 20
        if (counter > 20) {
            return
        }
        // If counter is 20, show share prompt
        if (counter == 20) {
            val builder = AlertDialog.Builder(binding.root.context)
            builder.setTitle("You are eligible")
            builder.setMessage("Want to unlock upcoming premium features for free? \nShare EMI Calculator Pro app with your friends and family and get exclusive access to our upcoming premium features!")
            builder.setPositiveButton("Share", DashboardCalcClickListener(this))
            builder.setNegativeButton("No, Thank you", DismissDialogClickListener.INSTANCE)
            builder.setCancelable(false)
            builder.show()
        }
        // Increment share count
        val editor = sharedPrefs.edit()
        counter++
        editor.putInt("shareCount", counter)
        editor.apply()
    }

    /**
     * Resets the slider ranges. If a default loan has been saved, it copies the loan's JSON fields
     * into the inputs, the tenure mode and the advance options; otherwise it only retries building
     * the breakdown list. Every step sits in one try, so a bad field stops the remaining ones, but
     * the final calculate() runs in every case.
     */
    fun loadDefaultData() {
        // Setting limits
        try{
            // A Material Slider needs its value inside valueFrom..valueTo, so the ranges are set
            // before any value below is assigned; syncSlidersWithInputs() later clamps against
            // these same bounds.
            loanAmountSlider.valueFrom = 10_000f
            loanAmountSlider.valueTo = 10_000_000f
            roiSlider.valueFrom = 1f
            roiSlider.valueTo = 40f
            tenureSlider.valueFrom = 1f
            // The tenure ceiling follows the current mode; 480 months equals the 40-year ceiling
            // used in years mode.
            if (isTenureInMonths()) {
                tenureSlider.valueTo = 480f
            } else {
                tenureSlider.valueTo = 40f
            }
            if (AssetReader.hasDefaultLoan()) {
                AssetReader.prepareDefaults()
                val sharedPreferences = binding.root.context.getSharedPreferences("defaultLoan", Context.MODE_PRIVATE)
                val gson = com.google.gson.Gson()
                // When no JSON is stored, the fresh SavedEMI is kept and every field below takes
                // its fallback.
                val json = sharedPreferences.getString("defaultLoan", "")
                var fechedSavedData = SavedEMI()
                if (json != "") {
                    fechedSavedData = gson.fromJson(json, SavedEMI::class.java)
                }
                // Amount
                val defaultLoan = fechedSavedData.loanAmount?.replace(",", "")?.toDoubleOrNull()?.toInt()?.toString() ?: "3000000"
                b5.z_2.h().a("setDefaultData fechedSavedData defaultLoan $defaultLoan")
                loanAmountEditText.setText(defaultLoan)
                loanAmountSlider.valueFrom = 10_000f
                loanAmountSlider.value = defaultLoan.toFloat()
                loanAmountSlider.valueTo = 10_000_000f

                // The rate goes through Float, so "8" becomes "8.0" and "8.5" stays "8.5"; a null
                // or unparseable rate gives "8".
                val defaultROI = fechedSavedData.interestRate?.toDoubleOrNull()?.toFloat()?.toString() ?: "8"
                b5.z_2.h().a("setDefaultData fechedSavedData defaultROI $defaultROI")
                roiEditText.setText(defaultROI)
                roiSlider.valueFrom = 1f
                roiSlider.value = defaultROI.toFloat()
                roiSlider.valueTo = 40f
                tenureSlider.valueFrom = 1f
                // Tenure
                if (fechedSavedData.isMonthlyTenure) {
                    tenureSlider.valueTo = 480f
                    // Set input filter
                    AssetReader.setInputLimit(loanTenureEditText, binding.root.context, 480)
                    val defaultTenure = fechedSavedData.loanTenure?.toDoubleOrNull()?.toInt()?.toString() ?: "180"
                    b5.z_2.h().a("setDefaultData fechedSavedData isMonthlyTenure defaultTenure $defaultTenure")
                    loanTenureEditText.setText(defaultTenure)
                    tenureSlider.value = defaultTenure.toFloat().roundToInt().toFloat()
                    tenureMonthsButton.setTextColor(resources.getColor(R.color.green))
                    tenureYearsButton.setTextColor(resources.getColor(R.color.black))
                    // A month-based saved tenure highlights the months button, which
                    // isTenureInMonths() reports as true. This field is kept in step for
                    // setupListeners.
                    tenureInYears = false
                } else {
                    tenureSlider.valueTo = 40f
                    // Set input filter
                    AssetReader.setInputLimitFloat(loanTenureEditText, binding.root.context, 40f)
                    // In years mode the saved text is kept as written when it parses, so "2.5"
                    // stays in the field while the slider gets 2.5 rounded to 3; otherwise "15" is
                    // used.
                    val defaultTenure = fechedSavedData.loanTenure?.takeIf { it.toDoubleOrNull() != null } ?: "15"
                    b5.z_2.h().a("setDefaultData fechedSavedData isMonthlyTenure else defaultTenure $defaultTenure")
                    loanTenureEditText.setText(defaultTenure)
                    tenureSlider.value = defaultTenure.toFloat().roundToInt().toFloat()
                    tenureYearsButton.setTextColor(resources.getColor(R.color.green))
                    tenureMonthsButton.setTextColor(resources.getColor(R.color.black))
                    tenureInYears = true
                }
                // Advance options
                advanceCalculationSwitch.isChecked = fechedSavedData.isAdvanceCalculation
                reducingRadioButton.isChecked = fechedSavedData.isReducingRate
                flatRadioButton.isChecked = !(fechedSavedData.isReducingRate)
                if (fechedSavedData.loanStartDate != null) {
                    b5.z_2.h().a("setDefaultData fechedSavedData savedDefaultLoan.loanStartDate ${fechedSavedData.loanStartDate}")
                    loanStartDateEditText.setText(fechedSavedData.loanStartDate.toString())
                }
                // The saved charges and extras must be integer strings: toInt() throws on text
                // such as "1500.5", and the outer catch then skips every later field. Empty or
                // zero values leave their fields untouched.
                if (!fechedSavedData.feesAndCharges.isNullOrEmpty() && fechedSavedData.feesAndCharges.toString().toInt() != 0) {
                    b5.z_2.h().a("setDefaultData fechedSavedData savedDefaultLoan.feesAndCharges ${fechedSavedData.feesAndCharges}")
                    feesAndChargesEditText.setText(fechedSavedData.feesAndCharges.toString())
                    // The value text view shows the saved text directly until calculate() animates
                    // it from lastFeesAndCharges.
                    feesAndChargesValueTextView.text = fechedSavedData.feesAndCharges
                }
                if (!fechedSavedData.loanInsurance.isNullOrEmpty() && fechedSavedData.loanInsurance.toString().toInt() != 0) {
                    b5.z_2.h().a("setDefaultData fechedSavedData savedDefaultLoan.loanInsurance ${fechedSavedData.loanInsurance}")
                    loanInsuranceEditText.setText(fechedSavedData.loanInsurance.toString())
                }
                // A non-zero extra also reveals its start-date row; the date itself is restored
                // separately whenever it is non-null, even if the amount is zero.
                if (!fechedSavedData.monthlyExtraPayment.isNullOrEmpty() && fechedSavedData.monthlyExtraPayment.toString().toInt() != 0) {
                    b5.z_2.h().a("setDefaultData fechedSavedData savedDefaultLoan.monthlyExtraPayment ${fechedSavedData.monthlyExtraPayment}")
                    monthlyExtraPaymentEditText.setText(fechedSavedData.monthlyExtraPayment.toString())
                    monthlyExtraStartDateLinearLayout.visibility = View.VISIBLE
                }
                if (fechedSavedData.monthlyExtraPaymentStartDate != null) {
                    b5.z_2.h().a("setDefaultData fechedSavedData savedDefaultLoan.monthlyExtraPaymentStartDate ${fechedSavedData.monthlyExtraPaymentStartDate}")
                    monthlyExtraStartDateEditText.setText(fechedSavedData.monthlyExtraPaymentStartDate.toString())
                }
                if (!fechedSavedData.halfYearlyExtraPayment.isNullOrEmpty() && fechedSavedData.halfYearlyExtraPayment.toString().toInt() != 0) {
                    b5.z_2.h().a("setDefaultData fechedSavedData savedDefaultLoan.halfYearlyExtraPayment ${fechedSavedData.halfYearlyExtraPayment}")
                    halfYearlyExtraPaymentEditText.setText(fechedSavedData.halfYearlyExtraPayment.toString())
                    halfYearlyExtraStartDateLinearLayout.visibility = View.VISIBLE
                }
                if (fechedSavedData.halfYearlyExtraPaymentStartDate != null) {
                    b5.z_2.h().a("setDefaultData fechedSavedData savedDefaultLoan.halfYearlyExtraPaymentStartDate ${fechedSavedData.halfYearlyExtraPaymentStartDate}")
                    halfYearlyExtraStartDateEditText.setText(fechedSavedData.halfYearlyExtraPaymentStartDate.toString())
                }
                if (!fechedSavedData.quarterlyExtraPayment.isNullOrEmpty() && fechedSavedData.quarterlyExtraPayment.toString().toInt() != 0) {
                    b5.z_2.h().a("setDefaultData fechedSavedData savedDefaultLoan.quarterlyExtraPayment ${fechedSavedData.quarterlyExtraPayment}")
                    quarterlyExtraPaymentEditText.setText(fechedSavedData.quarterlyExtraPayment.toString())
                    quarterlyExtraStartDateLinearLayout.visibility = View.VISIBLE
                }
                if (fechedSavedData.quarterlyExtraPaymentStartDate != null) {
                    b5.z_2.h().a("setDefaultData fechedSavedData savedDefaultLoan.quarterlyExtraPaymentStartDate ${fechedSavedData.quarterlyExtraPaymentStartDate}")
                    quarterlyExtraStartDateEditText.setText(fechedSavedData.quarterlyExtraPaymentStartDate.toString())
                }
                if (!fechedSavedData.yearlyExtraPayment.isNullOrEmpty() && fechedSavedData.yearlyExtraPayment.toString().toInt() != 0) {
                    b5.z_2.h().a("setDefaultData fechedSavedData savedDefaultLoan.yearlyExtraPayment ${fechedSavedData.yearlyExtraPayment}")
                    yearlyExtraPaymentEditText.setText(fechedSavedData.yearlyExtraPayment.toString())
                    yearlyExtraStartDateLinearLayout.visibility = View.VISIBLE
                }
                if (fechedSavedData.yearlyExtraPaymentStartDate != null) {
                    b5.z_2.h().a("setDefaultData fechedSavedData savedDefaultLoan.yearlyExtraPaymentStartDate ${fechedSavedData.yearlyExtraPaymentStartDate}")
                    yearlyExtraStartDateEditText.setText(fechedSavedData.yearlyExtraPaymentStartDate.toString())
                }
                if (!fechedSavedData.oneTimeExtraPayment.isNullOrEmpty() && fechedSavedData.oneTimeExtraPayment.toString().toInt() != 0) {
                    b5.z_2.h().a("setDefaultData fechedSavedData savedDefaultLoan.oneTimeExtraPayment ${fechedSavedData.oneTimeExtraPayment}")
                    oneTimeExtraPaymentEditText.setText(fechedSavedData.oneTimeExtraPayment.toString())
                    oneTimeExtraStartDateLinearLayout.visibility = View.VISIBLE
                }
                if (fechedSavedData.oneTimeExtraPaymentStartDate != null) {
                    b5.z_2.h().a("setDefaultData fechedSavedData savedDefaultLoan.oneTimeExtraPaymentStartDate ${fechedSavedData.oneTimeExtraPaymentStartDate}")
                    oneTimeExtraPaymentDateEditText.setText(fechedSavedData.oneTimeExtraPaymentStartDate.toString())
                }
            } else {
                // Without a saved loan the flag is cleared so setupBreakdownList() may build from
                // the current map; on the first resume the map is still empty and it returns at
                // once.
                breakdownBuilt = false
                setupBreakdownList()
            }
            // Reapplies the date-row visibility from the fields' current text, which covers values
            // typed before this resume; rows are only shown here, never hidden.
            if (advanceCalculationSwitch.isChecked) {
                if (monthlyExtraPaymentEditText.text.isNotEmpty() && monthlyExtraPaymentEditText.text.toString().toInt() != 0) {
                    monthlyExtraStartDateLinearLayout.visibility = View.VISIBLE
                }
                if (halfYearlyExtraPaymentEditText.text.isNotEmpty() && halfYearlyExtraPaymentEditText.text.toString().toInt() != 0) {
                    halfYearlyExtraStartDateLinearLayout.visibility = View.VISIBLE
                }
                if (quarterlyExtraPaymentEditText.text.isNotEmpty() && quarterlyExtraPaymentEditText.text.toString().toInt() != 0) {
                    quarterlyExtraStartDateLinearLayout.visibility = View.VISIBLE
                }
                if (yearlyExtraPaymentEditText.text.isNotEmpty() && yearlyExtraPaymentEditText.text.toString().toInt() != 0) {
                    yearlyExtraStartDateLinearLayout.visibility = View.VISIBLE
                }
                if (oneTimeExtraPaymentEditText.text.isNotEmpty() && oneTimeExtraPaymentEditText.text.toString().toInt() != 0) {
                    oneTimeExtraStartDateLinearLayout.visibility = View.VISIBLE
                }
            }
        }catch (e: Exception){
            println(e.toString())
            b5.z_2.h().a("setDefaultData exception $e")
        }
        // Sits outside the try, so a recalculation happens even when restoring the defaults failed
        // part-way.
        calculate()
    }

    /**
     * Linear interpolation between two Numbers, returned as a Double: going from 1000 to 2000,
     * fraction 0.25 gives 1250. The Any signature lets ValueAnimator.ofObject take plain Double
     * arguments.
     */
    class DoubleEvaluator : TypeEvaluator<Any> {
        override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {
            val start = (startValue as Number).toDouble()
            val end = (endValue as Number).toDouble()
            return start + fraction * (end - start)
        }
    }

    /**
     * Each call starts a new 400 ms animator; its update handler receives the target view, this
     * fragment and the integer 0.
     */
    private fun animateValue(from: Double, to: Double, view: TextView) {
        val animator = ValueAnimator.ofObject(DoubleEvaluator(), from, to).apply {
            duration = 400
            addUpdateListener(AnimatorUpdateHandler(view, this@DashboardFragment, 0))
        }
        animator.start()
    }

    /**
     * Recomputes everything from the input fields. Blank or zero inputs are first replaced from
     * the sliders, and the sliders are clamped to the inputs. The EMI and total interest are then
     * computed and passed, with the extras, to renderResults(). Any exception, such as one from
     * non-numeric text, is caught at the end and stops the run.
     */
    fun calculate() {
        // Cleared first so that setupBreakdownList() may rebuild once the new breakdown map
        // exists.
        breakdownBuilt = false
        try {
            handleEmptyInputs()
            syncSlidersWithInputs()
            // 1. Parse inputs once
            val loanAmount = loanAmountEditText.text.toString().toDouble()
            val interestRate = roiEditText.text.toString().toDouble()
            // When isTenureInMonths() is true the field already holds months; otherwise it holds
            // years, so 2.5 becomes 30.
            val loanTenure = if (loanTenureEditText.text.isNotEmpty()) {
                if (isTenureInMonths())
                    loanTenureEditText.text.toString().toDouble().toInt()
                else
                    (loanTenureEditText.text.toString().toDouble() * 12).roundToInt()
            } else 0

            // This is the month count used everywhere below. It rounds as loanTenure does:
            // 1.33 years is 15.96 months, which gives 16.
            val tenureInMonths = if (!isTenureInMonths()) {
                (loanTenureEditText.text.toString().toDouble() * 12).roundToInt()
            } else {
                // In months mode the value is truncated rather than rounded, so a field holding
                // 14.6 gives 14 months, while shareEmiDetails() rounds the same text to 15.
                loanTenure
            }

            // 2. Initialize charges and extras
            var feesAndCharges = 0.0
            var insurance = 0.0
            var monthlyExtra = 0.0
            var halfYearlyExtra = 0.0
            var quarterlyExtra = 0.0
            var yearlyExtra = 0.0
            var oneTimeExtra = 0.0

            // With the switch off, every charge and extra stays 0.0, whatever the advance fields
            // hold.
            if (advanceCalculationSwitch.isChecked) {
                feesAndCharges = if (feesAndChargesEditText.text.isNotEmpty()) {
                    feesAndChargesEditText.text.toString().toDouble()
                } else 0.0

                insurance = if (loanInsuranceEditText.text.isNotEmpty()) {
                    loanInsuranceEditText.text.toString().toDouble()
                } else 0.0

                monthlyExtra = if (monthlyExtraPaymentEditText.text.isNotEmpty()) {
                    monthlyExtraPaymentEditText.text.toString().toDouble()
                } else 0.0

                halfYearlyExtra = if (halfYearlyExtraPaymentEditText.text.isNotEmpty()) {
                    halfYearlyExtraPaymentEditText.text.toString().toDouble()
                } else 0.0

                quarterlyExtra = if (quarterlyExtraPaymentEditText.text.isNotEmpty()) {
                    quarterlyExtraPaymentEditText.text.toString().toDouble()
                } else 0.0

                yearlyExtra = if (yearlyExtraPaymentEditText.text.isNotEmpty()) {
                    yearlyExtraPaymentEditText.text.toString().toDouble()
                } else 0.0

                oneTimeExtra = if (oneTimeExtraPaymentEditText.text.isNotEmpty()) {
                    oneTimeExtraPaymentEditText.text.toString().toDouble()
                } else 0.0
            }

            val totalExtras =
                monthlyExtra + halfYearlyExtra + quarterlyExtra + yearlyExtra + oneTimeExtra
            // True only when the advance switch is on and the five extras add up to a non-zero
            // amount; it turns on the prepayment rows and the over-payment trimming in
            // renderResults().
            val prepaymentApplied = totalExtras != 0.0 && advanceCalculationSwitch.isChecked

            // 3. Core EMI calculation
            val monthlyROI = interestRate / 1200 // percent to monthly ratio
            val loanTenureInMonth = tenureInMonths.toDouble()
            // Insurance is financed with the loan: 1,000,000 plus 20,000 insurance gives an
            // outstanding of 1,020,000. That sum is used for the EMI and passed to renderResults()
            // as its loanAmount.
            val outstanding = loanAmount + if (advanceCalculationSwitch.isChecked) insurance else 0.0

            val monthlyEmi: Double
            val totalInterest: Double

            if (advanceCalculationSwitch.isChecked) {
                // Amortised EMI, P·r / (1 − (1 + r)^−n). For example, 3,000,000 at 8% over 180
                // months has r ≈ 0.0066667 and (1 + r)^−180 ≈ 0.3024. The EMI is therefore about
                // 20,000 / 0.6976 ≈ 28,670, and total interest is about 28,670 × 180 − 3,000,000 ≈
                // 2,160,600. The formula needs r ≠ 0; handleEmptyInputs() replaces a zero rate
                // with the slider value, whose range starts at 1.
                if (reducingRadioButton.isChecked) {
                    // Reducing balance method
                    monthlyEmi =
                        (outstanding * monthlyROI) / (1 - (1 + monthlyROI).pow(-loanTenureInMonth))
                    totalInterest = monthlyEmi * loanTenureInMonth - outstanding
                } else {
                    // Flat rate method
                    totalInterest = (loanTenureInMonth / 12) * (outstanding * interestRate) / 100
                    monthlyEmi = (outstanding + totalInterest) / loanTenureInMonth
                }
                // The fees rows are shown only when the fee is non-zero.
                if (feesAndCharges != 0.0) {
                    feesAndChargesTextView.visibility = View.VISIBLE
                    feesAndChargesValueTextView.visibility = View.VISIBLE
                } else {
                    feesAndChargesTextView.visibility = View.GONE
                    feesAndChargesValueTextView.visibility = View.GONE
                }
                if (prepaymentApplied) {
                    setPrepaymentVisibility(View.VISIBLE)
                } else setPrepaymentVisibility(View.GONE)
            } else {
                // Basic mode always uses the reducing formula and hides every advance-only row.
                setPrepaymentVisibility(View.GONE)
                // Only reducing balance method
                monthlyEmi =
                    (outstanding * monthlyROI) / (1 - (1 + monthlyROI).pow(-loanTenureInMonth))
                feesAndChargesTextView.visibility = View.GONE
                feesAndChargesValueTextView.visibility = View.GONE
                totalInterest = monthlyEmi * loanTenureInMonth - outstanding
            }

            // 4. Animate and set text values
            animateValue(previousEmi, monthlyEmi, monthlyEMITextView)
            previousEmi = monthlyEmi
            println("monthlyEMI $monthlyEmi")
            println("monthlyROI $monthlyROI")
            println("outstanding $outstanding")
            println("tenureInMonths $tenureInMonths")
            // The loan amount label is refreshed before renderResults(), from the field text that
            // handleEmptyInputs() may just have filled.
            updateLoanAmountLabel()
            // outstanding, which may include insurance, is passed in the loanAmount position.
            renderResults(
                monthlyExtra,
                halfYearlyExtra,
                quarterlyExtra,
                yearlyExtra,
                oneTimeExtra,
                outstanding,
                totalInterest,
                feesAndCharges,
                interestRate,
                monthlyEmi,
                tenureInMonths,
                prepaymentApplied
            )
        }catch (e: Exception){
            println(e.toString())
            b5.z_2.h().a("calculate exception $e")
        }
    }

    /**
     * Builds the expandable yearly table from breakdownMap. It returns while the map is empty, or
     * when the flag shows it was already built for this calculation. The group keys are sorted by
     * monthName read as an integer, because a HashMap keeps no order; a key whose monthName does
     * not parse makes toInt() throw.
     */
    fun setupBreakdownList() {
        if (breakdownMap.isEmpty() || breakdownBuilt) return
        breakdownBuilt = true
        breakdownItems = ArrayList()
        for (data in breakdownMap.keys) {
            breakdownItems.add(data)
        }
        println(breakdownItems)
        expandableAdapter = CustomExpandableListAdapter(binding.root.context, breakdownItems.sortedBy { it.monthName.toInt() }, breakdownMap)
        expandableList!!.setAdapter(expandableAdapter)
        val listHeight = Ref.FloatRef()
        // Each collapsed group row gets 40 dp, so 15 years gives a list 600 dp tall, converted to
        // pixels. The FloatRef is shared with the expand and collapse listeners, so both adjust
        // the same running height.
        listHeight.element = (AssetReader.dpToPx(binding.root.context, 40) * breakdownItems.size).toFloat()
        val params: ViewGroup.LayoutParams = expandableList!!.layoutParams
        params.height = listHeight.element.toInt()
        expandableList!!.layoutParams = params
        expandableList!!.setOnGroupExpandListener(ExpandHeightListener(listHeight, this))
        expandableList!!.setOnGroupCollapseListener(CollapseHeightListener(listHeight, this))
        expandableList!!.setOnChildClickListener(NoOpChildClickListener.INSTANCE)
    }

    /**
     * The title and prepayment total follow the argument. The monthly-extra and total-payment
     * rows, the divider and the spacer follow their own rule: they are visible only when the
     * switch is on and the monthly extra field's whole part is non-zero. For example, a call with
     * GONE while the switch is on and the field holds 5000 still shows those rows.
     */
    private fun setPrepaymentVisibility(visibility: Int) {
        prepaymentTableViewTitle.visibility = visibility
        prepaymentsTextView.visibility = visibility
        prepaymentsValueTextView.visibility = visibility
        // The text is truncated through Double to Long, so "0.9" counts as zero, as does empty
        // text.
        val monthlyExtra = if (monthlyExtraPaymentEditText.text.isNotEmpty()) {
            monthlyExtraPaymentEditText.text.toString().toDouble().toLong()
        } else 0L
        monthlyExtraPaymentFromTextView.visibility = if (monthlyExtra != 0L && advanceCalculationSwitch.isChecked) View.VISIBLE else View.GONE
        monthlyExtraPaymentFromValueTextView.visibility = monthlyExtraPaymentFromTextView.visibility
        totalMonthlyPaymentTextView.visibility = monthlyExtraPaymentFromTextView.visibility
        totalMonthlyPaymentValueTextView.visibility = totalMonthlyPaymentTextView.visibility
        totalPaymentDivider.visibility = monthlyExtraPaymentFromTextView.visibility
        emptySpaceHolder.visibility = monthlyExtraPaymentFromTextView.visibility
    }

    // Builds the month-by-month schedule, the yearly breakdown and both charts
    private fun renderResults(
        monthlyExtraPayment: Double,
        halfYearlyExtraPayment: Double,
        quarterlyExtraPayment: Double,
        yearlyExtraPayment: Double,
        oneTimeExtraPayment: Double,
        loanAmount: Double,
        totalInterest: Double,
        feesAndCharges: Double,
        interestRate: Double,
        monthlyEmi: Double,
        tenureInMonths: Int,
        prepaymentApplied: Boolean
    ) {
        // labels and data grow together, one entry per closed year, so the n-th label names the
        // n-th bar.
        val labels = ArrayList<String>()
        val data = ArrayList<q2.c_2>()
        var yearOffset = 0
        // Today's year by default; in advance mode it becomes the loan start year.
        var currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Monthly rate, still in percent
        val monthlyInterestRate = interestRate / 12
        // Starts from the amount passed in, which in advance mode already includes insurance.
        var balanceOutstanding = loanAmount
        var yearlyInterest = 0.0
        var yearlyPrincipal = 0.0
        var yearlyPrepayment = 0.0
        // Largest yearly sum of principal, interest and prepayment; it later sets the bar chart's
        // value range.
        var maxYearTotal = 0f
        // Local map that shadows the field while it is filled; it replaces the field only after
        // the loop.
        val breakdownMap = HashMap<MonthlyEmiDetail, List<MonthlyEmiDetail>>()
        var monthlyDetailsList: MutableList<MonthlyEmiDetail> = ArrayList()

        // Parsed with the same "MMM yyyy" pattern and default locale that initAdvanceUI() writes;
        // text in any other form makes parse throw, and calculate() catches the exception.
        val startingDate =
            SimpleDateFormat("MMM yyyy", Locale.getDefault()).parse(loanStartDateEditText.text.toString())
        val startingDateCalender = Calendar.getInstance()
        startingDate?.let {
            startingDateCalender.time = it
        }
        // carryMonthSet is the calendar month, 1 to 12, of the row being built. In advance mode it
        // starts at the loan start month, so a March start gives 3; in basic mode the schedule
        // always starts in January.
        var carryMonthSet = 1
        if (advanceCalculationSwitch.isChecked) {
            carryMonthSet = startingDateCalender.get(Calendar.MONTH) + 1
            currentYear = startingDateCalender.get(Calendar.YEAR)
        } else {
            // In basic mode the calendar is moved to January of the current year, so its month
            // reads 0 in the loop's last-month check.
            val todayDate = Calendar.getInstance()
            startingDateCalender.set(
                todayDate[Calendar.YEAR],
                0,
                todayDate[Calendar.DATE]
            )
        }
        // Each afterMonth value is the tenure minus the months from loan start to that extra's
        // start date, so the loop test month > tenureInMonths − afterMonth reduces to month > that
        // gap. For example, with a tenure of 120 and a gap of 6 months, afterMonth is 114 and the
        // extra first applies in month 7.
        val loanStartDate = AssetReader.parseDate(loanStartDateEditText.text.toString())
        val monthlyExtraPaymentStartDate = AssetReader.parseDate(monthlyExtraStartDateEditText.text.toString())
        val monthlyExtraAfterMonth = tenureInMonths - AssetReader.monthsBetween(
            loanStartDate, monthlyExtraPaymentStartDate
        )
        val halfYearlyExtraPaymentStartDate = AssetReader.parseDate(halfYearlyExtraStartDateEditText.text.toString())
        val halfYearlyExtraAfterMonth = tenureInMonths - AssetReader.monthsBetween(
            loanStartDate, halfYearlyExtraPaymentStartDate
        )
        val quarterlyExtraPaymentStartDate = AssetReader.parseDate(quarterlyExtraStartDateEditText.text.toString())
        val quarterlyExtraAfterMonth = tenureInMonths - AssetReader.monthsBetween(
            loanStartDate, quarterlyExtraPaymentStartDate
        )
        val yearlyExtraPaymentStartDate = AssetReader.parseDate(yearlyExtraStartDateEditText.text.toString())
        val yearlyExtraAfterMonth = tenureInMonths - AssetReader.monthsBetween(
            loanStartDate, yearlyExtraPaymentStartDate
        )
        val oneTimeExtraPaymentStartDate = AssetReader.parseDate(oneTimeExtraPaymentDateEditText.text.toString())
        val oneTimeExtraAfterMonth = tenureInMonths - AssetReader.monthsBetween(
            loanStartDate, oneTimeExtraPaymentStartDate
        )

        // Closes the current year: adds its bar and its table row, then resets the yearly totals
        fun addYearSummary() {
            // A year can be closed twice in one month, for instance at December and again at an
            // early payoff; the second call finds no rows and adds nothing.
            if (monthlyDetailsList.isEmpty()) {
                return
            }
            // Bars are labelled with the last two digits of the year, so 2024 gives "24". yearOffset is
            // both the year offset and the bar's x position.
            val year = (currentYear + yearOffset).toString().substring(2)
            labels.add(year)
            // The three stacked values run prepayment, principal, interest, which matches the
            // colour order in barColors.
            data.add(
                q2.c_2(
                    yearOffset.toFloat(), floatArrayOf(
                        yearlyPrepayment.toFloat(),
                        yearlyPrincipal.toFloat(),
                        yearlyInterest.toFloat()
                    )
                )
            )
            // A year row records that year's principal, prepayment and interest, plus the balance
            // left at its end; its month rows become the children in the map.
            val yearDetail = MonthlyEmiDetail(
                (currentYear + yearOffset).toString(),
                yearlyPrincipal.toString(),
                yearlyPrepayment.toString(),
                prepaymentApplied, yearlyInterest.toString(), balanceOutstanding.toString()
            )
            breakdownMap[yearDetail] = monthlyDetailsList
            monthlyDetailsList = ArrayList()
            val currentMax = (yearlyInterest + yearlyPrincipal + yearlyPrepayment).toFloat()
            if (maxYearTotal < currentMax) {
                maxYearTotal = currentMax
            }
            // yearOffset counts closed years and so ends as the number of bars. Resetting
            // carryMonthSet to 1 makes the row after a December a January.
            yearOffset++
            yearlyInterest = 0.0
            yearlyPrincipal = 0.0
            yearlyPrepayment = 0.0
            carryMonthSet = 1
        }

        var totalInterestPaid = 0.0
        var totalPrepayAmount = 0.0
        var prepaidAmount = 0.0
        var previousBalance = 0.0
        // Each counter counts the months since its extra became due, and the payment falls on
        // counts 0, 3, 6… for quarterly, 0, 6, 12… for half-yearly and 0, 12, 24… for yearly
        // extras. For example, a quarterly extra due from month 7 is paid in months 7, 10, 13 and
        // so on. prepayOneTime becomes 1 after the single one-time payment.
        var prepayOneTime = 0
        var prepayTime6M = 0
        var prepayTime3M = 0
        var prepayTime12M = 0

        for (month in 1..tenureInMonths) {
            // The month number before this row's increment; the December test below uses it.
            val loopCounter = carryMonthSet

            val interestComponent: Double
            var principalComponent: Double

            // The flat rate splits interest evenly: 200,000 over 24 months is 8,333.33 of interest
            // and 41,666.67 of principal in every row. Basic mode always takes the reducing
            // branch.
            if (advanceCalculationSwitch.isChecked && !reducingRadioButton.isChecked) {
                // Flat rate method: equal interest each month
                interestComponent = totalInterest / tenureInMonths
                principalComponent = monthlyEmi - interestComponent
                balanceOutstanding -= principalComponent
            } else {
                // Reducing balance method
                val balanceBefore = balanceOutstanding
                principalComponent = monthlyEmi - monthlyInterestRate * balanceBefore / 100
                balanceOutstanding = balanceBefore - principalComponent
                interestComponent = monthlyEmi - principalComponent
            }

            // Update accumulators
            totalInterestPaid += interestComponent
            yearlyInterest += interestComponent
            yearlyPrincipal += principalComponent

            if (advanceCalculationSwitch.isChecked) {
                // Each month row shows the extras paid in that month only
                prepaidAmount = 0.0
                // Apply extra monthly payment
                if (month > tenureInMonths - monthlyExtraAfterMonth) {
                    // Applied in every month once the monthly extra is due, with no counter.
                    balanceOutstanding -= monthlyExtraPayment
                    yearlyPrepayment += monthlyExtraPayment
                    totalPrepayAmount += monthlyExtraPayment
                    prepaidAmount = monthlyExtraPayment
                }

                // Apply extra half-yearly payment
                if (month > tenureInMonths - halfYearlyExtraAfterMonth) {
                    if (prepayTime6M % 6 == 0) {
                        prepaidAmount += halfYearlyExtraPayment
                        balanceOutstanding -= halfYearlyExtraPayment
                        yearlyPrepayment += halfYearlyExtraPayment
                        totalPrepayAmount += halfYearlyExtraPayment
                    }
                    prepayTime6M++
                }

                // Apply extra quarterly payment
                if (month > tenureInMonths - quarterlyExtraAfterMonth) {
                    if (prepayTime3M % 3 == 0) {
                        prepaidAmount += quarterlyExtraPayment
                        balanceOutstanding -= quarterlyExtraPayment
                        yearlyPrepayment += quarterlyExtraPayment
                        totalPrepayAmount += quarterlyExtraPayment
                    }
                    prepayTime3M++
                }

                // Apply extra yearly payment
                if (month > tenureInMonths - yearlyExtraAfterMonth) {
                    if (prepayTime12M % 12 == 0) {
                        prepaidAmount += yearlyExtraPayment
                        balanceOutstanding -= yearlyExtraPayment
                        yearlyPrepayment += yearlyExtraPayment
                        totalPrepayAmount += yearlyExtraPayment
                    }
                    prepayTime12M++
                }

                // Apply one-time extra payment once
                if (month > tenureInMonths - oneTimeExtraAfterMonth && prepayOneTime == 0) {
                    prepaidAmount += oneTimeExtraPayment
                    balanceOutstanding -= oneTimeExtraPayment
                    yearlyPrepayment += oneTimeExtraPayment
                    totalPrepayAmount += oneTimeExtraPayment
                    prepayOneTime = 1
                }
                // The extras paid off more than was left: trim the last month
                if (prepaymentApplied) {
                    val balanceAfterExtras = balanceOutstanding
                    if (balanceAfterExtras < 0.0) {
                        val overPay = prepaidAmount + balanceAfterExtras
                        if (overPay > 0.0) {
                            prepaidAmount += balanceAfterExtras.toLong().toDouble()
                            yearlyPrepayment += balanceAfterExtras
                            totalPrepayAmount += balanceOutstanding
                            // Set to the principal so that the assignment below leaves the row's
                            // principal unchanged in this case.
                            previousBalance = principalComponent
                        } else {
                            yearlyPrincipal = overPay + yearlyPrincipal
                            yearlyPrepayment -= prepaidAmount
                            totalPrepayAmount -= prepaidAmount
                            prepaidAmount = 0.0
                        }
                        balanceOutstanding = 0.0
                        principalComponent = previousBalance
                    }
                }
            }

            // carryMonthSet stays within 1..12, because each December row closes the year and
            // resets it, so the loop never reaches the else branch.
            val monthName = when (carryMonthSet) {
                1 -> "Jan"
                2 -> "Feb"
                3 -> "Mar"
                4 -> "Apr"
                5 -> "May"
                6 -> "Jun"
                7 -> "Jul"
                8 -> "Aug"
                9 -> "Sep"
                10 -> "Oct"
                11 -> "Nov"
                12 -> "Dec"
                else -> throw IllegalArgumentException("Invalid month number: $carryMonthSet")
            }
            monthlyDetailsList.add(
                MonthlyEmiDetail(
                    monthName,
                    principalComponent.toString(),
                    prepaidAmount.toString(),
                    prepaymentApplied,
                    interestComponent.toString(),
                    balanceOutstanding.toString()
                )
            )
            carryMonthSet++

            // December closes the year
            if (loopCounter % 12 == 0) {
                addYearSummary()
            }
            // The last month closes a partial year
            if (month != tenureInMonths || tenureInMonths % 12 == 0) {
                if (month == tenureInMonths && startingDateCalender[Calendar.MONTH] != 0) {
                    addYearSummary()
                }
            } else {
                addYearSummary()
            }
            // Once prepayments clear the loan the schedule stops early, and the remaining months
            // get no rows and no interest.
            if (prepaymentApplied && balanceOutstanding <= 0.0) {
                addYearSummary()
                break
            }
            // Keeps this month's closing balance for the next month's over-payment trimming.
            previousBalance = balanceOutstanding
        }
        // Each last* field is updated right after its animation so the next
        // run starts from the shown number.
        animateValue(lastPrepayment, totalPrepayAmount, prepaymentsValueTextView)
        lastPrepayment = totalPrepayAmount
        // Publishes the new year-to-months map for setupBreakdownList(), which builds from it only
        // while breakdownBuilt is clear.
        this.breakdownMap = breakdownMap
        // Display results
        val updatedPrinciple = loanAmount - totalPrepayAmount
        val totalLoanAmount = updatedPrinciple + totalPrepayAmount + totalInterestPaid + feesAndCharges
        // The monthly extra is 0.0 in basic mode, so the total then equals the EMI.
        val totalMonthlyPayment = monthlyEmi + monthlyExtraPayment
        animateValue(lastPrincipal, updatedPrinciple, principalAmountTextViewValue)
        lastPrincipal = updatedPrinciple
        animateValue(lastTotalAmount, totalLoanAmount, totalAmountTextView)
        lastTotalAmount= totalLoanAmount
        animateValue(lastTotalInterest, totalInterestPaid, totalInterestTextView)
        lastTotalInterest = totalInterestPaid
        monthlyExtraPaymentFromTextView.text = "Monthly extra from (${monthlyExtraStartDateEditText.text})"
        animateValue(lastMonthlyExtra, monthlyExtraPayment, monthlyExtraPaymentFromValueTextView)
        lastMonthlyExtra = monthlyExtraPayment
        animateValue(lastTotalPayment, totalMonthlyPayment, totalMonthlyPaymentValueTextView)
        lastTotalPayment = totalMonthlyPayment
        animateValue(lastFeesAndCharges, feesAndCharges, feesAndChargesValueTextView)
        lastFeesAndCharges = feesAndCharges

        // The four shares add up to 100 because totalLoanAmount is exactly their sum; with the
        // example above, principal is about 58.1% and interest about 41.9%.
        val principalPercent = (updatedPrinciple * 100) / totalLoanAmount
        val interestPercent = ((totalInterestPaid * 100) / totalLoanAmount)
        val feesPercent = ((feesAndCharges * 100) / totalLoanAmount)
        val prepaymentPercent = ((100 * totalPrepayAmount) / totalLoanAmount)

        // Looked up again on each run, replacing the field's value.
        pieChart = binding.root.findViewById<View>(R.id.pieChart) as PieChart
        // Turns on percent values, a white centre hole with a faint ring, rotation and tap
        // highlighting.
        pieChart.setUsePercentValues(true)
        pieChart.description.a = false
        pieChart.q()
        pieChart.setDragDecelerationFrictionCoef(0.95f)
        pieChart.setDrawHoleEnabled(true)
        pieChart.setHoleColor(Color.WHITE)
        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)
        pieChart.setHoleRadius(58f)
        pieChart.setTransparentCircleRadius(61f)
        pieChart.setDrawCenterText(true)
        pieChart.setRotationAngle(0f)
        pieChart.setRotationEnabled(true)
        pieChart.setHighlightPerTapEnabled(true)
        pieChart.f()
        pieChart.legend.a = false
        pieChart.setEntryLabelColor(Color.WHITE)
        pieChart.setEntryLabelTextSize(12f)

        // Principal and interest are always added; fees and prepayment only when non-zero.
        val yVals1 = ArrayList<q2.m_2>()

        yVals1.add(
            q2.m_2(
                (principalPercent).toFloat()
            )
        )

        yVals1.add(
            q2.m_2(
                (interestPercent).toFloat()
            )
        )

        val feesSlice = feesPercent.toFloat()
        if (feesSlice != 0f) {
            yVals1.add(
                q2.m_2(
                    feesSlice
                )
            )
        }

        val prepaymentSlice = prepaymentPercent.toFloat()
        if (prepaymentSlice != 0f) {
            yVals1.add(
                q2.m_2(
                    prepaymentSlice
                )
            )
        }

        val dataSet = q2.l(yVals1)
        dataSet.l = false
        dataSet.N0()
        dataSet.I0(x2.d_2(40f))
        dataSet.M0()

        // Built in the same order and under the same conditions as the values above, so the n-th
        // colour goes with the n-th slice; changing one list without the other mislabels the
        // chart.
        val colors: ArrayList<Int> = ArrayList()
        colors.add(resources.getColor(R.color.green))
        colors.add(resources.getColor(R.color.orange))

        if (feesSlice != 0f) {
            colors.add(resources.getColor(R.color.red))
        }

        if (prepaymentSlice != 0f) {
            colors.add(resources.getColor(R.color.lime_green))
        }

        dataSet.a = colors

        val piedata = q2.k_2(dataSet)
        piedata.i(r2.f_2())
        piedata.k()
        piedata.l(Typeface.DEFAULT_BOLD)
        piedata.j()

        pieChart.data = piedata
        pieChart.n()
        pieChart.invalidate()

        // Leaves a fifth of headroom over the tallest year: 400,000 gives 480,000.
        val axisMaxValue = maxYearTotal / 5 + maxYearTotal
        // Equals the number of closed years, which is the number of bars.
        val yearCount = yearOffset
        val barChart = binding.root.findViewById<BarChart>(R.id.stackedBarChart)
        barChart.legend.a = false
        barChart.setDoubleTapToZoomEnabled(false)
        barChart.xAxis.o = 2
        barChart.xAxis.B = 30f
        barChart.xAxis.C = 0f
        val barDataSet = q2.b_2(data)
        // The colour order must match the stacked values in addYearSummary(): prepayment,
        // principal, interest.
        val barColors = intArrayOf(
            resources.getColor(R.color.lime_green),
            resources.getColor(R.color.green),
            resources.getColor(R.color.orange)
        )
        val barColorList = ArrayList<Int>()
        for (color in barColors) {
            barColorList.add(color)
        }
        barDataSet.a = barColorList

        barDataSet.l = false
        barDataSet.k = false

        val barData = q2.a_2(barDataSet)
        barChart.description.a = false
        barChart.description.a(0f)
        barChart.data = barData
        barChart.barData.j = 0.4f
        val xAxis = barChart.xAxis
        xAxis.A = true
        xAxis.B = 40f
        xAxis.D = abs(
            40f - xAxis.C
        )
        (barChart.data as q2.a_2).i.forEach { set ->
            set.s()
        }
        barChart.invalidate()
        val xAxis1 = barChart.xAxis
        xAxis1.p = 1f
        xAxis1.q = true
        xAxis1.u = false
        xAxis1.r = false
        xAxis1.a(9f)
        xAxis1.G = -70f
        xAxis1.I = 2
        xAxis1.f = r2.d_2(labels)
        xAxis1.o = 25
        xAxis1.B = 40f
        xAxis1.H = true
        xAxis1.x = 1f
        xAxis1.y = 1f
        xAxis1.z = true
        xAxis1.C = -0.5f
        xAxis1.D = abs(
            40.5f
        )
        barChart.setFitBars(true) // make the x-axis fit exactly all bars
        // Shows at most 40 x units at once, and dragging is turned off.
        barChart.setVisibleXRangeMaximum(40f)
        barChart.setDragEnabled(false)
        barChart.axisRight.a = false
        barChart.setScaleEnabled(true)
        val yAxisLeft = barChart.axisLeft
        yAxisLeft.f = r2.e_2()
        yAxisLeft.I = 0f
        yAxisLeft.z = true
        yAxisLeft.C = 0f
        yAxisLeft.D = abs(
            yAxisLeft.B - 0f
        )
        yAxisLeft.A = true
        yAxisLeft.B = axisMaxValue
        yAxisLeft.D = abs(
            axisMaxValue - yAxisLeft.C
        )
        barChart.data = barData
        barChart.x(yearCount + 1)
    }

    /**
     * Hides the soft keyboard for the window this view belongs to; handleEditorDone() calls it on
     * the field that fired the action.
     */
    fun View.hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    // True while the months button is highlighted
    fun isTenureInMonths(): Boolean {
        // Any colour other than green, including the layout's own colour before setupListeners()
        // sets one, reads as years mode.
        return tenureMonthsButton.currentTextColor == resources.getColor(R.color.green)
    }

    /**
     * Caches every view the class uses. The activity must be an AppCompatActivity: the !! throws
     * when the fragment is detached, and the cast fails for other activity types. The reducing
     * rate is the default until loadDefaultData() restores a saved choice.
     */
    fun bindViews() {
        val appCompatActivity = (activity as androidx.appcompat.app.AppCompatActivity?)!!
        appCompatActivity.supportActionBar?.elevation = 10f
        advanceCalculationSwitch = binding.root.findViewById<View>(R.id.advanceCalculationSwitch) as Switch
        advanceCalculationLayout = binding.root.findViewById<View>(R.id.advanceCalculationLayout) as LinearLayout
        scrollView = binding.root.findViewById<View>(R.id.scrollView) as ScrollView
        headerTitleLayout = binding.root.findViewById<View>(R.id.linearLayoutHeaderTitle) as LinearLayout
        loanCurrencyCount = binding.root.findViewById<View>(R.id.loanCurrencyCount) as TextView
        principalAmountTextView = binding.root.findViewById<View>(R.id.principalAmount) as TextView
        principalAmountTextViewValue = binding.root.findViewById<View>(R.id.principalAmountValue) as TextView
        monthlyEMITextView = binding.root.findViewById<View>(R.id.monthlyEMIValue) as TextView
        totalAmountTextView = binding.root.findViewById<View>(R.id.totalAmountValue) as TextView
        totalInterestTextView = binding.root.findViewById<View>(R.id.totalInterestValue) as TextView
        // No cast here, so a missing view leaves the field null instead of throwing.
        expandableList = binding.root.findViewById(R.id.expendableList)
        feesAndChargesTextView = binding.root.findViewById<View>(R.id.feesAndCharges) as TextView
        feesAndChargesValueTextView = binding.root.findViewById<View>(R.id.feesAndChargesValue) as TextView
        prepaymentsTextView = binding.root.findViewById<View>(R.id.prepayments) as TextView
        prepaymentsValueTextView = binding.root.findViewById<View>(R.id.prepaymentsAmountValue) as TextView
        monthlyExtraPaymentFromTextView = binding.root.findViewById<View>(R.id.monthlyExtraPaymentFrom) as TextView
        monthlyExtraPaymentFromValueTextView = binding.root.findViewById<View>(R.id.monthlyExtraPaymentFromValue) as TextView
        totalMonthlyPaymentTextView = binding.root.findViewById<View>(R.id.totalMonthlyPayment) as TextView
        totalMonthlyPaymentValueTextView = binding.root.findViewById<View>(R.id.totalMonthlyPaymentValue) as TextView
        totalPaymentDivider = binding.root.findViewById<View>(R.id.totalPaymentDivider)
        emptySpaceHolder = binding.root.findViewById<View>(R.id.emptySpaceHolder)
        tenureYearsButton = binding.root.findViewById<View>(R.id.tenureYears) as Button
        tenureMonthsButton = binding.root.findViewById<View>(R.id.tenureMonths) as Button
        feesAndChargesEditText = binding.root.findViewById<View>(R.id.editTextFeesAndCharges) as EditText
        loanStartDateEditText = binding.root.findViewById<View>(R.id.editTextLoanStartDate) as EditText
        loanInsuranceEditText = binding.root.findViewById<View>(R.id.editTextLoanInsurance) as EditText
        monthlyExtraPaymentEditText = binding.root.findViewById<View>(R.id.editTextMonthlyExtraPayment) as EditText
        monthlyExtraStartDateEditText = binding.root.findViewById<View>(R.id.editTextMonthlyExtraPaymentDate) as EditText
        halfYearlyExtraPaymentEditText = binding.root.findViewById<View>(R.id.editTextHalfYearlyExtraPayment) as EditText
        halfYearlyExtraStartDateEditText = binding.root.findViewById<View>(R.id.editTextHalfYearlyExtraPaymentDate) as EditText
        quarterlyExtraPaymentEditText = binding.root.findViewById<View>(R.id.editTextQuarterlyExtraPayment) as EditText
        quarterlyExtraStartDateEditText = binding.root.findViewById<View>(R.id.editTextQuarterlyExtraPaymentDate) as EditText
        yearlyExtraPaymentEditText = binding.root.findViewById<View>(R.id.editTextYearlyExtraPayment) as EditText
        yearlyExtraStartDateEditText = binding.root.findViewById<View>(R.id.editTextYearlyExtraPaymentDate) as EditText
        oneTimeExtraPaymentEditText = binding.root.findViewById<View>(R.id.editTextOneTimeExtraPayment) as EditText
        oneTimeExtraPaymentDateEditText = binding.root.findViewById<View>(R.id.editTextOneTimeExtraPaymentDate) as EditText
        monthlyExtraStartDateLinearLayout = binding.root.findViewById<View>(R.id.linearLayoutMonthlyExtraPaymentDate) as LinearLayout
        halfYearlyExtraStartDateLinearLayout = binding.root.findViewById<View>(R.id.linearLayoutHalfYearlyExtraPaymentDate) as LinearLayout
        quarterlyExtraStartDateLinearLayout = binding.root.findViewById<View>(R.id.linearLayoutQuarterlyExtraPaymentDate) as LinearLayout
        yearlyExtraStartDateLinearLayout = binding.root.findViewById<View>(R.id.linearLayoutYearlyExtraPaymentDate) as LinearLayout
        oneTimeExtraStartDateLinearLayout = binding.root.findViewById<View>(R.id.linearLayoutOneTimeExtraPaymentDate) as LinearLayout
        reducingRadioButton = binding.root.findViewById<View>(R.id.reducingRadioButton) as RadioButton
        reducingRadioButton.isChecked = true
        flatRadioButton = binding.root.findViewById<View>(R.id.flatRadioButton) as RadioButton
        flatRadioButton.isChecked = false
        tenureSlider = binding.root.findViewById<View>(R.id.loanTenureSlider) as Slider
        loanTenureEditText = binding.root.findViewById<View>(R.id.editTextLoanTenure) as EditText
        roiSlider = binding.root.findViewById<View>(R.id.loanROISlider) as Slider
        roiEditText = binding.root.findViewById<View>(R.id.editTextLoanROI) as EditText
        loanAmountSlider = binding.root.findViewById<View>(R.id.loanAmountSlider) as Slider
        loanAmountEditText = binding.root.findViewById<View>(R.id.editTextLoanAmount) as EditText
        interestRadioGroup = binding.root.findViewById<View>(R.id.interestRadioGroup) as RadioGroup
        prepaymentTableViewTitle = binding.root.findViewById<View>(R.id.prepaymentTableViewTitle) as TextView
        saveDetailsButton = binding.root.findViewById<View>(R.id.saveDetails) as Button
    }

    /**
     * Sliders commit only on release: the rounded value is written into the matching field and
     * calculate() runs. Moves during a drag go to the change listener added after each touch
     * listener.
     */
    private fun setupSliders() {
        loanAmountSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStopTrackingTouch(slider: Slider) {
                b5.z_2.h().a("setupSlider loanAmountSlider addOnSliderTouchListener ${loanAmountSlider.value.roundToLong()}")
                loanAmountEditText.setText(loanAmountSlider.value.roundToLong().toString())
                calculate()
            }

            override fun onStartTrackingTouch(slider: Slider) {
            }
        })

        loanAmountSlider.addOnChangeListener(LoanAmountSliderListener(this))

        roiSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStopTrackingTouch(slider: Slider) {
                b5.z_2.h().a("setupSlider roiSlider addOnSliderTouchListener ${roiSlider.value.roundToLong()}")
                // The rate is rounded to a whole percent here, so a slider resting at 8.6 writes
                // "9".
                roiEditText.setText(roiSlider.value.roundToLong().toString())
                calculate()
            }

            override fun onStartTrackingTouch(slider: Slider) {
            }
        })

        roiSlider.addOnChangeListener(RoiSliderListener(this))

        tenureSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStopTrackingTouch(slider: Slider) {
                b5.z_2.h().a("setupSlider tenureSlider addOnSliderTouchListener ${tenureSlider.value.roundToInt()}")
                // In years mode this writes whole years, so a field holding 2.5 becomes 3 after
                // the slider is touched.
                loanTenureEditText.setText(tenureSlider.value.roundToInt().toString())
                calculate()
            }

            override fun onStartTrackingTouch(slider: Slider) {
            }
        })

        tenureSlider.addOnChangeListener(TenureSliderListener(this))
    }

    /**
     * Wires the tenure buttons, the field limits and key listeners, the save button and the action
     * bar menu, then hides every advance-only row. The initial button colours come from
     * tenureInYears, which is true at first, so years mode shows until loadDefaultData() restores
     * a monthly tenure.
     */
    fun setupListeners() {
        tenureSlider.valueFrom = 1f
        tenureYearsButton.setOnClickListener(TenureModeClickListener(this, 1))
        tenureMonthsButton.setOnClickListener(OptionClickListener(this, 1))
        if (tenureInYears) {
            tenureYearsButton.setTextColor(resources.getColor(R.color.green))
            tenureMonthsButton.setTextColor(resources.getColor(R.color.black))
        } else {
            tenureMonthsButton.setTextColor(resources.getColor(R.color.green))
            tenureYearsButton.setTextColor(resources.getColor(R.color.black))
        }
        // The field accepts amounts up to 999,999,999 while the slider stops at 10,000,000;
        // syncSlidersWithInputs() pins the slider at its maximum, and calculate() still uses the
        // typed amount.
        AssetReader.setInputLimit(loanAmountEditText, binding.root.context, 999999999)
        loanAmountEditText.setOnKeyListener(DashboardLoanAmountKeyListener(this, 0))
        AssetReader.setInputLimitFloat(roiEditText, binding.root.context, 40F)
        roiEditText.setOnKeyListener(DashboardRoiKeyListener(this))
        loanTenureEditText.setOnKeyListener(DashboardTenureKeyListener(this, 0))
        loanTenureEditText.setOnEditorActionListener(DashboardEditorActionAltListener(this))
        saveDetailsButton.setOnClickListener(ViewClickHandler(this, 4))
        // Bound to viewLifecycleOwner with RESUMED, so the menu items exist only while the view is
        // resumed, and the provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(object : androidx.core.view.MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.dahsboard_actionbar_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handled ids return true; any other id returns false so that other menu providers
                // can handle it.
                when (menuItem.itemId) {
                    R.id.action_share -> {
                        shareEmiDetails()
                    }

                    // Marks the fifth bottom navigation item, selects the settings destination and
                    // navigates there with openPurchaseNow set to true; getItem(4) needs at least
                    // five menu items.
                    R.id.premium -> {
                        val bundle = Bundle().apply {
                            putBoolean("openPurchaseNow", true)
                        }
                        MainActivity.binding.navView.menu.getItem(4).setChecked(true)
                        val navView: BottomNavigationView =
                            requireActivity().findViewById<View>(R.id.nav_view) as BottomNavigationView
                        navView.setSelectedItemId(R.id.navigation_setting)
                        view?.let {
                            androidx.navigation.Navigation.findNavController(it).navigate(R.id.navigation_setting, bundle, null)
                        }
                    }

                    R.id.action_save -> {
                        showSaveDetailsDialog()
                    }

                    R.id.feedback -> {
                        openFeedbackForm()
                    }

                    R.id.rate_us -> {
                        showRatePrompt()
                    }

                    else -> return false
                }
                return true
            }

            override fun onPrepareMenu(menu: Menu) {
            }

            override fun onMenuClosed(menu: Menu) {
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        scrollView.getViewTreeObserver().addOnScrollChangedListener(DashboardScrollListener(this))
        // Everything advance-only starts hidden; calculate() later shows rows according to the
        // inputs.
        advanceCalculationLayout.visibility = View.GONE
        feesAndChargesTextView.visibility = View.GONE
        feesAndChargesValueTextView.visibility = View.GONE
        prepaymentsTextView.visibility = View.GONE
        prepaymentsValueTextView.visibility = View.GONE
        monthlyExtraPaymentFromTextView.visibility = View.GONE
        monthlyExtraPaymentFromValueTextView.visibility = View.GONE
        totalMonthlyPaymentTextView.visibility = View.GONE
        totalMonthlyPaymentValueTextView.visibility = View.GONE
        totalPaymentDivider.visibility = View.GONE
        emptySpaceHolder.visibility = View.GONE
        // Attached last, so the visibility changes above do not pass through them;
        // loadDefaultData() later assigns isChecked with these listeners in place.
        advanceCalculationSwitch.setOnCheckedChangeListener(DashboardCheckedChangeListener(this))
        interestRadioGroup.setOnCheckedChangeListener(InterestRadioListener(this))
    }

    /**
     * Fills the loan start date and all five extra start dates with the current month, in the "MMM
     * yyyy" pattern that renderResults() parses, so all six dates start out equal. It then
     * attaches the date pickers and key listeners of the advance section.
     */
    fun initAdvanceUI() {
        val calendar = Calendar.getInstance()
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
        val dateFormat: DateFormat = SimpleDateFormat("MMM yyyy", Locale.getDefault())
        b5.z_2.h().a("initAdvanceUI dateFormat ${dateFormat.format(calendar.time)}")
        loanStartDateEditText.setText(dateFormat.format(calendar.time))
        monthlyExtraStartDateEditText.setText(dateFormat.format(calendar.time))
        halfYearlyExtraStartDateEditText.setText(dateFormat.format(calendar.time))
        yearlyExtraStartDateEditText.setText(dateFormat.format(calendar.time))
        quarterlyExtraStartDateEditText.setText(dateFormat.format(calendar.time))
        oneTimeExtraPaymentDateEditText.setText(dateFormat.format(calendar.time))
        feesAndChargesValueTextView.text = "0"
        prepaymentsValueTextView.text = "0"
        loanStartDateEditText.setOnClickListener(DatePickerClickListener(this, 0))
        feesAndChargesEditText.setOnKeyListener(DashboardFeesKeyListener(this, 0))
        loanInsuranceEditText.setOnKeyListener(DashboardLoanInsuranceKeyListener(this))
        monthlyExtraPaymentEditText.setOnKeyListener(DashboardLoanAmountKeyListener(this, 1))
        monthlyExtraStartDateEditText.setOnClickListener(DatePickerClickListener(this, 1))
        quarterlyExtraPaymentEditText.setOnKeyListener(DashboardTenureKeyListener(this, 1))
        quarterlyExtraStartDateEditText.setOnClickListener(AltClickListener(this, 3))
        halfYearlyExtraPaymentEditText.setOnKeyListener(DashboardHalfYearlyKeyListener(this))
        halfYearlyExtraStartDateEditText.setOnClickListener(ExtraDatePickerClickListener(this, 1))
        yearlyExtraPaymentEditText.setOnKeyListener(DashboardFeesKeyListener(this, 1))
        yearlyExtraStartDateEditText.setOnClickListener(ClickListener(this, 3))
        oneTimeExtraPaymentEditText.setOnKeyListener(DashboardOneTimeKeyListener(this))
        oneTimeExtraPaymentEditText.setOnEditorActionListener(DashboardEditorActionListener(this))
        oneTimeExtraPaymentDateEditText.setOnClickListener(ExtraDatePickerClickListener(this, 0))
    }

    /**
     * Logs an analytics event with a summary of the current results, then shows that summary above
     * a name field. OK and Cancel get null listeners; the show listener receives the dialog and
     * the field, so whatever happens on OK is left to it.
     */
    fun showSaveDetailsDialog() {
        val text: String = "Monthly EMI - ${monthlyEMITextView.text}" +
                "\nPrincipal - ${principalAmountTextViewValue.text}" +
                "\nTotal Interest - ${totalInterestTextView.text}" +
                "\nTotal Amount - ${totalAmountTextView.text}"
        val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(binding.root.context)
        val bundle = Bundle()
        bundle.putString("showEMIDetailsSaveAlert", text)
        analytics.logEvent("show_EMI_datails_save_alert", bundle)
        // Create the EditText for the input dialog
        val input = EditText(requireContext()).apply {
            hint = "Ex Home loan"
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // setMargins takes pixels, so these margins are 50 and 20 px whatever the screen
                // density.
                setMargins(50, 20, 50, 20)
            }
        }
        val container = RelativeLayout(requireContext()).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            addView(input)
        }
        val builder = AlertDialog.Builder(requireContext()).apply {
            setView(container)
            setTitle("Enter Name to Save Details")
            setMessage(text)
            setPositiveButton(android.R.string.ok, null)
            setNegativeButton(android.R.string.cancel, null)
        }
        val dialog = builder.create()
        dialog.setOnShowListener(DialogShowListener(dialog, input, this))
        dialog.show()
    }

    /**
     * Moves the three sliders to match the fields, each clamped to its slider's range. The loan
     * amount is first stepped down to a multiple of 10,000: 1,234,567 becomes 1,230,000, 5,000
     * steps to 0 and is raised to 10,000, and 20,000,000 is capped at 10,000,000. The rate is
     * clamped to 1..40 without stepping, and the tenure is rounded, so 2.5 becomes 3.
     */
    fun syncSlidersWithInputs() {
        val loanAmountInput = loanAmountEditText.text.toString().toDouble().toLong()
        val loanAmountValue = loanAmountInput.toFloat()
        // Slider positions move in steps of 10,000
        val steppedLoanAmount = loanAmountValue - loanAmountValue % 10000
        val roiInput = roiEditText.text.toString().toDouble()
        val tenureInput = loanTenureEditText.text.toString().toFloat().roundToInt()
        b5.z_2.h().a("handleAnyValueInputs loanAmountSlider $loanAmountInput")
        b5.z_2.h().a("handleAnyValueInputs roiSlider $roiInput")
        b5.z_2.h().a("handleAnyValueInputs tenureSlider $tenureInput")

        // The upper bound is tested on the unstepped amount, the lower bound on the stepped one.
        loanAmountSlider.value = if (loanAmountValue > loanAmountSlider.valueTo) {
            loanAmountSlider.valueTo
        } else if (!(steppedLoanAmount < loanAmountSlider.valueFrom)) {
            steppedLoanAmount
        } else {
            loanAmountSlider.valueFrom
        }
        roiSlider.value = if (roiInput > roiSlider.valueTo.toDouble()) {
            roiSlider.valueTo
        } else if (roiInput < roiSlider.valueFrom.toDouble()) {
            roiSlider.valueFrom
        } else {
            roiInput.toFloat()
        }
        val tenureValue = tenureInput.toFloat()
        if (tenureValue > tenureSlider.valueTo) {
            tenureSlider.value = tenureSlider.valueTo
        } else if (!(tenureValue < tenureSlider.valueFrom)) {
            // Only this assignment has its own try, so a failure here leaves the tenure slider
            // where it was without stopping calculate().
            try {
                tenureSlider.value = tenureValue
            }catch (e: Exception){
                println(e.toString())
                b5.z_2.h().a("tenureSlider calculate exception $e")
            }
        } else {
            tenureSlider.value = tenureSlider.valueFrom
        }
    }


    /**
     * Replaces an empty or zero field with its slider's value, so the parsing in calculate() finds
     * a number. The rate is truncated through toLong(): a slider at 8.5 writes "8", where
     * setupSliders() would write "9". Non-numeric text is not replaced; parsing it throws, and
     * calculate() catches the exception.
     */
    fun handleEmptyInputs(){
        if (loanAmountEditText.text.isEmpty() || loanAmountEditText.text.toString().toDouble().toLong() == 0L) {
            b5.z_2.h().a("handleEmptyInputs loanAmountEditText ${loanAmountSlider.value.toLong()}")
            loanAmountEditText.setText(loanAmountSlider.value.toLong().toString())
        }
        if (roiEditText.text.isEmpty() || roiEditText.text.toString().toFloat() == 0F) {
            b5.z_2.h().a("handleEmptyInputs roiEditText ${roiSlider.value.toLong()}")
            roiEditText.setText(roiSlider.value.toLong().toString())
        }
        if (loanTenureEditText.text.isEmpty() || loanTenureEditText.text.toString().toFloat() == 0F) {
            b5.z_2.h().a("handleEmptyInputs loanTenureEditText ${tenureSlider.value.toLong()}")
            // The tenure is rounded rather than truncated, so a slider at 14.6 writes "15".
            loanTenureEditText.setText(tenureSlider.value.toDouble().roundToInt().toString())
        }
    }

    /**
     * The label format depends on the "count" preference in MyCount: "million" selects
     * AssetReader.formatMillionAmount on the whole-number amount, and any other value selects
     * formatAmount on the raw text.
     */
    private fun updateLoanAmountLabel() {
        val prefs = binding.root.context.getSharedPreferences("MyCount", Context.MODE_PRIVATE)
        if (prefs.getString("count", "") == "million") {
            loanCurrencyCount.text = AssetReader.formatMillionAmount(loanAmountEditText.text.toString().toDouble().toLong())
        } else {
            loanCurrencyCount.text = AssetReader.formatAmount(loanAmountEditText.text.toString())
        }
    }

    // Members the Java listeners call under these names
    fun recalculate() = calculate()

    /**
     * Each getter returns a lateinit view, so it throws if called before bindViews() has run.
     */
    fun getAdvanceSwitch() = advanceCalculationSwitch

    fun getAdvanceLayout() = advanceCalculationLayout

    fun getLoanCurrencyCountTextView() = loanCurrencyCount

    fun getPrincipalAmountValueTextView() = principalAmountTextViewValue

    fun getMonthlyEmiTextView() = monthlyEMITextView

    fun getOneTimeExtraStartDateEditText() = oneTimeExtraPaymentDateEditText

    fun getMonthlyExtraStartDateLayout() = monthlyExtraStartDateLinearLayout

    fun getHalfYearlyExtraStartDateLayout() = halfYearlyExtraStartDateLinearLayout

    fun getQuarterlyExtraStartDateLayout() = quarterlyExtraStartDateLinearLayout

    fun getYearlyExtraStartDateLayout() = yearlyExtraStartDateLinearLayout

    fun getOneTimeExtraStartDateLayout() = oneTimeExtraStartDateLinearLayout

    // IME Done on the tenure or one-time field
    fun handleEditorDone(view: TextView) {
        // Recalculates first, then hides the keyboard of the field that fired the action.
        calculate()
        view.hideKeyboard()
    }

    // The prompt buttons: "Yes" and "Not Really" of the feedback prompt, "Share" of the share prompt
    fun handlePrimaryDialogAction() = showRatePrompt()

    fun handleSecondaryDialogAction() = openFeedbackForm()

    fun handleCalcDialogAction() = shareEmiDetails()

    // The in-app review could not start: open the store page instead
    fun handleReviewRequestFailure() = openRateUsPage()

    companion object {
        // Exposed to Java as a static field through @JvmField; its value is the constant 0.
        @JvmField val initMarker = 0
    }
}
