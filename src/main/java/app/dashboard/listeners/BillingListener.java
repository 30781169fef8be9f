/*
 * Turns billing callbacks into screen feedback, analytics events and a stored boolean,
 * "userPrefersAdFree" in the "SharedPurchase" preferences, for the product whose id equals the
 * emiPlus string resource. Errors become a toast and one or two "onBillingError" events, chosen
 * through the ordinal table in ResponseCodeMap. Fetched product details and purchases, and
 * acknowledgements, rewrite the stored flag and tell the settings fragment to open the purchase
 * view or refresh what it shows. The calls share the fragment's binding, its purchaseFlag and the
 * stored flag. onProductDetailsFetched saves the negation of the stored flag into purchaseFlag
 * before clearing it, and onPurchasesFetched reads purchaseFlag to decide whether to announce a
 * restored purchase.
 */
package app.dashboard.listeners;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import billing.BillingConnector;
import billing.BillingEventListener;
import billingdata.BillingResult2;
import billingdata.ProductDetailsInfo;
import billingdata.PurchaseInfo;
import billingtypes.ProductType;

import com.lannoto.emicalculatorpro.R;
import com.lannoto.emicalculatorpro.ui.SettingsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import databinding.FragmentLayoutBinding;
import util.KotlinChecks;

/**
 * Holds no state of its own beyond the fragment, so every callback reaches views, preferences and
 * flags through that one reference.
 */
public final class BillingListener implements BillingEventListener {
    /**
     * Each handler reads this fragment's binding and checks it non-null, so callbacks that show a
     * toast or touch preferences need the fragment's view binding to be set.
     */
    public final SettingsFragment fragment;

    /**
     * Picks a case by looking up errorType minus one in ResponseCodeMap.codeMap, and treats
     * errorType 0 as -1, which matches no case and does nothing. Table slots that were never set
     * hold 0 and hit the silent return. For example, errorType 7 reads codeMap[6] = 1 and shows
     * the pending-transaction toast. errorType 12 reads codeMap[11] = 2. errorType 11 reads
     * codeMap[10] = 3, and errorType 15 reads codeMap[14] = 4.
     */
    @Override
    public void onBillingError(BillingConnector billingConnector, BillingResult2 billingResult) {
        KotlinChecks.checkNotNullParameter(billingConnector, "billingConnector");
        FirebaseAnalytics firebaseAnalytics = null;
        // getActivity is null while the fragment is detached; analytics is then skipped, but the
        // toasts below still read the binding.
        ContextWrapper host = fragment.getActivity();
        if (host != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(host.getBaseContext());
        }
        Bundle bundle = new Bundle();
        int errorType = billingResult.errorType;
        int responseCode = errorType == 0 ? -1 : ResponseCodeMap.codeMap[errorType - 1];
        switch (responseCode) {
            case 0:
                return;
            case 1:
                FragmentLayoutBinding fragmentLayoutBinding = fragment.binding;
                KotlinChecks.checkNotNull(fragmentLayoutBinding);
                Toast.makeText(fragmentLayoutBinding.root.getContext(), "The transaction is still pending. Please come back later to receive the purchase!", Toast.LENGTH_SHORT).show();
                bundle.putString("onBillingError", "ACKNOWLEDGE_WARNING");
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("onBillingError", bundle);
                    break;
                }
                break;
            // This case logs twice with the same bundle: first "BILLING_UNAVAILABLE", then the key
            // is overwritten with "SERVICE_UNAVAILABLE" and logged again, so two events are sent.
            case 2:
                bundle.putString("onBillingError", "BILLING_UNAVAILABLE");
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("onBillingError", bundle);
                }
                FragmentLayoutBinding fragmentLayoutBinding2 = fragment.binding;
                KotlinChecks.checkNotNull(fragmentLayoutBinding2);
                Toast.makeText(fragmentLayoutBinding2.root.getContext(), "Billing is unavailable at the moment. Check your internet connection!", Toast.LENGTH_SHORT).show();
                bundle.putString("onBillingError", "SERVICE_UNAVAILABLE");
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("onBillingError", bundle);
                    return;
                }
                return;
            case 3:
                FragmentLayoutBinding fragmentLayoutBinding3 = fragment.binding;
                KotlinChecks.checkNotNull(fragmentLayoutBinding3);
                Toast.makeText(fragmentLayoutBinding3.root.getContext(), "Billing is unavailable at the moment. Check your internet connection!", Toast.LENGTH_SHORT).show();
                bundle.putString("onBillingError", "SERVICE_UNAVAILABLE");
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("onBillingError", bundle);
                    break;
                }
                break;
            case 4:
                FragmentLayoutBinding fragmentLayoutBinding4 = fragment.binding;
                KotlinChecks.checkNotNull(fragmentLayoutBinding4);
                Toast.makeText(fragmentLayoutBinding4.root.getContext(), "Something happened, the transaction was canceled!", Toast.LENGTH_SHORT).show();
                bundle.putString("onBillingError", "ERROR");
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("onBillingError", bundle);
                    break;
                }
                break;
        }
    }

    /**
     * Only the emiPlus product is acted on; other ids in the list are ignored.
     */
    @Override
    public void onProductDetailsFetched(List<? extends ProductDetailsInfo> productDetails) {
        KotlinChecks.checkNotNullParameter(productDetails, "productDetails");
        // With no context the fragment cannot resolve string resources, so the loop is skipped
        // after logging, which uses the binding's root context instead.
        if (fragment.getContext() == null) {
            FragmentLayoutBinding fragmentLayoutBinding = fragment.binding;
            KotlinChecks.checkNotNull(fragmentLayoutBinding);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(fragmentLayoutBinding.root.getContext());
            KotlinChecks.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(binding.root.context)");
            Bundle bundle = new Bundle();
            bundle.putString("onProductsFetched", "Context Null");
            firebaseAnalytics.logEvent("setBillingEventListenerNull", bundle);
            return;
        }
        for (ProductDetailsInfo productDetailsInfo : productDetails) {
            String product = productDetailsInfo.product;
            KotlinChecks.checkNotNullExpressionValue(product, "productInfo.product");
            String oneTimePurchaseOfferFormattedPrice = productDetailsInfo.oneTimePurchaseOfferFormattedPrice;
            KotlinChecks.checkNotNullExpressionValue(oneTimePurchaseOfferFormattedPrice, "productInfo.oneTimePurchaseOfferFormattedPrice");
            if (KotlinChecks.areEqual(product, fragment.getString(R.string.emiPlus))) {
                FragmentLayoutBinding fragmentLayoutBinding2 = fragment.binding;
                KotlinChecks.checkNotNull(fragmentLayoutBinding2);
                SharedPreferences sharedPref = fragmentLayoutBinding2.root.getContext().getSharedPreferences("SharedPurchase", Context.MODE_PRIVATE);
                KotlinChecks.checkNotNullExpressionValue(sharedPref, "binding.root.context.get\u2026e\", Context.MODE_PRIVATE)");
                // purchaseFlag becomes the inverse of the stored value read before the reset
                // below. For example, stored true gives false and stored false gives true.
                // onPurchasesFetched later uses it to decide whether to show the restore toast.
                fragment.purchaseFlag = !sharedPref.getBoolean("userPrefersAdFree", false);
                SharedPreferences.Editor editor = sharedPref.edit();
                // Clears the stored flag until a purchase fetch or acknowledgement confirms
                // ownership and writes true again.
                editor.putBoolean("userPrefersAdFree", false);
                editor.apply();
                fragment.openMainPurchase();
                // The product's formatted one-time price is kept on the fragment under this field
                // after the purchase view is opened.
                fragment.selectedCurrencySymbol = oneTimePurchaseOfferFormattedPrice;
            }
        }
    }

    /**
     * Runs only for the emiPlus product: it shows a success toast, logs one event, stores true and
     * asks the fragment to refresh the purchase-dependent views.
     */
    @Override
    public void onPurchaseAcknowledged(PurchaseInfo purchase) {
        KotlinChecks.checkNotNullParameter(purchase, "purchase");
        if (KotlinChecks.areEqual(purchase.product, fragment.getString(R.string.emiPlus))) {
            FragmentLayoutBinding fragmentLayoutBinding = fragment.binding;
            KotlinChecks.checkNotNull(fragmentLayoutBinding);
            Toast.makeText(fragmentLayoutBinding.root.getContext(), "The purchase was successfully made.", Toast.LENGTH_SHORT).show();
            FragmentLayoutBinding fragmentLayoutBinding2 = fragment.binding;
            KotlinChecks.checkNotNull(fragmentLayoutBinding2);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(fragmentLayoutBinding2.root.getContext());
            KotlinChecks.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(binding.root.context)");
            Bundle bundle = new Bundle();
            bundle.putString("onPurchaseAcknowledged", "purchase successfully made");
            firebaseAnalytics.logEvent("onPurchaseAcknowledged", bundle);
            FragmentLayoutBinding fragmentLayoutBinding3 = fragment.binding;
            KotlinChecks.checkNotNull(fragmentLayoutBinding3);
            SharedPreferences sharedPref = fragmentLayoutBinding3.root.getContext().getSharedPreferences("SharedPurchase", Context.MODE_PRIVATE);
            KotlinChecks.checkNotNullExpressionValue(sharedPref, "binding.root.context.get\u2026e\", Context.MODE_PRIVATE)");
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("userPrefersAdFree", true);
            editor.apply();
            fragment.updatePurchaseVisibility();
        }
    }

    /**
     * Does nothing beyond the non-null check; history results do not change any state.
     */
    @Override
    public void onPurchaseHistoryFetched(List<? extends PurchaseInfo> purchases) {
        KotlinChecks.checkNotNullParameter(purchases, "purchases");
    }

    /**
     * Handles each emiPlus entry in turn, so if several match, the last one decides the stored
     * flag.
     */
    @Override
    public void onPurchasesFetched(ProductType productType, List<? extends PurchaseInfo> purchases) {
        KotlinChecks.checkNotNullParameter(productType, "productType");
        KotlinChecks.checkNotNullParameter(purchases, "purchases");
        for (PurchaseInfo purchaseInfo : purchases) {
            String product = purchaseInfo.product;
            KotlinChecks.checkNotNullExpressionValue(product, "purchaseInfo.product");
            boolean purchaseStateInPurchase = purchaseInfo.purchased;
            String check = fragment.getString(R.string.emiPlus);
            if (KotlinChecks.areEqual(product, check)) {
                // A purchased entry stores true and refreshes the views. The toast appears only if
                // purchaseFlag is set, and it is logged either way.
                if (purchaseStateInPurchase) {
                    SettingsFragment fragment = this.fragment;
                    if (fragment.purchaseFlag) {
                        FragmentLayoutBinding fragmentLayoutBinding = fragment.binding;
                        KotlinChecks.checkNotNull(fragmentLayoutBinding);
                        Toast.makeText(fragmentLayoutBinding.root.getContext(), "The previous purchase was successfully restored.", Toast.LENGTH_SHORT).show();
                    }
                    FragmentLayoutBinding fragmentLayoutBinding2 = this.fragment.binding;
                    KotlinChecks.checkNotNull(fragmentLayoutBinding2);
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(fragmentLayoutBinding2.root.getContext());
                    KotlinChecks.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(binding.root.context)");
                    Bundle bundle = new Bundle();
                    bundle.putString("onPurchasedProductsFetched", "previous purchase successfully restored");
                    firebaseAnalytics.logEvent("onPurchasedProductsFetched", bundle);
                    FragmentLayoutBinding fragmentLayoutBinding3 = this.fragment.binding;
                    KotlinChecks.checkNotNull(fragmentLayoutBinding3);
                    SharedPreferences sharedPref = fragmentLayoutBinding3.root.getContext().getSharedPreferences("SharedPurchase", Context.MODE_PRIVATE);
                    KotlinChecks.checkNotNullExpressionValue(sharedPref, "binding.root.context.get\u2026e\", Context.MODE_PRIVATE)");
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putBoolean("userPrefersAdFree", true);
                    editor.apply();
                    this.fragment.updatePurchaseVisibility();
                } else {
                    FragmentLayoutBinding fragmentLayoutBinding4 = this.fragment.binding;
                    KotlinChecks.checkNotNull(fragmentLayoutBinding4);
                    SharedPreferences sharedPref2 = fragmentLayoutBinding4.root.getContext().getSharedPreferences("SharedPurchase", Context.MODE_PRIVATE);
                    KotlinChecks.checkNotNullExpressionValue(sharedPref2, "binding.root.context.get\u2026e\", Context.MODE_PRIVATE)");
                    SharedPreferences.Editor editor2 = sharedPref2.edit();
                    editor2.putBoolean("userPrefersAdFree", false);
                    editor2.apply();
                    this.fragment.openMainPurchase();
                }
            }
        }
    }

    /**
     * Updates are not handled here beyond the non-null check.
     */
    @Override
    public void onPurchaseUpdated(PurchaseInfo purchase) {
        KotlinChecks.checkNotNullParameter(purchase, "purchase");
    }

    // Maps billing error ordinals to the cases handled in onBillingError
    public static final class ResponseCodeMap {
        /**
         * Index is errorType minus one and the value is the switch case in onBillingError; any
         * index left at the default 0 means the error is ignored.
         */
        public static final int[] codeMap;

        static {
            // Table length comes from BillingConnector.ITEM_NOT_OWNED; only four slots get a
            // nonzero value.
            int[] codes = new int[BillingConnector.ITEM_NOT_OWNED];
            try {
                codes[6] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                codes[11] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                codes[10] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                codes[14] = 4;
            } catch (NoSuchFieldError e) {}
            codeMap = codes;
        }
    }

    public BillingListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
