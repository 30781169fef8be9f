/*
 * Handles the keyboard's Done action on a text field by passing that same field to the fragment's
 * handleEditorDone.
 */
package app.dashboard.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

public final class DashboardEditorActionAltListener implements TextView.OnEditorActionListener {
    public final DashboardFragment fragment;

    public DashboardEditorActionAltListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textField, int actionId, KeyEvent event) {
        boolean handled;
        // Only IME_ACTION_DONE is consumed. Returning false for any other action, such as Next or
        // an Enter key reported as IME_NULL, leaves it to the text view's default handling, and
        // the key event itself is never read.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.handleEditorDone(textField);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
