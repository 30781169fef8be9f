/*
 * Shares one click handler across several screens, with the mode fixed at construction choosing
 * the cast and the action. Mode 0 runs the two-loan comparison and mode 1 the single-loan
 * calculation, and each then hides the keyboard. Mode 2 logs an analytics event and opens an
 * external link from the features screen. Any other mode asks the settings screen to show its
 * purchase sheet.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import calc.AssetReader;

import com.lannoto.emicalculatorpro.CompareLoan;
import com.lannoto.emicalculatorpro.LoanCalculator;
import com.lannoto.emicalculatorpro.ui.FeaturesFragment;
import com.lannoto.emicalculatorpro.ui.SettingsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.FragmentFeaturesBinding;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    // selects which target and action onClick handles
    public final int mode;

    public MultiActionClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                CompareLoan activity = (CompareLoan)target;
                // Modes 0 and 1 act on the same screens as modes 0 and 1 of
                // ActionButtonClickListener, which clear those screens instead of calculating.
                activity.compareLoans();
                activity.hideKeyboard(v);
                break;
            }
            case 1: {
                LoanCalculator activity = (LoanCalculator)target;
                activity.calculate();
                activity.hideKeyboard(v);
                break;
            }
            case 2: {
                FeaturesFragment fragment = (FeaturesFragment)target;
                FragmentFeaturesBinding fb = fragment.binding;
                // The analytics instance needs the fragment's binding to be set when the click
                // arrives.
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(fb.getRoot().getContext());
                Bundle selectItemBundle = new Bundle();
                // The key and event name differ from those of the other features-link handler, so
                // clicks on each link are counted separately.
                selectItemBundle.putString("fdrdApp", "click");
                mFirebaseAnalytics.logEvent("fdrd_linear_layout", selectItemBundle);

                Context context = fragment.scrollView.getContext();
                AssetReader.openUrl(context, "https://app-one.example/link");
                break;
            }
            // Any mode other than 0 to 2 expects a SettingsFragment; any other target type throws
            // ClassCastException on click.
            default: {
                ((SettingsFragment)target).showPurchaseSheet();
                break;
            }
        }
    }
}
