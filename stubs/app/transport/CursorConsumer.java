// Stand-in for the event transport's failed-events cursor reader (used by EventCleanupTask); reads nothing.
package app.transport;

public final class CursorConsumer implements EventDatabase.DatabaseTransaction {
    public CursorConsumer(EventDatabase store, int kind) {
    }

    @Override
    public Object apply(Object cursor) {
        return null;
    }
}
