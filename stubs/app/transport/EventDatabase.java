// Stand-in for the event transport's SQLite event store (SQLiteEventStore): the members its cursor readers use; holds no database.
package app.transport;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import di.InstanceProvider;
import encoding.Encoding;
import logging.DroppedEvent;
import time.TimeSource;

public class EventDatabase {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public EventDatabase(TimeSource wallClock, TimeSource clock, EventStoreConfig config, SchemaManager schemaManager, InstanceProvider packageName) {
    }

    /** Applies the transaction to the cursor, then closes it. */
    public static Object readCursor(Cursor cursor, DatabaseTransaction transaction) {
        try {
            return transaction.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public void recordDroppedEvent(long count, DroppedEvent.Reason reason, String logSource) {
    }

    public interface DatabaseTransaction {
        Object apply(Object value);
    }
}
