/*
 * Handles the purchase-now button. It logs an analytics event, then looks up the product named by
 * the emiPlus string among the billing connector's loaded product details and launches the Google
 * Play billing flow for it. Nothing happens when the connector reports the product as unavailable.
 * An error is reported when the product counts as available but no details for it are found in the
 * list.
 */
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
import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import billing.BillingConnector;
import billing.ProductIdFilter;
import checks.KotlinChecks;
import model.ProductDetailsInfo;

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
        // Logged before any billing check, so the event is sent even when no purchase flow starts.
        bundle.putString("purchase", "purchaseNow clicked");
        firebaseAnalytics.logEvent("btnPurchase", bundle);
        // The connector is read from the fragment on each click, so it must be set up before the
        // button can be pressed.
        BillingConnector billingConnector = settingsFragment.billingProcessor;
        KotlinChecks.checkNotNull(billingConnector);
        FragmentActivity activity = settingsFragment.getActivity();
        String productName = settingsFragment.getString(R.string.emiPlus);
        if (billingConnector.isProductAvailable(productName)) {
            // The first entry that passes the filter built from this name is used; any later
            // matches are ignored.
            Optional find = Collection$_EL.stream(billingConnector.productInfoList).filter(new ProductIdFilter(productName, 0)).findFirst();
            if (find.isPresent()) {
                ProductDetails productDetails = ((ProductDetailsInfo) find.get()).productDetails;
                BillingFlowParams.ProductDetailsParams.Builder builder;
                // Subscriptions are bought with the token of their first offer
                if (productDetails.getProductType().equals("subs") && productDetails.getSubscriptionOfferDetails() != null) {
                    builder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    builder.setProductDetails(productDetails);
                    builder.setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
                } else {
                    // Products that are not subscriptions, such as one-time in-app items, need no
                    // offer token.
                    builder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    builder.setProductDetails(productDetails);
                }
                // The flow is launched for exactly this one product.
                List<BillingFlowParams.ProductDetailsParams> productParamsList = Collections.singletonList(builder.build());
                BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                BillingFlowParams billingFlowParams = flowBuilder.setProductDetailsParamsList(productParamsList).build();
                // launchBillingFlow shows the store's purchase screen over the given activity.
                billingConnector.billingClient.launchBillingFlow(activity, billingFlowParams);
            } else {
                // Reached when isProductAvailable accepts the name but productInfoList holds no
                // matching entry.
                billingConnector.reportError("Billing client can not launch billing flow because product details are missing");
            }
        }
    }
}
