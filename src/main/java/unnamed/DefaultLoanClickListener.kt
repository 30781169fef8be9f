package unnamed

import android.content.Context
import android.view.View
import calc.AssetReader
import com.lannoto.emicalculatorpro.R
import com.google.gson.Gson
import androidx.navigation.Navigation

/**
 * Handles selection of a default loan, persists it into SharedPreferences,
 * and navigates to the dashboard.
 */
class DefaultLoanClickListener(
    val adapter: SavedEmiAdapter,
    val anchorView: View  // the view used for navigation
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The tag must hold the row position as an Int.
        val selectedPosition = view.tag as Int
        AssetReader.loanSelected = true

        val selectedItem = adapter.items?.get(selectedPosition)

        val editor = adapter.context.getSharedPreferences("defaultLoan", Context.MODE_PRIVATE).edit()
        // When items is null, selectedItem is null and Gson writes the string "null".
        val json = Gson().toJson(selectedItem)
        editor.putString("defaultLoan", json)
        // apply() updates memory at once and writes to disk in the background.
        editor.apply()

        // Navigation starts from anchorView, not from the clicked row.
        Navigation.findNavController(anchorView).navigate(R.id.navigation_dashboard, null, null)
    }
}
