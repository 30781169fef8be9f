package unnamed

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import calc.AssetReader
import com.lannoto.emicalculatorpro.R

/**
 * Deletes an item from the list after confirmation, and refreshes storage/UI.
 */
class DeleteRowListener(
    val adapter: SavedEmiAdapter,
    val position: Int
) : DialogInterface.OnClickListener {

    /**
     * This runs only on the positive button, so nothing is deleted on Cancel.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Remove the item at the requested position
        adapter.items?.removeAt(position)

        // If only one item remains, and its title equals "Last_Row_Hide" — remove it as well
        if (adapter.items?.size == 1 && adapter.items?.elementAtOrNull(0)?.title == "Last_Row_Hide") {
            // A lone "Last_Row_Hide" row is dropped too, so that the list becomes truly empty and
            // the empty-state views appear.
            adapter.items?.removeAt(position)
        }

        // When items is null, nothing is saved and no empty state is shown, but the adapter is
        // still refreshed.
        adapter.items?.let { modified ->
            // Save updated data
            AssetReader.saveAll(modified, adapter.context as FragmentActivity)

            // If modified list is empty, show empty state views
            if (modified.isEmpty()) {
                // Requires the adapter's context to be a FragmentActivity, and the lookup searches
                // that activity's layout.
                val emptyImage = (adapter.context as FragmentActivity).findViewById<ImageView>(R.id.empty_data_image)
                val emptyText = (adapter.context as FragmentActivity).findViewById<TextView>(R.id.empty_data_text)
                emptyImage.visibility = View.VISIBLE
                emptyText.visibility = View.VISIBLE
            }
        }

        // Refresh adapter UI
        adapter.notifyDataSetChanged()

        // Dismiss the dialog after handling
        dialog.dismiss()
    }
}
