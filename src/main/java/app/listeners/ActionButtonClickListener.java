/*
 * One click handler serves several screens: the mode given at construction decides how target is
 * cast and what the click does. Mode 0 blanks every input and result field of the two-loan
 * comparison and hides its details block. Mode 1 resets the single-loan calculator. Mode 2 logs an
 * analytics event and opens an external link. Mode 3 builds and shows the purchase bottom sheet,
 * and any other mode calls w() on the target. Target is stored as Object, so if a mode is paired
 * with the wrong target type, the ClassCastException appears only when the button is clicked.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.dashboard.listeners.CloseSubscriptionClickListener;
import app.dashboard.listeners.EmailLinkSpan;
import app.dashboard.listeners.PurchaseDismissListener;
import app.dashboard.listeners.PurchaseNowClickListener;

import calc.AssetReader;

import com.lannoto.emicalculatorpro.CompareLoan;
import com.lannoto.emicalculatorpro.LoanCalculator;
import com.lannoto.emicalculatorpro.R;
import com.lannoto.emicalculatorpro.ui.FeaturesFragment;
import com.lannoto.emicalculatorpro.ui.SettingsFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.FragmentFeaturesBinding;
import databinding.FragmentLayoutBinding;

public final class ActionButtonClickListener implements View.OnClickListener {
    /**
     * Object the click acts on. Its expected type depends on mode, and it is cast on every click
     * rather than checked when the listener is built.
     */
    public final Object target;
    // selects which target and action onClick handles
    public final int mode;

    public ActionButtonClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // The mode is final, so an instance runs the same branch on every click.
        switch (mode) {
            case 0: {
                CompareLoan activity = (CompareLoan)target;
                // Clears the first loan's inputs and results, then the second loan's, then the
                // three difference figures. A field missed here would keep a stale value from the
                // previous comparison.
                activity.getLoanAmountOneEditText().setText("");
                activity.getRoiOneEditText().setText("");
                activity.getLoanTenureOneEditText().setText("");
                activity.getEmiOneTextView().setText("");
                activity.getTotalInterestOneTextView().setText("");
                activity.getTotalPaymentOneTextView().setText("");
                activity.getLoanAmountTwoEditText().setText("");
                activity.getRoiTwoEditText().setText("");
                activity.getLoanTenureTwoEditText().setText("");
                activity.getEmiTwoTextView().setText("");
                activity.getTotalInterestTwoTextView().setText("");
                activity.getTotalPaymentTwoTextView().setText("");
                activity.getMonthlyEMIDifferenceTextView().setText("");
                activity.getTotalInterestDifferenceTextView().setText("");
                activity.getTotalPaymentDifferenceTextView().setText("");
                // Hides the details block together with the blanked figures, so empty results are
                // not left on screen.
                activity.getDetailsLinearLayout().setVisibility(View.GONE);
                activity.hideKeyboard(v);
                break;
            }
            case 1: {
                LoanCalculator activity = (LoanCalculator)target;
                activity.resetFields();
                activity.hideKeyboard(v);
                break;
            }
            case 2: {
                FeaturesFragment fragment = (FeaturesFragment)target;
                FragmentFeaturesBinding fb = fragment.binding;
                // The analytics instance comes from the binding's root context, so this branch
                // needs the fragment's binding to be non-null when the click arrives.
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(fb.getRoot().getContext());
                Bundle selectItemBundle = new Bundle();
                selectItemBundle.putString("compassApp", "click");
                mFirebaseAnalytics.logEvent("compass_linear_layout", selectItemBundle);
                // The link opens with the scroll view's context, not the binding context used for
                // analytics.
                Context context = fragment.scrollView.getContext();
                AssetReader.openUrl(context, "https://app-two.example/link");
                break;
            }
            case 3: {
                SettingsFragment fragment = (SettingsFragment)target;
                FragmentLayoutBinding fb = fragment.binding;
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(fb.getRoot().getContext());
                Bundle selectItemBundle = new Bundle();
                // This bundle is never logged here. The same instance is passed to the close,
                // purchase, email-link and dismiss handlers below.
                selectItemBundle.putString("purchase", "btnPurchase clicked");
                FragmentLayoutBinding binding = fragment.binding;
                // A new dialog replaces any earlier one stored on the fragment, so the fragment
                // refers to the sheet from the latest click.
                fragment.bottomSheetDialog = new BottomSheetDialog(binding.getRoot().getContext());
                LayoutInflater inflater = fragment.getLayoutInflater();
                // Inflated with a null parent; the view gets its parent when setContentView
                // attaches it to the dialog.
                @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.bottom_sheet_purchase, null);
                @SuppressLint("CutPasteId") Button btnCloseSubscription = dialogView.findViewById(R.id.closePurchase);
                btnCloseSubscription.setOnClickListener(new CloseSubscriptionClickListener(selectItemBundle, mFirebaseAnalytics, fragment));
                TextView priceText = dialogView.findViewById(R.id.priceText);
                // The layout's price text is used as a format pattern, and the currency symbol is
                // the only argument. A pattern whose specifiers need more or different arguments
                // makes String.format throw.
                String priceTextFormat = priceText.getText().toString();
                priceText.setText(String.format(priceTextFormat, fragment.selectedCurrencySymbol));
                Button btnPurchaseNow = dialogView.findViewById(R.id.purchaseNow);
                btnPurchaseNow.setOnClickListener(new PurchaseNowClickListener(selectItemBundle, mFirebaseAnalytics, fragment));
                TextView quickSupport = dialogView.findViewById(R.id.quickSupport);
                String fullText = quickSupport.getText().toString();
                SpannableString spannableString = new SpannableString(fullText);
                // The email span covers the five characters at offsets 18 through 22 (end 23 is
                // exclusive). If the support text is shorter than 23 characters, setSpan throws
                // IndexOutOfBoundsException.
                int start = 18;
                int end = start + 5;
                spannableString.setSpan(new EmailLinkSpan(selectItemBundle, mFirebaseAnalytics, fragment), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                quickSupport.setText(spannableString);
                // The link movement method is what routes taps on the span to EmailLinkSpan;
                // without it the span does not react to clicks.
                quickSupport.setMovementMethod(LinkMovementMethod.getInstance());
                // create the sheet's behavior if it does not exist yet, then expand it
                fragment.bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                // When cancelable, a back press or a tap outside closes the sheet, and that
                // dismissal reaches the dismiss listener set below.
                fragment.bottomSheetDialog.setCancelable(true);
                fragment.bottomSheetDialog.setContentView(dialogView);
                fragment.bottomSheetDialog.setOnDismissListener(new PurchaseDismissListener(selectItemBundle, mFirebaseAnalytics));
                fragment.bottomSheetDialog.show();
                break;
            }
            // Every mode other than 0 to 3 casts target to n6.n_2 and calls w().
            default: {
                ((n6.n_2)target).w();
                break;
            }
        }
    }
}
