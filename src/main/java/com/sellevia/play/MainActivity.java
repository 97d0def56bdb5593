/*
 * Flutter activity that registers two method channels on the engine's binary messenger, each with
 * its own ChannelHandler built from this activity and the int 0 or 1. It also offers static
 * helpers. buildAppInfo turns an installed package into a JSON object with name, version and an
 * optional base64 PNG icon. toColonHex and isRealMacAddress format and filter address strings.
 */
package com.sellevia.play;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import channels.ChannelHandler;

public class MainActivity extends FlutterActivity {

    /**
     * Fixed list of package identifiers, public and static so other classes can read it without an
     * activity instance.
     */
    public static final String[] upiPackageNames = new String[]{
            "com.google.android.apps.nbu.paisa.user",
            "com.phonepe.app",
            "net.one97.paytm",
            "in.org.npci.upiapp",
            "in.amazon.mShop.android.shopping",
            "com.dreamplug.androidapp",
            "com.mobikwik_new",
            "com.myairtelapp",
            "com.csam.icici.bank.imobile",
            "com.axis.mobile",
            "com.sbi.lotusintouch",
            "com.snapwork.hdfc",
            "com.upi.axispay",
            "com.freecharge.android",
            "com.olacabs.customer",
            "com.whatsapp",
    };

    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        // The superclass call runs first, so the engine's default plugin registration happens
        // before the extra channels are added.
        super.configureFlutterEngine(flutterEngine);

        // ── UPI channel ───────────────────────────────────────────────────
        new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                "sellevia.net/upi"
        ).setMethodCallHandler(new ChannelHandler(this, 0));

        // ── Device info channel ───────────────────────────────────────────
        new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                "sellevia.play/device_info"
        ).setMethodCallHandler(new ChannelHandler(this, 1));
    }

    // ── Helpers

    public static JSONObject buildAppInfo(PackageManager pm, String pkg, CharSequence label)
            throws JSONException {
        JSONObject o = new JSONObject();
        o.put("packageName", pkg);

        // A null or empty label falls back to the PackageManager label. If the package is not
        // installed, the package name itself is used, so applicationName is set on every path.
        if (label != null && label.length() > 0) {
            o.put("applicationName", label.toString());
        } else {
            try {
                String appName = pm.getApplicationLabel(
                        pm.getApplicationInfo(pkg, 0)
                ).toString();
                o.put("applicationName", appName);
            } catch (PackageManager.NameNotFoundException e) {
                o.put("applicationName", pkg);
            }
        }

        try {
            // A missing package and a null versionName both give an empty version string rather
            // than leaving out the key.
            String ver = pm.getPackageInfo(pkg, 0).versionName;
            o.put("version", ver != null ? ver : "");
        } catch (PackageManager.NameNotFoundException e) {
            o.put("version", "");
        }

        // App icon as base64 PNG
        String iconBase64 = "";
        try {
            Drawable drawable = pm.getApplicationIcon(pkg);
            if (drawable != null) {
                Bitmap bitmap;
                // A bitmap-backed drawable is scaled directly. Any other drawable is rendered onto
                // a blank 96 by 96 ARGB canvas after its bounds are set, because draw paints into
                // those bounds.
                if (drawable instanceof BitmapDrawable
                        && ((BitmapDrawable) drawable).getBitmap() != null) {
                    Bitmap original = ((BitmapDrawable) drawable).getBitmap();
                    bitmap = Bitmap.createScaledBitmap(original, 96, 96, true);
                } else {
                    bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                iconBase64 = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
            }
        } catch (Exception e) {
            // icon unavailable — field omitted
        }
        // The catch swallows every exception, including an unknown package, so an icon failure
        // only drops the iconBase64 key and never fails the whole object.
        if (!iconBase64.isEmpty()) {
            o.put("iconBase64", iconBase64);
        }

        return o;
    }

    public static String toColonHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // Each byte prints as two uppercase hex digits plus a colon, with negative bytes shown
        // unsigned. For example, {0x0A, (byte) 0xFF} gives 0A:FF: and then 0A:FF once the trailing
        // colon is removed. An empty array returns an empty string.
        for (byte b : bytes) sb.append(String.format("%02X:", b));
        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public static boolean isRealMacAddress(String mac) {
        // Any other non-empty string returns true without a format check, and the comparison
        // ignores case.
        return mac != null && !mac.isEmpty()
                && !"02:00:00:00:00:00".equalsIgnoreCase(mac)
                && !"00:00:00:00:00:00".equalsIgnoreCase(mac);
    }
}
