package app.dashboard.listeners;

import android.content.DialogInterface;

import com.lannoto.emicalculatorpro.ui.SettingsFragment;

/**
 * One shared instance is enough because it holds no state. Cancelling takes no action.
 */
public final class SettingsCancelListener implements DialogInterface.OnCancelListener {
    public static final SettingsCancelListener INSTANCE = new SettingsCancelListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = SettingsFragment.DEFAULT_VALUE;
    }
}
