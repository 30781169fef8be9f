// Stand-in for the event transport's EventStore interface.
package eventstore;

import runtime.TransportContext;

public interface EventStore {
    int cleanUp();

    void recordFailure(Iterable events);

    void recordSuccess(Iterable events);

    void recordNextCallTime(TransportContext transportContext, long timestampMs);

    Iterable loadEvents(TransportContext transportContext);
}
