// Stand-in for the Flutter Firebase core plugin: initializes and deletes Firebase apps.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FlutterFirebaseCorePlugin {
    public static void h(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.PigeonFirebaseOptions options, String name,
            TaskCompletionSource source) {
        try {
            FirebaseApp app = FirebaseApp.initializeApp(options.toMap(), name);
            Map<String, Object> initialized = new HashMap<>();
            initialized.put("name", app.getName());
            initialized.put("options", app.getOptions());
            source.setResult(initialized);
        } catch (IllegalStateException e) {
            source.setException(e);
        }
    }

    public static void j(FlutterFirebaseCorePlugin plugin, FirebaseApp app, TaskCompletionSource source) {
        app.delete();
        source.setResult(null);
    }
}
