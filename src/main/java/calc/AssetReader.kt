package calc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import com.google.android.gms.ads.AdSize
import com.lannoto.emicalculatorpro.CheckEligibility
import com.lannoto.emicalculatorpro.CompareLoan
import com.lannoto.emicalculatorpro.FixedDepositCalculator
import com.lannoto.emicalculatorpro.LoanCalculator
import com.lannoto.emicalculatorpro.RecurringDepositCalculator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import model.EmiModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The app's shared helpers: dates, number words, input caps, sharing and links, the saved loans,
 * the tips asset and the screen launchers. Several callers reach one helper under different
 * names; each helper has one body and its other names call it.
 */
object AssetReader {

    private const val APP_ID = "com.lannoto.emicalculatorpro"
    private const val DATE_PATTERN = "MMM yyyy"
    private const val SAVED_LOANS = "SavedLoans"
    private const val SAVED_LOANS_KEY = "emiList"
    private const val HIDDEN_ROW = "Last_Row_Hide"

    // ---- dates ("MMM yyyy", as the dashboard's date fields show them) ----

    /** The first day of the month named by [text]; the current date when the text is not such a month. */
    @JvmStatic
    fun parseDate(text: String): Calendar {
        val calendar = Calendar.getInstance()
        try {
            calendar.time = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(text)!!
        } catch (e: ParseException) {
            // the current date stays
        }
        return calendar
    }

    @JvmStatic
    fun parseCalendar(text: String): Calendar = parseDate(text)

    /** Whole months from [start] to [end]: Mar 2024 to Jun 2024 gives 3. */
    @JvmStatic
    fun monthsBetween(start: Calendar, end: Calendar): Int =
        (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH) - start.get(Calendar.MONTH)

    /**
     * The start month of an extra payment after the loan start moved to [loanStart]: the old
     * month [oldText] while it is not before the new start, else the new start month.
     */
    @JvmStatic
    fun formatDate(loanStart: Date, oldText: String): String {
        val start = Calendar.getInstance().apply { time = loanStart }
        val old = try {
            Calendar.getInstance().apply { time = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(oldText)!! }
        } catch (e: ParseException) {
            null
        }
        val date = if (old != null && monthsBetween(start, old) >= 0) old.time else loanStart
        return SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(date)
    }

    // ---- tenure ----

    @JvmStatic
    fun monthsToYearsAndMonths(months: Int): Pair<Int, Int> = months.monthsToYearsAndMonths()

    @JvmStatic
    fun yearsToYearsAndMonths(years: Double): Pair<Int, Int> = years.yearsToYearsAndMonths()

    /** Years rounded to 2 decimals for the tenure field: 31 / 12 months give 2.58. */
    @JvmStatic
    fun roundYears(years: Double): Double = Math.round(years * 100) / 100.0

    @JvmStatic
    fun roundValue(years: Double): Double = roundYears(years)

    // ---- input caps ----

    @JvmStatic
    fun applyMaxFloat(editText: EditText, context: Context, max: Float) = editText.applyMaxDecimalFilter(context, max)

    @JvmStatic
    fun setInputLimitFloat(editText: EditText, context: Context, max: Float) = applyMaxFloat(editText, context, max)

    @JvmStatic
    fun limitDecimalInput(editText: EditText, context: Context, max: Float) = applyMaxFloat(editText, context, max)

    @JvmStatic
    fun applyMaxValue(editText: EditText, context: Context, max: Int) = editText.applyMaxIntFilter(context, max)

    @JvmStatic
    fun setInputLimit(editText: EditText, context: Context, max: Int) = applyMaxValue(editText, context, max)

    @JvmStatic
    fun limitIntegerInput(editText: EditText, context: Context, max: Int) = applyMaxValue(editText, context, max)

    // ---- amounts in words, under the amount fields ----

    private val ONES = arrayOf(
        "", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten", "Eleven", "Twelve",
        "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"
    )
    private val TENS = arrayOf("", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety")
    private val LAKH_UNITS = listOf(10_000_000L to "Crore", 100_000L to "Lakh", 1_000L to "Thousand", 100L to "Hundred")
    private val MILLION_UNITS = listOf(1_000_000_000L to "Billion", 1_000_000L to "Million", 1_000L to "Thousand", 100L to "Hundred")

    private fun words(number: Long, units: List<Pair<Long, String>>): String {
        if (number < 20) return ONES[number.toInt()]
        if (number < 100) return (TENS[(number / 10).toInt()] + " " + ONES[(number % 10).toInt()]).trim()
        val (size, name) = units.first { number >= it.first }
        return (words(number / size, units) + " " + name + " " + words(number % size, units)).trim()
    }

    private fun inWords(number: Long, units: List<Pair<Long, String>>): String =
        if (number == 0L) "Zero" else words(number, units)

    /** [amount] in words in the million/billion system: 3500000 gives "Three Million Five Hundred Thousand". */
    @JvmStatic
    fun formatMillionAmount(amount: Long): String = inWords(amount, MILLION_UNITS)

    /** The whole amount typed in [text] in words in the million system; "" for no number, as [formatAmount] gives. */
    @JvmStatic
    fun formatMillions(text: String): String = text.toDoubleOrNull()?.let { formatMillionAmount(it.toLong()) } ?: ""

    @JvmStatic
    fun formatMillionCount(text: String): String = formatMillions(text)

    /** The amount typed in [text] in words in the lakh/crore system: "3500000" gives "Thirty Five Lakh"; "" for no number. */
    @JvmStatic
    fun formatAmount(text: String): String {
        val amount = text.replace(",", "").toDoubleOrNull() ?: return ""
        return inWords(amount.toLong(), LAKH_UNITS)
    }

    @JvmStatic
    fun formatLakhs(text: String): String = formatAmount(text)

    @JvmStatic
    fun formatCount(text: String): String = formatAmount(text)

    @JvmStatic
    fun formatNumber(text: String): String = formatAmount(text)

    // ---- views, sharing, links, ads ----

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun shareText(text: String, context: Context) = text.shareText(context)

    /** A view intent for this app's store page under [baseUrl] ("market://details" or the web address). */
    @JvmStatic
    fun openUrlIntent(baseUrl: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("$baseUrl?id=$APP_ID")).addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun calculateAdSize(context: Context, marginDp: Int): AdSize = context.getBannerAdSize(marginDp)

    // ---- saved loans (a Gson list, newest first) and the loan chosen for the dashboard ----

    /** Set when a saved loan was picked to be shown on the dashboard ("defaultLoan" preference). */
    @JvmStatic
    var loanSelected: Boolean = false

    /** Whether the dashboard should load the picked loan. */
    @JvmStatic
    fun hasDefaultLoan(): Boolean = loanSelected

    /** The dashboard takes the picked loan once. */
    @JvmStatic
    fun prepareDefaults() {
        loanSelected = false
    }

    /** The saved loans, or null when none were ever saved. */
    @JvmStatic
    fun loadModels(context: Context): ArrayList<EmiModel>? {
        val json = context.getSharedPreferences(SAVED_LOANS, Context.MODE_PRIVATE).getString(SAVED_LOANS_KEY, null)
            ?: return null
        return Gson().fromJson(json, object : TypeToken<ArrayList<EmiModel>>() {}.type)
    }

    @JvmStatic
    fun readSavedEmis(context: Context): ArrayList<EmiModel>? = loadModels(context)

    /** Replaces the saved loans by [models]; the list's hidden last row is not a loan and is left out. */
    @JvmStatic
    fun saveModels(models: List<EmiModel>, context: Context) {
        val json = Gson().toJson(models.filter { it.title != HIDDEN_ROW })
        context.getSharedPreferences(SAVED_LOANS, Context.MODE_PRIVATE).edit().putString(SAVED_LOANS_KEY, json).apply()
    }

    @JvmStatic
    fun saveAll(models: List<EmiModel>, context: Context) = saveModels(models, context)

    /** The tips shown on the Tips tab (assets/tips.json). */
    @JvmStatic
    fun readJson(context: Context): String = context.assets.open("tips.json").bufferedReader().use { it.readText() }

    // ---- screens opened from the Features tab ----

    private fun launch(activity: Activity, screen: Class<out Activity>, calculate: String? = null) {
        val intent = Intent(activity, screen)
        if (calculate != null) intent.putExtra("calculate", calculate)
        activity.startActivity(intent)
    }

    private fun openPromotedApp(activity: Activity, event: String, param: String, url: String) {
        val bundle = Bundle()
        bundle.putString(param, "click")
        FirebaseAnalytics.getInstance(activity).logEvent(event, bundle)
        openUrl(activity, url)
    }

    @JvmStatic
    fun launchHomeLoanScreen(activity: Activity) = launch(activity, LoanCalculator::class.java, "principal")

    @JvmStatic
    fun launchInterestCalculatorScreen(activity: Activity) = launch(activity, LoanCalculator::class.java, "interest")

    @JvmStatic
    fun launchTenureCalculatorScreen(activity: Activity) = launch(activity, LoanCalculator::class.java, "tenure")

    @JvmStatic
    fun launchEmiCalculatorScreen(activity: Activity) = launch(activity, LoanCalculator::class.java, "emi")

    @JvmStatic
    fun launchLoanComparisonActivity(activity: Activity) = launch(activity, CompareLoan::class.java)

    @JvmStatic
    fun launchEligibilityCalculatorActivity(activity: Activity) = launch(activity, CheckEligibility::class.java)

    @JvmStatic
    fun launchFdCalculatorScreen(activity: Activity) = launch(activity, FixedDepositCalculator::class.java)

    @JvmStatic
    fun launchRdCalculatorScreen(activity: Activity) = launch(activity, RecurringDepositCalculator::class.java)

    @JvmStatic
    fun launchFdrdCalculatorScreen(activity: Activity) =
        openPromotedApp(activity, "fdrd_linear_layout", "fdrdApp", "https://app-one.example/link")

    @JvmStatic
    fun launchPrequilifiedScreen(activity: Activity) =
        openPromotedApp(activity, "compass_linear_layout", "compassApp", "https://app-two.example/link")
}
