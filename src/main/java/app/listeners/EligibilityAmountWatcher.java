/*
 * After every edit, caps the eligibility screen's loan-up-to-salary field at 100 through
 * AssetReader.applyMaxValue.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import calc.AssetReader;

import com.lannoto.emicalculatorpro.CheckEligibility;

public final class EligibilityAmountWatcher implements TextWatcher {
    public final CheckEligibility eligibility;

    public EligibilityAmountWatcher(CheckEligibility eligibility) {
        this.eligibility = eligibility;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The cap is applied to getEditTextLoanUptoSalary whichever field this watcher is attached
        // to, because s is ignored.
        int maxValue = 100;
        AssetReader.applyMaxValue(eligibility.getEditTextLoanUptoSalary(), eligibility, maxValue);
    }
}
