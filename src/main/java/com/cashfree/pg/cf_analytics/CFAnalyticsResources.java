/*
 * Exposes integer resource identifiers as compile-time constants under a nested bool class; both
 * private constructors block instantiation.
 */
package com.cashfree.pg.cf_analytics;

/**
 * R for CFAnalytics
 */
public final class CFAnalyticsResources {
    private CFAnalyticsResources() {

    }

    public static final class bool{
        private bool(){}

        public static final int cashfree_custom_analytics_subscriber_enabled = 0x7f050002;
        public static final int cashfree_pg_core_reporting_enabled = 0x7f050005;
    }

}
