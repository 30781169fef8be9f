/*
 * Builds one of two objects from the same five stored providers. create() treats each provider as
 * a Factory and returns a SyncScheduler, with the clock and store factories wrapped by
 * Lazies.lazy. get() treats each provider as an InstanceProvider and returns an EventDatabase.
 * Each path casts the providers unchecked, so the caller must pick the method matching the
 * interface they really implement.
 */
package app.transport;

import deps.Factory;
import deps.Lazies;

import di.InstanceProvider;

import sync.SyncContext;
import sync.SyncEncoder;
import sync.SyncScheduler;
import sync.SyncTransport;

import time.TimeSource;

public final class BackendFactory implements InstanceProvider, Factory {
    public final Object contextProvider;
    public final Object clockProvider;
    public final Object storeProvider;
    public final Object transportProvider;
    public final Object encoderProvider;

    public BackendFactory(final Object contextProvider, final Object clockProvider, final Object storeProvider, final Object transportProvider, final Object encoderProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.transportProvider = transportProvider;
        this.encoderProvider = encoderProvider;
    }

    @Override
    public Object create() {
        // Clock and store factories are passed wrapped by Lazies.lazy instead of being created
        // here; the other three are created in argument order.
        return new SyncScheduler((SyncContext) ((Factory) contextProvider).create(), Lazies.lazy((Factory) clockProvider), Lazies.lazy((Factory) storeProvider), (SyncTransport) ((Factory) transportProvider).create(), (SyncEncoder) ((Factory) encoderProvider).create());
    }

    @Override
    public Object get() {
        // The fifth provider is passed itself, not its get() result.
        return new EventDatabase((TimeSource) ((InstanceProvider) contextProvider).get(), (TimeSource) ((InstanceProvider) clockProvider).get(), (EventStoreConfig) ((InstanceProvider) storeProvider).get(), (SchemaManager) ((InstanceProvider) transportProvider).get(), (InstanceProvider) encoderProvider);
    }
}
