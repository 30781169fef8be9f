/*
 * Keeps the tenure text field in step with its slider: a user drag writes the slider value,
 * rounded to a whole number, and recalculates, while an empty field gets a default that depends on
 * the tenure unit.
 */
package app.dashboard.listeners;

import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import kotlin.math.MathKt;
import logging.AppLogger;

public final class TenureSliderListener implements Slider.OnChangeListener {
    public final DashboardFragment fragment;

    public TenureSliderListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider obj, float value, boolean fromUser) {
        CharSequence text = fragment.getLoanTenureEditText().getText();
        if (text.length() > 0) {
            // fromUser is tested first, so for programmatic changes the field text is never
            // parsed. The typed value is compared as a double, without truncation.
            if (fromUser && Double.parseDouble(fragment.getLoanTenureEditText().getText().toString()) <= fragment.getTenureSlider().getValueTo()) {
                AppLogger.getInstance().log("setupSlider tenureSlider addOnChangeListener fromUser " + MathKt.roundToInt(value));
                // For example, a slider value of 14.6 is written as 15.
                fragment.getLoanTenureEditText().setText(String.valueOf(MathKt.roundToInt(value)));
                fragment.recalculate();
            }
        } else {
            TextView view;
            String defaultText;
            // Months mode writes "180" and the other mode writes "15"; in both cases recalculate
            // is not called.
            if (fragment.isTenureInMonths()) {
                AppLogger.getInstance().log("setupSlider tenureSlider addOnChangeListener else default value 180");
                view = fragment.getLoanTenureEditText();
                defaultText = "180";
            } else {
                AppLogger.getInstance().log("setupSlider tenureSlider addOnChangeListener else default value 15");
                view = fragment.getLoanTenureEditText();
                defaultText = "15";
            }
            view.setText(defaultText);
        }
    }
}
