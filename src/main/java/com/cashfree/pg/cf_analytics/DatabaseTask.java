/*
 * Wraps one deferred operation on a single event row as a Runnable. The database, event id and
 * callback action are captured at construction and passed unchanged to one of two static
 * CFAnalyticsDatabase methods when run() executes. Because the fields are final, each task carries
 * exactly one request.
 */
package com.cashfree.pg.cf_analytics;

import com.cashfree.pg.base.IAction;

public final class DatabaseTask implements Runnable {

    public final CFAnalyticsDatabase database;
    public final String eventId;
    public final IAction action;
    public final int kind;

    public DatabaseTask(CFAnalyticsDatabase database, IAction action, String eventId, int kind) {

        super();
        this.kind = kind;
        this.database = database;
        this.action = action;
        this.eventId = eventId;
    }

    @Override
    public final void run() {
        // Kind 0 runs deleteEventRow; every other value, not only 1, falls through to
        // markEventRowSent, so an unexpected kind still runs markEventRowSent.
        switch(this.kind) {
            case 0: {
                CFAnalyticsDatabase.deleteEventRow(this.database, this.action, this.eventId);
                return;
            }
            default: {
                CFAnalyticsDatabase.markEventRowSent(this.database, this.action, this.eventId);
                return;
            }
        }
    }
}
