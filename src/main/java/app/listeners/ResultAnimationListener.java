package app.listeners;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.lannoto.emicalculatorpro.RecurringDepositCalculator;

import common.KotlinChecks;

/**
 * Writes each animated value into the TextView as a formatted amount.
 */
public final class ResultAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextView $textview;
    public final RecurringDepositCalculator this$0;

    public ResultAnimationListener(TextView textView, RecurringDepositCalculator calculator) {
        this.$textview = textView;
        this.this$0 = calculator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TextView insertAmountQueryHandler = this.$textview;
        RecurringDepositCalculator calculator = this.this$0;
        int proto = RecurringDepositCalculator.ZERO;
        KotlinChecks.checkNotNullParameter(insertAmountQueryHandler, "$textview");
        KotlinChecks.checkNotNullParameter(calculator, "this$0");
        KotlinChecks.checkNotNullParameter(valueAnimator, "valueAnimator");
        // The value goes through toString and parseDouble, so any numeric type the animator
        // produces is accepted. Formatting is left to the calculator.
        String formatAmount = calculator.formatAmount(Double.parseDouble(valueAnimator.getAnimatedValue().toString()));
        insertAmountQueryHandler.setText(formatAmount);
    }
}
