package app.dashboard.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * Stateless, so one shared instance serves every dialog whose button only needs to close it.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        g4.a_2.k(dialog, "dialog13");
        dialog.dismiss();
    }
}
