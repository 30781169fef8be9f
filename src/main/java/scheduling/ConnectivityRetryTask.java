/*
 * Runs one upload attempt for a transport context. It first runs an event-store cleanup inside the
 * scheduler's synchronization guard, then checks the active network and either uploads or records
 * a retry. If the guard throws SynchronizationException, the next attempt is scheduled directly on
 * the work scheduler instead. onComplete runs in a finally block, so it fires once per run whether
 * the attempt uploaded, rescheduled or failed.
 */
package scheduling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

import eventstore.EventStore;
import runtime.TransportContext;
import synchronization.SynchronizationException;
import synchronization.SynchronizationGuard;

/**
 * Cleans up the event store, then uploads for the transport context when a network is connected
 * and schedules another attempt otherwise.
 */
public final class ConnectivityRetryTask implements Runnable {
    public final Scheduler scheduler;

    public final Runnable onComplete;

    public final TransportContext transportContext;

    public final int attemptNumber;

    public ConnectivityRetryTask(final Scheduler scheduler,
                                 final TransportContext transportContext,
                                 final int attemptNumber,
                                 final Runnable onComplete) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
        this.onComplete = onComplete;
    }

    public void run() {
        Objects.requireNonNull(scheduler);

        try {
            SynchronizationGuard guard = scheduler.guard;
            EventStore eventStore = scheduler.eventStore;
            Objects.requireNonNull(eventStore);

            // Cleanup runs before the connectivity check, so the store is cleaned even when no
            // upload follows.
            guard.runCriticalSection(new TaskResultCallback(eventStore));

            // check syncing is allowed based on network connectivity status
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) scheduler.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network. Both that case and a network
            // that is not connected queue attempt attemptNumber + 1 through RetryCallback under
            // the guard, for example attempt 2 after attempt 1.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                scheduler.guard.runCriticalSection(new RetryCallback(scheduler, transportContext, attemptNumber));
            } else {
                scheduler.upload(transportContext, attemptNumber);
            }
        } catch (SynchronizationException e) {
            scheduler.workScheduler.schedule(transportContext, attemptNumber + 1);
        } finally {
            onComplete.run();
        }
    }
}
