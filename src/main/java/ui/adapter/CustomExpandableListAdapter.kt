/*
 * Binds amortization rows to an ExpandableListView. Each group is a summary row, and its children
 * are looked up in dataList using that same group object as the key; both kinds of row use the
 * list_item layout. Group rows are drawn bold, the prepayment column is hidden for rows without a
 * prepayment, and each amount is parsed from text, rounded to a whole number and formatted by
 * formatCurrency.
 */
package ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import calc.formatGrouped
import com.lannoto.emicalculatorpro.R
import kotlin.math.roundToLong
import tips.MonthlyEmiDetail as DetailMonthEMI

/**
 * Every entry in groups must be a key in dataList; otherwise getChild and getChildrenCount throw
 * NullPointerException.
 */
class CustomExpandableListAdapter(val context: Context, val groups: List<DetailMonthEMI>, val dataList: HashMap<DetailMonthEMI, List<DetailMonthEMI>>) : BaseExpandableListAdapter() {
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return this.dataList[groups[groupPosition]]!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are positions only, so they are not stable when the data changes, which matches
        // hasStableIds returning false.
        return childPosition.toLong()
    }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            val child = getChild(groupPosition, childPosition) as DetailMonthEMI
            // A recycled view is reused as it is; only a null convertView triggers inflation.
            if (convertView == null) {
                val inflater =
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The view is inflated without a parent, so the list assigns its layout params
                // when it attaches the row.
                convertView = inflater.inflate(R.layout.list_item, null)
            }

        val year = convertView!!.findViewById<TextView>(R.id.year)
        val principal = convertView.findViewById<TextView>(R.id.principal)
        val prepayment = convertView.findViewById<TextView>(R.id.prepayment)
        val interest = convertView.findViewById<TextView>(R.id.interest)
        val balance = convertView.findViewById<TextView>(R.id.balance)

        year.text = child.year
        // A null from toDoubleOrNull sets null text, which shows an empty cell instead of throwing.
        principal.text = child.principal.toDoubleOrNull()?.let { formatCurrency(it.roundToLong()) }
        // roundToLong rounds halves upward, so 1234.5 shows as 1235. A text of "NaN" parses
        // successfully, but roundToLong then throws IllegalArgumentException.
        prepayment.text = child.prepayment.toDoubleOrNull()?.let { formatCurrency(it.roundToLong()) }
        interest.text = child.interest.toDoubleOrNull()?.let { formatCurrency(it.roundToLong()) }
        balance.text = child.balance.toDoubleOrNull()?.let { formatCurrency(it.roundToLong()) }
        // GONE takes the prepayment cell out of the layout instead of leaving a blank gap.
        prepayment.visibility = if (child.hasPrepayment) View.VISIBLE else View.GONE
        return convertView

    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // The list asks for this count before it draws any children. A position out of range, or a
        // group missing from dataList, throws here.
        return dataList[groups.get(groupPosition)]!!.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups.get(groupPosition)
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

        /**
         * Builds the summary row with the same layout and binding as a child row, then makes every
         * cell bold.
         */
        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            val group = getGroup(groupPosition) as DetailMonthEMI
            if (convertView == null) {
                val inflater =
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                convertView = inflater.inflate(R.layout.list_item, null)
            }

        val year = convertView!!.findViewById<TextView>(R.id.year)
        val principal = convertView.findViewById<TextView>(R.id.principal)
        val prepayment = convertView.findViewById<TextView>(R.id.prepayment)
        val interest = convertView.findViewById<TextView>(R.id.interest)
        val balance = convertView.findViewById<TextView>(R.id.balance)

        year.text = group.year
        principal.text = group.principal.toDoubleOrNull()?.let { formatCurrency(it.roundToLong()) }
        prepayment.text = group.prepayment.toDoubleOrNull()?.let { formatCurrency(it.roundToLong()) }
        interest.text = group.interest.toDoubleOrNull()?.let { formatCurrency(it.roundToLong()) }
        balance.text = group.balance.toDoubleOrNull()?.let { formatCurrency(it.roundToLong()) }

        // A null typeface with BOLD keeps the TextView's default font and only changes its weight.
        year.setTypeface(null, Typeface.BOLD)
        principal.setTypeface(null, Typeface.BOLD)
        prepayment.setTypeface(null, Typeface.BOLD)
        interest.setTypeface(null, Typeface.BOLD)
        balance.setTypeface(null, Typeface.BOLD)
        // Set again on every bind, because a recycled view may still hold the visibility from its
        // previous row.
        prepayment.visibility = if (group.hasPrepayment) View.VISIBLE else View.GONE
        return convertView

    }

    override fun hasStableIds(): Boolean {
        // Returning false tells the list that ids cannot be used to keep views or expansion state
        // across data changes.
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Reads the preference on every call, so a change in the grouping setting shows up the next
     * time cells are bound.
     */
    fun formatCurrency(value: Long): String {
        val sharedPreferences =
                context.getSharedPreferences("MyCount", Context.MODE_PRIVATE)
        val count = sharedPreferences.getString("count", "")
        val formatter = java.text.NumberFormat.getInstance() as java.text.DecimalFormat
        // Any value other than "million", including a missing key, uses the lakh pattern, and
        // formatGrouped receives true for lakh.
        val pattern = if (count == "million") "###,###,###" else "##,##,###"
        formatter.applyPattern(pattern)
        return formatter.formatGrouped(value, count != "million")
    }

}
