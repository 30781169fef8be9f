// Stand-in for the billing wrapper's task reporting a consumed purchase to the listener.
package concurrent;

import billing.BillingConnector;
import billingdata.PurchaseInfo;

public final class DispatchRunnable implements Runnable {
    private final BillingConnector connector;
    private final PurchaseInfo purchase;

    public DispatchRunnable(BillingConnector connector, PurchaseInfo purchase, int kind) {
        this.connector = connector;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        connector.billingListener.onPurchaseUpdated(purchase);
    }
}
