/*
 * Grows the expandable list when a group expands: it adds one group's rows to a running height
 * shared with CollapseHeightListener and applies the sum as the list's layout height.
 */
package app.dashboard.listeners

import android.widget.ExpandableListView
import calc.AssetReader
import com.lannoto.emicalculatorpro.ui.DashboardFragment
import kotlin.jvm.internal.Ref
import ui.adapter.CustomExpandableListAdapter

/**
 * Must add exactly what CollapseHeightListener removes so that totalHeight.element stays balanced.
 */
class ExpandHeightListener(val totalHeight: Ref.FloatRef, val fragment: DashboardFragment) : ExpandableListView.OnGroupExpandListener {
    override fun onGroupExpand(groupPosition: Int) {
        val height = totalHeight.element
        // Adds twelve 40dp rows; for example, if dpToPx returns 80, the total rises by 960.
        totalHeight.element = height + AssetReader.dpToPx(fragment.binding!!.root.context, 40) * 12
        val params = fragment.expandableList!!.layoutParams
        // The float total is truncated, then groupCount minus 1 dividers are added, so a single
        // group adds none.
        params.height = (totalHeight.element.toInt()
                + fragment.expandableList!!.dividerHeight * ((fragment.expandableAdapter as CustomExpandableListAdapter).groupCount
                - 1))
        fragment.expandableList!!.layoutParams = params
    }
}
