// Stand-in for a billing-wrapper task (R8 placed it here): purchases can't be queried, the client is not ready.
package androidx.activity;

import billing.BillingConnector;
import billingdata.BillingResult2;

public final class k_2 implements Runnable {
    private final BillingConnector connector;

    public k_2(BillingConnector connector, int kind) {
        this.connector = connector;
    }

    @Override
    public void run() {
        connector.billingListener.onBillingError(connector, new BillingResult2(BillingConnector.FETCH_PURCHASED_PRODUCTS_ERROR, "Failed to query purchases: billing client is not ready", 99));
    }
}
