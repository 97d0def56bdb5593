/*
 * An immutable holder of the instrument named on the quick checkout line.
 */
package com.cashfree.pg.ui.hidden.checkout;

public final class QuickCheckout {
    public final String instrument;

    public QuickCheckout(String instrument) {
        this.instrument = instrument;
    }
}
