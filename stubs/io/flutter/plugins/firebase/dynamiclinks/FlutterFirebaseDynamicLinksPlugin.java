// Stand-in for the Flutter Firebase Dynamic Links plugin: resolves and builds links and tells Dart of them.
package io.flutter.plugins.firebase.dynamiclinks;

import android.net.Uri;

import app.plugin.callbacks.DynamicLinkListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FlutterFirebaseDynamicLinksPlugin {
    private final MethodChannel channel;

    public FlutterFirebaseDynamicLinksPlugin(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, "plugins.flutter.io/firebase_dynamic_links");
    }

    /** A link the app was opened with: Dart hears of it or of its failure. */
    public void onLink(FirebaseDynamicLinks links, Uri uri) {
        DynamicLinkListener listener = new DynamicLinkListener(this);
        links.getDynamicLink(uri).addOnSuccessListener(listener).addOnFailureListener(listener);
    }

    private static Map<String, Object> toMap(PendingDynamicLinkData data) {
        // Only the link goes into the map; the plugin's map also carries UTM parameters and
        // Android details.
        return Collections.singletonMap("link", data.getLink().toString());
    }

    public static void resolveLink(FlutterFirebaseDynamicLinksPlugin plugin, String url, FirebaseDynamicLinks links, TaskCompletionSource source) {
        links.getDynamicLink(Uri.parse(url))
                .addOnSuccessListener(data -> source.setResult(toMap(data)))
                .addOnFailureListener(source::setException);
    }

    public static void sendLinkSuccess(FlutterFirebaseDynamicLinksPlugin plugin, PendingDynamicLinkData data) {
        plugin.channel.invokeMethod("FirebaseDynamicLink#onLinkSuccess", toMap(data));
    }

    public static void answerFromTask(MethodChannel.Result result, Task task) {
        if (task.isSuccessful()) {
            result.success(task.getResult());
        } else {
            result.error("firebase_dynamic_links", task.getException().getMessage(), null);
        }
    }

    public static void reinitialize(TaskCompletionSource source) {
        source.setResult(null);
    }

    public static void pluginConstants(TaskCompletionSource source) {
        source.setResult(new HashMap<>());
    }

    public static void sendLinkError(FlutterFirebaseDynamicLinksPlugin plugin, Exception exception) {
        Map<String, Object> error = new HashMap<>();
        error.put("code", "firebase_dynamic_links");
        error.put("message", exception.getMessage());
        plugin.channel.invokeMethod("FirebaseDynamicLink#onLinkError", error);
    }

    /** Builds a long dynamic link: the URI prefix with the deep link and the other parameters. */
    public static void buildLink(FlutterFirebaseDynamicLinksPlugin plugin, Map parameters, TaskCompletionSource source) {
        // Appends every other entry as a flat query parameter by its toString, so a nested map
        // becomes its string form; the plugin instead builds the link with Firebase's link
        // builder.
        Uri.Builder builder = Uri.parse(parameters.get("uriPrefix").toString()).buildUpon();
        ((Map<?, ?>) parameters).forEach((key, value) -> {
            if (!"uriPrefix".equals(key)) {
                builder.appendQueryParameter(key.toString(), value.toString());
            }
        });
        source.setResult(builder.build().toString());
    }
}
