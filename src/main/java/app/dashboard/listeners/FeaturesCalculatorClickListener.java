/*
 * Click listener for two features-screen buttons, chosen by variant: one opens the loan calculator
 * with calculate set to principal, the other opens the fixed deposit calculator.
 */
package app.dashboard.listeners;

import android.content.Intent;
import android.view.View;

import com.lannoto.emicalculatorpro.FixedDepositCalculator;
import com.lannoto.emicalculatorpro.LoanCalculator;
import com.lannoto.emicalculatorpro.ui.FeaturesFragment;

import checks.KotlinChecks;

public final class FeaturesCalculatorClickListener implements View.OnClickListener {
    // 0: principal calculator, otherwise the fixed deposit calculator
    public final int variant;
    public final FeaturesFragment fragment;

    public FeaturesCalculatorClickListener(FeaturesFragment featuresFragment, int i) {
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
                // The scroll view only supplies a Context for the Intent, so it must still be set
                // when the click arrives.
                View view2 = featuresFragment.scrollView;
                KotlinChecks.checkNotNull(view2);
                Intent intent = new Intent(view2.getContext(), LoanCalculator.class);
                // The interest listener opens the same LoanCalculator activity with calculate set
                // to interest, so this extra is what tells the two launches apart.
                intent.putExtra("calculate", "principal");
                featuresFragment.startActivity(intent);
                break;
            default:
                KotlinChecks.checkNotNullParameter(featuresFragment, "this$0");
                View view3 = featuresFragment.scrollView;
                KotlinChecks.checkNotNull(view3);
                featuresFragment.startActivity(new Intent(view3.getContext(), FixedDepositCalculator.class));
                break;
        }
    }
}
