// Stand-in for the Flutter Firebase plugin registry: its plugins have nothing to reinitialize.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebasePluginRegistry {
    public static void reinitializePlugins(TaskCompletionSource source) {
        // Completes at once; Flutter's registry first waits for every registered plugin to
        // reinitialize.
        source.setResult(null);
    }
}
