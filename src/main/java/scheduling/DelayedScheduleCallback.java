/*
 * Critical section that stores the transport context's next call time as the scheduler clock's
 * current time plus delayMillis. For example, a time of 10000 with a delay of 30000 gives 40000.
 */
package scheduling;

import runtime.TransportContext;
import synchronization.SynchronizationGuard;

public final class DelayedScheduleCallback implements SynchronizationGuard.CriticalSection {
    public final Scheduler scheduler;
    public final TransportContext transportContext;
    public final long delayMillis;

    public DelayedScheduleCallback(final Scheduler scheduler, final TransportContext transportContext, final long delayMillis) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.delayMillis = delayMillis;
    }

    public Object execute() {
        scheduler.eventStore.recordNextCallTime(transportContext, scheduler.clock.getTime() + delayMillis);
        return null;
    }
}
