/*
 * Closes whichever dialog invoked it, regardless of which button was pressed.
 */
package app.dashboard.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so the one shared instance serves every dialog.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog13");
        dialog.dismiss();
    }
}
