// Stand-in for Firebase Remote Config's ConfigFetchHandler; its server is a stand-in that serves the values it was given.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ConfigFetchHandler {
    private final Map<String, String> servedValues;

    public ConfigFetchHandler(Map<String, String> servedValues) {
        this.servedValues = servedValues;
    }

    /** The fetch after the installation id and token tasks: a failed one fails the fetch. */
    public static Task<ConfigContainer> fetchFromBackend(ConfigFetchHandler handler, Task installationIdTask, Task tokenTask, Date fetchTime,
            Map<String, String> customHeaders, Task unused) {
        if (!installationIdTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        }
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("Firebase Installations failed to get installation auth token for fetch.", tokenTask.getException()));
        }
        // Ignores the fetch time and custom headers and makes no network call; Remote Config's
        // handler sends a request with those headers to its backend.
        return Tasks.forResult(new ConfigContainer(new HashMap<>(handler.servedValues)));
    }
}
