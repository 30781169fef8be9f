/*
 * Shows a recurring-deposit result counting up as an animation runs, formatting each frame's value
 * in the calculator's style.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.lannoto.emicalculatorpro.RecurringDepositCalculator;

import kotlin.jvm.internal.Intrinsics;

public final class ResultAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextView textView;
    public final RecurringDepositCalculator calculator;

    public ResultAnimationListener(TextView textView, RecurringDepositCalculator calculator) {
        this.textView = textView;
        this.calculator = calculator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Each null check throws at once if its argument is null, before any text is set.
        Intrinsics.checkNotNullParameter(textView, "$textview");
        Intrinsics.checkNotNullParameter(calculator, "this$0");
        Intrinsics.checkNotNullParameter(valueAnimator, "valueAnimator");
        // The animated value goes through toString and parseDouble, so Float and Integer animators
        // both work. The calculator's formatAmount then formats the number.
        String formatAmount = calculator.formatAmount(Double.parseDouble(valueAnimator.getAnimatedValue().toString()));
        textView.setText(formatAmount);
    }
}
