// Stand-in for the event transport's client-health metrics store interface.
package eventstore;

import logging.DroppedEvent;

public interface MetricsStore {
    Object loadMetrics();

    void resetMetrics();

    void recordDroppedEvent(long count, DroppedEvent.Reason reason, String logSource);
}
