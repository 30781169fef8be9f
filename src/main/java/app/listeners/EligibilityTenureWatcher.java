package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import calc.AssetReader;

import com.lannoto.emicalculatorpro.CheckEligibility;

/**
 * Passes the tenure field (getEditTextTenure) to the float cap with a limit of 40 after every edit
 * in years mode.
 */
public final class EligibilityTenureWatcher implements TextWatcher {
    public final CheckEligibility eligibility;

    public EligibilityTenureWatcher(CheckEligibility eligibility) {
        this.eligibility = eligibility;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // In months mode the months button has set the field's cap to 480 months; keep it.
        if (eligibility.isTenureInMonths()) return;
        float maxValue = 40F;
        // The edited text s is not used; the field is always read from eligibility.
        AssetReader.applyMaxFloat(eligibility.getEditTextTenure(), eligibility, maxValue);
    }
}
