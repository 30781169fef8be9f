// Stand-in for the billing wrapper's owned-subscriptions callback: the SUBS twin of scheduling.QueryPurchasesCallback.
package purchases;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import billing.BillingConnector;
import billingtypes.ProductType;

public final class SubscriptionPurchasesCallback implements PurchasesResponseListener {
    private final BillingConnector connector;

    public SubscriptionPurchasesCallback(BillingConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            connector.processPurchases(ProductType.SUBS, list, true);
        } else {
            connector.log("Query SUBS Purchases: failed");
        }
    }
}
