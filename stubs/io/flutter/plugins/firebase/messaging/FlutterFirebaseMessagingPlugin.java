// Stand-in for the Flutter Firebase Messaging plugin.
package io.flutter.plugins.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public class FlutterFirebaseMessagingPlugin {
    public static void m(FlutterFirebaseMessagingPlugin plugin, Map arguments, TaskCompletionSource source) {
    }
}
