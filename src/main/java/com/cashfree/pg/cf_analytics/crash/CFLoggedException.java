package com.cashfree.pg.cf_analytics.crash;

/** An exception that the analytics database records. */
public class CFLoggedException extends Exception {
    public CFLoggedException(String message) {
        super(message);
    }
}
