/*
 * Bundles three untyped arguments and a kind code into a Runnable, so that a call into the
 * analytics classes can be run later on another thread. run() casts each slot to the type the
 * chosen static method expects, so slot contents that do not match the kind throw
 * ClassCastException.
 */
package com.cashfree.pg.cf_analytics;

import com.cashfree.pg.cf_analytics.crash.CFLoggedException;

import java.util.Map;

public final class AnalyticsTask implements Runnable {

    public final Object slot0;
    public final Object slot1;
    public final Object slot2;
    /**
     * Kind 0 routes to CFAnalyticsDatabase.recordException; every other value, not only 1, routes
     * to CFAnalyticsService.storeEvent.
     */
    public final int kind;

    public AnalyticsTask(Object slot0, Object slot1, Object slot2, int kind) {

        super();
        this.kind = kind;
        this.slot0 = slot0;
        this.slot1 = slot1;
        this.slot2 = slot2;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                CFAnalyticsDatabase.recordException(((CFAnalyticsDatabase)this.slot0), ((CFLoggedException)this.slot1)
                        , ((Runnable)this.slot2));
                return;
            }
            default: {
                CFAnalyticsService.storeEvent(((CFAnalyticsService)this.slot0), ((String)this.slot1)
                        , ((Map)this.slot2));
                return;
            }
        }
    }
}
