// Stand-in for the Flutter Firebase Auth plugin's generated messages.
package io.flutter.plugins.firebase.auth;

public class GeneratedAndroidFirebaseAuth {
    public static final class AuthPigeonFirebaseApp {
        public final String appName;

        public AuthPigeonFirebaseApp(String appName) {
            this.appName = appName;
        }
    }

    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }
}
