/*
 * As a critical section it reads its fields as a Scheduler and a TransportContext, and returns the
 * events loaded for that context. As a task continuation it reads them as a RequestRegistry and a
 * String key, and removes that key from pending.
 */
package scheduling;

import requests.RequestRegistry;
import runtime.TransportContext;
import synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class FutureCallbacks implements SynchronizationGuard.CriticalSection, Continuation {
    public final Object scheduler;
    public final Object transportContext;

    public FutureCallbacks(final Object scheduler,
                           final Object transportContext) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
    }

    @Override
    public Object execute() {
        Scheduler scheduler = (Scheduler) this.scheduler;
        TransportContext transportContext = (TransportContext) this.transportContext;
        return scheduler.eventStore.loadEvents(transportContext);
    }

    @Override
    public Object then(final Task task) {
        RequestRegistry registry = (RequestRegistry) this.scheduler;
        String key = (String) this.transportContext;
        // The removal happens while holding the registry's monitor. The finished task is returned
        // as-is, so the next step in the chain receives the same result or exception.
        synchronized (registry) {

            registry.pending.remove(key);
            return task;
        }
    }
}
