// Stand-in for the event transport's SynchronizationException (unchecked).
package synchronization;

public class SynchronizationException extends RuntimeException {
}
