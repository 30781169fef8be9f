// Stand-in for the event transport's dropped-event record: only its reasons are used.
package logging;

public final class DroppedEvent {
    public enum Reason {
        MESSAGE_TOO_OLD, INVALID_PAYLOD
    }
}
