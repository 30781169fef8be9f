@file:JvmName("Helpers")

package calc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.Toast
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Rejects an edit of a number field that would make its value larger than [max] (or not a
 * number), and says why in a short toast. [decimal] allows a fraction.
 */
private class MaxValueFilter(
    private val context: Context,
    private val max: Double,
    private val decimal: Boolean
) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty() || (decimal && result == ".")) return null
        val value = if (decimal) result.toDoubleOrNull() else result.toLongOrNull()?.toDouble()
        if (value != null && value <= max) return null
        if (value != null) {
            val limit = if (decimal) max.toString().removeSuffix(".0") else max.toLong().toString()
            Toast.makeText(context, "Value cannot be more than $limit", Toast.LENGTH_SHORT).show()
        }
        return dest.subSequence(dstart, dend)
    }
}

/** Puts the one cap on the field, replacing an earlier cap, so calling it on every edit is harmless. */
private fun EditText.setMaxValue(context: Context, max: Double, decimal: Boolean) {
    filters = filters.filterNot { it is MaxValueFilter }.toTypedArray() + MaxValueFilter(context, max, decimal)
}

/** Caps a decimal field (rate, years) at [max]. */
fun EditText.applyMaxDecimalFilter(context: Context, max: Float) = setMaxValue(context, max.toDouble(), true)

/** Caps a whole-number field (amount, months) at [max]. */
fun EditText.applyMaxIntFilter(context: Context, max: Int) = setMaxValue(context, max.toDouble(), false)

/**
 * Calls [onChange] with true when the soft keyboard opens and false when it closes (and once with
 * the state at the first layout), judged from how much of the window the keyboard covers.
 */
fun Activity.setKeyboardVisibilityListener(onChange: (Boolean) -> Unit) {
    val root: View = window.decorView
    var last: Boolean? = null
    root.viewTreeObserver.addOnGlobalLayoutListener {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val height = root.height
        val open = height - visible.bottom > height * 0.15
        if (open != last) {
            last = open
            onChange(open)
        }
    }
}

fun setCursorVisibleListener(activity: Activity, onChange: (Boolean) -> Unit) = activity.setKeyboardVisibilityListener(onChange)

fun attachCursorVisibility(activity: Activity, onChange: (Boolean) -> Unit) = activity.setKeyboardVisibilityListener(onChange)

/** Offers the text to other apps through the share chooser. */
fun String.shareText(context: Context) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, this)
    val chooser = Intent.createChooser(send, "Share via")
    if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}

@JvmName("shareTextWith")
fun shareText(text: String, context: Context) = text.shareText(context)

fun String.shareAsText(context: Context) = shareText(context)

/** 30 months give (2, 6). */
fun Int.monthsToYearsAndMonths(): Pair<Int, Int> = Pair(this / 12, this % 12)

fun splitYearsMonths(months: Int): Pair<Int, Int> = months.monthsToYearsAndMonths()

/** 2.5 years give (2, 6); the month part is rounded to a whole month. */
fun Double.yearsToYearsAndMonths(): Pair<Int, Int> = (this * 12).roundToInt().monthsToYearsAndMonths()

/**
 * [value] as this format writes it; when [lakh], regrouped in the lakh style that "##,##,###"
 * means: the last three digits, then pairs ("1,234,567" gives "12,34,567"). java.text's
 * DecimalFormat keeps only the last group size of a pattern.
 */
fun DecimalFormat.formatGrouped(value: Number, lakh: Boolean): String {
    val text = format(value)
    if (!lakh) return text
    val separator = decimalFormatSymbols.groupingSeparator.toString()
    return text.replace(separator, "").replace(LAKH_GROUP_END, "\$1" + Regex.escapeReplacement(separator))
}

/** A digit that ends a lakh group: pairs of digits, then the last three, follow it. */
private val LAKH_GROUP_END = Regex("(\\p{Nd})(?=(\\p{Nd}{2})*\\p{Nd}{3}$)")
