// Stand-in for the event transport's event store config; type only.
package app.transport;

public class EventStoreConfig {
}
