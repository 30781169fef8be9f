// Stand-in for the event transport's uploader (transport-runtime Uploader): the parts the scheduling callbacks reach; uploads nothing.
package scheduling;

import android.content.Context;

import eventstore.EventStore;
import eventstore.MetricsStore;
import runtime.TransportContext;
import synchronization.SynchronizationGuard;
import time.TimeSource;

public class Scheduler {
    public EventStore eventStore;
    public SynchronizationGuard guard;
    public Context context;
    public WorkScheduler workScheduler;
    public TimeSource clock;
    public MetricsStore metricsStore;

    public void upload(TransportContext transportContext, int attemptNumber) {
    }

    public interface WorkScheduler {
        void schedule(TransportContext transportContext, int attemptNumber);
    }
}
