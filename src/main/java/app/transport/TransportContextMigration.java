/*
 * Migration step that adds an extras BLOB column to transport_contexts and replaces the
 * backend-and-priority index with a unique index that also covers extras.
 */
package app.transport;

import android.database.sqlite.SQLiteDatabase;

public final class TransportContextMigration implements SchemaManager.Migration {
    public static final TransportContextMigration INSTANCE;

    static {
        INSTANCE = new TransportContextMigration();
    }

    @Override
    public void applyMigration(final SQLiteDatabase database) {
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        // The column must exist before this index can cover it, and the old index is dropped only
        // after the new one is built.
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        database.execSQL("DROP INDEX contexts_backend_priority");
    }
}
