/*
 * Dispatches a click to one of several actions chosen by type, casting target to the class that
 * action needs. Type 0 asks for confirmation before DeleteRowListener removes the tapped row,
 * types 1 to 5 run calculator, dashboard or navigation actions, and any other value dismisses a
 * bottom sheet. A type paired with a target of a different class fails with a ClassCastException
 * on click.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lannoto.emicalculatorpro.CheckEligibility
import com.lannoto.emicalculatorpro.LoanCalculator
import com.lannoto.emicalculatorpro.RecurringDepositCalculator
import com.lannoto.emicalculatorpro.ui.DashboardFragment
import com.lannoto.emicalculatorpro.ui.FeaturesFragment
import app.dashboard.listeners.DismissDialogListener

/**
 * OnClickListener whose action is selected by [type].
 */
class ViewClickHandler(
    val target: Any,       // the Adapter/Activity/Fragment/dialog the action works on
    val type: Int          // selects which action runs
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Delete logic
                val adapter = target as SavedEmiAdapter
                // The row position comes from the clicked view's tag, which must hold an Int, and
                // is handed to DeleteRowListener so that Yes removes that same row.
                val pos = view.tag as Int

                val builder = AlertDialog.Builder(adapter.context)
                builder.setTitle("Delete")
                // A missing list or item leaves the title empty in the message.
                val title = adapter.items?.get(pos)?.title ?: ""
                builder.setMessage("Are you sure to permanently delete $title ?")
                builder.setPositiveButton("Yes", DeleteRowListener(adapter, pos))
                builder.setNegativeButton("Cancel", DismissDialogListener.INSTANCE)
                builder.create().show()
            }

            1 -> {
                val checkEligibility = target as CheckEligibility
                checkEligibility.calculateEligibility()
                checkEligibility.hideKeyboard(view)
            }

            2 -> {
                val loanCalculator = target as LoanCalculator

                loanCalculator.clearModeSelection()
                loanCalculator.enableAllInputs()
                loanCalculator.selectTenureMode()
            }

            3 -> {
                val rdCalculator = target as RecurringDepositCalculator
                rdCalculator.calculate()
                rdCalculator.hideKeyboard(view)
            }

            4 -> {

                val dashBoardFragment = target as DashboardFragment
                dashBoardFragment.showSaveDetailsDialog()
            }

            5 -> {
                val fragment = target as FeaturesFragment
                // The intent takes its context from scrollView, which must be non-null here, and
                // the extra asks LoanCalculator to calculate tenure.
                val intent = Intent(fragment.scrollView!!.context, LoanCalculator::class.java)
                intent.putExtra("calculate", "tenure")
                fragment.startActivity(intent)
            }

            else -> {
                // Close the bottom sheet dialog
                val bottomSheet = target as BottomSheetDialog
                bottomSheet.dismiss()
            }
        }
    }
}
