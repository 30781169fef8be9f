/*
 * Serves as two unrelated callbacks over one pair of untyped fields. As a billing acknowledgement
 * listener it reads them as a BillingConnector and a PurchaseInfo. As a guarded critical section
 * it reads them as a Scheduler and an Iterable of events, and records those events as failed. Each
 * method casts without checking, so the constructor arguments must match the role the instance is
 * used in.
 */
package scheduling;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.Objects;

import billing.BillingConnector;
import billing.BillingResultRunnable;
import billingdata.PurchaseInfo;
import synchronization.SynchronizationGuard;

public final class AcknowledgeCallback implements SynchronizationGuard.CriticalSection, AcknowledgePurchaseResponseListener {
    public final Object receiver;
    public final Object purchase;

    public AcknowledgeCallback(final Object receiver,
                               final Object purchase) {
        this.receiver = receiver;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingConnector proxy = (BillingConnector) receiver;
        PurchaseInfo purchase = (PurchaseInfo) this.purchase;

        Objects.requireNonNull(proxy);
        // On OK, success is posted to the connector's handler as TaskRunnable type 5, which passes
        // this purchase to the listener's onPurchaseAcknowledged.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            proxy.getHandler().post(new TaskRunnable(proxy, purchase, 5));
        } else {
            proxy.log("Handling acknowledges: error during acknowledgment attempt: " +
                    billingResult.getDebugMessage());
            proxy.getHandler().post(new BillingResultRunnable(proxy, billingResult, 1));
        }
    }

    @Override
    public Object execute() {
        Scheduler scheduler = (Scheduler) this.receiver;
        Iterable forAdditionalEventsPayload = (Iterable) this.purchase;
        scheduler.eventStore.recordFailure(forAdditionalEventsPayload);
        return null;
    }
}
