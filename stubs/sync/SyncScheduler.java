// Stand-in for a Dagger-built Firebase class made from a context, two lazy values, a transport and an encoder; holds them.
package sync;

import deps.Lazies;

public class SyncScheduler {
    public final SyncContext context;
    public final Lazies.Lazy clock, store;
    public final SyncTransport transport;
    public final SyncEncoder encoder;

    public SyncScheduler(SyncContext context, Lazies.Lazy clock, Lazies.Lazy store, SyncTransport transport, SyncEncoder encoder) {
        this.context = context;
        this.clock = clock;
        this.store = store;
        this.transport = transport;
        this.encoder = encoder;
    }
}
