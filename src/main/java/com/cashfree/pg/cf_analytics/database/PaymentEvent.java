/*
 * An immutable record of one analytics event, created by CFAnalyticsService and read back from the
 * events table.
 */
package com.cashfree.pg.cf_analytics.database;

/** A recorded analytics event; params is a JSON object's text. */
public final class PaymentEvent {
    public final String id;
    public final String name;
    public final String params;
    /**
     * Milliseconds since the epoch at creation; unsentEvents orders by this value.
     */
    public final long time;

    public PaymentEvent(String id, String name, String params, long time) {
        this.id = id;
        this.name = name;
        this.params = params;
        this.time = time;
    }
}
