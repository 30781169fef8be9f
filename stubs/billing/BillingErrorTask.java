// Stand-in for the billing wrapper's product-query failure task: reports BILLING_ERROR with the store's result.
package billing;

import com.android.billingclient.api.BillingResult;

import billingdata.BillingResult2;

public final class BillingErrorTask implements Runnable {
    private final BillingConnector connector;
    private final BillingResult result;

    public BillingErrorTask(BillingConnector connector, BillingResult result, int kind) {
        this.connector = connector;
        this.result = result;
    }

    @Override
    public void run() {
        connector.billingListener.onBillingError(connector, new BillingResult2(BillingConnector.BILLING_ERROR, result.getDebugMessage(), result.getResponseCode()));
    }
}
