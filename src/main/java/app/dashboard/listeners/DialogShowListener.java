/*
 * Installs the save handler on a dialog's positive button once the dialog is shown, when its
 * buttons exist.
 */
package app.dashboard.listeners;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final EditText input;
    public final DashboardFragment fragment;

    public DialogShowListener(AlertDialog alertDialog, EditText editText, DashboardFragment dashboardFragment) {
        this.dialog = alertDialog;
        this.input = editText;
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(input, "$input");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // getButton returns the button only after the dialog has been created, which is why this
        // runs from onShow.
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Throws NullPointerException here if the dialog has no positive button.
        Objects.requireNonNull(positiveButton);
        // Replacing the button's click listener removes the dialog's own dismiss-on-click, so the
        // dialog closes only when SaveLoanClickListener dismisses it.
        positiveButton.setOnClickListener(new SaveLoanClickListener(input, fragment, dialog));
    }
}
