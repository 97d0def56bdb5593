// Stand-in for the Flutter Firebase core plugin: initializes and deletes Firebase apps.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.Map;

public class FlutterFirebaseCorePlugin {
    public static void initializeApp(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.PigeonFirebaseOptions options, String name,
            TaskCompletionSource source) {
        try {
            FirebaseApp app = FirebaseApp.initializeApp(options.toMap(), name);
            // Returns only the name and options; the plugin's reply also carries each plugin's
            // constants.
            source.setResult(Map.of("name", app.getName(), "options", app.getOptions()));
        } catch (IllegalStateException e) {
            source.setException(e);
        }
    }

    public static void deleteApp(FlutterFirebaseCorePlugin plugin, FirebaseApp app, TaskCompletionSource source) {
        app.delete();
        source.setResult(null);
    }
}
