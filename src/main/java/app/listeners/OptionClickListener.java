/*
 * Routes clicks from several screens through one handler keyed by a fixed mode. Modes 0 and 1
 * switch a tenure input from years to months: they recolor the toggle buttons, raise the field cap
 * to 480 and rewrite any entered years as whole months, and the dashboard also rescales its slider
 * and recalculates. Mode 2 opens the eligibility screen, and mode 3 stores "million" as the count
 * preference that the amount watchers read. Any other mode clears an EditText held by the target.
 * TenureModeClickListener performs the reverse switch.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import b5.z_2;

import calc.AssetReader;

import com.lannoto.emicalculatorpro.CheckEligibility;
import com.lannoto.emicalculatorpro.LoanCalculator;
import com.lannoto.emicalculatorpro.R;
import com.lannoto.emicalculatorpro.ui.DashboardFragment;
import com.lannoto.emicalculatorpro.ui.FeaturesFragment;

import kotlin.math.MathKt;

public final class OptionClickListener implements View.OnClickListener {
    public final Object target;
    // selects which target and action onClick handles
    public final int mode;

    public OptionClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                LoanCalculator activity = (LoanCalculator)target;
                // Acts only while the activity still reports years mode; at that point the field
                // still holds years and gets converted.
                if (!activity.isTenureInMonths()) {
                    // Green marks the selected unit and black the other one.
                    activity.getTenureMonthsButton().setTextColor(activity.getResources().getColor(R.color.green));
                    activity.getTenureYearsButton().setTextColor(activity.getResources().getColor(R.color.black));
                    int maxValue = 480;
                    // The cap is raised to 480 before the value is rewritten, so any converted
                    // value up to 480 (40 years × 12) fits within it.
                    AssetReader.applyMaxValue(activity.getTenureEditText(), activity, maxValue);
                    if (activity.getTenureEditText().getText().length() > 0) {
                        // Multiplies years by 12, so 2.5 gives 30 before roundToInt. A result of 0
                        // becomes 1, so the field never holds zero months. Text that is not a
                        // number throws NumberFormatException.
                        int months = MathKt.roundToInt(Float.parseFloat(activity.getTenureEditText().getText().toString()) * 12);
                        if (months == 0)
                            months = 1;
                        activity.getTenureEditText().setText(String.valueOf(months));
                    }
                }
                break;
            }
            case 1: {
                DashboardFragment fragment = (DashboardFragment)target;
                // The flag is set first; the check reads the button colors, so it passes only in years mode.
                fragment.tenureInYears = false;
                if (!fragment.isTenureInMonths()) {
                    fragment.getTenureMonthsButton().setTextColor(fragment.getResources().getColor(R.color.green));
                    fragment.getTenureYearsButton().setTextColor(fragment.getResources().getColor(R.color.black));
                    // The slider range becomes 1 to 480 to match the months cap. The range is set
                    // before setValue, so for example 360 months is already in range.
                    fragment.getTenureSlider().setValueFrom(1);
                    fragment.getTenureSlider().setValueTo(480);
                    int maxValue = 480;
                    AssetReader.applyMaxValue(fragment.getLoanTenureEditText(), fragment.binding.getRoot().getContext(), maxValue);
                    if (fragment.getLoanTenureEditText().getText().length() > 0) {
                        int months = MathKt.roundToInt(Float.parseFloat(fragment.getLoanTenureEditText().getText().toString()) * 12);
                        if (months == 0)
                            months = 1;
                        z_2.h().a("initUI loanTenureEditText months " + months);
                        fragment.getLoanTenureEditText().setText(String.valueOf(months));
                        // The slider gets the same whole-month count as the text field; for
                        // example, 2.5 years gives 30 on both.
                        fragment.getTenureSlider().setValue(months);
                    }
                    // Recalculation runs after every switch to months, even when the tenure field
                    // is empty.
                    fragment.calculate();
                }
                break;
            }
            case 2: {
                FeaturesFragment fragment = (FeaturesFragment)target;
                Context mContext = fragment.scrollView.getContext();
                // Starts the eligibility activity using the scroll view's context for the intent.
                fragment.startActivity(new Intent(mContext, CheckEligibility.class));
                break;
            }
            // Here target is a preferences editor rather than a screen. apply stores "million"
            // under "count", and DepositAmountWatcher and LoanAmountWatcher pick it up on their
            // next edit.
            case 3: {
                ((SharedPreferences.Editor)target).putString("count", "million").apply();
                break;
            }
            default: {
                // Any other mode casts target to n6.f_2 and reads its field i.
                n6.f_2 clearTarget = (n6.f_2)target;
                EditText editText = clearTarget.i;
                // A null field skips both the clear and the call to q(), while a null Editable
                // skips only the clear.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTarget.q();
                }
                break;
            }
        }
    }
}
