/*
 * Shrinks the expandable list when a group collapses: it subtracts one group's rows from a running
 * height shared with ExpandHeightListener and writes the result back as the list's layout height.
 */
package app.dashboard.listeners

import android.widget.ExpandableListView
import calc.AssetReader
import com.lannoto.emicalculatorpro.ui.DashboardFragment
import kotlin.jvm.internal.Ref
import ui.adapter.CustomExpandableListAdapter

/**
 * Must take away exactly what ExpandHeightListener adds so that totalHeight.element returns to its
 * earlier value.
 */
class CollapseHeightListener(val totalHeight: Ref.FloatRef, val fragment: DashboardFragment) : ExpandableListView.OnGroupCollapseListener {
    override fun onGroupCollapse(groupPosition: Int) {
        val height = totalHeight.element
        // Subtracts twelve 40dp rows; for example, if dpToPx returns 80, the total drops by 960.
        totalHeight.element = height - AssetReader.dpToPx(fragment.binding!!.root.context, 40) * 12
        val params = fragment.expandableList!!.layoutParams
        // Adds a divider between each pair of groups: with 3 groups and a divider height of 2,
        // that is 4 extra pixels.
        params.height = (totalHeight.element.toInt()
                + fragment.expandableList!!.dividerHeight * ((fragment.expandableAdapter as CustomExpandableListAdapter).groupCount
                - 1))
        fragment.expandableList!!.layoutParams = params
    }
}
