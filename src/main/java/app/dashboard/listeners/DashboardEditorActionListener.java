/*
 * Handles the keyboard's Done action on a text field by passing that same field to the fragment's
 * handleEditorDone.
 */
package app.dashboard.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

public final class DashboardEditorActionListener implements TextView.OnEditorActionListener {
    public final DashboardFragment fragment;

    public DashboardEditorActionListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textField, int actionId, KeyEvent event) {
        boolean handled;
        // Only IME_ACTION_DONE returns true. Every other action returns false, so the text view's
        // default handling runs for it, and the key event argument is never read.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.handleEditorDone(textField);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
