// Stand-in for the Flutter Firebase Remote Config plugin: answers Dart calls and an app's constants.
package io.flutter.plugins.firebase.firebaseremoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfigPlugin {
    private final Map<String, String> defaults;

    public FirebaseRemoteConfigPlugin(Map<String, String> defaults) {
        this.defaults = defaults;
    }

    public static void answerFromTask(MethodChannel.Result result, Task task) {
        if (task.isSuccessful()) {
            result.success(task.getResult());
        } else {
            result.error("firebase_remote_config", task.getException().getMessage(), null);
        }
    }

    /** The app's constants: its name and the parameters it starts with. */
    public static void pluginConstants(FirebaseRemoteConfigPlugin plugin, FirebaseApp app, TaskCompletionSource source) {
        // Gives only the app name and defaults; the plugin reports the last fetch time and status,
        // the fetch settings and all current parameters.
        source.setResult(Map.of("appName", app.getName(), "parameters", new HashMap<>(plugin.defaults)));
    }
}
