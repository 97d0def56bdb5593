/*
 * Carries a CFAnalyticsService and one context object, so an asynchronous result delivered through
 * IAction reaches the matching static service handler together with that context.
 */
package com.cashfree.pg.cf_analytics;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.cf_analytics.database.PaymentEvent;

import java.util.List;

public final class EventCallback implements IAction {

    public final CFAnalyticsService slot0;
    public final Object slot1;
    public final int kind;

    public EventCallback(CFAnalyticsService service, Object obj, int kind) {

        super();
        this.kind = kind;
        this.slot0 = service;
        this.slot1 = obj;
    }

    @Override
    public void onAction(Object obj) {
        // Kinds 0, 1 and 2 expect slot1 to be a PaymentEvent and the result to be a Boolean; any
        // other kind treats slot1 as a String and the result as a List.
        switch(kind) {
            case 1: {
                CFAnalyticsService.onMarkedSent(this.slot0, ((PaymentEvent)slot1), ((Boolean)obj));
                return;
            }
            case 2: {
                CFAnalyticsService.onDeleted(this.slot0, ((PaymentEvent)slot1), ((Boolean)obj));
                return;
            }
            case 0: {
                CFAnalyticsService.onStored(this.slot0, ((PaymentEvent)slot1), ((Boolean)obj));
                return;
            }
            default: {
                CFAnalyticsService.sendEvents(this.slot0, ((String)this.slot1), ((List)obj));
                return;
            }
        }
    }
}
