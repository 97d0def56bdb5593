/*
 * Immutable order id, amount and currency; the checkout text prints them as currency, then amount,
 * then id.
 */
package com.cashfree.pg.core.hidden.network.response.models.config;

public final class OrderDetails {
    public final String orderId;
    public final double amount;
    public final String currency;

    public OrderDetails(String orderId, double amount, String currency) {
        this.orderId = orderId;
        this.amount = amount;
        this.currency = currency;
    }
}
