/*
 * Shared, stateless cancel listener whose onCancel does nothing, so cancelling the dialog has no
 * extra effect.
 */
package app.dashboard.listeners;

import android.content.DialogInterface;

public final class SettingsCancelListener implements DialogInterface.OnCancelListener {
    public static final SettingsCancelListener INSTANCE = new SettingsCancelListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
