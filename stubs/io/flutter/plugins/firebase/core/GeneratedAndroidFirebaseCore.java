// Stand-in for the Flutter Firebase core plugin's generated messages.
package io.flutter.plugins.firebase.core;

import java.util.Map;

public class GeneratedAndroidFirebaseCore {
    /**
     * Holds only the API key and app id, while the generated options also hold the project id,
     * sender id and more.
     */
    public static final class PigeonFirebaseOptions {
        public final String apiKey;
        public final String appId;

        public PigeonFirebaseOptions(String apiKey, String appId) {
            this.apiKey = apiKey;
            this.appId = appId;
        }

        public Map<String, String> toMap() {
            return Map.of("apiKey", apiKey, "appId", appId);
        }
    }
}
