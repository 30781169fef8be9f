/*
 * Saves the dashboard's current loan inputs and results under the name typed in the dialog. It
 * builds an EmiModel from every field, puts it at the front of the stored list loaded through
 * AssetReader, stores it as JSON under the defaultLoan preference, shows a confirmation and
 * dismisses the dialog. The first successful save also calls the fragment's rate prompt, guarded
 * by a flag in MyPrefs. An empty name only shows a message and leaves the dialog open for another
 * try.
 */
package app.dashboard.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import java.util.ArrayList;
import java.util.List;

import databinding.DashboardBinding;
import model.EmiModel;
import calc.AssetReader;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SaveLoanClickListener implements View.OnClickListener {
    public final EditText input;
    public final DashboardFragment fragment;
    public final AlertDialog dialog;

    public SaveLoanClickListener(EditText editText, DashboardFragment dashboardFragment, AlertDialog alertDialog) {
        this.input = editText;
        this.fragment = dashboardFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        EditText input = this.input;
        DashboardFragment fragment = this.fragment;
        AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(input, "$input");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        String string = input.getText().toString();
        // Only an empty name is rejected; a name of spaces alone passes.
        if (string.length() > 0) {
            // The model captures each field as displayed text, together with the months-mode,
            // advance switch and reducing radio button states at the moment of the click.
            EmiModel emiModel = new EmiModel(string, fragment.getLoanAmountEditText().getText().toString(), fragment.getRoiEditText().getText().toString(), fragment.getLoanTenureEditText().getText().toString(), fragment.isTenureInMonths(), fragment.getMonthlyEmiTextView().getText().toString(), fragment.getTotalInterestTextView().getText().toString(), fragment.getTotalAmountTextView().getText().toString(), fragment.getPrepaymentsValueTextView().getText().toString(), fragment.getAdvanceSwitch().isChecked(), fragment.getReducingRadioButton().isChecked(), fragment.getLoanStartDateEditText().getText().toString(), fragment.getFeesAndChargesEditText().getText().toString(), fragment.getLoanInsuranceEditText().getText().toString(), fragment.getMonthlyExtraPaymentEditText().getText().toString(), fragment.getMonthlyExtraStartDateEditText().getText().toString(), fragment.getHalfYearlyExtraPaymentEditText().getText().toString(), fragment.getHalfYearlyExtraStartDateEditText().getText().toString(), fragment.getQuarterlyExtraPaymentEditText().getText().toString(), fragment.getQuarterlyExtraStartDateEditText().getText().toString(), fragment.getYearlyExtraPaymentEditText().getText().toString(), fragment.getYearlyExtraStartDateEditText().getText().toString(), fragment.getOneTimeExtraPaymentEditText().getText().toString(), fragment.getOneTimeExtraStartDateEditText().getText().toString());
            FragmentActivity activity = fragment.getActivity();
            List<EmiModel> models = null;
            if (activity != null) {
                ArrayList list = AssetReader.loadModels(activity);
                if (list != null) {
                    // The loaded list is copied into a mutable list so the new entry can be
                    // inserted.
                    models = CollectionsKt.toMutableList(list);
                }
            }
            // the newest saved loan goes to the top of the list
            if (models != null) {
                models.add(0, emiModel);
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    AssetReader.saveModels(models, activity2);
                }
            } else {
                // This branch covers both a missing stored list and a null activity; with a null
                // activity, nothing is saved to the list here either.
                ArrayList list2 = new ArrayList();
                list2.add(emiModel);
                FragmentActivity activity3 = fragment.getActivity();
                if (activity3 != null) {
                    AssetReader.saveModels(CollectionsKt.toMutableList(list2), activity3);
                }
            }
            DashboardBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // The new loan replaces whatever was stored earlier under the defaultLoan key.
            SharedPreferences.Editor editor = binding.rootView.getContext().getSharedPreferences("defaultLoan", Context.MODE_PRIVATE).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "binding.root.context.get…text.MODE_PRIVATE).edit()");
            Gson gson = new Gson();
            String json = gson.toJson(emiModel);
            Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(emiModel)");
            // The JSON is written even when the list was not saved; apply writes to memory at once
            // and to disk in the background.
            editor.putString("defaultLoan", json);
            editor.apply();
            // Prints null when no stored list was loaded above.
            System.out.println("emiModelList " + models);
            DashboardBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            Toast.makeText(binding2.rootView.getContext(), "Details saved successfully", Toast.LENGTH_SHORT).show();
            // The dialog is dismissed only on this path, because this listener replaces the
            // positive button's automatic dismissal.
            dialog.dismiss();
            DashboardBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            Context context = binding3.rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
            // the action runs only after the first saved loan
            SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            // The flag defaults to false, so the prompt fires on the first save in the app's data
            // and never again once set.
            if (!sharedPreferences.getBoolean("isActionExecuted", false)) {
                fragment.showRatePrompt();
                // The flag is stored after showRatePrompt returns, so an exception from the prompt
                // leaves it unset.
                sharedPreferences.edit().putBoolean("isActionExecuted", true).apply();
                return;
            }
            return;
        }
        DashboardBinding binding4 = fragment.binding;
        Intrinsics.checkNotNull(binding4);
        // The dialog stays open.
        Toast.makeText(binding4.rootView.getContext(), "Please enter name to save loan details.", Toast.LENGTH_LONG).show();
    }
}
