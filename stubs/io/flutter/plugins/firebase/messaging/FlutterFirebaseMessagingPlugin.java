// Stand-in for the Flutter Firebase Messaging plugin: keeps the topics subscribed to, with no server.
package io.flutter.plugins.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FlutterFirebaseMessagingPlugin {
    public final Set<String> topics = new HashSet<>();

    public static void subscribeToTopic(FlutterFirebaseMessagingPlugin plugin, Map arguments, TaskCompletionSource source) {
        plugin.topics.add((String) arguments.get("topic"));
        source.setResult(null);
    }
}
