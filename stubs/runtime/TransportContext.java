// Stand-in for the event transport's TransportContext (backend + priority an event goes to); type only.
package runtime;

public class TransportContext {
}
