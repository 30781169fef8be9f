// Stand-in for the billing wrapper's consume-failure task: reports CONSUME_ERROR with the store's result.
package billing;

import com.android.billingclient.api.BillingResult;

import billingdata.BillingResult2;

public final class BillingResultTask implements Runnable {
    private final BillingConnector connector;
    private final BillingResult result;

    public BillingResultTask(BillingConnector connector, BillingResult result, int kind) {
        this.connector = connector;
        this.result = result;
    }

    @Override
    public void run() {
        connector.billingListener.onBillingError(connector, new BillingResult2(BillingConnector.CONSUME_ERROR, result.getDebugMessage(), result.getResponseCode()));
    }
}
