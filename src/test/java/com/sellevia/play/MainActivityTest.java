/*
 * Launches the real activity through Start and checks what the Dart side would get from its
 * UPI-app and device-info channels.
 */
package com.sellevia.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.net.wifi.WifiManager;

import host.Answer;
import host.Start;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void upiAppsAreTheResolversThenTheListedInstalledOnes() {
        // The first package resolves the payment intent and the second is only installed; both are
        // listed, the resolver first, each with the 1.0 version Start.install sets.
        Start.install("com.phonepe.app", "PhonePe", true);
        Start.install("net.one97.paytm", "Paytm", false);

        assertEquals("[{\"packageName\":\"com.phonepe.app\",\"applicationName\":\"PhonePe\",\"version\":\"1.0\"},"
                + "{\"packageName\":\"net.one97.paytm\",\"applicationName\":\"Paytm\",\"version\":\"1.0\"}]", Start.call("sellevia.net/upi", "getInstalledUpiApps"));
    }

    @Test
    public void deviceInfoReportsOnlyARealWifiAddress() {
        WifiManager wifi = (WifiManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.WIFI_SERVICE);
        // The first address set is expected to be withheld, and the later one reported exactly as
        // set.
        Shadows.shadowOf(wifi.getConnectionInfo()).setMacAddress("02:00:00:00:00:00");
        Map<?, ?> info = (Map<?, ?>) Start.call("sellevia.play/device_info", "getDeviceInfo");
        assertNotEquals("02:00:00:00:00:00", info.get("macAddress"));
        assertEquals(android.os.Build.MODEL, info.get("model"));

        Shadows.shadowOf(wifi.getConnectionInfo()).setMacAddress("AA:BB:CC:DD:EE:01");
        info = (Map<?, ?>) Start.call("sellevia.play/device_info", "getDeviceInfo");
        assertEquals("AA:BB:CC:DD:EE:01", info.get("macAddress"));
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // A method name served by another channel is unknown on this one, so the call answers
        // Answer.NOT_IMPLEMENTED.
        assertEquals(Answer.NOT_IMPLEMENTED, Start.call("sellevia.net/upi", "getDeviceInfo"));
    }
}
