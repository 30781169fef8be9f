/*
 * Writes each animation frame's value into a text view as currency formatted by the fixed deposit
 * calculator, so the shown figure moves as the animator runs.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.lannoto.emicalculatorpro.FixedDepositCalculator;

public final class AnimatedDepositTextListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;
    public final FixedDepositCalculator calculator;

    public AnimatedDepositTextListener(TextView textView, FixedDepositCalculator calculator) {
        this.textView = textView;
        this.calculator = calculator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is converted to text and parsed back as a double, which accepts any
        // numeric animator type. A non-numeric value throws NumberFormatException.
        textView.setText(calculator.formatCurrency(Double.parseDouble(valueAnimator.getAnimatedValue().toString())));
    }
}
