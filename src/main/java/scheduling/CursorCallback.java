/*
 * Plays three roles, each casting the single field differently. As a database transaction it
 * treats the field as an EventDatabase and records one MESSAGE_TOO_OLD drop per cursor row. As a
 * critical section it resets the Scheduler's metrics. As a task continuation it counts down a
 * CountDownLatch once.
 */
package scheduling;

import android.database.Cursor;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import app.transport.EventDatabase;
import logging.DroppedEvent;
import synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class CursorCallback implements SynchronizationGuard.CriticalSection, EventDatabase.DatabaseTransaction, Continuation {
    public final Object latch;

    public CursorCallback(final Object latch) {
        this.latch = latch;
    }

    @Override
    public Object apply(final Object value) {
        EventDatabase database = (EventDatabase) latch;
        Cursor cursor = (Cursor) value;

        Objects.requireNonNull(database);

        while (cursor.moveToNext()) {
            // Column 0 holds the count and column 1 the key; an empty cursor records nothing.
            int count = cursor.getInt(0);
            String key = cursor.getString(1);
            database.recordDroppedEvent(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, key);
        }

        return null;
    }

    @Override
    public Object execute() {
        ((Scheduler) latch).metricsStore.resetMetrics();
        return null;
    }

    @Override
    public Object then(final Task task) {
        ((CountDownLatch) latch).countDown();
        return null;
    }
}
