/*
 * Key listener for two dashboard fields, chosen by variant. In the loan tenure field, a year value
 * above 40 is replaced by the tenure slider's value before recalculating, and empty tenure text
 * skips the calculation entirely. The quarterly extra payment field toggles its start-date layout
 * before recalculating.
 */
package app.dashboard.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import checks.KotlinChecks;
import logging.AppLogger;
import kotlin.text.StringsKt;

public final class DashboardTenureKeyListener implements View.OnKeyListener {
    // 0: loan tenure field, otherwise the quarterly extra payment field
    public final int variant;
    public final DashboardFragment fragment;

    public DashboardTenureKeyListener(DashboardFragment dashboardFragment, int i) {
        this.variant = i;
        this.fragment = dashboardFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int i2 = this.variant;
        DashboardFragment dashboardFragment = this.fragment;
        switch (i2) {
            case 0:
                KotlinChecks.checkNotNullParameter(dashboardFragment, "this$0");
                if (dashboardFragment.getLoanTenureEditText().getText().length() > 0) {
                    // Only year mode is limited. In month mode the text goes straight to
                    // calculate().
                    if (!dashboardFragment.isTenureInMonths()) {
                        String obj = dashboardFragment.getLoanTenureEditText().getText().toString();
                        KotlinChecks.checkNotNullParameter(obj, "<this>");
                        // 40 serves as both the fallback and the limit. toFloatOrNull guards
                        // parseFloat, so text that is not a number becomes null, which the check
                        // below reads as 40, leaving the text untouched.
                        Float valueOf = Float.valueOf(40.0f);
                        try {
                            if (StringsKt.toFloatOrNull(obj) != null) {
                                valueOf = Float.parseFloat(obj);
                            } else {
                                valueOf = null;
                            }
                        } catch (NumberFormatException unused) {
                        }
                        // Values above 40 are reset to the slider's value
                        if ((valueOf != null ? valueOf.floatValue() : 40.0f) > 40.0f) {
                            AppLogger logger = AppLogger.getInstance();
                            StringBuilder sb = new StringBuilder("initUI loanTenureEditText months ");
                            sb.append(dashboardFragment.getTenureSlider().getValue());
                            // Logs the slider value that the reset writes into the field.
                            logger.log(sb.toString());
                            dashboardFragment.getLoanTenureEditText().setText(String.valueOf(dashboardFragment.getTenureSlider().getValue()));
                        }
                    }
                    dashboardFragment.calculate();
                    break;
                }
                // Empty tenure text ends here without calculating.
                break;
            default:
                KotlinChecks.checkNotNullParameter(dashboardFragment, "this$0");
                // A non-zero whole number shows the quarterly start-date layout; 0 or empty text
                // hides it, and the length test keeps empty text away from parseInt.
                if (dashboardFragment.getQuarterlyExtraPaymentEditText().getText().length() != 0 && Integer.parseInt(dashboardFragment.getQuarterlyExtraPaymentEditText().getText().toString()) != 0) {
                    dashboardFragment.getQuarterlyExtraStartDateLayout().setVisibility(View.VISIBLE);
                } else {
                    dashboardFragment.getQuarterlyExtraStartDateLayout().setVisibility(View.GONE);
                }
                dashboardFragment.calculate();
                break;
        }
        return false;
    }
}
