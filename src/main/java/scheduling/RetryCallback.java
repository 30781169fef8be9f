/*
 * Critical section that asks the work scheduler to schedule the transport context again with
 * attemptNumber + 1, so a failed third attempt queues attempt 4. It returns null because there is
 * no result.
 */
package scheduling;

import runtime.TransportContext;
import synchronization.SynchronizationGuard;

public final class RetryCallback implements SynchronizationGuard.CriticalSection {
    public final Scheduler scheduler;
    public final TransportContext transportContext;
    public final int attemptNumber;

    public RetryCallback(final Scheduler scheduler, final TransportContext transportContext, final int attemptNumber) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
    }

    public Object execute() {
        scheduler.workScheduler.schedule(transportContext, attemptNumber + 1);
        return null;
    }
}
