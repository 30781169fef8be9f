/*
 * Doubles as a billing consume listener and a guarded critical section, and each role reads the
 * two untyped fields differently. As a listener it takes a BillingConnector and the consumed
 * PurchaseInfo, and reports the outcome on the connector's handler. As a critical section it takes
 * a Scheduler and a map from key to count, and records each entry as dropped. The casts are
 * unchecked, so the constructor arguments must match the role.
 */
package scheduling;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import billing.BillingConnector;
import billing.BillingResultTask;
import billingdata.PurchaseInfo;
import concurrent.DispatchRunnable;
import logging.DroppedEvent;
import synchronization.SynchronizationGuard;

public final class ConsumeCallback implements SynchronizationGuard.CriticalSection, ConsumeResponseListener {
    public final Object receiver;

    public final Object purchases;

    public ConsumeCallback(final Object receiver, final Object purchases) {
        this.receiver = receiver;
        this.purchases = purchases;
    }

    @Override
    public void onConsumeResponse(final BillingResult billingResult,
                                  final String purchaseToken) {
        BillingConnector proxy = (BillingConnector) receiver;
        PurchaseInfo purchase = (PurchaseInfo) purchases;

        Objects.requireNonNull(proxy);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // drop the consumed purchase from the connector's list
            proxy.purchasedProducts.remove(purchase);
            // The follow-up is posted to the connector's handler as DispatchRunnable type 3 rather
            // than run on this thread.
            proxy.getHandler().post(new DispatchRunnable(proxy, purchase, 3));
        } else {
            // log the failure and report it on the handler
            proxy.log("Handling consumables: error during consumption attempt: " +
                    billingResult.getDebugMessage());
            proxy.getHandler().post(new BillingResultTask(proxy, billingResult, 2));
        }
    }

    @Override
    public Object execute() {
        Scheduler scheduler = (Scheduler) receiver;
        Map payloadTransportContexts = (Map) purchases;

        Objects.requireNonNull(scheduler);

        Set<Map.Entry> set = payloadTransportContexts.entrySet();
        Iterator iterator = set.iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Each value is unboxed as an Integer count and each key is cast to a String. For
            // example, an entry with key "k" and value 4 records 4 events dropped under "k" with
            // reason INVALID_PAYLOD.
            scheduler.metricsStore.recordDroppedEvent((int) ((Integer) entry.getValue()), DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }

        return null;
    }
}
