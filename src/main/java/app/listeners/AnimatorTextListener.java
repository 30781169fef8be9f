/*
 * Shows each animation frame as an amount formatted by the eligibility screen, written into the
 * given TextView.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.lannoto.emicalculatorpro.CheckEligibility;

public final class AnimatorTextListener implements ValueAnimator.AnimatorUpdateListener {
  public final TextView textView;
  public final CheckEligibility calculator;

  public AnimatorTextListener(TextView textView, CheckEligibility calculator) {
    this.textView = textView;
    this.calculator = calculator;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    // Going through toString lets Integer and Float animators both parse.
    textView.setText(
        calculator.formatAmount(Double.parseDouble(valueAnimator.getAnimatedValue().toString())));
  }
}
