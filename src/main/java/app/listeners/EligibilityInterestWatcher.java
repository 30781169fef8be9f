/*
 * Keeps the eligibility interest input within its limit as the user types. All of the work happens
 * in afterTextChanged; the two earlier callbacks are empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import calc.AssetReader;

import com.lannoto.emicalculatorpro.CheckEligibility;

/**
 * Passes the interest field (getEditTextInterest) to the float cap with a limit of 40 after every
 * edit.
 */
public final class EligibilityInterestWatcher implements TextWatcher {
    public final CheckEligibility eligibility;

    public EligibilityInterestWatcher(CheckEligibility eligibility) {
        this.eligibility = eligibility;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the float variant with 40F. The salary-share cap on the same screen uses the
        // integer variant with 100.
        float maxValue = 40F;
        AssetReader.applyMaxFloat(eligibility.getEditTextInterest(), eligibility, maxValue);
    }
}
