package channels;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.sellevia.play.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/** Answers MainActivity's channels: kind 0 is the UPI channel, kind 1 the device-info channel. */
public final class ChannelHandler implements MethodChannel.MethodCallHandler {
    private final MainActivity activity;
    /**
     * Selects the one method this instance answers; any other value makes every call get
     * notImplemented.
     */
    private final int kind;

    public ChannelHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (kind == 0 && "getInstalledUpiApps".equals(call.method)) {
            // A JSONException while building entries becomes a UPI_ERROR carrying the exception
            // message and no details, so Dart always gets exactly one reply.
            try {
                result.success(installedUpiApps());
            } catch (JSONException e) {
                result.error("UPI_ERROR", e.getMessage(), null);
            }
        } else if (kind == 1 && "getDeviceInfo".equals(call.method)) {
            result.success(deviceInfo());
        } else {
            result.notImplemented();
        }
    }

    /** The apps that answer a upi://pay intent, then the listed UPI apps that are installed. */
    private String installedUpiApps() throws JSONException {
        PackageManager pm = activity.getPackageManager();
        JSONArray apps = new JSONArray();
        // Package names already added; the intent query and the fixed list can name the same
        // package, and this set keeps each package to one entry.
        Set<String> listed = new HashSet<>();
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        for (ResolveInfo info : pm.queryIntentActivities(upi, 0)) {
            String pkg = info.activityInfo.packageName;
            // Set.add returns false for a repeat, so an app with several matching activities is
            // added once, with the label of its first match.
            if (listed.add(pkg)) {
                apps.put(MainActivity.buildAppInfo(pm, pkg, info.loadLabel(pm)));
            }
        }
        // Packages the intent query missed are probed by name, and these entries pass a null
        // label.
        for (String pkg : MainActivity.upiPackageNames) {
            try {
                if (!listed.contains(pkg)) {
                    // Called only for its NameNotFoundException: reaching the next line means the
                    // package is installed.
                    pm.getPackageInfo(pkg, 0);
                    apps.put(MainActivity.buildAppInfo(pm, pkg, null));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        // Example: the query finds a and b, and the list holds b and c with c installed; the array
        // then holds a, b, c in that order.
        return apps.toString();
    }

    private Map<String, Object> deviceInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("androidVersion", Build.VERSION.RELEASE);
        // The macAddress key is left out, not set to null, when no address qualifies.
        String mac = macAddress();
        if (mac != null) {
            info.put("macAddress", mac);
        }
        return info;
    }

    /** The Wi-Fi address where it is real, else the first real hardware address of an interface. */
    private String macAddress() {
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Either the manager or its connection info may be null, so both are checked; a Wi-Fi
        // address that isRealMacAddress rejects falls through to the interface scan.
        if (wifi != null && wifi.getConnectionInfo() != null) {
            String mac = wifi.getConnectionInfo().getMacAddress();
            if (MainActivity.isRealMacAddress(mac)) {
                return mac;
            }
        }
        try {
            // Interfaces are tried in the order getNetworkInterfaces lists them, and the first
            // colon-hex address that passes isRealMacAddress wins.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interfaces without a hardware address, such as loopback, give null and are
                // skipped.
                byte[] address = nif.getHardwareAddress();
                if (address != null && MainActivity.isRealMacAddress(MainActivity.toColonHex(address))) {
                    return MainActivity.toColonHex(address);
                }
            }
        } catch (Exception e) {
            // no interface to read: no address
        }
        // Reached when neither source yields an address or the interface scan throws.
        return null;
    }
}
