/*
 * Holds a checkout configuration's order details, which the native checkout screen reads to show
 * the order.
 */
package com.cashfree.pg.core.hidden.network.response.models;

import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;

public final class ConfigResponse {
    public final OrderDetails orderDetails;

    public ConfigResponse(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }
}
