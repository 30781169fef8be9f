/*
 * Dialog button listener that only dismisses the dialog it was called for; since it holds no
 * state, one shared INSTANCE serves every dialog.
 */
package app.dashboard.listeners;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
