/*
 * Shows checkout text as a vertical list of TextViews. The first addLine call creates the
 * LinearLayout and sets it as the content view, so later lines append to the same screen. The
 * static show methods take the activity as an argument and format the order through order().
 */
package com.cashfree.pg.ui.hidden.checkout;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;

import java.util.ArrayList;
import java.util.List;

public class CashfreeNativeCheckoutActivity extends Activity {
    private LinearLayout screen;

    private void addLine(String text) {
        if (screen == null) {
            screen = new LinearLayout(this);
            screen.setOrientation(LinearLayout.VERTICAL);
            setContentView(screen);
        }
        TextView line = new TextView(this);
        line.setText(text);
        screen.addView(line);
    }

    private static String order(OrderDetails order) {
        // Example: currency INR, amount 10.5 and id A1 give "INR 10.5 for order A1"; the double
        // uses Java's default formatting, so 10 prints as 10.0.
        return order.currency + " " + order.amount + " for order " + order.orderId;
    }

    /** Shows the order, the payment modes and the UPI apps to pay with. */
    public static void showPaymentModes(ConfigResponse config, CashfreeNativeCheckoutActivity activity, ArrayList paymentModes, List upiApps) {
        activity.addLine("Pay " + order(config.orderDetails));
        // Each mode and each app is shown through its toString, one line each, after the order
        // line.
        for (Object mode : paymentModes) {
            activity.addLine(mode.toString());
        }
        for (Object app : upiApps) {
            activity.addLine("UPI: " + app);
        }
    }

    public static void showQuickCheckout(CashfreeNativeCheckoutActivity activity, QuickCheckout quickCheckout, OrderDetails order) {
        activity.addLine("Quick checkout with " + quickCheckout.instrument + ": " + order(order));
    }
}
