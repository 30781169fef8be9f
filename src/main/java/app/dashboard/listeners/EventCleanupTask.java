/*
 * Carries three untyped values whose meaning depends on which interface method runs, so the
 * constructor's argument order must match the casts. As a failure listener it takes a Bundle, a
 * FirebaseAnalytics instance and a DashboardFragment. It logs a "rateUs" failure event and opens
 * the fragment's rate-us page. As a database transaction it takes an EventDatabase and two SQL
 * strings. It runs one statement, feeds a query's rows to a CursorConsumer, and then deletes
 * events with 16 or more attempts.
 */
package app.dashboard.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.android.gms.tasks.OnFailureListener;
import app.transport.CursorConsumer;
import app.transport.EventDatabase;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import util.KotlinChecks;

public final class EventCleanupTask implements OnFailureListener, EventDatabase.DatabaseTransaction {
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Logs the review-request failure into the caller's bundle and then sends the user to
     * openRateUsPage.
     */
    @Override
    public final void onFailure(Exception exception) {
        Bundle params = (Bundle) target;
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) argument;
        DashboardFragment fragment = (DashboardFragment) extra;
        KotlinChecks.checkNotNullParameter(params, "$params");
        KotlinChecks.checkNotNullParameter(firebaseAnalytics, "$firebaseAnalytics");
        KotlinChecks.checkNotNullParameter(fragment, "this$0");
        params.putString("rateUs", "requestInAppReview rating Failure");
        firebaseAnalytics.logEvent("rateUs", params);
        fragment.openRateUsPage();
    }

    /**
     * The step order matters: the statement runs first, then the query's rows are read, and only
     * then are rows with num_attempts of 16 or more deleted. A row at 16 is removed and one at 15
     * stays. Rows read here can include ones deleted right after.
     */
    @Override
    public final Object apply(Object obj) {
        EventDatabase store = (EventDatabase) target;
        String statementSql = (String) argument;
        String querySql = (String) extra;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // Throws before any SQL runs if no store was given.
        Objects.requireNonNull(store);
        database.compileStatement(statementSql).execute();
        // The cursor is handed to EventDatabase.readCursor with a CursorConsumer built from the
        // store and the value 1.
        EventDatabase.readCursor(database.rawQuery(querySql, null), new CursorConsumer(store, 1));
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        // The transaction has no result value.
        return null;
    }

    public EventCleanupTask(Object target, Object argument, Object extra) {
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }
}
