package app.dashboard.listeners;

import com.google.android.material.slider.Slider;
import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import logging.AppLogger;

public final class RoiSliderListener implements Slider.OnChangeListener {
    public final DashboardFragment fragment;

    public RoiSliderListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider obj, float value, boolean fromUser) {
        CharSequence text = fragment.getRoiEditText().getText();
        if (text.length() > 0) {
            // Rounds the rate to two decimal places.
            double rounded = MathKt.roundToLong(value * 100.0) / 100.0;
            // A typed rate above the slider maximum is left as typed. Text that is not yet a number,
            // such as a lone ".", is replaced by the slider's rate.
            Double typed = StringsKt.toDoubleOrNull(fragment.getRoiEditText().getText().toString());
            if ((typed == null || typed <= fragment.getRoiSlider().getValueTo()) && fromUser) {
                // The logged and displayed rate is the rounded one: slider 7.456 gives 745.6,
                // rounds to 746, shows 7.46.
                AppLogger.getInstance().log("setupSlider roiSlider addOnChangeListener fromUser " + rounded);
                fragment.getRoiEditText().setText(String.valueOf(rounded));
                fragment.recalculate();
            }
        } else {
            // An empty field falls back to 8 without recalculating.
            AppLogger.getInstance().log("setupSlider roiSlider addOnChangeListener else default value 8");
            fragment.getRoiEditText().setText("8");
        }
    }
}
