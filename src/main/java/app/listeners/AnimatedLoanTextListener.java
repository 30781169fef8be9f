/*
 * On each frame, puts the animator's current value into a text view, formatted through the loan
 * calculator's formatAmount.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.lannoto.emicalculatorpro.LoanCalculator;

public final class AnimatedLoanTextListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;
    public final LoanCalculator calculator;

    public AnimatedLoanTextListener(TextView textView, LoanCalculator calculator) {
        this.textView = textView;
        this.calculator = calculator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The value goes through toString and parseDouble, so both int and float animators work.
        // Any non-numeric value throws NumberFormatException.
        textView.setText(calculator.formatAmount(Double.parseDouble(valueAnimator.getAnimatedValue().toString())));
    }
}
