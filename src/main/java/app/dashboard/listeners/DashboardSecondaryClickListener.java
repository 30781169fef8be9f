/*
 * Relays a dialog button click to the fragment's handleSecondaryDialogAction, ignoring which
 * dialog and which button sent it; the fragment is set once, in the constructor, and never
 * replaced.
 */
package app.dashboard.listeners;

import android.content.DialogInterface;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

public final class DashboardSecondaryClickListener implements DialogInterface.OnClickListener {
    public final DashboardFragment fragment;

    public DashboardSecondaryClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        fragment.handleSecondaryDialogAction();
    }
}
