// Stand-in for the Flutter Firebase Auth plugin's generated messages.
package io.flutter.plugins.firebase.auth;

public class GeneratedAndroidFirebaseAuth {
    public static final class AuthPigeonFirebaseApp {
    }

    /**
     * Has no success method here, unlike the generated Pigeon Result, which has both success and
     * error.
     */
    public interface Result<T> {
        void error(Throwable error);
    }
}
