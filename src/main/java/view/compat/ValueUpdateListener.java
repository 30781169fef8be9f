package view.compat;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.lannoto.emicalculatorpro.CompareLoan;

/**
 * Writes each animation frame's value into the text view, formatted by CompareLoan.formatCurrency.
 */
public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;
    public final CompareLoan activity;

    public ValueUpdateListener(TextView textView, CompareLoan activity) {
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The evaluator gives a Double; parsing its string form accepts any numeric value.
        textView.setText(activity.formatCurrency(Double.parseDouble(valueAnimator.getAnimatedValue().toString())));
    }
}
