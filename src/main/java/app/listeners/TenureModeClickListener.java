/*
 * Switches a tenure input from months back to years, the reverse of OptionClickListener. Modes 0
 * and 1 recolor the toggle buttons, cap the field at 40 and rewrite any entered months as years,
 * and the dashboard also rescales its slider and recalculates. Mode 2 opens the loan comparison
 * screen. Any other mode stores "lakh" as the count preference. Target is cast on each click, so
 * its type must match the mode.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import b5.z_2;

import calc.AssetReader;

import com.lannoto.emicalculatorpro.CompareLoan;
import com.lannoto.emicalculatorpro.LoanCalculator;
import com.lannoto.emicalculatorpro.R;
import com.lannoto.emicalculatorpro.ui.DashboardFragment;
import com.lannoto.emicalculatorpro.ui.FeaturesFragment;

import kotlin.math.MathKt;

public final class TenureModeClickListener implements View.OnClickListener {
    public final Object target;
    // selects which target and action onClick handles
    public final int mode;

    public TenureModeClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                LoanCalculator activity = (LoanCalculator)target;
                // Acts only while the activity still reports months mode; at that point the field
                // still holds months and gets converted.
                if (activity.isTenureInMonths()) {
                    activity.getTenureYearsButton().setTextColor(activity.getResources().getColor(R.color.green));
                    activity.getTenureMonthsButton().setTextColor(activity.getResources().getColor(R.color.black));
                    // The cap drops to 40 before the value is rewritten. A months value such as
                    // 360 becomes 30 years, which is inside it.
                    float maxValue = 40F;
                    AssetReader.applyMaxFloat(activity.getTenureEditText(), activity, maxValue);
                    if (activity.getTenureEditText().getText().length() > 0) {
                        // Months are divided by 12 before roundYears, so 18 months gives 1.5. A
                        // result of 0 becomes 1, so the field never shows zero years. The field is
                        // parsed as a double, and text that is not a number throws
                        // NumberFormatException.
                        double years = AssetReader.roundYears(Double.parseDouble(activity.getTenureEditText().getText().toString()) / 12);
                        if (years == 0)
                            years = 1;
                        // String.valueOf on a double always writes a fractional part, so the field
                        // shows values such as "2.0" rather than "2".
                        activity.getTenureEditText().setText(String.valueOf(years));
                    }
                }
                break;
            }
            case 1: {
                DashboardFragment fragment = (DashboardFragment)target;
                // The flag is set first; the check reads the button colors, so it passes only in months mode.
                fragment.tenureInYears = true;
                if (fragment.isTenureInMonths()) {
                    fragment.getTenureYearsButton().setTextColor(fragment.getResources().getColor(R.color.green));
                    fragment.getTenureMonthsButton().setTextColor(fragment.getResources().getColor(R.color.black));
                    // The slider range of 1 to 40 matches the years cap and is set before the new
                    // value.
                    fragment.getTenureSlider().setValueFrom(1);
                    fragment.getTenureSlider().setValueTo(40);
                    float maxValue = 40F;
                    AssetReader.applyMaxFloat(fragment.getLoanTenureEditText(), fragment.binding.getRoot().getContext(), maxValue);
                    if (fragment.getLoanTenureEditText().getText().length() > 0) {
                        // Same conversion as the activity branch: 30 months gives 2.5 before
                        // rounding, and 0 becomes 1.
                        double years = AssetReader.roundYears(Double.parseDouble(fragment.getLoanTenureEditText().getText().toString()) / 12);
                        if (years == 0)
                            years = 1;
                        z_2.h().a("initUI loanTenureEditText years " + years);
                        fragment.getLoanTenureEditText().setText(String.valueOf(years));
                        // The slider receives MathKt.roundToInt(years), not the double value written into
                        // the text field.
                        fragment.getTenureSlider().setValue(MathKt.roundToInt(years));
                    }
                    // Recalculation runs after every switch to years, even when the tenure field
                    // is empty.
                    fragment.calculate();
                }
                break;
            }
            case 2: {
                FeaturesFragment fragment = (FeaturesFragment)target;
                Context mContext = fragment.scrollView.getContext();
                // Starts the comparison activity using the scroll view's context.
                fragment.startActivity(new Intent(mContext, CompareLoan.class));
                break;
            }
            // Any mode other than 0 to 2 treats target as a preferences editor and saves "lakh"
            // under "count". The amount watchers treat every value other than "million" as lakh,
            // so this entry and a missing key give the same result.
            default: {
                ((SharedPreferences.Editor)target).putString("count", "lakh").apply();
                break;
            }
        }
    }
}
