/*
 * Keeps the loan amount text field in step with its slider: a user drag writes the rounded slider
 * value into the field and recalculates, while an empty field is refilled with a fixed default.
 */
package app.dashboard.listeners;

import com.google.android.material.slider.Slider;
import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import kotlin.math.MathKt;
import logging.AppLogger;

public final class LoanAmountSliderListener implements Slider.OnChangeListener {
    public final DashboardFragment fragment;

    public LoanAmountSliderListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider obj, float value, boolean fromUser) {
        CharSequence text = fragment.getLoanAmountEditText().getText();
        if (text.length() > 0) {
            // The typed amount is cast to long before the comparison, so 10000000.9 against a
            // maximum of 10000000 still passes. A typed amount above the maximum is not
            // overwritten, and changes with fromUser false are ignored.
            if ((long) Double.parseDouble(fragment.getLoanAmountEditText().getText().toString()) <= fragment.getLoanAmountSlider().getValueTo() && fromUser) {
                AppLogger.getInstance().log("setupSlider loanAmountSlider addOnChangeListener " + MathKt.roundToLong(fragment.getLoanAmountSlider().getValue()));
                // For example, a drag that lands on 2500000.4 writes 2500000.
                fragment.getLoanAmountEditText().setText(String.valueOf(MathKt.roundToLong(value)));
                fragment.recalculate();
            }
        } else {
            AppLogger.getInstance().log("setupSlider loanAmountSlider addOnChangeListener else default value 3000000");
            // The default is written without calling recalculate.
            fragment.getLoanAmountEditText().setText("3000000");
        }
    }
}
