/*
 * Migration step that adds a TEXT payload_encoding column to events; existing rows get NULL, which
 * the event reader maps to the default encoding.
 */
package app.transport;

import android.database.sqlite.SQLiteDatabase;

public final class EventPayloadEncodingMigration implements SchemaManager.Migration {
    public static final EventPayloadEncodingMigration INSTANCE;

    static {
        INSTANCE = new EventPayloadEncodingMigration();
    }

    @Override
    public void applyMigration(final SQLiteDatabase database) {
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
