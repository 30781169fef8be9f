// Stand-in for a part of a Dagger-built Firebase class (see SyncScheduler); type only.
package sync;

public interface SyncTransport {
}
