// Stand-in for a billing-wrapper task (R8 placed it here): the store returned no product for the configured ids.
package androidx.appcompat.widget;

import billing.BillingConnector;
import billingdata.BillingResult2;

public final class d1_2 implements Runnable {
    private final BillingConnector connector;

    public d1_2(BillingConnector connector, int kind) {
        this.connector = connector;
    }

    @Override
    public void run() {
        connector.billingListener.onBillingError(connector, new BillingResult2(BillingConnector.PRODUCT_NOT_EXIST, "No product found", 99));
    }
}
