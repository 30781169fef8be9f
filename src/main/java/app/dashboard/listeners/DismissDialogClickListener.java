package app.dashboard.listeners;

import android.content.DialogInterface;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

/**
 * Stateless, so the single INSTANCE can be shared; any button just closes the dialog.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Reads the static field so DashboardFragment gets initialized.
        int marker = DashboardFragment.initMarker;
        dialogInterface.dismiss();
    }
}
