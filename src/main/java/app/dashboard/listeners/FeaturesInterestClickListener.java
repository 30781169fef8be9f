/*
 * Click listener for two features-screen buttons, chosen by variant: one opens the loan calculator
 * with calculate set to interest, the other opens the recurring deposit calculator.
 */
package app.dashboard.listeners;

import android.content.Intent;
import android.view.View;

import com.lannoto.emicalculatorpro.LoanCalculator;
import com.lannoto.emicalculatorpro.RecurringDepositCalculator;
import com.lannoto.emicalculatorpro.ui.FeaturesFragment;

import checks.KotlinChecks;

public final class FeaturesInterestClickListener implements View.OnClickListener {
    // 0: interest calculator, otherwise the recurring deposit calculator
    public final int variant;
    public final FeaturesFragment fragment;

    public FeaturesInterestClickListener(FeaturesFragment featuresFragment, int i) {
        this.variant = i;
        this.fragment = featuresFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        FeaturesFragment featuresFragment = this.fragment;
        switch (i) {
            case 0:
                KotlinChecks.checkNotNullParameter(featuresFragment, "this$0");
                // The scroll view is read only for its Context, so the fragment's view must exist
                // when the button is tapped.
                View view2 = featuresFragment.scrollView;
                KotlinChecks.checkNotNull(view2);
                Intent intent = new Intent(view2.getContext(), LoanCalculator.class);
                // Only this string differs from the principal listener's extra; the target
                // activity is the same.
                intent.putExtra("calculate", "interest");
                featuresFragment.startActivity(intent);
                break;
            default:
                KotlinChecks.checkNotNullParameter(featuresFragment, "this$0");
                View view3 = featuresFragment.scrollView;
                KotlinChecks.checkNotNull(view3);
                // Unlike the loan calculator branch, no extras are added for the recurring deposit
                // calculator.
                featuresFragment.startActivity(new Intent(view3.getContext(), RecurringDepositCalculator.class));
                break;
        }
    }
}
