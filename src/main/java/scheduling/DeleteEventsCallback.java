package scheduling;

import runtime.TransportContext;
import synchronization.SynchronizationGuard;

/**
 * Records the sent events as successful and sets the next call time for the transport context
 * from the current time plus delayMillis.
 */
public final class DeleteEventsCallback implements SynchronizationGuard.CriticalSection {
    public final Scheduler scheduler;
    public final Iterable events;
    public final TransportContext transportContext;
    public final long delayMillis;

    public DeleteEventsCallback(final Scheduler scheduler,
                                final Iterable events,
                                final TransportContext transportContext,
                                final long delayMillis) {
        this.scheduler = scheduler;
        this.events = events;
        this.transportContext = transportContext;
        this.delayMillis = delayMillis;
    }

    public Object execute() {
        // Success is recorded before the next call time is stored, and both happen in the same
        // critical section call. For example, with the clock at 1 000 and delayMillis 0, the
        // stored time is 1 000.
        scheduler.eventStore.recordSuccess(events);
        scheduler.eventStore.recordNextCallTime(transportContext, scheduler.clock.getTime() + delayMillis);
        return null;
    }
}
