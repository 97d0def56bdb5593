/*
 * Stores analytics events and logged exceptions in cf_analytics.db at schema version 1. Instance
 * methods never query on the caller's thread: each posts its work to the executor and reports back
 * on that thread. The reply is a Boolean or a list through an IAction, or a Runnable for
 * exceptions. addEvent and unsentEvents run lambdas of their own. logException, deleteEvent and
 * markSent hand kinded task objects to the executor. The static methods take the database as an
 * argument instead of using this.
 */
package com.cashfree.pg.cf_analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.cf_analytics.crash.CFLoggedException;
import com.cashfree.pg.cf_analytics.database.PaymentEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The SQLite store of analytics events and logged exceptions; its work runs on its executor. */
public final class CFAnalyticsDatabase extends SQLiteOpenHelper {
    private final Executor executor;

    public CFAnalyticsDatabase(Context context, Executor executor) {
        super(context, "cf_analytics.db", null, 1);
        this.executor = executor;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, so a second event with the same id cannot be inserted; sent
        // starts at 0, unsentEvents selects rows still at 0, and markEventRowSent sets it to 1.
        db.execSQL("CREATE TABLE events (id TEXT PRIMARY KEY, name TEXT, params TEXT, time INTEGER, sent INTEGER DEFAULT 0)");
        // This table has no key, so every logged exception adds its own row.
        db.execSQL("CREATE TABLE exceptions (message TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addEvent(PaymentEvent event, IAction<Boolean> action) {
        executor.execute(() -> {
            // The row leaves out sent, so every new event starts as unsent.
            ContentValues row = new ContentValues();
            row.put("id", event.id);
            row.put("name", event.name);
            row.put("params", event.params);
            row.put("time", event.time);
            // insert returns -1 on failure, such as a duplicate id, so the action gets false then
            // and true otherwise.
            action.onAction(getWritableDatabase().insert("events", null, row) != -1);
        });
    }

    public void unsentEvents(IAction<List<PaymentEvent>> action) {
        executor.execute(() -> {
            List<PaymentEvent> events = new ArrayList<>();
            // Results come oldest first by time, and try-with-resources closes the cursor before
            // the action runs.
            try (Cursor c = getReadableDatabase().rawQuery("SELECT id, name, params, time FROM events WHERE sent = 0 ORDER BY time", null)) {
                while (c.moveToNext()) {
                    // The column indexes follow the SELECT list: id, name, params, time.
                    events.add(new PaymentEvent(c.getString(0), c.getString(1), c.getString(2), c.getLong(3)));
                }
            }
            // The action gets an empty list, never null, when no event is unsent.
            action.onAction(events);
        });
    }

    public void logException(CFLoggedException exception, Runnable then) {
        executor.execute(new AnalyticsTask(this, exception, then, 0));
    }

    public void deleteEvent(String eventId, IAction<Boolean> action) {
        // This differs from markSent only in the kind handed to DatabaseTask, 0 here and 1 there.
        executor.execute(new DatabaseTask(this, action, eventId, 0));
    }

    public void markSent(String eventId, IAction<Boolean> action) {
        executor.execute(new DatabaseTask(this, action, eventId, 1));
    }

    /** Records the exception, then runs the runnable. */
    public static void recordException(CFAnalyticsDatabase database, CFLoggedException exception, Runnable runnable) {
        ContentValues row = new ContentValues();
        // Only the message is stored, not the stack trace; time is the wall clock when the row is
        // written.
        row.put("message", exception.getMessage());
        row.put("time", System.currentTimeMillis());
        database.getWritableDatabase().insert("exceptions", null, row);
        // The runnable runs on the calling thread after insert returns, whether insert gave a row
        // id or -1.
        runnable.run();
    }

    /** Deletes the event; answers whether a row went. */
    public static void deleteEventRow(CFAnalyticsDatabase database, IAction action, String eventId) {
        // delete returns the number of rows removed, so an unknown id gives 0 and the action gets
        // false.
        action.onAction(database.getWritableDatabase().delete("events", "id = ?", new String[]{eventId}) > 0);
    }

    /** Marks the event sent; answers whether a row changed. */
    public static void markEventRowSent(CFAnalyticsDatabase database, IAction action, String eventId) {
        ContentValues row = new ContentValues();
        row.put("sent", 1);
        // id is the primary key, so at most one row matches; an event already marked still counts
        // as changed and answers true.
        action.onAction(database.getWritableDatabase().update("events", row, "id = ?", new String[]{eventId}) > 0);
    }
}
