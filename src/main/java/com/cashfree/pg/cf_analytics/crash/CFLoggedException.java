/*
 * A checked exception that carries only a message, which the analytics database records.
 */
package com.cashfree.pg.cf_analytics.crash;

public class CFLoggedException extends Exception {
    public CFLoggedException(String message) {
        super(message);
    }
}
