// Stand-in for the event transport's SchemaManager: the migration step type and the contexts table statement.
package app.transport;

import android.database.sqlite.SQLiteDatabase;

public class SchemaManager {
    public static final String CREATE_CONTEXTS_STATEMENT = "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL)";

    public interface Migration {
        void applyMigration(SQLiteDatabase database);
    }
}
