package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.dashboard.listeners.DismissDialogListener
import com.lannoto.emicalculatorpro.R
import model.EmiModel

/**
 * The saved loans of the Saved tab. Tapping a row shows that loan on the dashboard
 * ([DefaultLoanClickListener]); its Delete button asks before removing it ([ViewClickHandler]
 * mode 0). Both find the row through the position in the view's tag. The last item may be the
 * "Last_Row_Hide" row, which shows as blank space below the last loan.
 */
class SavedEmiAdapter(val context: Context, val items: MutableList<EmiModel>?) : BaseAdapter() {

    override fun getCount(): Int = items?.size ?: 0

    override fun getItem(position: Int): EmiModel? = items?.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun isEnabled(position: Int): Boolean = getItem(position)?.title != "Last_Row_Hide"

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_saved_emi, parent, false)
        val loan = getItem(position)
        val hidden = loan == null || loan.title == "Last_Row_Hide"
        row.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        val delete = ViewCompat.requireViewById<View>(row, R.id.savedEmiDelete)
        if (hidden) {
            row.setOnClickListener(null)
            row.isClickable = false
            delete.setOnClickListener(null)
            return row
        }
        val unit = if (loan!!.isMonthlyTenure) "months" else "years"
        show(row, R.id.savedEmiTitle, loan.title)
        show(row, R.id.savedEmiDetails, "Amount ${loan.loanAmount} at ${loan.interestRate}% for ${loan.loanTenure} $unit")
        show(row, R.id.savedEmiMonthlyEmi, "Monthly EMI ${loan.monthlyEmi}")
        show(row, R.id.savedEmiTotalInterest, "Total interest ${loan.totalInterest}")
        show(row, R.id.savedEmiTotalAmount, "Total amount ${loan.totalAmount}")
        row.tag = position
        row.setOnClickListener(DefaultLoanClickListener(this, parent))
        delete.tag = position
        delete.setOnClickListener(ViewClickHandler(this, 0))
        return row
    }

    private fun show(row: View, id: Int, text: String?) {
        ViewCompat.requireViewById<TextView>(row, id).text = text
    }
}

/** The adapter under the name its listeners use. */
typealias LoanListAdapter = SavedEmiAdapter

/** The Cancel button of the delete question: it only closes the dialog. */
val DialogCancelListener: DialogInterface.OnClickListener = DismissDialogListener.INSTANCE
