/*
 * Implements several callback interfaces in one class, with each static instance fixing a kind
 * that only apply consults. Kind 0 runs a query on a database and returns the transport contexts
 * read from it. Kind 1 reads the first id from a cursor. Every other kind serializes a Report and
 * returns the resulting string as UTF-8 bytes. The remaining callbacks ignore kind.
 */
package app.transport;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import encoding.Transformer;

import json.ReportReader;

import reports.Report;

import serialization.ReportSerializer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import views.ViewBinder;
import views.ViewState;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public final class CursorMapper implements EventDatabase.DatabaseTransaction, ViewBinder.Callback, ReportReader.ObjectReader, Transformer, Continuation {
    public static final CursorMapper TRANSPORT_CONTEXTS;
    public static final CursorMapper FIRST_EVENT_ID;
    public static final CursorMapper ENCODE_PAYLOAD;
    public static final CursorMapper DECODE_PAYLOAD;
    public static final CursorMapper JSON_READER;
    public static final CursorMapper TASK_CALLBACK;
    public final int kind;

    public CursorMapper(int kind) {
        this.kind = kind;
    }

    static {
        TRANSPORT_CONTEXTS = new CursorMapper(0);
        FIRST_EVENT_ID = new CursorMapper(1);
        ENCODE_PAYLOAD = new CursorMapper(2);
        DECODE_PAYLOAD = new CursorMapper(3);
        JSON_READER = new CursorMapper(5);
        TASK_CALLBACK = new CursorMapper(6);
    }

    // Kinds 0 and 1 read from the database; every other kind serializes a report.
    @Override
    public Object apply(Object arg0) {
        switch (this.kind) {
            case 0 -> {
                // The join with events plus DISTINCT keeps only contexts referenced by at least
                // one event, each listed once.
                return (List) EventDatabase.readCursor(((SQLiteDatabase) arg0).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), TransportContextsReader.INSTANCE);
            }
            case 1 -> {
                // Returns null for an empty cursor, otherwise column 0 of the first row as a Long.
                return !((Cursor) arg0).moveToNext() ? null : Long.valueOf(((Cursor) arg0).getLong(0));
            }
            default -> {
                // Every kind other than 0 and 1 reaches this branch, so its argument must be a
                // Report.
                return ReportSerializer.DEFAULT.encode((Report) arg0).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        return ReportReader.parse(jsonReader);
    }

    @Override
    public Object then(final Task task) {
        // Ignores the task and returns the boxed Integer 403.
        return 403;
    }

    @Override
    public void a(final ViewState state) {
    }
}
