// Stand-in for the Flutter Firebase core plugin's generated messages.
package io.flutter.plugins.firebase.core;

import java.util.HashMap;
import java.util.Map;

public class GeneratedAndroidFirebaseCore {
    public static final class PigeonFirebaseOptions {
        public final String apiKey;
        public final String appId;
        public final String projectId;

        public PigeonFirebaseOptions(String apiKey, String appId, String projectId) {
            this.apiKey = apiKey;
            this.appId = appId;
            this.projectId = projectId;
        }

        public Map<String, String> toMap() {
            Map<String, String> map = new HashMap<>();
            map.put("apiKey", apiKey);
            map.put("appId", appId);
            map.put("projectId", projectId);
            return map;
        }
    }
}
