package app.dashboard.listeners;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.lannoto.emicalculatorpro.R;
import com.lannoto.emicalculatorpro.ui.SettingsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import j$.util.Collection$_EL;
import j$.util.Optional;

import java.util.ArrayList;
import java.util.Objects;

import billing.BillingConnector;
import billing.ProductIdFilter;
import checks.KotlinChecks;
import collect.FixedList;
import lists.ArraySealedList;
import lists.SealedList;
import lists.SealedListIterator;
import model.ProductDetailsInfo;

/**
 * Logs the purchase click, then starts the billing flow for the product named by R.string.emiPlus.
 */
public final class PurchaseNowClickListener implements View.OnClickListener {
    public final Bundle params;
    public final FirebaseAnalytics firebaseAnalytics;
    public final SettingsFragment fragment;

    public PurchaseNowClickListener(Bundle bundle, FirebaseAnalytics firebaseAnalytics, SettingsFragment settingsFragment) {
        this.params = bundle;
        this.firebaseAnalytics = firebaseAnalytics;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = this.params;
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        SettingsFragment settingsFragment = this.fragment;
        int i = SettingsFragment.DEFAULT_VALUE;
        KotlinChecks.checkNotNullParameter(bundle, "$params");
        KotlinChecks.checkNotNullParameter(firebaseAnalytics, "$firebaseAnalytics");
        KotlinChecks.checkNotNullParameter(settingsFragment, "this$0");
        bundle.putString("purchase", "purchaseNow clicked");
        // This is logged before any availability check, so every click is counted.
        firebaseAnalytics.logEvent("btnPurchase", bundle);
        BillingConnector billingConnector = settingsFragment.billingProcessor;
        // billingProcessor must be set. checkNotNull throws otherwise.
        KotlinChecks.checkNotNull(billingConnector);
        FragmentActivity activity = settingsFragment.l();
        String productName = settingsFragment.w(R.string.emiPlus);
        // If the product is unavailable, the click ends after logging, with no flow and no error
        // report.
        if (billingConnector.isProductAvailable(productName)) {
            // Takes the first entry in productInfoList that passes ProductIdFilter for this name.
            Optional find = Collection$_EL.stream(billingConnector.productInfoList).filter(new ProductIdFilter(productName, 0)).findFirst();
            if (find.isPresent()) {
                ProductDetails productDetails = ((ProductDetailsInfo) find.get()).productDetails;
                BillingFlowParams.ProductDetailsParams.Builder builder;
                // Subscriptions are bought with the token of their first offer
                if (productDetails.d.equals("subs") && productDetails.j != null) {
                    builder = new BillingFlowParams.ProductDetailsParams.Builder(null);
                    builder.setProductDetails(productDetails);
                    builder.b = ((ProductDetails.SubscriptionOfferDetails) productDetails.j.get(0)).c;
                } else {
                    builder = new BillingFlowParams.ProductDetailsParams.Builder(null);
                    builder.setProductDetails(productDetails);
                }
                // The list holds exactly one entry, so the checks below always see a single
                // product.
                FixedList productParamsList = FixedList.of(builder.build());
                BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder(null);
                // A one-element list is never empty, so hasProducts is always true here.
                boolean hasProducts = !(flowBuilder.a = new ArrayList<>(productParamsList)).isEmpty();
                if (!hasProducts) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                BillingFlowParams.ProductDetailsParams firstParams = (BillingFlowParams.ProductDetailsParams) flowBuilder.a.get(0);
                // Every entry must be non-null and share the first entry's d value, unless its d
                // is "play_pass_subs".
                for (int i2 = 0; i2 < flowBuilder.a.size(); i2++) {
                    BillingFlowParams.ProductDetailsParams productDetailsParams = (BillingFlowParams.ProductDetailsParams) flowBuilder.a.get(i2);
                    if (productDetailsParams == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    if (i2 != 0 && !productDetailsParams.a.d.equals(firstParams.a.d) && !productDetailsParams.a.d.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
                // The b() result must match across entries. Pairs where either side is
                // "play_pass_subs" are exempt.
                String packageName = firstParams.a.b();
                for (BillingFlowParams.ProductDetailsParams productDetailsParams : (ArrayList<BillingFlowParams.ProductDetailsParams>) flowBuilder.a) {
                    if (!firstParams.a.d.equals("play_pass_subs") && !productDetailsParams.a.d.equals("play_pass_subs")
                            && !packageName.equals(productDetailsParams.a.b())) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
                BillingFlowParams billingFlowParams = new BillingFlowParams(null);
                // This is true only when the first entry's b() is non-empty.
                billingFlowParams.a = hasProducts && !((BillingFlowParams.ProductDetailsParams) flowBuilder.a.get(0)).a.b().isEmpty();
                billingFlowParams.b = null;
                billingFlowParams.c = null;
                BillingFlowParams.SubscriptionUpdateParams.Builder updateBuilder = flowBuilder.b;
                // The update builder must be present. requireNonNull throws otherwise.
                Objects.requireNonNull(updateBuilder);
                int hasOldPurchaseInfo;
                // TextUtils.isEmpty(null) is true, so hasOldPurchaseInfo is always 0 and
                // hasExternalTransactionId is always false.
                if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
                    hasOldPurchaseInfo = 0;
                } else {
                    hasOldPurchaseInfo = 1;
                }
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (hasOldPurchaseInfo != 0 && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // With both flags unset, this throws unless updateBuilder.a is true.
                if (!updateBuilder.a && hasOldPurchaseInfo == 0 && !hasExternalTransactionId) {
                    throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                }
                BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams(null);
                updateParams.a = null;
                updateParams.c = 0;
                updateParams.d = 0;
                updateParams.b = null;
                billingFlowParams.d = updateParams;
                billingFlowParams.f = new ArrayList<>();
                billingFlowParams.g = false;
                // This list was assigned above and holds one entry.
                ArrayList paramsList = flowBuilder.a;
                SealedList sealedParams;
                if (paramsList != null) {
                    sealedParams = SealedList.copyOf(paramsList);
                } else {
                    SealedListIterator emptyIterator = SealedList.EMPTY_ITERATOR;
                    sealedParams = ArraySealedList.EMPTY;
                }
                billingFlowParams.e = sealedParams;
                billingConnector.billingClient.d(activity, billingFlowParams);
            } else {
                // This is reached when the product counts as available but no productInfoList
                // entry passes the filter.
                billingConnector.reportError("Billing client can not launch billing flow because product details are missing");
            }
        }
    }
}
