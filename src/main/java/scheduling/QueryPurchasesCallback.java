/*
 * Implements four callback roles over one untyped field, and each method casts the field to the
 * type its role needs. The roles are a bind request finished when a task completes, a
 * deferred-dependency holder, a MetricsStore whose metrics are loaded inside a critical section,
 * and a BillingConnector that receives in-app purchase query results. The field must hold the
 * object that matches the role the instance is registered for.
 */
package scheduling;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.Objects;

import billing.BillingConnector;
import billingtypes.ProductType;
import components.DeferredDependency;
import deferred.Dependency;
import deferred.DependencyHandler;
import deferred.EmptyHandler;
import eventstore.MetricsStore;
import requests.RequestService;
import requests.ServiceBinding;
import synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class QueryPurchasesCallback implements
        SynchronizationGuard.CriticalSection,
        DependencyHandler,
        OnCompleteListener,
        PurchasesResponseListener {
    public final Object billingRepository;

    public QueryPurchasesCallback(final Object billingRepository) {
        this.billingRepository = billingRepository;
    }

    @Override
    public void onComplete(final Task task) {
        ServiceBinding.BindRequest request = (ServiceBinding.BindRequest) this.billingRepository;
        int mode = RequestService.mode;
        request.finish();
    }

    @Override
    public void handle(final Dependency dependency) {
        DeferredDependency holder = (DeferredDependency) this.billingRepository;
        synchronized (holder) {
            // While the holder's handler is still an EmptyHandler, the dependency is also queued
            // in pending. It is then passed to the current handler in either case, and both steps
            // run under the holder's lock.
            if (holder.handler instanceof EmptyHandler) {
                holder.pending.add(dependency);
            }
            holder.handler.handle(dependency);
        }
    }

    @Override
    public Object execute() {
        return ((MetricsStore) billingRepository).loadMetrics();
    }

    @Override
    public void onQueryPurchasesResponse(final BillingResult billingResult,
                                         final List list) {
        BillingConnector proxy = (BillingConnector) billingRepository;
        Objects.requireNonNull(proxy);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            proxy.log(list.isEmpty() ? "Query IN-APP Purchases: the list is empty" : "Query IN-APP Purchases: " +
                    "data found and progress");
            // An empty OK list is still passed to processPurchases with type INAPP and the flag
            // true; only a non-OK code skips processing.
            proxy.processPurchases(ProductType.INAPP, list, true);
        } else {
            proxy.log("Query IN-APP Purchases: failed");
        }
    }
}
